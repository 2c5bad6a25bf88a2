/*
 * Checks that ObraRiaInventory writes its slots into the pet's tag and that a new inventory built
 * on the same pet reads them back. It also checks that ContainerCustomPet saves the inventory it
 * was given, including a grown size.
 */
package com.obraria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

public class ObraRiaInventoryTest extends LoadedMod
{
	@BeforeClass
	public static void setUp() throws Exception
	{
		load(null);
	}

	@Test
	public void slotsWrittenIntoTheStackComeBackInANewInventory()
	{
		ItemStack pet = pet(0, 1, 0, 0, 0, 0);
		ObraRiaInventory inventory = new ObraRiaInventory(pet, player, 27);
		inventory.func_70299_a(3, new ItemStack(Items.field_151045_i, 5));
		// Slot 26 is the last of 27, so both the low and the high end of the range make the round
		// trip.
		inventory.func_70299_a(26, new ItemStack(ObraRia.ironNugget, 9));
		inventory.writeToNBT(pet.func_77978_p());

		ObraRiaInventory reread = new ObraRiaInventory(pet, player, 27);
		assertEquals(27, reread.func_70302_i_());
		assertEquals(Items.field_151045_i, reread.func_70301_a(3).func_77973_b());
		assertEquals(5, reread.func_70301_a(3).field_77994_a);
		assertEquals(9, reread.func_70301_a(26).field_77994_a);
		assertNull(reread.func_70301_a(0));
	}

	@Test
	public void aContainerSavesItsOwnInventoryWithItsSize()
	{
		ItemStack pet = pet(0, 1, 0, 0, 0, 0);
		ObraRiaInventory inventory = new ObraRiaInventory(pet, player, 27);
		inventory.increaseSize(9);
		inventory.func_70299_a(35, new ItemStack(Items.field_151045_i, 2));
		ContainerCustomPet first = new ContainerCustomPet(inventory, player.field_71071_by);
		// A second container on another inventory is built before saving, so saving from first
		// must use first's inventory, not the latest one made.
		new ContainerCustomPet(new ObraRiaInventory(pet(0, 1, 0, 0, 0, 0), player, 27), player.field_71071_by);
		first.saveToNBT(pet);

		ObraRiaInventory reread = new ObraRiaInventory(pet, player, 27);
		// Asking for 27 but getting 36, that is 27 + 9 from increaseSize, shows the saved size
		// wins over the constructor's.
		assertEquals(36, reread.func_70302_i_());
		assertEquals(2, reread.func_70301_a(35).field_77994_a);
	}
}
