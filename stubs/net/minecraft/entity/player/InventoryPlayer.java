// Stand-in for the host's class net.minecraft.entity.player.InventoryPlayer: 36 main slots (0-8 the hotbar), then 4 armour slots.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class InventoryPlayer implements IInventory
{
    public ItemStack[] field_70462_a = new ItemStack[36];
    public ItemStack[] field_70460_b = new ItemStack[4];
    public int field_70461_c;
    public EntityPlayer field_70458_d;
    /** The stack held on the mouse pointer while a container is open. */
    private ItemStack itemStack;

    public InventoryPlayer(EntityPlayer player)
    {
        this.field_70458_d = player;
    }

    public ItemStack func_70448_g()
    {
        return field_70461_c < 9 && field_70461_c >= 0 ? field_70462_a[field_70461_c] : null;
    }

    public ItemStack func_70445_o()
    {
        return itemStack;
    }

    public void func_70437_b(ItemStack stack)
    {
        this.itemStack = stack;
    }

    /** Tops up stacks of the same item first, then takes the first empty main slot. */
    public boolean func_70441_a(ItemStack stack)
    {
        if (stack == null || stack.field_77994_a <= 0)
        {
            return false;
        }
        for (int i = 0; i < field_70462_a.length && stack.field_77994_a > 0; i++)
        {
            ItemStack slot = field_70462_a[i];
            if (slot != null && slot.func_77973_b() == stack.func_77973_b() && slot.func_77985_e() && slot.func_77960_j() == stack.func_77960_j() && ItemStack.func_77970_a(slot, stack))
            {
                int moved = Math.min(stack.field_77994_a, Math.min(slot.func_77976_d(), func_70297_j_()) - slot.field_77994_a);
                if (moved > 0)
                {
                    slot.field_77994_a += moved;
                    stack.field_77994_a -= moved;
                }
            }
        }
        for (int i = 0; i < field_70462_a.length && stack.field_77994_a > 0; i++)
        {
            if (field_70462_a[i] == null)
            {
                field_70462_a[i] = stack.func_77946_l();
                stack.field_77994_a = 0;
            }
        }
        // True only when every item found room; the real inventory answers true when any were
        // taken, and in creative mode empties the stack and answers true.
        return stack.field_77994_a == 0;
    }

    public int func_70302_i_()
    {
        return field_70462_a.length + field_70460_b.length;
    }

    public ItemStack func_70301_a(int slot)
    {
        return slot < field_70462_a.length ? field_70462_a[slot] : field_70460_b[slot - field_70462_a.length];
    }

    public void func_70299_a(int slot, ItemStack stack)
    {
        if (slot < field_70462_a.length)
        {
            field_70462_a[slot] = stack;
        }
        else
        {
            field_70460_b[slot - field_70462_a.length] = stack;
        }
    }

    public ItemStack func_70298_a(int slot, int count)
    {
        ItemStack stack = func_70301_a(slot);
        if (stack == null)
        {
            return null;
        }
        if (stack.field_77994_a <= count)
        {
            func_70299_a(slot, null);
            return stack;
        }
        return stack.func_77979_a(count);
    }

    public ItemStack func_70304_b(int slot)
    {
        ItemStack stack = func_70301_a(slot);
        func_70299_a(slot, null);
        return stack;
    }

    public String func_145825_b()
    {
        return "container.inventory";
    }

    public boolean func_145818_k_()
    {
        return false;
    }

    public int func_70297_j_()
    {
        return 64;
    }

    public void func_70296_d()
    {
    }

    public boolean func_70300_a(EntityPlayer player)
    {
        // Always true; the real inventory refuses a dead player or one more than 8 blocks from its
        // owner.
        return true;
    }

    public void func_70295_k_()
    {
    }

    public void func_70305_f()
    {
    }

    public boolean func_94041_b(int slot, ItemStack stack)
    {
        return true;
    }
}
