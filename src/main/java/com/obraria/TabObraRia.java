package com.obraria;

import java.util.Random;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

public final class TabObraRia extends CreativeTabs
{
	public TabObraRia(int parIntCreativeTabIndex, String parStringCreativeTabLabel)
	{super(parIntCreativeTabIndex, parStringCreativeTabLabel);}

    public String func_78024_c()
    {
        return "Custom Pets";
    }

	public Item func_78016_d()
	{
		Random rand = new Random();
		
		return ObraRia.petCustom;
	}
}
