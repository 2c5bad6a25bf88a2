// Stand-in for FML's class cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper: sends a message as bytes to the handler registered for the other side, in one process.
package cpw.mods.fml.common.network.simpleimpl;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import cpw.mods.fml.relauncher.Side;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.common.DimensionManager;

public class SimpleNetworkWrapper
{
    public final String name;
    private final Map<Side, Map<Class<?>, IMessageHandler>> handlers = new EnumMap<Side, Map<Class<?>, IMessageHandler>>(Side.class);

    public SimpleNetworkWrapper(String name)
    {
        this.name = name;
        handlers.put(Side.CLIENT, new HashMap<Class<?>, IMessageHandler>());
        handlers.put(Side.SERVER, new HashMap<Class<?>, IMessageHandler>());
    }

    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> type, int discriminator, Side side)
    {
        try
        {
            handlers.get(side).put(type, handler.newInstance());
        }
        catch (ReflectiveOperationException e)
        {
            throw new RuntimeException(e);
        }
    }

    /** From the client's player to the server's player with the same id. */
    public void sendToServer(IMessage message)
    {
        EntityPlayer client = Minecraft.func_71410_x().field_71439_g;
        EntityPlayerMP server = (EntityPlayerMP)DimensionManager.getWorld(client.field_71093_bK).func_73045_a(client.func_145782_y());
        deliver(message, new MessageContext(server.field_71135_a, Side.SERVER));
    }

    /** To the player's connection: the one client gets it only when the player is the client's player (same id). */
    public void sendTo(IMessage message, EntityPlayerMP player)
    {
        EntityPlayer client = Minecraft.func_71410_x().field_71439_g;
        if (client != null && client.func_145782_y() == player.func_145782_y())
        {
            deliver(message, new MessageContext(client, Side.CLIENT));
        }
    }

    private void deliver(IMessage message, MessageContext ctx)
    {
        IMessageHandler handler = handlers.get(ctx.side).get(message.getClass());
        if (handler == null)
        {
            return;
        }
        ByteBuf buf = Unpooled.buffer();
        message.toBytes(buf);
        try
        {
            IMessage received = message.getClass().newInstance();
            received.fromBytes(buf);
            handler.onMessage(received, ctx);
        }
        catch (ReflectiveOperationException e)
        {
            throw new RuntimeException(e);
        }
    }
}
