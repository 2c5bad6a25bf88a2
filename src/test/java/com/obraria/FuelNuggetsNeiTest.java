/*
 * Checks the mod's registrations against the game's registries: the furnace fuel value of the
 * nuggets, and for each material the recipes that split it into nuggets and the ore-name recipe
 * that puts nine back together. It also finds the NEI plugin the way NEI does, by scanning
 * compiled class names, and checks the items it hides and the name and version it reports. The
 * recipe helpers search the crafting manager's full recipe list each time they are called.
 */
package com.obraria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;

import codechicken.nei.api.API;
import codechicken.nei.api.IConfigureNEI;
import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.ShapelessRecipes;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapedOreRecipe;
import net.minecraftforge.oredict.ShapelessOreRecipe;

public class FuelNuggetsNeiTest extends LoadedMod
{
	@BeforeClass
	public static void setUp() throws Exception
	{
		load(null);
	}

	@Test
	public void theFurnaceBurnsACoalNuggetFor200TicksAndNothingElse()
	{
		// Only the coal nugget burns: the iron nugget and a vanilla block both give 0.
		assertEquals(200, GameRegistry.getFuelValue(new ItemStack(ObraRia.coalNugget)));
		assertEquals(0, GameRegistry.getFuelValue(new ItemStack(ObraRia.ironNugget)));
		assertEquals(0, GameRegistry.getFuelValue(new ItemStack(Blocks.field_150346_d)));
	}

	/** The shapeless recipes that make the given output, as lists of their input items. */
	private static List<List<Item>> splits(Item output, int count)
	{
		List<List<Item>> found = new ArrayList<List<Item>>();
		for (IRecipe recipe : CraftingManager.func_77594_a().func_77592_b())
		{
			// Both the output item and its stack size must match, so the 8-nugget coal split is
			// told apart from the 9-nugget ones; ore recipes are not ShapelessRecipes and are
			// skipped.
			if (recipe instanceof ShapelessRecipes && recipe.func_77571_b().func_77973_b() == output && recipe.func_77571_b().field_77994_a == count)
			{
				List<Item> inputs = new ArrayList<Item>();
				for (ItemStack in : ((ShapelessRecipes)recipe).field_77579_b)
				{
					inputs.add(in.func_77973_b());
				}
				found.add(inputs);
			}
		}
		return found;
	}

	/**
	 * Returns the first shaped ore recipe that makes the item, or null; a missing recipe then
	 * fails at getInput in the test.
	 */
	private static ShapedOreRecipe reform(Item output)
	{
		for (IRecipe recipe : CraftingManager.func_77594_a().func_77592_b())
		{
			if (recipe instanceof ShapedOreRecipe && recipe.func_77571_b().func_77973_b() == output)
			{
				return (ShapedOreRecipe)recipe;
			}
		}
		return null;
	}

