package com.obraria;

import net.minecraft.item.ItemStack;

public class NBTHelper
{
	/**
	 * Whether the stack, which may be an empty slot, carries both UUID halves.
	 */
	public static boolean hasUUID(ItemStack itemStack)
	{
		return itemStack != null && itemStack.func_77942_o() && itemStack.func_77978_p().func_74764_b("UUIDMostSig") && itemStack.func_77978_p().func_74764_b("UUIDLeastSig");
	}
}
