/*
 * Abstract IInventory backed by the array playerInventory plus a separate count, size. The
 * constructor sets neither, so a subclass must fill both before any slot method runs.
 * func_70302_i_ reads the array length, while setting and cleanup use size. Reading and writing
 * NBT and the name are left to subclasses.
 */
package com.obraria;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public abstract class ObraRiaBase implements IInventory
{
	protected ItemStack[] playerInventory;
	protected int size;
    
    /**
     * The arguments are ignored; playerInventory stays null and size stays 0.
     */
    public ObraRiaBase(ItemStack itemStack, EntityPlayer entityPlayer, int inventorySize)
    {
    }

    public int func_70302_i_()
    {
        return this.playerInventory.length;
    }
 
    public ItemStack func_70301_a(int slot)
    {
        // There is no bounds check, so an index outside the array throws
        // ArrayIndexOutOfBoundsException.
        return this.playerInventory[slot];
    }
 
    /**
     * When count is smaller than the stack, a split is returned; otherwise the whole stack is
     * returned and the slot emptied. For example, 10 in the slot with count 4 returns 4 and
     * leaves 6.
     */
    public ItemStack func_70298_a(int slot, int count)
    {
        if (this.playerInventory[slot] == null)
        {
            return null;
        }
 
        ItemStack itemstack;
 
        if (this.playerInventory[slot].field_77994_a > count)
        {
            itemstack = this.playerInventory[slot].func_77979_a(count);
        }
        else
        {
            itemstack = this.playerInventory[slot];
            this.playerInventory[slot] = null;
        }
 
        // Either branch ends with a pass that clears any slot left at count 0.
        this.func_70296_d();
        return itemstack;
    }
 
    public ItemStack func_70304_b(int slot)
    {
        // Returns whatever the slot held, even null, and empties the slot.
        ItemStack itemstack = this.func_70301_a(slot);
        this.func_70299_a(slot, null);
        return itemstack;
    }
 
    public void func_70299_a(int slot, ItemStack itemstack)
    {
        // Indices outside 0 to size-1 are silently ignored.
        if (0 <= slot && slot < size)
        {
            this.playerInventory[slot] = itemstack;
        }
    }
    
    public void func_70296_d()
    {
        // Any stack left with count 0 is replaced by null.
        for(int i = 0; i < size; ++i)
        {
            ItemStack itemstack = this.func_70301_a(i);
 
            if(itemstack != null && itemstack.field_77994_a == 0)
            {
                this.func_70299_a(i, null);
            }
        }
    }
 
    // Grows the inventory by the given number of slots, keeping the current contents
    public void increaseSize(int increaseAmount)
    {
        ItemStack[] newInventory = new ItemStack[this.size + increaseAmount];
        // Copies only the first size entries, and the new slots start null; for example, size 27
        // grown by 9 gives 36. A negative amount makes arraycopy throw.
        System.arraycopy(playerInventory, 0, newInventory, 0, size);
        playerInventory = newInventory;
        size += increaseAmount;
    }
 
    public abstract int readInvSizeFromNBT(NBTTagCompound nbt);

    public abstract void readFromNBT(NBTTagCompound nbtTagCompound);

    public abstract void writeToNBT(NBTTagCompound nbtTagCompound);

    public abstract String func_145825_b();

    public boolean func_70300_a(EntityPlayer entityPlayer)
    {
        return true;
    }
 
    public int func_70297_j_()
    {
        // The per-slot stack limit is 64.
        return 64;
    }
 
    public boolean func_94041_b(int slot, ItemStack itemstack)
    {
        // Returns false for every slot and stack.
        return false;
    }
}
