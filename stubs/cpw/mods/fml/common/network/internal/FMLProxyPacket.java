// Stand-in for FML's class cpw.mods.fml.common.network.internal.FMLProxyPacket: a payload and the channel it came on.
package cpw.mods.fml.common.network.internal;

import io.netty.buffer.ByteBuf;

public class FMLProxyPacket
{
    private final ByteBuf payload;
    private final String channel;

    public FMLProxyPacket(ByteBuf payload, String channel)
    {
        this.payload = payload;
        this.channel = channel;
    }

    public ByteBuf payload()
    {
        return payload;
    }

    public String channel()
    {
        return channel;
    }
}
