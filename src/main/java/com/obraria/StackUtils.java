package com.obraria;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

public class StackUtils
{
	public static boolean isIdenticalItem(ItemStack lhs, ItemStack rhs)
	{
		if( lhs == null || rhs == null )
		{
			return false;
		}
		// not the same item
		if( lhs.func_77973_b() != rhs.func_77973_b() )
		{
			return false;
		}
		// a wildcard damage on lhs matches any sub-type of rhs
		if( lhs.func_77960_j() != OreDictionary.WILDCARD_VALUE && lhs.func_77960_j() != rhs.func_77960_j() )
		{
			return false;
		}
		return ItemStack.func_77970_a(lhs, rhs);
	}
}
