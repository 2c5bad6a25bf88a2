// Stand-in for the host's class net.minecraft.inventory.Container: slots over inventories; a click picks up, puts down or shift-moves a stack.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container
{
    public List field_75151_b = new ArrayList();

    protected Slot func_75146_a(Slot slot)
    {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        return slot;
    }

    public Slot func_75139_a(int index)
    {
        return (Slot)field_75151_b.get(index);
    }

    public abstract boolean func_75145_c(EntityPlayer player);

    public ItemStack func_82846_b(EntityPlayer player, int index)
    {
        // Returns null; the real base container returns the slot's stack.
        return null;
    }

    /** Click type 1 shift-moves the slot's stack; type 0 swaps it with the stack on the pointer. */
    public ItemStack func_75144_a(int slotId, int button, int clickType, EntityPlayer player)
    {
        if (slotId < 0 || slotId >= field_75151_b.size())
        {
            return null;
        }
        if (clickType == 1)
        {
            return func_82846_b(player, slotId);
        }
        Slot slot = func_75139_a(slotId);
        InventoryPlayer inventory = player.field_71071_by;
        ItemStack inSlot = slot.func_75211_c();
        ItemStack held = inventory.func_70445_o();
        // Ignores the button and swaps even matching stacks; the real container splits, merges and
        // drops outside.
        if (held == null || slot.func_75214_a(held))
        {
            slot.func_75215_d(held);
            inventory.func_70437_b(inSlot);
        }
        return inSlot;
    }

    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean backwards)
    {
        boolean moved = false;
        // One pass fills the first empty slot met; the real merge first tops up matching stacks.
        for (int i = backwards ? end - 1 : start; stack.field_77994_a > 0 && (backwards ? i >= start : i < end); i += backwards ? -1 : 1)
        {
            Slot slot = func_75139_a(i);
            ItemStack inSlot = slot.func_75211_c();
            if (inSlot == null)
            {
                slot.func_75215_d(stack.func_77946_l());
                stack.field_77994_a = 0;
                moved = true;
            }
            else if (inSlot.func_77973_b() == stack.func_77973_b() && inSlot.func_77985_e() && inSlot.func_77960_j() == stack.func_77960_j() && ItemStack.func_77970_a(inSlot, stack))
            {
                int room = Math.min(inSlot.func_77976_d(), slot.func_75219_a()) - inSlot.field_77994_a;
                int count = Math.min(room, stack.field_77994_a);
                if (count > 0)
                {
                    inSlot.field_77994_a += count;
                    stack.field_77994_a -= count;
                    slot.func_75218_e();
                    moved = true;
                }
            }
        }
        return moved;
    }
}
