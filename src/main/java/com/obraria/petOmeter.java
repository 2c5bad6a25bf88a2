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
		
		 // Set to 1 when the item is constructed.
		 this.field_77777_bU = 1;
		
	}
	
    public void func_94581_a(IIconRegister IIconRegister)
    {
        this.field_77791_bV = IIconRegister.func_94245_a("obraria:petometer");
    }
	
	@Override
	public boolean func_77648_a(ItemStack p_77648_1_, EntityPlayer p_77648_2_,
			World p_77648_3_, int p_77648_4_, int p_77648_5_, int p_77648_6_,
			int p_77648_7_, float p_77648_8_, float p_77648_9_, float p_77648_10_) 
	{
		return false;
	}
	
	@Override
	public ItemStack func_77659_a(ItemStack p_77659_1_, World p_77659_2_,
			EntityPlayer p_77659_3_) 
	{

		// The GUI is opened on the client side only
		if (p_77659_2_.field_72995_K)
		{
			// No block is involved, so the three coordinates passed to the GUI handler are zero.
			p_77659_3_.openGui(ObraRia.instance,
					ObraRia.petOmeterGUI_ID, p_77659_3_.field_70170_p, 0, 0, 0);
		}

		// The same stack is returned unchanged, so using the item never consumes it.
		return p_77659_1_;
	}
	
	@Override
	public void func_77624_a(ItemStack itemstack, EntityPlayer player, List list,
            boolean par4)
	{
		// Adds one formatted line to the supplied list on every call.
		list.add(EnumChatFormatting.GREEN + "Show " + EnumChatFormatting.DARK_GREEN  + "[" + EnumChatFormatting.DARK_GRAY  + "Right Click" + EnumChatFormatting.DARK_GREEN  + "]");
	}
}
