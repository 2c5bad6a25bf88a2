// Stand-in for FML's class cpw.mods.fml.common.network.internal.FMLProxyPacket: a payload, the channel it came on and the connection that sent it.
package cpw.mods.fml.common.network.internal;

import io.netty.buffer.ByteBuf;
import net.minecraft.network.INetHandler;

public class FMLProxyPacket
{
    private final ByteBuf payload;
    private final String channel;
    private final INetHandler handler;

    public FMLProxyPacket(ByteBuf payload, String channel, INetHandler handler)
    {
        this.payload = payload;
        this.channel = channel;
        this.handler = handler;
    }

    public ByteBuf payload()
    {
        return payload;
    }

    public String channel()
    {
        return channel;
    }

    public INetHandler handler()
    {
        return handler;
    }
}
