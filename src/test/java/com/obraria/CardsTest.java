/*
 * Checks what right-clicking each of the five card kinds does on the server and client players,
 * and the tooltip the cards share. Each Kind bundles a card item with the name and key prefix of
 * the store that records its abilities, its code range and its achievement. known reads a store
 * back through the NBT it saves, and click puts a tagged card in the held slot and right-clicks
 * it. The test world records chat lines and sounds as strings, which the tests inspect after each
 * click.
 */
package com.obraria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.stats.Achievement;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

import start.Start;

/** Right-clicking the five kinds of ability card, and their tooltips. */
public class CardsTest extends LoadedMod
{
	/** One kind of card: the item, its store, the store's key prefix, its codes and its achievement. */
	static class Kind
	{
		/**
		 * first is the lowest code and count the number of codes, so codes run from first to first
		 * + count - 1, e.g. world 201 to 216.
		 */
		final Item card; final String store, prefix; final int first, count; final Achievement achievement;
		Kind(Item card, String store, String prefix, int first, int count, Achievement achievement)
		{
			this.card = card; this.store = store; this.prefix = prefix; this.first = first; this.count = count; this.achievement = achievement;
		}
	}

	static List<Kind> kinds;

	@BeforeClass
	public static void setUp() throws Exception
	{
		load(null);
		// Built after load, so the ObraRia items and achievements read here are the loaded ones.
		kinds = Arrays.asList(
				new Kind(ObraRia.cardPassive, "PassiveAbilitiesExtendedPlayer", "passive", 2, 11, ObraRia.cppassive),
				new Kind(ObraRia.cardOnAttack, "OnAttackAbilitiesExtendedPlayer", "onattack", 101, 8, ObraRia.cponAttack),
				new Kind(ObraRia.cardWorld, "WorldAbilitiesExtendedPlayer", "world", 201, 16, ObraRia.cpworld),
				new Kind(ObraRia.cardActive, "ActiveAbilitiesExtendedPlayer", "active", 301, 11, ObraRia.cpactive),
				new Kind(ObraRia.cardAOE, "AOEAbilitiesExtendedPlayer", "AOE", 401, 7, ObraRia.cpaoe));
	}

	/** A new server player: constructing it attaches the stores (EntityConstructing). */
	static EntityPlayerMP fresh()
	{
		EntityPlayerMP p = new EntityPlayerMP(Start.serverWorld, "Learner");
		// The floors of this position, 3, 70, 3, are the coordinates the sound strings show.
		p.func_70012_b(3.5D, 70.0D, 3.5D, 0.0F, 0.0F);
		return p;
	}

	/** What the kind's store holds for a code, read from what it saves with the player. */
	static int known(EntityPlayer p, Kind kind, int code)
	{
		NBTTagCompound tag = new NBTTagCompound();
		p.getExtendedProperties(kind.store).saveNBTData(tag);
		// Keys are the prefix plus the code's two-digit index within its kind, e.g. world code 205
		// gives world05 (205 - 201 + 1 = 5).
		return tag.func_74775_l(kind.store).func_74762_e(String.format("%s%02d", kind.prefix, code - kind.first + 1));
	}

	/** Holds a card (petAbility = code, or no tag when null) in hotbar slot 4 and right-clicks it in the player's world. */
	static ItemStack click(EntityPlayer p, Item card, Integer code)
	{
		ItemStack stack = new ItemStack(card, 1);
		if (code != null)
		{
			stack.func_77982_d(new NBTTagCompound());
			stack.func_77978_p().func_74768_a("petAbility", code);
		}
		// Makes slot 4 the held slot, so the clicked card is the player's current item and slot 4
		// shows whether it was used up.
		p.field_71071_by.field_70461_c = 4;
		p.field_71071_by.func_70299_a(4, stack);
		// The right-click must hand back the very stack it was given in every case.
		assertSame(stack, card.func_77659_a(stack, p.field_70170_p, p));
		return stack;
	}

	static String line(String key, int code)
	{
		return StatCollector.func_74838_a(key) + ": " + StatCollector.func_74838_a("guicp.ability." + code);
	}

	static String lastSound(World world)
	{
		// Sounds are recorded in order, so the last entry belongs to the latest click.
		return world.sounds.get(world.sounds.size() - 1);
	}

	static float pitch(String sound)
	{
		// The pitch is the text after the last space, e.g. obraria:buzzer@3,70,3 0.6 1.0 gives
		// 1.0.
		return Float.parseFloat(sound.substring(sound.lastIndexOf(' ') + 1));
	}

