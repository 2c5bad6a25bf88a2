/*
 * Drives the bonus mining and bonus mob drop handlers through the Forge event bus, the way the
 * host posts block harvests and mob deaths. The pet sits in hotbar slot 3 of the shared test
 * player, and its arguments are read as three ability-code and level pairs. Each scenario calls
 * carry first, so the pet it names overwrites the one before. Random bonuses are checked by
 * collecting the set of outcomes over many trials, while fixed rules are asserted on every single
 * harvest or kill.
 */
package com.obraria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.DamageSource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.world.BlockEvent;

import start.Start;

public class BonusDropsTest extends LoadedMod
{
	/**
	 * Enough repeats that every value in a small range is expected to appear; the set comparisons
	 * fail if one never turns up or one outside the range does.
	 */
	private static final int TRIALS = 300;
	/**
	 * Plain stone-material blocks given ore unlocalized names; the tests expect the handler to
	 * treat drops from them as ore drops.
	 */
	private static final Block IRON_ORE = new Block(Material.field_151576_e).func_149663_c("oreIron");
	private static final Block COAL_ORE = new Block(Material.field_151576_e).func_149663_c("oreCoal");
	private static final Item IRON_ORE_ITEM = Item.func_150898_a(IRON_ORE);

	@BeforeClass
	public static void setUp() throws Exception
	{
		load(null);
		// Gives the ore item a one-item smelting result, so bonus mining has something to smelt.
		FurnaceRecipes.func_77602_a().func_151396_a(IRON_ORE_ITEM, new ItemStack(Items.field_151042_j), 0.7F);
	}

	private static void carry(ItemStack pet)
	{
		player.field_71071_by.func_70299_a(3, pet);
	}

	/** Breaks the block as the host does, posting what it drops; answers the drops after the handlers. */
	private static ArrayList<ItemStack> harvest(Block block, ItemStack drop)
	{
		// Copied into an ArrayList because Arrays.asList is fixed in size and the handlers replace
		// entries in place; the caller reads the result back from this same list.
		ArrayList<ItemStack> drops = new ArrayList<ItemStack>(Arrays.asList(drop));
		// The event's own silk-touch flag is false here, so the silk-touch case below works only
		// through the tool the player holds.
		MinecraftForge.EVENT_BUS.post(new BlockEvent.HarvestDropsEvent(0, 60, 0, Start.serverWorld, block, 0, 0, 1.0F, drops, player, false));
		return drops;
	}

	@Test
	public void bonusMiningSmeltsOreDropsToOneUpToTheLevel()
	{
		carry(pet(202, 3, 0, 0, 0, 0));
		List<ItemStack> got = new ArrayList<ItemStack>();
		for (int i = 0; i < TRIALS; i++)
		{
			got.add(harvest(IRON_ORE, new ItemStack(IRON_ORE_ITEM)).get(0));
			// Every harvest smelts, whatever the bonus roll, so the first drop is always the
			// recipe's result item.
			assertSame(Items.field_151042_j, got.get(i).func_77973_b());
		}
		// Each harvest has a stack of its own; the furnace still smelts one ore into one ingot.
		Set<Integer> counts = new HashSet<Integer>();
		for (ItemStack stack : got)
		{
			counts.add(stack.field_77994_a);
		}
		// Level 3 yields counts of 1, 2 and 3 and nothing else, so the smelted count ranges from
		// one up to the level.
		assertEquals(new HashSet<Integer>(Arrays.asList(1, 2, 3)), counts);
		assertEquals(1, FurnaceRecipes.func_77602_a().func_151395_a(new ItemStack(IRON_ORE_ITEM)).field_77994_a);

		// The same ability at level 1, this time in the last pair, must give exactly one item on
		// each of 20 harvests.
		carry(pet(0, 1, 0, 0, 202, 1));
		for (int i = 0; i < 20; i++)
		{
			assertEquals(1, harvest(IRON_ORE, new ItemStack(IRON_ORE_ITEM)).get(0).field_77994_a);
		}
	}

	@Test
	public void bonusMiningRules()
	{
		carry(pet(202, 2, 0, 0, 0, 0));
		// The drop is not the ore item itself, so it keeps its kind, and the count check below is
		// exact rather than rolled.
		ItemStack coal = harvest(COAL_ORE, new ItemStack(Items.field_151044_h)).get(0);
		assertSame(Items.field_151044_h, coal.func_77973_b());
		assertEquals(2, coal.field_77994_a); // from an ore block but not an ore: one more
		// A block without an ore name gets no bonus, even at level 2.
		assertEquals(1, harvest(Blocks.field_150346_d, new ItemStack(Blocks.field_150346_d)).get(0).field_77994_a);

		ItemStack pick = new ItemStack(Items.field_151045_i);
		pick.func_77982_d(new NBTTagCompound());
		NBTTagList ench = new NBTTagList();
		NBTTagCompound silk = new NBTTagCompound();
		silk.func_74777_a("id", (short)33);
		ench.func_74742_a(silk);
		pick.field_77990_d.func_74782_a("ench", ench);
		// Selects hotbar slot 0 as held, so the enchanted pick placed there is what the harvest
		// sees.
		player.field_71071_by.field_70461_c = 0;
		player.field_71071_by.func_70299_a(0, pick);
		// Holding a pick tagged with enchantment id 33 stops the smelting: the ore comes back as
		// dropped.
		assertSame(IRON_ORE_ITEM, harvest(IRON_ORE, new ItemStack(IRON_ORE_ITEM)).get(0).func_77973_b());
		// Empties slot 0 again so the pick cannot affect later harvests on the shared player.
		player.field_71071_by.func_70299_a(0, null);

		ItemStack hungry = pet(202, 3, 0, 0, 0, 0);
		// Damage 1 is the hungry pet; it gives no smelting even at level 3.
		hungry.func_77964_b(1);
		carry(hungry);
		assertSame(IRON_ORE_ITEM, harvest(IRON_ORE, new ItemStack(IRON_ORE_ITEM)).get(0).func_77973_b());
		// Ability 203 at level 3 leaves the ore untouched; the smelting here comes from 202.
		carry(pet(203, 3, 0, 0, 0, 0));
		assertSame(IRON_ORE_ITEM, harvest(IRON_ORE, new ItemStack(IRON_ORE_ITEM)).get(0).func_77973_b());
	}

