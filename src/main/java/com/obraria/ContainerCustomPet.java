/*
 * Builds a 63-slot container: 27 SlotCustomPet slots over an ObraRiaBase inventory, then player
 * inventory indices 9 to 35, then hotbar indices 0 to 8, all placed at 2000,2000. Shift-click
 * moves stacks between the first 27 slots and the rest, and it refuses a petCustom stack whose
 * inventory name matches this one. Transfers and clicks set the static notify flag, and saveToNBT
 * writes the base inventory into a stack's tag.
 */
package com.obraria;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class ContainerCustomPet extends Container 
{
    /**
     * The inventory of this container, which saveToNBT writes.
     */
    ObraRiaBase ipInventory_Base;
    /**
     * Static, so it is shared by every instance and the last constructor wins; an inventory of 27
     * gives 3.
     */
    public static int numRows;
    /**
     * Static flag shared by every instance; reset to false on construction and set true by
     * transfers and clicks.
     */
    public static boolean notify;
    
    public ContainerCustomPet(ObraRiaBase ipInventoryBase, InventoryPlayer inventoryPlayer)
    {
        super();
    
        notify = false;
		ipInventory_Base = ipInventoryBase;
        numRows = ipInventory_Base.func_70302_i_() / 9;
 
        int j;
        int k;
 
        //add slots from player chest
        for (j = 0; j < 3; ++j)
        {
            for (k = 0; k < 9; ++k)
            {
                // k + j * 9 covers indices 0 to 26, so the base inventory needs at least 27 slots.
                this.func_75146_a(new SlotCustomPet(ipInventoryBase, k + j * 9, 2000, 2000));
            }
        }
 
 
        //add player inventory slots
        for (j = 0; j < 3; ++j)
        {
            for (k = 0; k < 9; ++k)
            {
                // The +9 skips hotbar indices, giving player inventory indices 9 to 35 at
                // container slots 27 to 53.
                this.func_75146_a(new Slot(inventoryPlayer, k + j * 9 + 9, 2000, 2000));
            }
        }
 
 
        //add hotbar slots
        for (j = 0; j < 9; ++j)
        {
            // The hotbar comes last, at container slots 54 to 62.
            this.func_75146_a(new Slot(inventoryPlayer, j, 2000, 2000));
        }
    }
 
    public void saveToNBT(ItemStack itemStack)
    {
        // A new compound is attached only when the stack has none, so writeToNBT always gets a
        // tag.
        if (!itemStack.func_77942_o())
        { itemStack.func_77982_d(new NBTTagCompound()); }
        ipInventory_Base.writeToNBT(itemStack.func_77978_p());
    }
 
    @Override
    public boolean func_75145_c(EntityPlayer entityplayer)
    {
        return true;
    }
    
    @Override
    public ItemStack func_82846_b(EntityPlayer player, int slotID) 
    {
        ItemStack itemstack = null;
 
        Slot slot = (Slot) this.field_75151_b.get(slotID);
 
        ItemStack stackInSlot = slot.func_75211_c();
 
        // nothing to move from an empty slot
        if (stackInSlot == null)
        {
            return null;
        }
        
        // When the names, compared with ==, match, null is returned and the stack does not move.
        if (stackInSlot.func_77973_b() == ObraRia.petCustom) 
        {
            ObraRiaInventory ipchestInventory = new ObraRiaInventory(stackInSlot, player, 0);
 
            if (ipchestInventory.func_145825_b() == this.ipInventory_Base.func_145825_b()) 
            {
                return itemstack;
            }
        }
 
        // The caller gets a copy; the original stackInSlot is the one merged and shrunk.
        itemstack = stackInSlot.func_77946_l();
 
        // From the first 27 slots, stacks go to slots 27 and up, scanning backwards; from
        // elsewhere they go into 0 to 26. A failed merge returns null.
        if (slotID < 27) {
            if (!this.func_75135_a(stackInSlot, 27,
                    this.field_75151_b.size(), true)) {
                return null;
            }
        } else if (!this.func_75135_a(stackInSlot, 0, 27, false)) {
            return null;
        }
 
        // A fully merged stack leaves the slot empty; a partial merge only marks the slot changed.
        if (stackInSlot.field_77994_a  == 0) {
            slot.func_75215_d(null);
        } else {
            slot.func_75218_e();
        }
 
        notify = true; //Set notify = true because a stack was transferred
 
        return itemstack;
    }
    
    @Override
    public ItemStack func_75144_a(int slotID, int dragType, int clickType, EntityPlayer player) 
    {
        Slot slot;
 
        // An ID outside the list, such as -999, leaves slot null and goes straight to super.
        if (slotID >= 0 && slotID < this.field_75151_b.size()) {
            slot = (Slot) this.field_75151_b.get(slotID);
        } else {
            slot = null;
        }
 
        // If func_75217_a matches the slot to the player's inventory at index field_70461_c, the
        // click is ignored and the slot's stack is returned.
        if (slot != null && slot.func_75217_a(player.field_71071_by,
                player.field_71071_by.field_70461_c)) {
            return slot.func_75211_c();
        }
 
        // Set before delegating, even when the click changes nothing.
        notify = true;
        return super.func_75144_a(slotID, dragType, clickType, player);
    }
    

}
