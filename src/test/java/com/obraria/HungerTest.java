package com.obraria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.potion.Potion;
import net.minecraftforge.oredict.OreDictionary;
import start.Start;

/**
 * A pet in the hotbar, ticked as the host ticks the inventory, eats its favourite food when its timer
 * runs out (factor 1: every 80 to 139 updates), first from a feed bag, else from the inventory, or turns hungry.
 */
public class HungerTest extends LoadedMod
{
	/** Another mod's feed bag: only its name tells the pet what it is. */
	private static final Item FEED_BAG = new Item().func_77655_b("feedBag");

	@BeforeClass
	public static void setUp() throws Exception
	{
		load("\"Game Config\" {\n    I:\"Eat Timer Multiplication Factor (Default = 120)\"=1\n}\n");
	}

	@Before
	public void emptyInventory()
	{
		for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++)
		{
			player.field_71071_by.func_70299_a(i, null);
		}
		player.field_71075_bZ.field_75098_d = false;
	}

	/** One game tick of the server player's inventory: each main slot's item is updated. */
	private static void tick()
	{
		for (int i = 0; i < 36; i++)
		{
			ItemStack stack = player.field_71071_by.func_70301_a(i);
			if (stack != null)
			{
				stack.func_77973_b().func_77663_a(stack, Start.serverWorld, player, i, i == player.field_71071_by.field_70461_c);
			}
		}
	}

	/** Ticks until the pet eats (a sound) or its damage changes; returns the ticks taken. */
	private static int tickUntilCheck(ItemStack pet, int most)
	{
		List<String> sounds = Start.serverWorld.sounds;
		int heard = sounds.size(), damage = pet.func_77960_j();
		for (int t = 1; t <= most; t++)
		{
			tick();
			if (sounds.size() > heard || pet.func_77960_j() != damage)
			{
				return t;
			}
		}
		fail("no hunger check within " + most + " ticks");
		return -1;
	}

	private static ItemStack place(int slot, ItemStack stack)
	{
		player.field_71071_by.func_70299_a(slot, stack);
		return stack;
	}

	private static String lastSound()
	{
		List<String> sounds = Start.serverWorld.sounds;
		return sounds.get(sounds.size() - 1);
	}

	private static ItemStack bag(int slot, ItemStack content)
	{
		NBTTagCompound entry = content.func_77955_b(new NBTTagCompound());
		entry.func_74774_a("Slot", (byte)slot);
		NBTTagList items = new NBTTagList();
		items.func_74742_a(entry);
		ItemStack bag = new ItemStack(FEED_BAG);
		bag.func_77983_a("Items", items);
		return bag;
	}

	private static NBTTagList bagItems(ItemStack bag)
	{
		return bag.func_77978_p().func_150295_c("Items", 10);
	}

	@Test
	public void petEatsFromTheInventoryWhenItsTimerRunsOut()
	{
		ItemStack pet = place(0, pet(0, 1, 0, 0, 0, 0));
		pet.func_77978_p().func_74768_a("petPitch", 50);
		ItemStack food = place(12, new ItemStack(ObraRia.diamondNugget, 2));

		tickUntilCheck(pet, 300);
		assertEquals(1, food.field_77994_a);
		assertEquals(0, pet.func_77960_j());
		assertTrue(lastSound(), lastSound().startsWith("obraria:nomnom@") && lastSound().endsWith(" 0.8 1.5"));

		// The timer starts again at 80 to 139 updates: nothing is eaten before, the last nugget by then.
		for (int t = 0; t < 79; t++)
		{
			tick();
		}
		assertEquals(1, food.field_77994_a);
		tickUntilCheck(pet, 60);
		assertNull(player.field_71071_by.func_70301_a(12));
		assertEquals(0, pet.func_77960_j());
	}

	@Test
	public void onlyTheFavouriteFoodIsEatenAnyItemUnderItsOreNameCounts()
	{
		Item otherModsNugget = new Item().func_77655_b("otherDiamondNugget");
		OreDictionary.registerOre("nuggetDiamond", new ItemStack(otherModsNugget));
		ItemStack pet = place(3, pet(0, 1, 0, 0, 0, 0));
		ItemStack emerald = place(4, new ItemStack(ObraRia.emeraldNugget, 5));
		ItemStack other = place(20, new ItemStack(otherModsNugget, 5));

		tickUntilCheck(pet, 300);
		assertEquals(5, emerald.field_77994_a);
		assertEquals(4, other.field_77994_a);
		assertEquals(0, pet.func_77960_j());
	}

	@Test
	public void feedBagIsEatenFromBeforeTheInventory()
	{
		ItemStack pet = place(0, pet(0, 1, 0, 0, 0, 0));
		ItemStack food = place(10, new ItemStack(ObraRia.diamondNugget, 3));
		ItemStack bag = place(20, bag(5, new ItemStack(ObraRia.diamondNugget, 2)));

		tickUntilCheck(pet, 300);
		assertTrue(lastSound().startsWith("obraria:nomnom@"));
		assertEquals(3, food.field_77994_a);
		assertEquals(1, bagItems(bag).func_74745_c());
		assertEquals(5, bagItems(bag).func_150305_b(0).func_74771_c("Slot"));
		assertEquals(1, bagItems(bag).func_150305_b(0).func_74771_c("Count"));

		// The bag's last nugget empties its slot; after that the pet eats from the inventory.
		tickUntilCheck(pet, 300);
		assertEquals(3, food.field_77994_a);
		assertEquals(0, bagItems(bag).func_74745_c());
		tickUntilCheck(pet, 300);
		assertEquals(2, food.field_77994_a);
		assertEquals(0, pet.func_77960_j());
	}

	@Test
	public void hungryPetGivesNoAbilitiesUntilItEatsAndTurnsHungryWithoutFood()
	{
		int fireResistance = Potion.field_76426_n.field_76415_H;
		ItemStack pet = pet(3, 1, 0, 0, 0, 0);
		pet.func_77964_b(1);
		pet.func_77978_p().func_74768_a("petSound", 2);
		place(0, pet);
		int heard = Start.serverWorld.sounds.size();
		for (int t = 0; t < 150; t++)
		{
			tick();
		}
		assertEquals(1, pet.func_77960_j());
		assertFalse(player.func_82165_m(fireResistance));
		assertEquals("an already hungry pet stays silent", heard, Start.serverWorld.sounds.size());

		// A hungry pet looks for food every 41 updates, whatever its timer says.
		ItemStack food = place(30, new ItemStack(ObraRia.diamondNugget, 1));
		tickUntilCheck(pet, 41);
		assertNull(player.field_71071_by.func_70301_a(30));
		assertEquals(0, pet.func_77960_j());
		assertEquals(0, food.field_77994_a);
		tick();
		assertTrue(player.func_82165_m(fireResistance));

		// With nothing to eat when the timer runs out, the fed pet turns hungry with its own sound.
		tickUntilCheck(pet, 300);
		assertEquals(1, pet.func_77960_j());
		assertTrue(lastSound(), lastSound().startsWith("obraria:baa@"));
	}

	@Test
	public void noHungerInCreativeModeNorForPetsOutsideTheHotbar()
	{
		ItemStack pet = place(0, pet(0, 1, 0, 0, 0, 0));
		ItemStack stored = place(20, pet(0, 1, 0, 0, 0, 0));
		player.field_71075_bZ.field_75098_d = true;
		for (int t = 0; t < 300; t++)
		{
			tick();
		}
		assertEquals(0, pet.func_77960_j());

		// Once out of creative mode the overdue check runs at once, for the hotbar pet only.
		player.field_71075_bZ.field_75098_d = false;
		tick();
		assertEquals(1, pet.func_77960_j());
		for (int t = 0; t < 300; t++)
		{
			tick();
		}
		assertEquals(0, stored.func_77960_j());
	}
}
