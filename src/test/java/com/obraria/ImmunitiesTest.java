/*
 * Checks that a fed pet in the server player's hotbar cuts LivingHurtEvent damage by ability code
 * and level, for codes 205, 207, 208 and 304. Most cases clear the inventory, put one pet in one
 * slot, post a hurt event for 10 damage and read what the handlers leave. The one test that lets
 * real damage land resets the player's health to 20 before and after.
 */
package com.obraria;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSourceIndirect;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import start.Start;

/** The player, carrying a fed pet with 205, 207, 208 or 304, is hurt. */
public class ImmunitiesTest extends LoadedMod
{
	@BeforeClass
	public static void setUp() throws Exception
	{
		load(null);
	}

	static DamageSource explosion()
	{
		return new DamageSource("explosion").func_94540_d();
	}

	static DamageSource arrow()
	{
		// Both entities of this indirect source are skeletons, so the projectile case never has
		// the player as shooter.
		return new EntityDamageSourceIndirect("arrow", new EntitySkeleton(Start.serverWorld), new EntitySkeleton(Start.serverWorld)).func_76349_b();
	}

	static float hurt(EntityLivingBase target, ItemStack pet, int slot, DamageSource source)
	{
		// Emptying the whole main inventory first keeps a pet from an earlier row or test from
		// adding its own cut.
		java.util.Arrays.fill(player.field_71071_by.field_70462_a, null);
		player.field_71071_by.field_70462_a[slot] = pet;
		LivingHurtEvent event = new LivingHurtEvent(target, source, 10.0F);
		MinecraftForge.EVENT_BUS.post(event);
		// The handlers change the amount on the event in place, so the value read after post is
		// the damage that remains.
		return event.ammount;
	}

	@Test
	public void hurtingThePlayerTakesTheReducedDamage()
	{
		player.func_70606_j(20.0F);
		java.util.Arrays.fill(player.field_71071_by.field_70462_a, null);
		player.field_71071_by.field_70462_a[2] = pet(0, 0, 205, 2, 0, 0);
		player.func_70097_a(explosion(), 10.0F);
		// Level 2 of 205 leaves 3.3 of the 10 explosion damage, so health falls from 20 to 16.7.
		assertEquals(20.0F - 3.3F, player.func_110143_aJ(), 1.0E-4F);
		player.func_70606_j(20.0F);
	}

	@Test
	public void eachImmunityCutsItsOwnKindOfDamageByLevel()
	{
		DamageSource magic = DamageSource.field_76376_m;
		// pet, damage source, damage left of 10
		Object[][] rows = {
				{pet(0, 0, 205, 1, 0, 0), explosion(), 6.6F},
				{pet(0, 0, 0, 0, 205, 2), explosion(), 3.3F},
				{pet(0, 0, 205, 3, 0, 0), explosion(), 0.0F},
				{pet(0, 0, 205, 2, 0, 0), new DamageSource("explosion.player"), 3.3F},
				{pet(0, 0, 0, 0, 304, 1), explosion(), 0.0F},
				{pet(0, 0, 207, 1, 0, 0), magic, 6.6F},
				{pet(0, 0, 0, 0, 207, 3), magic, 0.0F},
				{pet(0, 0, 208, 2, 0, 0), arrow(), 3.3F},
				{pet(0, 0, 0, 0, 208, 3), arrow(), 0.0F},
				{pet(0, 0, 205, 3, 0, 0), magic, 10.0F},
				{pet(0, 0, 207, 3, 0, 0), arrow(), 10.0F},
				{pet(0, 0, 208, 3, 0, 0), explosion(), 10.0F},
				{pet(0, 0, 208, 3, 0, 0), DamageSource.field_76377_j, 10.0F}};
		for (int i = 0; i < rows.length; i++)
		{
			// i % 9 spreads the 13 rows over hotbar slots 0 to 8 and then 0 to 3 again, so every
			// hotbar slot is tried; the last four rows pair a code with a source of another kind
			// and expect the full 10.
			assertEquals("row " + i, (Float)rows[i][2], hurt(player, (ItemStack)rows[i][0], i % 9, (DamageSource)rows[i][1]), 1.0E-4F);
		}
	}

	@Test
	public void onlyAFedPetInTheHotbarOfTheServerPlayerProtects()
	{
		ItemStack pet = pet(0, 0, 205, 3, 0, 0);
		// Slot 9 lies just past the hotbar, so even a level 3 pet there leaves the full 10.
		assertEquals(10.0F, hurt(player, pet, 9, explosion()), 0.0F);
		pet.func_77964_b(1);
		assertEquals(10.0F, hurt(player, pet, 8, explosion()), 0.0F);
		pet.func_77964_b(0);
		// With func_77964_b back at 0 as in a new pet, the pet goes into the client player's
		// inventory, and that player's hurt event still keeps all 10.
		client.field_71071_by.field_70462_a[0] = pet;
		LivingHurtEvent event = new LivingHurtEvent(client, explosion(), 10.0F);
		MinecraftForge.EVENT_BUS.post(event);
		assertEquals("client side", 10.0F, event.ammount, 0.0F);
	}
}
