// Stand-in for FML's class cpw.mods.fml.common.network.NetworkRegistry: channels and GUI handlers, held by name and by mod; custom payloads reach their channel's handlers through netty in one process.
package cpw.mods.fml.common.network;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import cpw.mods.fml.common.network.internal.FMLProxyPacket;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandler;
import io.netty.channel.embedded.EmbeddedChannel;
import net.minecraft.network.INetHandler;

public class NetworkRegistry
{
    public static final NetworkRegistry INSTANCE = new NetworkRegistry();

    public final Map<String, EmbeddedChannel> channels = new LinkedHashMap<String, EmbeddedChannel>();
    public final Map<String, FMLEventChannel> eventChannels = new LinkedHashMap<String, FMLEventChannel>();
    public final Map<String, SimpleNetworkWrapper> simpleChannels = new LinkedHashMap<String, SimpleNetworkWrapper>();
    private final Map<Object, IGuiHandler> guiHandlers = new HashMap<Object, IGuiHandler>();

    public SimpleNetworkWrapper newSimpleChannel(String name)
    {
        SimpleNetworkWrapper wrapper = new SimpleNetworkWrapper(name);
        simpleChannels.put(name, wrapper);
        return wrapper;
    }

    public FMLEventChannel newEventDrivenChannel(String name)
    {
        FMLEventChannel channel = new FMLEventChannel(name);
        eventChannels.put(name, channel);
        return channel;
    }

    public EmbeddedChannel newChannel(String name, ChannelHandler... handlers)
    {
        EmbeddedChannel channel = new EmbeddedChannel(handlers);
        channels.put(name, channel);
        return channel;
    }

    public void registerGuiHandler(Object mod, IGuiHandler handler)
    {
        guiHandlers.put(mod, handler);
    }

    public IGuiHandler getGuiHandler(Object mod)
    {
        return guiHandlers.get(mod);
    }

    /** The server side of a custom payload: the packet, with the sender's connection, goes into the named channel's pipeline. */
    public void deliver(String name, ByteBuf data, INetHandler sender)
    {
        EmbeddedChannel channel = channels.get(name);
        if (channel != null)
        {
            channel.writeInbound(new FMLProxyPacket(data, name, sender));
        }
    }
}