	@Test
	public void eachCardTeachesItsAbilityOnceAndTheLastOfAKindGivesTheAchievement()
	{
		for (Kind kind : kinds)
		{
			EntityPlayerMP p = fresh();
			for (int code = kind.first; code < kind.first + kind.count; code++)
			{
				// The achievement must not come before the kind's last card is learned.
				assertFalse(kind.card + " " + code, p.stats.containsKey(kind.achievement));
				int sounds = Start.serverWorld.sounds.size();
				click(p, kind.card, code);
				assertEquals(1, known(p, kind, code));
				assertNull("card used up", p.field_71071_by.func_70301_a(4));
				assertEquals(line("item.card.learned", code), p.chat.get(p.chat.size() - 1).func_150260_c());
				// Exactly one sound per click, at volume 0.6 with a pitch between 0.75 and 1.25.
				assertEquals(sounds + 1, Start.serverWorld.sounds.size());
				String sound = lastSound(Start.serverWorld);
				assertTrue(sound, sound.startsWith("obraria:ability_unlocked@3,70,3 0.6 "));
				assertTrue(sound, pitch(sound) > 0.75F && pitch(sound) < 1.25F);
			}
			// One chat line per learned card.
			assertEquals(kind.count, p.chat.size());
			assertEquals(Integer.valueOf(1), p.stats.get(kind.achievement));
			assertEquals("only its own achievement", 1, p.stats.size());
		}
	}

	@Test
	public void aKnownAbilityBuzzesTellsAndKeepsTheCard()
	{
		for (Kind kind : kinds)
		{
			EntityPlayerMP p = fresh();
			// The kind's last code, learned once and then clicked again.
			int code = kind.first + kind.count - 1;
			click(p, kind.card, code);
			ItemStack again = click(p, kind.card, code);
			assertSame(again, p.field_71071_by.func_70301_a(4));
			assertEquals(1, again.field_77994_a);
			assertEquals(1, known(p, kind, code));
			// The first code stays unknown, so the kind is incomplete and no achievement follows.
			assertEquals(0, known(p, kind, kind.first));
			assertEquals(Arrays.asList(line("item.card.learned", code), line("item.card.known", code)), texts(p));
			String sound = lastSound(Start.serverWorld);
			assertTrue(sound, sound.startsWith("obraria:buzzer@3,70,3 0.6 "));
			assertTrue(sound, pitch(sound) > 0.75F && pitch(sound) < 1.25F);
			assertTrue(p.stats.isEmpty());
		}
	}

	@Test
	public void aCardWithoutAnAbilityOnlyBuzzes()
	{
		for (Kind kind : kinds)
		{
			EntityPlayerMP p = fresh();
			int sounds = Start.serverWorld.sounds.size();
			// An untagged card carries no code: a buzzer, no chat line, nothing learned, and the
			// card kept.
			ItemStack blank = click(p, kind.card, null);
			assertSame(blank, p.field_71071_by.func_70301_a(4));
			assertTrue(p.chat.isEmpty());
			assertEquals(sounds + 1, Start.serverWorld.sounds.size());
			assertTrue(lastSound(Start.serverWorld).startsWith("obraria:buzzer@"));
			for (int code = kind.first; code < kind.first + kind.count; code++)
			{
				assertEquals(0, known(p, kind, code));
			}
		}
	}

	@Test
	public void onTheClientTheCardIsLearnedWithoutAChatLine()
	{
		// Index 2 is the world kind, whose codes include 205.
		Kind kind = kinds.get(2);
		int chat = client.chat.size();
		click(client, kind.card, 205);
		assertEquals(1, known(client, kind, 205));
		assertNull(client.field_71071_by.func_70301_a(4));
		// The client adds no chat line, though the card is still learned, used up and heard in the
		// client world.
		assertEquals(chat, client.chat.size());
		assertTrue(lastSound(Start.clientWorld).startsWith("obraria:ability_unlocked@"));
		assertEquals("the server's store is its own", 0, known(player, kind, 205));
	}

	@Test
	public void everyCardShowsHowToUseItAndWhatItIs()
	{
		for (Kind kind : kinds)
		{
			List<String> lines = new ArrayList<String>();
			// A plain stack without an ability tag still gets both lines, green then yellow.
			kind.card.func_77624_a(new ItemStack(kind.card, 1), player, lines, false);
			assertEquals(Arrays.asList(EnumChatFormatting.GREEN + StatCollector.func_74838_a("addinfo.rightclick"),
					EnumChatFormatting.YELLOW + StatCollector.func_74838_a("addinfo.abilitycard")), lines);
		}
	}

	static List<String> texts(EntityPlayer p)
	{
		List<String> texts = new ArrayList<String>();
		for (IChatComponent line : p.chat)
		{
			texts.add(line.func_150260_c());
		}
		return texts;
	}
}
