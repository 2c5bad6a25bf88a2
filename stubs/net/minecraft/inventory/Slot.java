// Stand-in for the host's class net.minecraft.inventory.Slot: one slot of an inventory shown in a container.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class Slot
{
    public final IInventory field_75224_c;
    private final int slotIndex;
    public int field_75222_d;
    public int field_75223_e, field_75221_f;

    public Slot(IInventory inventory, int index, int x, int y)
    {
        this.field_75224_c = inventory;
        this.slotIndex = index;
        this.field_75223_e = x;
        this.field_75221_f = y;
    }

    public ItemStack func_75211_c()
    {
        return field_75224_c.func_70301_a(slotIndex);
    }

    public void func_75215_d(ItemStack stack)
    {
        field_75224_c.func_70299_a(slotIndex, stack);
        func_75218_e();
    }

    public void func_75218_e()
    {
        field_75224_c.func_70296_d();
    }

    public boolean func_75217_a(IInventory inventory, int index)
    {
        return inventory == field_75224_c && index == slotIndex;
    }

    public boolean func_75214_a(ItemStack stack)
    {
        return true;
    }

    public int func_75219_a()
    {
        return field_75224_c.func_70297_j_();
    }
}