	@Test
	public void eachMaterialSplitsIntoNuggetsAndNineNuggetsReformItThroughTheOreNames()
	{
		Item dirt = new ItemStack(Blocks.field_150346_d).func_77973_b();
		Item obsidian = new ItemStack(Blocks.field_150343_Z).func_77973_b();
		// Each row holds the material, its nugget, the nugget's ore name and how many nuggets a
		// split gives; coal splits into 8.
		Object[][] materials = {
			{Items.field_151042_j, ObraRia.ironNugget, "nuggetIron", 9},
			{Items.field_151045_i, ObraRia.diamondNugget, "nuggetDiamond", 9},
			{Items.field_151166_bC, ObraRia.emeraldNugget, "nuggetEmerald", 9},
			{obsidian, ObraRia.obsidianNugget, "nuggetObsidian", 9},
			{Items.field_151100_aR, ObraRia.lapisNugget, "nuggetLapis", 9},
			{Items.field_151079_bi, ObraRia.enderNugget, "nuggetEnder", 9},
			{Items.field_151044_h, ObraRia.coalNugget, "nuggetCoal", 8}};
		for (Object[] m : materials)
		{
			Item item = (Item)m[0], nugget = (Item)m[1];
			String ore = (String)m[2];
			// Exactly two split recipes are expected: the material alone, and the material with
			// dirt. Comparing as sets ignores their order but also hides a recipe that is
			// registered twice.
			assertEquals(ore, new HashSet<List<Item>>(Arrays.asList(Arrays.asList(item), Arrays.asList(item, dirt))), new HashSet<List<Item>>(splits(nugget, (Integer)m[3])));

			ShapedOreRecipe shaped = reform(item);
			assertEquals(ore, 9, shaped.getInput().length);
			for (Object slot : shaped.getInput())
			{
				// An identity check: all nine slots must hold the very list the ore dictionary
				// keeps for the name, so any item registered under it can fill the grid.
				assertTrue(ore, slot == OreDictionary.getOres(ore));
			}
			assertEquals(1, OreDictionary.getOres(ore).size());
			// The name must hold exactly one entry, and that entry must match the mod's own
			// nugget.
			assertTrue(ore, OreDictionary.itemMatches(OreDictionary.getOres(ore).get(0), new ItemStack(nugget), false));
		}
		// Lapis is dye 4, both ways.
		for (IRecipe recipe : CraftingManager.func_77594_a().func_77592_b())
		{
			if (recipe instanceof ShapelessRecipes && recipe.func_77571_b().func_77973_b() == ObraRia.lapisNugget)
			{
				assertEquals(4, ((ShapelessRecipes)recipe).field_77579_b.get(0).func_77960_j());
			}
		}
		assertEquals(4, reform(Items.field_151100_aR).func_77571_b().func_77960_j());
		// Coal also comes back from 8 nuggets anywhere in the grid.
		int eightCoal = 0;
		for (IRecipe recipe : CraftingManager.func_77594_a().func_77592_b())
		{
			if (recipe instanceof ShapelessOreRecipe && recipe.func_77571_b().func_77973_b() == Items.field_151044_h)
			{
				List<Object> input = ((ShapelessOreRecipe)recipe).getInput();
				assertEquals(8, input.size());
				// Only the last of the eight inputs is checked against the coal nugget ore list,
				// and exactly one such recipe must exist.
				assertTrue(input.get(7) == OreDictionary.getOres("nuggetCoal"));
				eightCoal++;
			}
		}
		assertEquals(1, eightCoal);
	}

	@Test
	public void neiFindsThePluginByItsNameAndItHidesTheDiceCowCenaAndTheFiveCardsAndNamesTheMod() throws Exception
	{
		// NEI loads each class named NEI...Config that implements IConfigureNEI.
		File classes = new File(ObraRia.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		List<IConfigureNEI> plugins = new ArrayList<IConfigureNEI>();
		for (String name : new File(classes, "com/obraria").list())
		{
			if (name.startsWith("NEI") && name.endsWith("Config.class"))
			{
				Class<?> type = Class.forName("com.obraria." + name.substring(0, name.length() - ".class".length()));
				if (IConfigureNEI.class.isAssignableFrom(type))
				{
					// Each matching class needs a public no-argument constructor for newInstance.
					plugins.add((IConfigureNEI)type.newInstance());
				}
			}
		}
		assertEquals(1, plugins.size());
		IConfigureNEI nei = plugins.get(0);
		nei.loadConfig();
		Set<Item> hidden = new HashSet<Item>();
		// Hidden stacks are reduced to their items, so damage values are ignored; the set must
		// equal exactly these eight.
		for (ItemStack stack : API.hidden)
		{
			hidden.add(stack.func_77973_b());
		}
		assertEquals(new HashSet<Item>(Arrays.asList(ObraRia.dice, ObraRia.purpCow, ObraRia.cena, ObraRia.cardPassive, ObraRia.cardOnAttack, ObraRia.cardWorld, ObraRia.cardActive, ObraRia.cardAOE)), hidden);
		assertEquals("ObraRia", nei.getName());
		assertEquals("1.0.5", nei.getVersion());
	}
}
