// The start: does FML's part and no more. It builds the mod, injects its instance and client proxy, runs its three
// lifecycle steps with a config folder, loads the textures, then logs one player in as the integrated server does
// and prints what that player was told and what lies beside them.
package start;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import com.obraria.ObraRia;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.DimensionManager;

public class Start
{
    public static WorldServer serverWorld;
    public static WorldClient clientWorld;

    /** FML's loading of the mod, on the client side of single player. */
    public static ObraRia load(File configDir) throws Exception
    {
        serverWorld = new WorldServer(0);
        DimensionManager.setWorld(0, serverWorld);
        clientWorld = new WorldClient(0);
        Minecraft.func_71410_x().field_71441_e = clientWorld;

        ObraRia mod = new ObraRia();
        for (Field field : ObraRia.class.getFields())
        {
            if (field.isAnnotationPresent(Mod.Instance.class))
            {
                field.set(null, mod);
            }
            if (field.isAnnotationPresent(SidedProxy.class))
            {
                field.set(null, Class.forName(field.getAnnotation(SidedProxy.class).clientSide()).newInstance());
            }
        }
        String modId = ObraRia.class.getAnnotation(Mod.class).modid();
        Object[] events = {new FMLPreInitializationEvent(configDir, modId), new FMLInitializationEvent(), new FMLPostInitializationEvent()};
        for (Object event : events)
        {
            for (Method method : ObraRia.class.getMethods())
            {
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass())
                {
                    method.invoke(mod, event);
                }
            }
        }
        Minecraft.func_71410_x().func_110436_a();
        return mod;
    }

    /**
     * The integrated server's login: the client's player and the server's player share one entity id; the server
     * player is built (EntityConstructing), joins its world (EntityJoinWorldEvent), then PlayerLoggedInEvent is posted.
     */
    public static EntityPlayerMP login(String name, double x, double y, double z)
    {
        EntityPlayerMP player = new EntityPlayerMP(serverWorld, name);
        player.func_70012_b(x, y, z, 0.0F, 0.0F);
        EntityClientPlayerMP client = new EntityClientPlayerMP(clientWorld, name);
        client.func_145769_d(player.func_145782_y());
        client.func_70012_b(x, y, z, 0.0F, 0.0F);
        Minecraft.func_71410_x().field_71439_g = client;
        clientWorld.func_72838_d(client);
        serverWorld.func_72838_d(player);
        FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    public static void main(String[] args) throws Exception
    {
        load(new File(args.length > 0 ? args[0] : "run/config"));
        EntityPlayerMP player = login("Player", 0.0D, 64.0D, 0.0D);
        System.out.println("Loaded " + ObraRia.class.getAnnotation(Mod.class).name() + " " + ObraRia.version);
        System.out.println(player.func_70005_c_() + " was told:");
        for (IChatComponent line : player.chat)
        {
            System.out.println("  " + line.func_150260_c());
        }
        System.out.println("Beside " + player.func_70005_c_() + ":");
        for (Object entity : serverWorld.field_72996_f)
        {
            if (entity instanceof EntityItem)
            {
                System.out.println("  " + ((EntityItem)entity).func_92059_d().func_82833_r());
            }
        }
    }
}
