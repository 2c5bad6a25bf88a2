/*
 * Loads the mod with only the pet recipe difficulty set to 3, then checks that exactly one recipe
 * makes the pet, with the expected item in each of its nine grid cells.
 */
package com.obraria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraftforge.oredict.ShapedOreRecipe;

/** `Custom Pet Recipe Difficulty` 3 registers the hard pet recipe instead of the normal one. */
public class LoadHardRecipeTest extends LoadedMod
{
	@BeforeClass
	public static void setUp() throws Exception
	{
		// Only this entry is written; every other setting takes its default when the file is read.
		load("\"Game Config\" {\n    I:\"Custom Pet Recipe Difficulty (1=Easy, 2=Normal, 3=Tarnell)\"=3\n}\n");
	}

	@Test
	public void theHardPetRecipeIsTheOnlyPetRecipe()
	{
		List<ShapedOreRecipe> pets = new ArrayList<ShapedOreRecipe>();
		for (IRecipe recipe : CraftingManager.func_77594_a().func_77592_b())
		{
			// Filtering by output item leaves out the other default recipes, so the count below
			// counts pet recipes only.
			if (recipe.func_77571_b().func_77973_b() == ObraRia.petCustom)
			{
				pets.add((ShapedOreRecipe)recipe);
			}
		}
		assertEquals(1, pets.size());
		Object[] in = pets.get(0).getInput();
		// Blocks are turned into their item form through an ItemStack, so they compare with the
		// recipe's stacks by identity.
		Item[] expected = {Items.field_151045_i, Items.field_151034_e, Items.field_151045_i,
			Items.field_151045_i, new ItemStack(Blocks.field_150484_ah).func_77973_b(), Items.field_151045_i,
			Items.field_151045_i, new ItemStack(Blocks.field_150340_R).func_77973_b(), Items.field_151045_i};
		for (int i = 0; i < expected.length; i++)
		{
			// Every cell of this recipe must be an ItemStack; a cell given as an ore list would
			// fail the cast.
			assertSame("slot " + i, expected[i], ((ItemStack)in[i]).func_77973_b());
		}
	}
}
