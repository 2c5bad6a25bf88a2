package com.obraria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDropsEvent;

import start.Start;

/** Kills for the card drop tests: a fresh hunter, mobs, and the cards a kill leaves. */
public abstract class CardKills extends LoadedMod
{
	/** A new server player in the server world (the stores attach on construction), by day, in a biome that names no card. */
	static EntityPlayerMP hunter()
	{
		Start.serverWorld.biome = new BiomeGenBase("The End");
		Start.serverWorld.field_73011_w.worldTime = 1000L;
		EntityPlayerMP p = new EntityPlayerMP(Start.serverWorld, "Hunter");
		p.func_70012_b(0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
		return p;
	}

	static <T extends EntityLivingBase> T mob(T mob, float health)
	{
		mob.maxHealth = health;
		mob.func_70606_j(health);
		mob.func_70012_b(10.0D, 64.0D, 20.0D, 0.0F, 0.0F);
		return mob;
	}

	/** The family of an ability card: its item and the codes it may carry, with the name prefix key. */
	static final Object[][] FAMILIES = {{"cardPassive", 2, 12, "passivecard"}, {"cardOnAttack", 101, 108, "onattackcard"},
			{"cardWorld", 201, 216, "worldcard"}, {"cardActive", 301, 311, "activecard"}, {"cardAOE", 401, 407, "AOEcard"}};

	/**
	 * Posts the drops of a mob dying from the source, as the host does, and returns the cards that came to lie in the
	 * killer's world (taken away again). Each card must carry a code of its own family and be named after it.
	 */
	static List<ItemStack> kill(EntityLivingBase dead, DamageSource source) throws Exception
	{
		World in = source.func_76346_g() == null ? Start.serverWorld : source.func_76346_g().field_70170_p;
		List world = in.field_72996_f;
		int before = world.size();
		MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(dead, source, new ArrayList<EntityItem>(), 0, true, 0));
		List<ItemStack> cards = new ArrayList<ItemStack>();
		for (Object entity : new ArrayList<Object>(world.subList(before, world.size())))
		{
			EntityItem item = (EntityItem)entity;
			ItemStack card = item.func_92059_d();
			int code = card.func_77978_p().func_74762_e("petAbility");
			Object[] family = family(code);
			assertEquals(code + " " + card.func_77973_b(), ObraRia.class.getField((String)family[0]).get(null), card.func_77973_b());
			assertEquals(StatCollector.func_74838_a("addinfo." + family[3]) + StatCollector.func_74838_a("guicp.ability." + code), card.func_82833_r());
			assertEquals(dead.field_70165_t + 0.5D, item.field_70165_t, 1e-9);
			assertEquals(dead.field_70161_v + 0.5D, item.field_70161_v, 1e-9);
			cards.add(card);
			in.func_72900_e(item);
		}
		assertTrue("at most one card a kill", cards.size() <= 1);
		return cards;
	}

	static Object[] family(int code)
	{
		for (Object[] family : FAMILIES)
		{
			if (code >= (Integer)family[1] && code <= (Integer)family[2])
			{
				return family;
			}
		}
		throw new AssertionError("no family for " + code);
	}

	/** Kills the mob n times and counts the cards by code. */
	static Map<Integer, Integer> kills(EntityPlayerMP hunter, EntityLivingBase dead, int n) throws Exception
	{
		Map<Integer, Integer> counts = new TreeMap<Integer, Integer>();
		for (int i = 0; i < n; i++)
		{
			for (ItemStack card : kill(dead, DamageSource.func_76365_a(hunter)))
			{
				int code = card.func_77978_p().func_74762_e("petAbility");
				counts.put(code, counts.containsKey(code) ? counts.get(code) + 1 : 1);
			}
		}
		return counts;
	}

	static int total(Map<Integer, Integer> counts)
	{
		int total = 0;
		for (int count : counts.values())
		{
			total += count;
		}
		return total;
	}
}
