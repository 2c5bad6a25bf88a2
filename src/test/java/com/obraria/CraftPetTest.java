/*
 * Checks the pet recipe registered by default, what crafting does to the new pet, the pet's
 * tooltip and the stack a recipe hands back. Crafting is imitated by calling the item's onCreated
 * on a copy of the recipe's output, and tooltips are built for the client player. Two tests change
 * ObraRia statics and set them back afterwards.
 */
package com.obraria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.StatCollector;
import net.minecraftforge.oredict.ShapedOreRecipe;
import start.Start;

/** The default pet recipe, crafting (onCreated) and the pet's tooltip. */
public class CraftPetTest extends LoadedMod
{
	@BeforeClass
	public static void setUp() throws Exception
	{
		load(null);
	}

	/**
	 * Scans every registered recipe for a shaped ore recipe whose output is the pet, and asserts
	 * there is only one.
	 */
	private static ShapedOreRecipe petRecipe()
	{
		ShapedOreRecipe found = null;
		for (IRecipe recipe : CraftingManager.func_77594_a().func_77592_b())
		{
			if (recipe instanceof ShapedOreRecipe && ((ShapedOreRecipe)recipe).func_77571_b().func_77973_b() == ObraRia.petCustom)
			{
				assertNull("one pet recipe", found);
				found = (ShapedOreRecipe)recipe;
			}
		}
		return found;
	}

	private static List<String> tooltip(ItemStack pet)
	{
		List<String> lines = new ArrayList<String>();
		// Built for the client player with advanced tooltips off.
		ObraRia.petCustom.func_77624_a(pet, client, lines, false);
		return lines;
	}

	private static String tr(String key)
	{
		return StatCollector.func_74838_a(key);
	}

	@Test
	public void defaultRecipeCraftsAPetThatStartsFreshAndGivesTheAchievement()
	{
		ShapedOreRecipe recipe = petRecipe();
		assertEquals(1, recipe.func_77571_b().field_77994_a);
		Object[] in = recipe.getInput();
		// The nine inputs come row by row, so index 1 is the top middle, 4 the centre and 7 the
		// bottom middle.
		assertEquals(9, in.length);
		for (int i = 0; i < 9; i++)
		{
			ItemStack stack = (ItemStack)in[i];
			Object expected = i == 1 ? Items.field_151034_e : i == 4 ? Items.field_151045_i : i == 7 ? Items.field_151043_k : Items.field_151100_aR;
			assertEquals("slot " + i, expected, stack.func_77973_b());
			// The six outer slots must have damage 4 and the middle column damage 0.
			assertEquals("slot " + i, expected == Items.field_151100_aR ? 4 : 0, stack.func_77960_j());
		}

		// The crafting slot hands the crafted stack to the item's onCreated.
		ItemStack pet = recipe.func_77571_b().func_77946_l();
		// The stat may be absent before the first craft and is then read as 0.
		Integer before = player.stats.get(ObraRia.cpcustomer);
		// onCreated gets a copy of the recipe output, so what it writes lands on that copy and not
		// on the registered output.
		pet.func_77973_b().func_77622_d(pet, Start.serverWorld, player);
		assertEquals((before == null ? 0 : before) + 1, (int)player.stats.get(ObraRia.cpcustomer));
		NBTTagCompound tag = pet.func_77978_p();
		String[] keys = {"petEffect1", "petEffect2", "petEffect3", "petLevel1", "petLevel2", "petLevel3", "unlockLevel1", "unlockLevel2",
				"unlockLevel3", "petFood", "petTemplate", "petSound", "petPitch", "petRed", "petGreen", "petBlue"};
		// Paired with the keys by index: petLevel1, unlockLevel1, petFood and petTemplate are 1,
		// the three colours 50, every other key 0.
		int[] values = {0, 0, 0, 1, 0, 0, 1, 0, 0, 1, 1, 0, 0, 50, 50, 50};
		for (int i = 0; i < keys.length; i++)
		{
			assertTrue(keys[i], tag.func_74764_b(keys[i]));
			assertEquals(keys[i], values[i], tag.func_74762_e(keys[i]));
		}
		assertEquals(ObraRia.version, tag.func_74779_i("versionNo"));

		// A new pet: no abilities, its favourite food (Food Type 1: the diamond nugget) and how to use it.
		assertEquals(Arrays.asList(EnumChatFormatting.GREEN + tr("addinfo.noabilities"),
				EnumChatFormatting.GRAY + tr("addinfo.favoritefood") + ": " + tr("item.diamondNugget.name"),
				EnumChatFormatting.GRAY + tr("addinfo.howtouse"),
				EnumChatFormatting.YELLOW + tr("addinfo.custompettype")), tooltip(pet));
	}

