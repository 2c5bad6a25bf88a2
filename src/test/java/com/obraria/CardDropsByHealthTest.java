/*
 * Checks health-based card drops under drop type 2 and rate 3. A fed pet in the hotbar is
 * required, the mob's health decides which card families can drop, and a rerolled card lands on an
 * ability the hunter does not yet know. Each test builds a hunter through withPet and kills a mob
 * thousands of times with the CardKills helpers. It then compares the card counts, grouped by
 * family, against bounds wide enough for random variation.
 */
package com.obraria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

import start.Start;

/** Card drops with Card Drop Type 2 (by the mob's health, with a fed pet in the hotbar) and Card Drop Rate 3. */
public class CardDropsByHealthTest extends CardKills
{
	@BeforeClass
	public static void setUp() throws Exception
	{
		load("\"Game Config\" {\n"
				+ "    I:\"Card Drop Type (1=Biome Based, 2=Mob Health Based)\"=2\n"
				+ "    I:\"Card Drop Rate (1=Easy, 2=Normal, 3=Tarnell)\"=3\n"
				+ "}\n");
	}

	/**
	 * Damage 0 gives a fed pet and 1 a hungry one; its only ability code is 0, so only where it
	 * sits and its hunger matter.
	 */
	static EntityPlayerMP withPet(int slot, int damage)
	{
		EntityPlayerMP hunter = hunter();
		ItemStack pet = pet(0, 1, 0, 0, 0, 0);
		pet.func_77964_b(damage);
		hunter.field_71071_by.func_70299_a(slot, pet);
		return hunter;
	}

	/** The cards counted by family: passive, on-attack, world, active, AOE. */
	static int[] families(Map<Integer, Integer> counts)
	{
		int[] families = new int[5];
		for (Map.Entry<Integer, Integer> entry : counts.entrySet())
		{
			// Codes below 100 are passive (2 to 12); the rest fall by hundreds, e.g. 108 / 100 = 1
			// on-attack, 215 gives 2 world, 401 gives 4 AOE.
			families[entry.getKey() < 100 ? 0 : entry.getKey() / 100] += entry.getValue();
		}
		return families;
	}

	@Test
	public void aStrongMobKilledWithAFedPetInTheHotbarDropsCardsOfEveryFamily() throws Exception
	{
		EntityZombie zombie = mob(new EntityZombie(Start.serverWorld), 200.0F);
		Map<Integer, Integer> counts = kills(withPet(2, 0), zombie, 4000);
		// rate 3: one kill in eight gets a card; 200 health opens every family
		assertTrue(counts.toString(), total(counts) > 400 && total(counts) < 600);
		for (int family : families(counts))
		{
			assertTrue(counts.toString(), family > 20);
		}
	}

	@Test
	public void noCardWithoutAFedPetInTheHotbar() throws Exception
	{
		EntityZombie zombie = mob(new EntityZombie(Start.serverWorld), 200.0F);
		assertEquals(0, total(kills(hunter(), zombie, 1000)));
		// Slot 9 is the first slot past the hotbar, so a pet there counts as absent.
		assertEquals("pet outside the hotbar", 0, total(kills(withPet(9, 0), zombie, 1000)));
		assertEquals("hungry pet", 0, total(kills(withPet(8, 1), zombie, 1000)));
	}

	@Test
	public void weakerMobsOpenFewerFamilies() throws Exception
	{
		// an animal is never hostile: passive cards only, but for the 3% roll that lifts every gate
		int[] pig = families(kills(withPet(0, 0), mob(new EntityPig(Start.serverWorld), 10.0F), 6000));
		assertTrue(pig[0] > 130 && pig[1] + pig[2] + pig[3] + pig[4] < pig[0] / 4);
		// a hostile mob of 25: on-attack (10) and world (17 at rate 3), not active (30) or AOE (200)
		int[] zombie = families(kills(withPet(0, 0), mob(new EntityZombie(Start.serverWorld), 25.0F), 6000));
		assertTrue(zombie[1] > 40 && zombie[2] > 40 && zombie[3] + zombie[4] < (zombie[1] + zombie[2]) / 8);
		EntityLivingBase weak = mob(new EntityZombie(Start.serverWorld), 16.0F);
		int[] weakZombie = families(kills(withPet(0, 0), weak, 6000));
		// At 16 health the on-attack gate (10) opens but the world gate (17) stays shut, so world
		// cards come only from the rare roll.
		assertTrue(weakZombie[1] > 40 && weakZombie[2] < weakZombie[1] / 4);
	}

	@Test
	public void aRerolledCardIsOneNotYetKnown() throws Exception
	{
		EntityPlayerMP hunter = withPet(4, 0);
		// Every on-attack ability but the eighth (108) and every world ability but the fifteenth
		// (201 + 14 = 215) is marked known.
		OnAttackAbilitiesExtendedPlayer.get(hunter).storeDetails(1, 1, 1, 1, 1, 1, 1, 0);
		WorldAbilitiesExtendedPlayer.get(hunter).storeDetails(1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 1);
		Map<Integer, Integer> counts = kills(hunter, mob(new EntityZombie(Start.serverWorld), 200.0F), 8000);
		int[] families = families(counts);
		// Every on-attack card that dropped is 108, so a roll that lands on a known ability ends
		// on the unknown one instead.
		assertEquals(counts.toString(), families[1], counts.get(108).intValue());
		assertEquals(counts.toString(), families[2], counts.get(215).intValue());
	}

	/**
	 * The timeout fails the test if kills keep rerolling forever once no unknown ability is left.
	 */
	@Test(timeout = 20000)
	public void aPlayerWhoKnowsEveryAbilityGetsNoCardAndTheKillsEnd() throws Exception
	{
		EntityPlayerMP hunter = withPet(0, 0);
		PassiveAbilitiesExtendedPlayer.get(hunter).storeDetails(1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1);
		OnAttackAbilitiesExtendedPlayer.get(hunter).storeDetails(1, 1, 1, 1, 1, 1, 1, 1);
		WorldAbilitiesExtendedPlayer.get(hunter).storeDetails(1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1);
		ActiveAbilitiesExtendedPlayer.get(hunter).storeDetails(1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1);
		AOEAbilitiesExtendedPlayer.get(hunter).storeDetails(1, 1, 1, 1, 1, 1, 1);
		assertEquals(0, total(kills(hunter, mob(new EntityZombie(Start.serverWorld), 200.0F), 4000)));
	}
}
