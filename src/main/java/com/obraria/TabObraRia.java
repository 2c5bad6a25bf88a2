/*
 * Creative-menu tab titled "Custom Pets" whose tab icon is the mod's custom pet item.
 */
package com.obraria;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

public final class TabObraRia extends CreativeTabs
{
	public TabObraRia(int index, String label)
	{super(index, label);}

    public String func_78024_c()
    {
        return "Custom Pets";
    }

	public Item func_78016_d()
	{
		return ObraRia.petCustom;
	}
}
