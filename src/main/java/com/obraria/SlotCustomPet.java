package com.obraria;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;

/**
 * A slot of the pet's own inventory in ContainerCustomPet.
 */
public class SlotCustomPet extends Slot
{
	public SlotCustomPet(IInventory inventory, int index, int x, int y)
	{
		super(inventory, index, x, y);
	}
}
