// Stand-in for the host's class net.minecraft.entity.player.EntityPlayer: inventory, capabilities, stats, chat received and GUIs opened.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.StatBase;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLivingBase
{
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    public Container field_71070_bA;
    private final String username;
    /** Each stat given (achievements among them) and the total added to it. */
    public final Map<StatBase, Integer> stats = new LinkedHashMap<StatBase, Integer>();
    /** Every chat line this player was sent, in order. */
    public final List<IChatComponent> chat = new ArrayList<IChatComponent>();

    public EntityPlayer(World world, String username)
    {
        super(world);
        this.username = username;
    }

    public String func_70005_c_()
    {
        return username;
    }

    public String getDisplayName()
    {
        return username;
    }

    public float func_70047_e()
    {
        return getDefaultEyeHeight();
    }

    public float getDefaultEyeHeight()
    {
        return 1.62F;
    }

    public ItemStack func_71045_bC()
    {
        return field_71071_by.func_70448_g();
    }

    public void func_70062_b(int slot, ItemStack stack)
    {
        if (slot == 0)
        {
            field_71071_by.field_70462_a[field_71071_by.field_70461_c] = stack;
        }
        else
        {
            field_71071_by.field_70460_b[slot - 1] = stack;
        }
    }

    public boolean func_82247_a(int x, int y, int z, int side, ItemStack stack)
    {
        // Always true; the real player checks its allowEdit capability, then whether the held
        // stack may edit blocks.
        return true;
    }

    public void func_71064_a(StatBase stat, int amount)
    {
        // Records the total; the real base player does nothing here.
        Integer old = stats.get(stat);
        stats.put(stat, (old == null ? 0 : old) + amount);
    }

    public void func_146105_b(IChatComponent message)
    {
        chat.add(message);
    }

    public void func_145747_a(IChatComponent message)
    {
        chat.add(message);
    }

    /** As FML does: the client shows the handler's screen, the server opens the handler's container. */
    public void openGui(Object mod, int id, World world, int x, int y, int z)
    {
        IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
        if (handler == null)
        {
            return;
        }
        if (world.field_72995_K)
        {
            Minecraft.func_71410_x().func_147108_a((GuiScreen)handler.getClientGuiElement(id, this, world, x, y, z));
        }
        else
        {
            // Sends no packet and sets no window id, unlike FML on a server player.
            Container container = (Container)handler.getServerGuiElement(id, this, world, x, y, z);
            if (container != null)
            {
                field_71070_bA = container;
            }
        }
    }
}
