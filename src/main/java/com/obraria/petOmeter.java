/*
 * Defines an item whose func_77659_a opens the GUI with id ObraRia.petOmeterGUI_ID on the client
 * side, whose func_77648_a always returns false, and whose func_77624_a adds one hint line, "Show
 * [Right Click]", to the list it is given.
 */
package com.obraria;

import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class petOmeter extends Item
{
	public petOmeter()
	{
		super();
		
	
		this.func_77637_a(ObraRia.TabObraRia);
		
		 this.field_77777_bU = 1;
		
	}
	
    public void func_94581_a(IIconRegister reg)
    {
        // The icon comes from the texture name obraria:petometer.
        this.field_77791_bV = reg.func_94245_a("obraria:petometer");
    }
	
	@Override
	public boolean func_77648_a(ItemStack itemstack, EntityPlayer player,
			World world, int x, int y, int z,
			int side, float hitX, float hitY, float hitZ) 
	{
		return false;
	}
	
	@Override
	public ItemStack func_77659_a(ItemStack itemstack, World world,
			EntityPlayer player) 
	{

		// The GUI is opened on the client side only
		if (world.field_72995_K)
		{
			// All three coordinates are passed as 0, so no block position reaches the GUI.
			player.openGui(ObraRia.instance,
					ObraRia.petOmeterGUI_ID, player.field_70170_p, 0, 0, 0);
		}

		// The same stack is returned unchanged, so the item is not used up.
		return itemstack;
	}
	
	@Override
	public void func_77624_a(ItemStack itemstack, EntityPlayer player, List list,
            boolean advanced)
	{
		list.add(EnumChatFormatting.GREEN + "Show " + EnumChatFormatting.DARK_GREEN  + "[" + EnumChatFormatting.DARK_GRAY  + "Right Click" + EnumChatFormatting.DARK_GREEN  + "]");
	}
}