	@Test
	public void tooltipListsAbilitiesFoodAndDesigner()
	{
		ItemStack pet = pet(2, 2, 2, 1, 401, 3);
		// Food type 4 shows the name under item.goldNugget.name.
		pet.func_77978_p().func_74768_a("petFood", 4);
		pet.func_77978_p().func_74778_a("designer", "Alex");
		// Opens each use hint in brackets; the list below closes it with a dark green bracket.
		String right = EnumChatFormatting.DARK_GREEN + " [" + EnumChatFormatting.DARK_GRAY;
		// Slot 2 repeats slot 1 and is not listed again; an AOE ability in slot 3 is used with a right click.
		List<String> expected = new ArrayList<String>(Arrays.asList(EnumChatFormatting.GREEN + tr("guicp.ability.2") + " II",
				EnumChatFormatting.GREEN + tr("guicp.ability.401") + " III" + right + "Right Click" + EnumChatFormatting.DARK_GREEN + "]",
				EnumChatFormatting.GREEN + tr("addinfo.players") + right + "Sneak + Right Click" + EnumChatFormatting.DARK_GREEN + "]",
				EnumChatFormatting.GRAY + tr("addinfo.favoritefood") + ": " + tr("item.goldNugget.name"),
				EnumChatFormatting.DARK_GRAY + tr("addinfo.designedby") + "Alex",
				EnumChatFormatting.YELLOW + tr("addinfo.custompettype")));
		assertEquals(expected, tooltip(pet));

		// `Show Pet Designer` off hides the designer.
		ObraRia.showDesigner = false;
		// The finally block restores the flag even when the assertion fails, so other tests still
		// see the designer.
		try
		{
			// Index 4 is the designer line in the list above.
			expected.remove(4);
			assertEquals(expected, tooltip(pet));
		}
		finally
		{
			ObraRia.showDesigner = true;
		}

		// Different abilities in each slot, levels 1 to 3, and no favourite food.
		ItemStack other = pet(3, 1, 204, 3, 101, 2);
		// Food type 0 turns the food line into no favourite food.
		other.func_77978_p().func_74768_a("petFood", 0);
		// A level 1 ability gets no numeral; levels 2 and 3 get II and III.
		assertEquals(Arrays.asList(EnumChatFormatting.GREEN + tr("guicp.ability.3"),
				EnumChatFormatting.GREEN + tr("guicp.ability.204") + " III",
				EnumChatFormatting.GREEN + tr("guicp.ability.101") + " II",
				EnumChatFormatting.GRAY + tr("addinfo.nofood"),
				EnumChatFormatting.YELLOW + tr("addinfo.custompettype")), tooltip(other));
	}

	@Test
	public void aPetUsedInARecipeComesBackOneHungerStepOnWithItsTag()
	{
		// The grid's pet has damage 0; the stack handed back has damage 1 and keeps its ability
		// tag.
		ItemStack back = ObraRia.petCustom.getContainerItem(pet(2, 2, 0, 0, 401, 3));
		assertEquals(1, back.func_77960_j());
		assertEquals(401, back.func_77978_p().func_74762_e("petEffect3"));
	}

	@Test
	public void anUnknownFoodTypeShowsNoFavouriteFood()
	{
		// Food type 3 makes the tooltip show no favourite food; the setting goes back to 1 before
		// the assertion, so a failure cannot leave it changed.
		ObraRia.petFoodDifficulty = 3;
		List<String> lines = new ArrayList<String>();
		new petCustom().func_77624_a(pet(0, 1, 0, 0, 0, 0), client, lines, false);
		ObraRia.petFoodDifficulty = 1;
		assertEquals(EnumChatFormatting.GRAY + tr("addinfo.nofood"), lines.get(1));
	}
}