	/** A zombie killed by the given source, dropping one stack; answers the drops after the handlers. */
	private static ArrayList<EntityItem> kill(EntityZombie zombie, DamageSource source, int size)
	{
		EntityItem drop = new EntityItem(Start.serverWorld, 10.0D, 64.0D, 10.0D, new ItemStack(Items.field_151034_e, size));
		ArrayList<EntityItem> drops = new ArrayList<EntityItem>(Arrays.asList(drop));
		// Each call builds a fresh drops list, so no kill sees extra entries from another.
		MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(zombie, source, drops, 0, true, 0));
		return drops;
	}

	@Test
	public void bonusMobDropsRollBelowTheLevel()
	{
		EntityZombie zombie = new EntityZombie(Start.serverWorld);
		// Ability 203 at level 3 sits in the second pair; the first pair's code 0 is the empty
		// ability used throughout these tests.
		carry(pet(0, 1, 203, 3, 0, 0));
		Set<Integer> counts = new HashSet<Integer>();
		for (int i = 0; i < TRIALS; i++)
		{
			// The drop stays as it was; a roll above 0 adds that many beside it.
			ArrayList<EntityItem> drops = kill(zombie, DamageSource.func_76365_a(player), 3);
			assertEquals(10.0D, drops.get(0).field_70165_t, 0.0D);
			assertEquals(3, drops.get(0).func_92059_d().field_77994_a);
			if (drops.size() == 1)
			{
				counts.add(0);
			}
			else
			{
				assertEquals(2, drops.size());
				EntityItem got = drops.get(1);
				// The extra entity appears half a block off on x and y, from 10 to 10.5 and 64 to
				// 64.5, carrying the same item.
				assertEquals(10.5D, got.field_70165_t, 1e-9);
				assertEquals(64.5D, got.field_70163_u, 1e-9);
				assertSame(Items.field_151034_e, got.func_92059_d().func_77973_b());
				counts.add(got.func_92059_d().field_77994_a);
			}
		}
		// At level 3 the roll gives 0, 1 or 2 extra items; a roll of 0 adds no second entity at
		// all.
		assertEquals(new HashSet<Integer>(Arrays.asList(0, 1, 2)), counts);
	}

	@Test
	public void mobDropsUnchangedWithoutTheCodeOrAPlayerKill()
	{
		EntityZombie zombie = new EntityZombie(Start.serverWorld);
		carry(pet(0, 1, 203, 1, 0, 0)); // level 1 rolls only 0
		for (int i = 0; i < 20; i++)
		{
			assertEquals(10.0D, kill(zombie, DamageSource.func_76365_a(player), 3).get(0).field_70165_t, 0.0D);
		}
		// The mining ability 202 adds nothing to mob drops.
		carry(pet(202, 3, 0, 0, 0, 0));
		assertUnchanged(kill(zombie, DamageSource.func_76365_a(player), 3));
		carry(pet(203, 3, 0, 0, 0, 0));
		// A non-player damage source, and then a zombie killer, leave the drops alone even with
		// 203 at level 3.
		assertUnchanged(kill(zombie, DamageSource.field_76377_j, 3));
		assertUnchanged(kill(zombie, DamageSource.func_76358_a(new EntityZombie(Start.serverWorld)), 3));
		// The client-side player with the same pet never triggers the bonus; 20 kills, because the
		// roll could otherwise add a drop on some of them.
		EntityPlayer clientKiller = client;
		clientKiller.field_71071_by.func_70299_a(3, pet(203, 3, 0, 0, 0, 0));
		for (int i = 0; i < 20; i++)
		{
			assertUnchanged(kill(zombie, DamageSource.func_76365_a(clientKiller), 3));
		}
	}

	/**
	 * Passes only while the list holds just the original stack: one entity at its own x, size 3,
	 * same item.
	 */
	private static void assertUnchanged(ArrayList<EntityItem> drops)
	{
		assertEquals(1, drops.size());
		assertEquals(10.0D, drops.get(0).field_70165_t, 0.0D);
		assertEquals(3, drops.get(0).func_92059_d().field_77994_a);
		assertTrue(drops.get(0).func_92059_d().func_77973_b() == Items.field_151034_e);
	}
}
