package com.obraria;

import net.minecraft.item.ItemStack;

public class ItemHelper
{
	/**
	 * A copy of the stack, tag included, holding the given number of items.
	 */
	public static ItemStack cloneItemStack(ItemStack itemStack, int stackSize)
	{
		ItemStack clone = itemStack.func_77946_l();
		clone.field_77994_a = stackSize;
		return clone;
	}
}
