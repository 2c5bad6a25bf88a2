/*
 * Checks biome-based card drops under the default config. The one biome card a kill may give
 * depends on the biome, the time of day, the hunter's height and the mob. A super rare roll or a
 * boss kill gives the first AOE card not yet known, and learning a card stops it from dropping.
 * Each test sets the world's biome and time, kills mobs many times through CardKills and compares
 * the card codes and counts.
 */
package com.obraria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.boss.IBossDisplayData;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.BiomeGenBase;

import start.Start;

/** Card drops with the default config: Card Drop Type 1 (biome based), rate 2, Minimum Boss Health 100. */
public class CardDropsTest extends CardKills
{
	/** A mob with a boss health bar. */
	static class Boss extends EntityMob implements IBossDisplayData
	{
		/**
		 * A mob with the boss display interface counts as a boss whatever its health, as the
		 * 20-health boss below shows.
		 */
		Boss(World world)
		{
			super(world);
		}
	}

	@BeforeClass
	public static void setUp() throws Exception
	{
		load(null);
	}

	/** Learns an ability the way the player does: right-clicking its card. */
	static void learn(EntityPlayer p, Item card, int code)
	{
		// Tags the card with the code and right-clicks it, so the ability is stored as in play and
		// later kills see it as known.
		ItemStack stack = new ItemStack(card, 1);
		stack.func_77982_d(new NBTTagCompound());
		stack.func_77978_p().func_74768_a("petAbility", code);
		card.func_77659_a(stack, p.field_70170_p, p);
	}

	@Test
	public void aKillInTheSavannaDropsSpeedBoostAboutOneTimeInTenUntilItIsKnown() throws Exception
	{
		EntityPlayerMP hunter = hunter();
		Start.serverWorld.biome = new BiomeGenBase("Savanna");
		EntityZombie zombie = mob(new EntityZombie(Start.serverWorld), 20.0F);
		Map<Integer, Integer> counts = kills(hunter, zombie, 3000);
		assertEquals(counts.toString(), new HashSet<Integer>(Arrays.asList(11, 401)), counts.keySet());
		// 10% of the kills that are not rolled super rare (1%, which gives the first unknown AOE card)
		assertTrue(counts.toString(), counts.get(11) > 220 && counts.get(11) < 380);
		// About 30 of 3000 kills at 1%, with wide bounds for random variation.
		assertTrue(counts.toString(), counts.get(401) > 8 && counts.get(401) < 60);

		learn(hunter, ObraRia.cardPassive, 11);
		counts = kills(hunter, zombie, 1000);
		assertTrue(counts.toString(), counts.keySet().equals(new HashSet<Integer>(Arrays.asList(401))));
	}

	@Test
	public void wherePlayerAndMobAreDecideTheCard() throws Exception
	{
		// biome, night, player's height, mob, its health, the one biome card that can drop
		Object[][] rows = {
				{"The End", true, 64.0D, new EntityPig(Start.serverWorld), 10.0F, 7},
				{"The End", false, 10.0D, new EntityPig(Start.serverWorld), 10.0F, 4},
				{"The End", false, 10.0D, new EntityZombie(Start.serverWorld), 20.0F, 304},
				{"Desert", false, 64.0D, new EntityPig(Start.serverWorld), 10.0F, 103},
				{"Desert", false, 64.0D, new EntityZombie(Start.serverWorld), 20.0F, 301},
				{"The End", true, 64.0D, new EntityZombie(Start.serverWorld), 20.0F, 211}};
		for (Object[] row : rows)
		{
			EntityPlayerMP hunter = hunter();
			Start.serverWorld.biome = new BiomeGenBase((String)row[0]);
			// 18000 ticks counts as night and 6000 as day.
			Start.serverWorld.field_73011_w.worldTime = (Boolean)row[1] ? 18000L : 6000L;
			// Rows differ in one or two values; e.g. a pig in The End gives 7 at night at height
			// 64 but 4 by day at height 10.
			hunter.func_70012_b(0.5D, (Double)row[2], 0.5D, 0.0F, 0.0F);
			Map<Integer, Integer> counts = kills(hunter, mob((EntityLivingBase)row[3], (Float)row[4]), 500);
			// The super rare AOE card can come from any kill, so it is taken out before comparing.
			counts.remove(401);
			assertEquals(Arrays.toString(row) + counts, new HashSet<Object>(Arrays.asList(row[5])), counts.keySet());
		}
	}

	@Test
	public void inTheNetherOnlyNetherCardsDrop() throws Exception
	{
		// A server world for dimension -1; the hunter is built in it directly because the hunter
		// helper always uses the overworld server world.
		WorldServer nether = new WorldServer(-1);
		nether.biome = new BiomeGenBase("Hell");
		nether.field_73011_w.worldTime = 6000L;
		EntityPlayerMP hunter = new EntityPlayerMP(nether, "Hunter");
		hunter.func_70012_b(0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
		Map<Integer, Integer> counts = kills(hunter, mob(new EntityZombie(nether), 20.0F), 2000);
		counts.remove(401);
		assertTrue(counts.toString(), total(counts) > 120);
		// Every card that dropped must be in this set, though not all of them need to appear.
		assertTrue(counts.toString(), Arrays.asList(3, 102, 214, 305, 310, 402).containsAll(counts.keySet()));
	}

	@Test
	public void bossesAlwaysDropTheFirstUnknownAOECard() throws Exception
	{
		EntityPlayerMP hunter = hunter();
		// One zombie at exactly the default Minimum Boss Health of 100, and one boss-bar mob at
		// only 20.
		EntityLivingBase[] bosses = {mob(new EntityZombie(Start.serverWorld), 100.0F), mob(new Boss(Start.serverWorld), 20.0F)};
		for (int code = 401; code <= 407; code++)
		{
			for (EntityLivingBase boss : bosses)
			{
				assertEquals(boss + " " + code, 1, kills(hunter, boss, 1).get(code).intValue());
			}
			// Learning each code in turn makes the next one the first unknown, so the kills step
			// from 401 to 407.
			learn(hunter, ObraRia.cardAOE, code);
		}
		assertTrue(kills(hunter, bosses[0], 50).isEmpty());
		assertTrue(kills(hunter, bosses[1], 50).isEmpty());

		// Below Minimum Boss Health only the rare roll (1%) gives an AOE card.
		assertTrue(total(kills(hunter(), mob(new EntityZombie(Start.serverWorld), 99.0F), 300)) < 15);
	}

	@Test
	public void noCardForAPlayersDeathOrAKillNoPlayerMade() throws Exception
	{
		EntityPlayerMP hunter = hunter();
		EntityZombie big = mob(new EntityZombie(Start.serverWorld), 200.0F);
		EntityPlayerMP victim = mob(new EntityPlayerMP(Start.serverWorld, "Victim"), 200.0F);
		for (int i = 0; i < 100; i++)
		{
			// A player who dies gives no card, even one with 200 health killed by another player.
			assertTrue(kill(victim, DamageSource.func_76365_a(hunter)).isEmpty());
			assertTrue(kill(big, DamageSource.field_76377_j).isEmpty());
			assertTrue(kill(big, DamageSource.func_76358_a(mob(new EntityZombie(Start.serverWorld), 20.0F))).isEmpty());
		}
		// The same zombie killed by the hunter does drop a card, so the empty results above come
		// from the victim and killer rules.
		assertEquals(1, kill(big, DamageSource.func_76365_a(hunter)).size());
	}
}
