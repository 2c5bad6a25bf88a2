/*
 * Checks the on-attack ability codes of a fed pet in the server player's hotbar. Each case clears
 * the inventory, puts one pet in one slot, spawns a zombie at 0.5, 64, 3.5 and hurts it with a
 * player damage source. It then reads the zombie's effects, fire, position or the player's health.
 * The codes sit in the pet's second or third ability slot.
 */
package com.obraria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSourceIndirect;

import start.Start;

/** A mob the player hurts, with a fed pet carrying on-attack codes 101-108 in the hotbar. */
public class OnAttackTest extends LoadedMod
{
	@BeforeClass
	public static void setUp() throws Exception
	{
		load(null);
	}

	static ItemStack carry(int slot, ItemStack pet)
	{
		java.util.Arrays.fill(player.field_71071_by.field_70462_a, null);
		player.field_71071_by.field_70462_a[slot] = pet;
		return pet;
	}

	static EntityZombie hit(float amount)
	{
		EntityZombie mob = new EntityZombie(Start.serverWorld);
		mob.func_70012_b(0.5D, 64.0D, 3.5D, 0.0F, 0.0F);
		Start.serverWorld.func_72838_d(mob);
		mob.func_70097_a(DamageSource.func_76365_a(player), amount);
		return mob;
	}

	@Test
	public void potionCodesActOnTheTargetByLevel()
	{
		// code, slot of the code (2 or 3), level, potion
		Object[][] rows = {
				{101, 2, 1, Potion.field_76440_q},
				{101, 3, 3, Potion.field_76440_q},
				{105, 3, 2, Potion.field_76436_u},
				{106, 2, 3, Potion.field_76421_d},
				{108, 3, 1, Potion.field_76437_t}};
		for (Object[] row : rows)
		{
			int code = (Integer)row[0], level = (Integer)row[2];
			// Every pet here also has code 3 at level 1 in its first slot, so the on-attack code
			// goes in slot 2 or 3 as the row says.
			carry(4, (Integer)row[1] == 2 ? pet(3, 1, code, level, 0, 0) : pet(3, 1, 0, 0, code, level));
			EntityZombie mob = hit(4.0F);
			PotionEffect effect = mob.func_70660_b((Potion)row[3]);
			// Duration is 400 ticks per level and the amplifier equals the level, e.g. level 3
			// gives 1200 and 3.
			assertEquals(code + " duration", 400 * level, effect.func_76459_b());
			assertEquals(code + " amplifier", level, effect.func_76458_c());
			// A 4-damage hit takes the zombie from 20 to 16, so the code adds no damage of its
			// own.
			assertEquals("the hit itself lands", 16.0F, mob.func_110143_aJ(), 0.0F);
		}
	}

	@Test
	public void fireKnockbackLifestealAndUppercutActByLevel()
	{
		carry(0, pet(0, 0, 102, 2, 0, 0));
		// Code 102 at level 2 sets fire to 6 * 20 = 120.
		assertEquals(6 * 20, hit(1.0F).fire);

		carry(0, pet(0, 0, 0, 0, 103, 3));
		player.field_70177_z = 0.0F;
		EntityZombie mob = hit(1.0F);
		// At yaw 0, level 3 knockback moves the mob from z 3.5 to 9.5 and lifts it from 64 to 66,
		// with x unchanged.
		assertEquals(0.5D, mob.field_70165_t, 0.0D);
		assertEquals(66.0D, mob.field_70163_u, 0.0D);
		assertEquals(9.5D, mob.field_70161_v, 0.0D);
		player.field_70177_z = 90.0F;
		mob = hit(1.0F);
		// At yaw 90 the push goes toward -x, from 0.5 to -5.5, with z left at 3.5.
		assertEquals(-5.5D, mob.field_70165_t, 0.0D);
		assertEquals(3.5D, mob.field_70161_v, 0.0D);
		// The yaw goes on past a whole turn: -450 faces as -90 does, toward +x.
		player.field_70177_z = -450.0F;
		mob = hit(1.0F);
		// The push toward +x gives 0.5 + 6 = 6.5.
		assertEquals(6.5D, mob.field_70165_t, 0.0D);
		assertEquals(3.5D, mob.field_70161_v, 0.0D);
		player.field_70177_z = 0.0F;

		// Each pair is a lifesteal level and the health gained from an 8-damage hit: 1, 2, then 4
		// at level 3.
		int[][] steals = {{1, 1}, {2, 2}, {3, 4}};
		for (int[] steal : steals)
		{
			carry(8, pet(0, 0, 104, steal[0], 0, 0));
			// Health starts at 10 for each level, so the gain is read against the same base and
			// stays below the maximum of 20.
			player.func_70606_j(10.0F);
			hit(8.0F);
			assertEquals("lifesteal level " + steal[0], 10.0F + steal[1], player.func_110143_aJ(), 0.0F);
		}
		player.func_70606_j(20.0F);

		carry(0, pet(0, 0, 0, 0, 107, 2));
		mob = hit(1.0F);
		// Code 107 at level 2 lifts the mob from 64 to 74 and leaves z at 3.5, so it pushes only
		// upward.
		assertEquals(74.0D, mob.field_70163_u, 0.0D);
		assertEquals(3.5D, mob.field_70161_v, 0.0D);
	}

	@Test
	public void onlyAFedPetInTheHotbarActsAndOnlyOnHitsByThePlayer()
	{
		ItemStack pet = carry(9, pet(0, 0, 105, 1, 0, 0));
		// Slot 9 lies just past the hotbar.
		assertNull("outside the hotbar", hit(1.0F).func_70660_b(Potion.field_76436_u));
		carry(0, pet);
		pet.func_77964_b(1);
		// The same pet in hotbar slot 0 stops acting once func_77964_b(1) is applied.
		assertNull("hungry", hit(1.0F).func_70660_b(Potion.field_76436_u));
		pet.func_77964_b(0);

		EntityZombie mob = new EntityZombie(Start.serverWorld);
		// Neither the field_76377_j hit nor the zombie's hit comes from the player, so no effect
		// is given.
		mob.func_70097_a(DamageSource.field_76377_j, 1.0F);
		mob.func_70097_a(DamageSource.func_76358_a(new EntityZombie(Start.serverWorld)), 1.0F);
		assertNull("not the player's hit", mob.func_70660_b(Potion.field_76436_u));

		EntityZombie arrow = new EntityZombie(Start.serverWorld);
		// The arrow's direct entity is a zombie but its shooter is the player, and that is enough
		// for the code to act.
		mob.func_70097_a(new EntityDamageSourceIndirect("arrow", arrow, player).func_76349_b(), 1.0F);
		assertTrue("the player's arrow", mob.func_82165_m(Potion.field_76436_u.field_76415_H));
	}
}
