/*
 * Checks the keep-inventory ability, code 206, through a death and respawn played out on Forge's
 * bus. A living-update tick records what the player holds. A drops event built from every stack is
 * cancelled when a keep pet that counts was held at that tick: a fed one, or in creative a hungry
 * one as well. A clone event on respawn puts the recorded stacks back in their slots, once only.
 * The tests cover the pet coming back hungry, a save and reload of the dead player, creative mode,
 * and the cases where the drops go ahead.
 */
package com.obraria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

import start.Start;

public class KeepInventoryTest extends LoadedMod
{
	@BeforeClass
	public static void setUp() throws Exception
	{
		load(null);
	}

	private static EntityPlayerMP newPlayer()
	{
		EntityPlayerMP p = new EntityPlayerMP(Start.serverWorld, "Tester");
		// grave() expects the sound at the place every player made here stands, so moving this
		// spot means changing that string too.
		p.func_70012_b(3.5D, 70.0D, -2.5D, 0.0F, 0.0F);
		return p;
	}

	/** The player dies as the host has it: every stack of the inventory becomes an item entity in the drops. */
	private static boolean die(EntityPlayer p)
	{
		// Emptying each slot as its stack goes into the drops matches a real death, so the clone's
		// items can only come from what the mod recorded.
		ArrayList<EntityItem> drops = new ArrayList<EntityItem>();
		for (int i = 0; i < p.field_71071_by.func_70302_i_(); i++)
		{
			if (p.field_71071_by.func_70301_a(i) != null)
			{
				drops.add(new EntityItem(p.field_70170_p, p.field_70165_t, p.field_70163_u, p.field_70161_v, p.field_71071_by.func_70301_a(i)));
				p.field_71071_by.func_70299_a(i, null);
			}
		}
		// EVENT_BUS.post returns true when a handler cancelled the event, which here means the
		// drops were stopped.
		return MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(p, DamageSource.field_76377_j, drops, 0, false, 0));
	}

	private static EntityPlayerMP respawn(EntityPlayer old)
	{
		EntityPlayerMP clone = newPlayer();
		// The true flag marks the clone as made by a death rather than by a change of dimension.
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(clone, old, true));
		return clone;
	}

	private static void tick(EntityPlayer p)
	{
		MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(p));
	}

	private static String grave()
	{
		return "obraria:grave@3,70,-3 0.8 1.0";
	}

	@Test
	public void aFedKeepInventoryPetKeepsEveryItemInItsSlotAndComesBackHungry()
	{
		EntityPlayerMP p = newPlayer();
		ItemStack pet = pet(0, 0, 206, 2, 0, 0);
		p.field_71071_by.func_70299_a(4, pet);
		p.field_71071_by.func_70299_a(0, new ItemStack(Items.field_151045_i, 7));
		p.field_71071_by.func_70299_a(20, new ItemStack(ObraRia.ironNugget, 9));
		p.field_71071_by.func_70299_a(38, new ItemStack(Items.field_151042_j, 1, 3));
		tick(p);
		// Only what was held at the last tick is kept.
		p.field_71071_by.func_70299_a(30, new ItemStack(Items.field_151034_e, 2));

		// Clearing the recorded sounds first lets the check below see only the sound of this
		// death.
		Start.serverWorld.sounds.clear();
		assertTrue(die(p));
		assertTrue(Start.serverWorld.sounds.contains(grave()));

		EntityPlayerMP clone = respawn(p);
		assertEquals(Items.field_151045_i, clone.field_71071_by.func_70301_a(0).func_77973_b());
		assertEquals(7, clone.field_71071_by.func_70301_a(0).field_77994_a);
		assertEquals(ObraRia.ironNugget, clone.field_71071_by.func_70301_a(20).func_77973_b());
		assertEquals(9, clone.field_71071_by.func_70301_a(20).field_77994_a);
		assertEquals(Items.field_151042_j, clone.field_71071_by.func_70301_a(38).func_77973_b());
		assertEquals(3, clone.field_71071_by.func_70301_a(38).func_77960_j());
		// Slot 30 was filled after the last tick, so the restored inventory leaves it empty.
		assertNull(clone.field_71071_by.func_70301_a(30));
		ItemStack back = clone.field_71071_by.func_70301_a(4);
		assertEquals(ObraRia.petCustom, back.func_77973_b());
		// The pet comes back with 1 where it was made with 0, which this test treats as hungry,
		// while its tag still holds code 206 at level 2.
		assertEquals(1, back.func_77960_j());
		assertEquals(206, back.func_77978_p().func_74762_e("petEffect2"));
		assertEquals(2, back.func_77978_p().func_74762_e("petLevel2"));
		int filled = 0;
		for (int i = 0; i < clone.field_71071_by.func_70302_i_(); i++)
		{
			filled += clone.field_71071_by.func_70301_a(i) == null ? 0 : 1;
		}
		// The four filled slots are 0, 4, 20 and 38: nothing came back beyond what was recorded.
		assertEquals(4, filled);
		// Restored once: the old player's record is cleared, so a second clone gets nothing.
		assertNull(respawn(p).field_71071_by.func_70301_a(0));
		// The respawned player's pet is hungry now: the next death drops and the respawn gives nothing back.
		tick(clone);
		// The tick just before records the clone's inventory, as only a tick does, so this death
		// is judged on the hungry pet it now holds.
		assertFalse(die(clone));
		assertNull(respawn(clone).field_71071_by.func_70301_a(0));
	}

	@Test
	public void aFedPetInTheLastHotbarSlotKeepsTheItemsThroughQuittingOnTheDeathScreen()
	{
		EntityPlayerMP p = newPlayer();
		for (int i = 0; i < 8; i++)
		{
			p.field_71071_by.func_70299_a(i, new ItemStack(Items.field_151045_i, i + 1));
		}
		p.field_71071_by.func_70299_a(8, pet(206, 1, 0, 0, 0, 0));
		tick(p);
		assertTrue(die(p));

		// The host saves the dead player and builds it again from that tag at the next login.
		NBTTagCompound tag = new NBTTagCompound();
		// Only the tag links the dead player p to again, so the record must be written into it;
		// respawn clones from again, not from p.
		p.func_70109_d(tag);
		EntityPlayerMP again = newPlayer();
		again.func_70020_e(tag);
		EntityPlayerMP clone = respawn(again);
		// Slot 7 was filled with i + 1 = 8 stacks.
		assertEquals(8, clone.field_71071_by.func_70301_a(7).field_77994_a);
		assertEquals(ObraRia.petCustom, clone.field_71071_by.func_70301_a(8).func_77973_b());
	}

	@Test
	public void inCreativeEvenAHungryPetKeepsTheInventoryAndStaysAsItWas()
	{
		EntityPlayerMP p = newPlayer();
		p.field_71075_bZ.field_75098_d = true;
		ItemStack pet = pet(206, 1, 0, 0, 0, 0);
		// func_77964_b(1) gives the pet the state the tests call hungry, which outside creative
		// stops the keep, as the last test shows.
		pet.func_77964_b(1);
		p.field_71071_by.func_70299_a(0, pet);
		p.field_71071_by.func_70299_a(1, new ItemStack(Items.field_151045_i, 3));
		tick(p);
		assertTrue(die(p));

		EntityPlayerMP clone = respawn(p);
		// The hungry pet comes back with 1 as it went in: creative leaves it as it was.
		assertEquals(1, clone.field_71071_by.func_70301_a(0).func_77960_j());
		assertEquals(3, clone.field_71071_by.func_70301_a(1).field_77994_a);

		EntityPlayerMP fed = newPlayer();
		fed.field_71075_bZ.field_75098_d = true;
		fed.field_71071_by.func_70299_a(2, pet(206, 1, 0, 0, 0, 0));
		tick(fed);
		assertTrue(die(fed));
		// A fed pet used in creative comes back with 0, not turned hungry as it is in the first
		// test.
		assertEquals(0, respawn(fed).field_71071_by.func_70301_a(2).func_77960_j());
	}

	@Test
	public void withoutAFedKeepInventoryPetTheDropsHappen()
	{
		// One clear covers all three deaths, so the final check proves that none of them played
		// the grave sound.
		Start.serverWorld.sounds.clear();
		// No pet at all.
		EntityPlayerMP none = newPlayer();
		none.field_71071_by.func_70299_a(0, new ItemStack(Items.field_151045_i, 3));
		tick(none);
		assertFalse(die(none));
		assertNull(respawn(none).field_71071_by.func_70301_a(0));

		// A fed pet with other abilities.
		EntityPlayerMP other = newPlayer();
		// Neither 201 nor 205 is the keep code, so the stack in slot 1 is lost.
		other.field_71071_by.func_70299_a(0, pet(201, 1, 205, 1, 0, 0));
		other.field_71071_by.func_70299_a(1, new ItemStack(Items.field_151045_i, 3));
		tick(other);
		assertFalse(die(other));
		assertNull(respawn(other).field_71071_by.func_70301_a(1));

		// A hungry keep-inventory pet outside creative.
		EntityPlayerMP hungry = newPlayer();
		ItemStack pet = pet(206, 1, 0, 0, 0, 0);
		pet.func_77964_b(1);
		hungry.field_71071_by.func_70299_a(0, pet);
		tick(hungry);
		// This pet is the only stack held, so the only check is that the drops go ahead.
		assertFalse(die(hungry));

		assertTrue(Start.serverWorld.sounds.isEmpty());
	}
}
