package com.obraria;

import cpw.mods.fml.common.network.internal.FMLProxyPacket;

import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

/**
 * Listener on the "cp" event channel itself. Nothing is sent on that channel; the designer's
 * packets travel on the "cp.*" channels that the other handlers open.
 */
@ChannelHandler.Sharable
public class CPPacketHandlerServer extends SimpleChannelInboundHandler<FMLProxyPacket>
{
    protected String uniqueID;

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, FMLProxyPacket packet) throws Exception
    {
    }
}
