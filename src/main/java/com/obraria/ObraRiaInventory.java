/*
 * Stores an inventory's slot contents in an ItemStack's NBT. The constructor makes sure the stack
 * has a tag and reads the slot count with readInvSizeFromNBT. It then allocates playerInventory of
 * that size and fills it through readFromNBT. writeToNBT writes occupied slots back under
 * "ipinventory" with "uniqueID" and "inventorySize". func_145825_b returns the uniqueID string,
 * func_94041_b rejects every slot and stack, and the other overrides do nothing.
 */
package com.obraria;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class ObraRiaInventory extends ObraRiaBase
{
	/**
	 * An empty value means no ID has been chosen yet; readFromNBT fills it only in that case.
	 */
	protected String uniqueID = "";
	
    public ObraRiaInventory(ItemStack itemStack, EntityPlayer entityPlayer, int inventorySize)
    {
		// inventorySize reaches only the superclass; size is overwritten below from the tag, so a
		// stack with no "ipinventory" entry gets 27 slots whatever was passed.
		super(itemStack, entityPlayer, inventorySize);
		
        // This branch gives the stack a new empty compound and a random ID, as the next does for a
        // tag with no inventory yet. readFromNBT then finds no "ipinventory" entry and returns
        // early, so this ID stands.
        if (!itemStack.func_77942_o()) 
        {
            itemStack.field_77990_d = new NBTTagCompound();
            uniqueID = UUID.randomUUID().toString();
        }
        else if (!itemStack.func_77978_p().func_74764_b("ipinventory"))
        {
            uniqueID = UUID.randomUUID().toString();
        }
        
        // The size is read first because the array must exist before readFromNBT, whose loop is
        // bounded by playerInventory.length.
        size = readInvSizeFromNBT(itemStack.func_77978_p());
        playerInventory = new ItemStack[size];
        readFromNBT(itemStack.func_77978_p());
    }
    
    @Override
    public String func_145825_b()
    {
        return uniqueID;
    }
    
    @Override
	public int readInvSizeFromNBT(NBTTagCompound nbtTagCompound)
	{
		// With no "ipinventory" entry the size defaults to 27. Otherwise the stored "inventorySize"
		// is used.
		if (nbtTagCompound != null) 
		{
			NBTTagCompound contentTag = (NBTTagCompound)nbtTagCompound.func_74781_a("ipinventory");
			if (contentTag == null) 
			{
				return 27;
			}
		}

		return nbtTagCompound.func_74762_e("inventorySize");
	}
    
    @Override
    public void readFromNBT(NBTTagCompound nbtTagCompound)
    {
        NBTTagCompound contentTag = (NBTTagCompound)nbtTagCompound.func_74781_a("ipinventory");
        if (contentTag == null) return;

        if ("".equals(uniqueID)) 
        {
            uniqueID = nbtTagCompound.func_74779_i("uniqueID");
            if ("".equals(uniqueID)) {
                uniqueID = UUID.randomUUID().toString();
            }
        }
        NBTTagList myList;
        NBTTagCompound indexTag;

        myList = contentTag.func_150295_c("indexList", 10);
        // At most playerInventory.length entries are read, and each goes to its own stored
        // "index", not to position i.
        for (int i = 0; i < myList.func_74745_c() && i < playerInventory.length; i++) 
        {
            indexTag = myList.func_150305_b(i);
            int index = indexTag.func_74762_e("index");
            try 
            {
                // If loading throws NullPointerException, the slot is set to null and the next
                // entry is read.
                playerInventory[index] = ItemStack.func_77949_a(indexTag);
            }
            catch (java.lang.NullPointerException npe) 
            {
                playerInventory[index] = null;
            }
        }
    }
    
    @Override
    public void writeToNBT(NBTTagCompound nbtTagCompound)
    {
        NBTTagList myList = new NBTTagList();
        for (int i = 0; i < playerInventory.length; i++) 
        {
            // Only non-null stacks with field_77994_a above 0 are written, each tagged with its
            // slot number so readFromNBT can put it back; empty slots leave no entry.
            if (playerInventory[i] != null && playerInventory[i].field_77994_a > 0)
            {
                NBTTagCompound indexTag = new NBTTagCompound();
                myList.func_74742_a(indexTag);
                indexTag.func_74768_a("index", i);
                playerInventory[i].func_77955_b(indexTag);
            }
        }

        NBTTagCompound contentTag = new NBTTagCompound();
        contentTag.func_74782_a("indexList", myList);

        nbtTagCompound.func_74782_a("ipinventory", contentTag);
        nbtTagCompound.func_74778_a("uniqueID", uniqueID);
        // Saving size lets readInvSizeFromNBT return the same slot count when the stack is loaded
        // again.
        nbtTagCompound.func_74768_a("inventorySize", size);
    }
    
	@Override
	public boolean func_94041_b(int slot, ItemStack itemstack)
    {
        return false;
    }
	
	public boolean func_145818_k_()
    {
        return true;
    }
    
    public void func_70295_k_()
    {

    }
    
	public void func_70305_f() 
	{
		
	}
	
	@Override
	public void func_70296_d() 
	{

	}
}
