/*
 * Gives each of this mod's plain items its icon by comparing this with the item fields on ObraRia
 * and loading the matching "ObraRia:" texture into field_77791_bV. The seven nuggets also join
 * TabObraRia unless ObraRia.excludeNuggets is true. Dice, purpCow, cena and the three storage
 * block items instead get field_77777_bU set to 1. Each test is a separate if, and an instance
 * equal to none of the fields gets no assignment from this method.
 */
package com.obraria;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.item.Item;

public class ObraRiaItems extends Item 
{		
	/**
	 * Adds icons texture to the items
	 */
	public void func_94581_a(IIconRegister reg) 
	{
		// Nuggets
		if (this == ObraRia.diamondNugget)
        {
			this.field_77791_bV = reg.func_94245_a("ObraRia:diamond_nugget");
			
			// Nuggets join TabObraRia only when excludeNuggets is false. The tab is assigned
			// here, during icon registration, rather than at construction.
			if (!ObraRia.excludeNuggets)
			{
				this.func_77637_a(ObraRia.TabObraRia);
			}
        }
		
		// Every nugget repeats the same two steps, texture and conditional tab, so a new nugget
		// needs both.
		if (this == ObraRia.ironNugget)
        {
			this.field_77791_bV = reg.func_94245_a("ObraRia:iron_nugget");
			
			if (!ObraRia.excludeNuggets)
			{
				this.func_77637_a(ObraRia.TabObraRia);
			}
        }
		
		if (this == ObraRia.obsidianNugget)
        {
			this.field_77791_bV = reg.func_94245_a("ObraRia:obsidian_nugget");
			
			if (!ObraRia.excludeNuggets)
			{
				this.func_77637_a(ObraRia.TabObraRia);
			}
        }
		
		if (this == ObraRia.coalNugget)
        {
			this.field_77791_bV = reg.func_94245_a("ObraRia:coal_nugget");
			
			if (!ObraRia.excludeNuggets)
			{
				this.func_77637_a(ObraRia.TabObraRia);
			}
        }
		
		if (this == ObraRia.emeraldNugget)
        {
			this.field_77791_bV = reg.func_94245_a("ObraRia:emerald_nugget");
			
			if (!ObraRia.excludeNuggets)
			{
				this.func_77637_a(ObraRia.TabObraRia);
			}
        }
		
		if (this == ObraRia.lapisNugget)
        {
			this.field_77791_bV = reg.func_94245_a("ObraRia:lapis_nugget");
			
			if (!ObraRia.excludeNuggets)
			{
				this.func_77637_a(ObraRia.TabObraRia);
			}
        }
		
		if (this == ObraRia.enderNugget)
        {
			this.field_77791_bV = reg.func_94245_a("ObraRia:ender_nugget");
			
			if (!ObraRia.excludeNuggets)
			{
				this.func_77637_a(ObraRia.TabObraRia);
			}
        }
		
		// Other
		if (this == ObraRia.dice)
        {
			this.field_77791_bV = reg.func_94245_a("ObraRia:dice");
			this.field_77777_bU = 1;
        }
		
		if (this == ObraRia.purpCow)
        {
			this.field_77791_bV = reg.func_94245_a("ObraRia:purplicious_cow_pet");
			this.field_77777_bU = 1;
        }
		
		if (this == ObraRia.cena)
        {
			this.field_77791_bV = reg.func_94245_a("ObraRia:cena");
			this.field_77777_bU = 1;
        }
		
		// Storage Pet Items
		if (this == ObraRia.goldBlock)
        {
			// The storage pet items follow the same pattern as dice: an icon plus field_77777_bU
			// of 1, and no tab assignment.
			this.field_77791_bV = reg.func_94245_a("ObraRia:gold_block");
			this.field_77777_bU = 1;
        }
		
		if (this == ObraRia.diamondBlock)
        {
			this.field_77791_bV = reg.func_94245_a("ObraRia:diamond_block");
			this.field_77777_bU = 1;
        }
		
		if (this == ObraRia.emeraldBlock)
        {
			this.field_77791_bV = reg.func_94245_a("ObraRia:emerald_block");
			this.field_77777_bU = 1;
        }
	}

    
}
