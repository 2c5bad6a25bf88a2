// Stand-in for the host's class net.minecraft.network.play.client.C17PacketCustomPayload: a mod's bytes on a named channel, client to server.
package net.minecraft.network.play.client;

import io.netty.buffer.ByteBuf;
import net.minecraft.network.Packet;

public class C17PacketCustomPayload extends Packet
{
    public final String channel;
    public final ByteBuf data;

    public C17PacketCustomPayload(String channel, ByteBuf data)
    {
        this.channel = channel;
        this.data = data;
    }
}
