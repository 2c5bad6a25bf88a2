package com.obraria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.biome.BiomeGenBase;

import start.Start;

/** Card drops, biome based, with Card Drop Rate 1, Minimum Boss Health 50, and the Teleport and Group Regeneration cards off. */
public class CardDropsEasyTest extends CardKills
{
	@BeforeClass
	public static void setUp() throws Exception
	{
		load("\"Game Config\" {\n"
				+ "    I:\"Card Drop Rate (1=Easy, 2=Normal, 3=Tarnell)\"=1\n"
				+ "    I:\"Minimum Boss Health for Card Drops(Default = 100)\"=50\n"
				+ "}\n"
				+ "\"Ability Cards\" {\n"
				+ "    B:\"Teleoprt\"=false\n"
				+ "    B:\"Group Regeneration\"=false\n"
				+ "}\n");
	}

	@Test
	public void aQuarterOfTheKillsDropAndBossesStartAtTheConfiguredHealth() throws Exception
	{
		EntityPlayerMP hunter = hunter();
		Start.serverWorld.biome = new BiomeGenBase("Savanna");
		Map<Integer, Integer> counts = kills(hunter, mob(new EntityZombie(Start.serverWorld), 49.0F), 2000);
		// 25% of the kills not rolled super rare (5%, the first unknown AOE card)
		assertTrue(counts.toString(), counts.get(11) > 380 && counts.get(11) < 570);
		assertTrue(counts.toString(), counts.get(401) > 55 && counts.get(401) < 150);
		assertEquals(counts.toString(), 2, counts.size());

		assertEquals(1, kills(hunter, mob(new EntityZombie(Start.serverWorld), 50.0F), 1).get(401).intValue());
	}

	@Test
	public void cardsSwitchedOffDoNotDrop() throws Exception
	{
		EntityPlayerMP hunter = hunter();
		AOEAbilitiesExtendedPlayer.get(hunter).storeDetails(1, 1, 1, 1, 1, 0, 0);
		assertEquals(1, kills(hunter, mob(new EntityZombie(Start.serverWorld), 50.0F), 1).get(407).intValue());
		// an enderman of 16 or more drops Teleport when it is on; here only the rare AOE card drops
		Map<Integer, Integer> counts = kills(hunter, mob(new EntityEnderman(Start.serverWorld), 40.0F), 1000);
		assertEquals(counts.toString(), 1, counts.size());
		assertTrue(counts.toString(), counts.get(407) > 15);
	}
}
