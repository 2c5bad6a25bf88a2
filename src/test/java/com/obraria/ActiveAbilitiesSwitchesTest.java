/*
 * Loads the mod with the three switches set to true and checks all three in one test. Explosion
 * (304) does nothing yet still makes the pet hungry. Fireball (310) spawns nothing and leaves the
 * pet fed. Water absorb (301) leaves the water and the pet as they were. An AOE reaches another
 * player even though the user is not sneaking.
 */
package com.obraria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityLargeFireball;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import start.Start;

/** The three config switches of the right-click abilities, all turned the other way. */
public class ActiveAbilitiesSwitchesTest extends LoadedMod
{
	@BeforeClass
	public static void setUp() throws Exception
	{
		// The keys must match the config exactly, including the double space in the water-absorb
		// key.
		load("\"Game Config\" {\n"
				+ "    B:\"Disable Self Explosion and Fireballs\"=true\n"
				+ "    B:\"Disable  Water Absorb\"=true\n"
				+ "    B:\"AOE Abilities Affect Players\"=true\n"
				+ "}\n");
	}

	@Test
	public void switchedOffAbilitiesDoNothingAndAoeReachesOtherPlayers()
	{
		EntityPlayerMP user = ActiveAbilitiesTest.user(0);
		World world = user.field_70170_p;
		ItemStack pet = ActiveAbilitiesTest.hold(user, 304, 3);
		ActiveAbilitiesTest.tick(user, pet, 21);
		ActiveAbilitiesTest.use(user, pet);
		assertTrue(world.explosions.isEmpty());
		assertEquals("304 still costs the pet its meal", 1, pet.func_77960_j());

		pet = ActiveAbilitiesTest.hold(user, 310, 3);
		ActiveAbilitiesTest.tick(user, pet, 21);
		ActiveAbilitiesTest.use(user, pet);
		// The whole world's entity list is scanned, so any fireball at all would fail the test.
		for (Object entity : world.field_72996_f)
		{
			assertFalse(entity instanceof EntityLargeFireball);
		}
		// The 1008 aux effect is still recorded even though no fireball is spawned.
		assertTrue(world.effects.contains("aux 1008@0,64,0"));
		assertEquals(0, pet.func_77960_j());

		// Water right in front of the user at z 2, which 301 would drain with its switch at the
		// default.
		world.func_147449_b(0, 65, 2, Blocks.field_150355_j);
		pet = ActiveAbilitiesTest.hold(user, 301, 3);
		assertTrue(pet == ActiveAbilitiesTest.use(user, pet));
		assertEquals(Blocks.field_150355_j, world.func_147439_a(0, 65, 2));
		assertEquals(0, pet.func_77960_j());

		EntityPlayerMP other = ActiveAbilitiesTest.bystander("Other");
		// This uses the inherited player rather than user: the bystander joins Start.serverWorld,
		// and user lives in a world of its own.
		pet = ActiveAbilitiesTest.hold(player, 401, 1);
		ActiveAbilitiesTest.tick(player, pet, 41);
		ActiveAbilitiesTest.use(player, pet);
		// 401 at level 1 takes 5 health, so 20 − 5 = 15, even though the user is not sneaking.
		assertEquals("not sneaking", 15.0F, other.func_110143_aJ(), 0.0F);
		assertEquals("never the user", 20.0F, player.func_110143_aJ(), 0.0F);
		// Removes the bystander from the shared world so later tests do not see it.
		Start.serverWorld.func_72900_e(other);
	}
}
