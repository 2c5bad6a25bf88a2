/*
 * Loads the mod with a config that turns off card drops, nuggets, the Pet-O-Meter recipe, the
 * update message and the free Pet-O-Meter and picks the easy pet recipe, then checks each of
 * these. The update check is first sent to a closed port so that it fails. This lets the login
 * test show the message stays hidden even though show is set.
 */
package com.obraria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.DamageSource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapedOreRecipe;
import start.Start;

/** Loading with the switches turned: no card drops, no nuggets, the easy pet recipe, no Pet-O-Meter recipe, no update message, no free Pet-O-Meter. */
public class LoadSwitchesTest extends LoadedMod
{
	@BeforeClass
	public static void setUp() throws Exception
	{
		// The update check goes to a port nothing listens on, so it fails and would be shown.
		pointUpdateCheckAtAClosedPort();
		load("\"Game Config\" {\n"
			+ "    I:\"Custom Pet Recipe Difficulty (1=Easy, 2=Normal, 3=Tarnell)\"=1\n"
			+ "    B:\"Disable Ability Cards\"=true\n"
			+ "    B:\"Exclude Nuggets\"=true\n"
			+ "    B:\"Enable Pet-O-Meter crafting recipe\"=false\n"
			+ "    B:\"Show Update Message\"=false\n"
			+ "    B:\"Free Pet-O-Meter at start\"=false\n"
			+ "}\n");
	}

	@Test
	public void onlyTheEasyPetRecipeIsRegistered()
	{
		List<IRecipe> recipes = CraftingManager.func_77594_a().func_77592_b();
		// One recipe in all means the nugget and Pet-O-Meter recipes were left out altogether.
		assertEquals(1, recipes.size());
		ShapedOreRecipe pet = (ShapedOreRecipe)recipes.get(0);
		assertSame(ObraRia.petCustom, pet.func_77571_b().func_77973_b());
		Object[] in = pet.getInput();
		// assertSame checks that the cell holds the very list OreDictionary keeps for nuggetLapis,
		// which is how ShapedOreRecipe stores an ore name.
		assertSame(OreDictionary.getOres("nuggetLapis"), in[0]);
		assertSame(Items.field_151034_e, ((ItemStack)in[1]).func_77973_b());
		assertSame(Items.field_151045_i, ((ItemStack)in[4]).func_77973_b());
		assertSame(Items.field_151043_k, ((ItemStack)in[7]).func_77973_b());
	}

	@Test
	public void aBossKilledByThePlayerDropsNoCard()
	{
		EntityZombie boss = new EntityZombie(Start.serverWorld);
		// A maximum health of 200 is above the default boss minimum of 100, so only the disable
		// switch can stop a card.
		boss.maxHealth = 200.0F;
		MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(boss, DamageSource.func_76365_a(player), new ArrayList<EntityItem>(), 0, true, 0));
		// LoadTest finds the card among the world's entities after the same event, so an empty
		// world here means none was made.
		for (Object entity : Start.serverWorld.field_72996_f)
		{
			assertFalse(entity instanceof EntityItem);
		}
	}

	@Test
	public void theLoginTellsAndGivesNothing()
	{
		assertTrue(UpdateHandler.show);
		// show being true proves the failed check wanted to tell the player, so the empty chat
		// comes from the disabled message; the Pet-O-Meter line LoadTest sees at login is absent
		// too.
		assertTrue(player.chat.isEmpty());
		for (Object entity : Start.serverWorld.field_72996_f)
		{
			assertFalse(entity instanceof EntityItem);
		}
		assertFalse(PetometerExtendedPlayer.get(player).getPetometer());
	}
}
