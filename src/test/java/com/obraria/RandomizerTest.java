/*
 * Tests the pet designer's roll: button 18 rolls first, button 2 rolls again, and button 1 accepts
 * the roll onto the server-held stack. After the reveal, the server drops at most one prize item
 * and grants the achievement for the outcome. outcome recomputes the expected prize from the
 * rolled fields, and assertPaid checks it against the world's items and the player's stats. reset
 * clears dropped items, so each test counts only its own.
 */
package com.obraria;

import static com.obraria.DesignerTest.click;
import static com.obraria.DesignerTest.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.stats.Achievement;

import start.Start;

/** The designer's randomizer rolls, and the server pays out the outcome. */
public class RandomizerTest extends LoadedMod
{
	/**
	 * Prize item for each outcome from 0 to 5; outcome 0 drops nothing, so its entry is never
	 * read.
	 */
	private static final Item[] PRIZE = {null, Items.field_151074_bl, Items.field_151043_k, Items.field_151045_i, Items.field_151166_bC, Items.field_151156_bN};

	@BeforeClass
	public static void setUp() throws Exception
	{
		load(null);
	}

	@Before
	public void reset()
	{
		new DesignerTest().reset();
		// Removes item entities left by earlier drops; items() gathers them into a separate list
		// first.
		Start.serverWorld.field_72996_f.removeAll(items());
	}

	private static List<EntityItem> items()
	{
		List<EntityItem> items = new ArrayList<EntityItem>();
		for (Object o : Start.serverWorld.field_72996_f)
		{
			if (o instanceof EntityItem)
			{
				items.add((EntityItem)o);
			}
		}
		return items;
	}

	private static void assertPaid(int outcome)
	{
		// Indexed by outcome; outcomes 2 and 4 have no achievement here, so for them the loop only
		// checks that none of the others was granted.
		Achievement[] achievements = {ObraRia.cprollTheDice, ObraRia.cpwinnerWinner, null, ObraRia.cpjackpot, null, ObraRia.cpmegaJackpot};
		List<EntityItem> items = items();
		assertEquals(outcome == 0 ? 0 : 1, items.size());
		if (outcome > 0)
		{
			assertEquals(PRIZE[outcome], items.get(0).func_92059_d().func_77973_b());
			assertEquals(1.0D, items.get(0).field_70165_t, 1e-9);
			assertEquals(64.5D, items.get(0).field_70163_u, 1e-9);
		}
		for (int i = 0; i < achievements.length; i++)
		{
			if (achievements[i] != null)
			{
				// Each listed achievement must be held exactly when its index is the outcome; for
				// outcome 3 that means only cpjackpot.
				assertEquals("achievement of outcome " + i, i == outcome, player.stats.containsKey(achievements[i]));
			}
		}
	}

	/** The prize the rolled slots earn with every slot unlocked to 3, in survival. */
	private static int outcome(int[] e, int[] l)
	{
		// Counts the equal level pairs, which can only be 0, 1 or 3, since two equal pairs force
		// the third.
		int levelPairs = (l[0] == l[1] ? 1 : 0) + (l[1] == l[2] ? 1 : 0) + (l[0] == l[2] ? 1 : 0);
		if (e[0] == e[1] && e[1] == e[2])
		{
			// With three matching effects the prize is 5 when all levels are equal, 4 when exactly
			// two are, and 3 otherwise; levels 2, 2, 3 give 4.
			return levelPairs == 3 ? 5 : levelPairs == 1 ? 4 : 3;
		}
		int prize = 0;
		for (int i = 0; i < 3; i++)
		{
			// The pairs (0,1), (1,2) and (2,0) cover every pair, and the best pair wins; matching
			// effects score 2 with equal levels and 1 without. Effects 5, 5, 7 with levels 1, 2, 1
			// give 1.
			int j = (i + 1) % 3;
			prize = Math.max(prize, e[i] != e[j] ? 0 : l[i] == l[j] ? 2 : 1);
		}
		return prize;
	}

	private static String name(GuiScreen screen) throws Exception
	{
		Field f = GuiCustomPet.class.getDeclaredField("petName");
		f.setAccessible(true);
		return ((GuiTextField)f.get(screen)).func_146179_b();
	}

	@Test
	public void eachOutcomeIsPaidBesideTheServerPlayer()
	{
		for (int outcome = 0; outcome <= 5; outcome++)
		{
			// Each outcome goes straight to the server as a WinnerMessage, skipping the screen,
			// after a fresh reset.
			reset();
			ObraRia.snw.sendToServer(new WinnerMessage(outcome));
			assertPaid(outcome);
			assertEquals(outcome > 0, Start.serverWorld.sounds.contains("obraria:payout@0,64,0 0.4 1.1"));
		}
	}

	@Test
	public void aRollIsRevealedThenItsOutcomeIsSentAndAcceptKeepsIt() throws Exception
	{
		ItemStack pet = pet(0, 1, 0, 1, 0, 1);
		for (int slot = 1; slot <= 3; slot++)
		{
			// All slots are unlocked to 3, as outcome assumes.
			pet.func_77978_p().func_74768_a("unlockLevel" + slot, 3);
		}
		ItemStack server = DesignerTest.hold(pet);
		player.stats.clear();
		GuiScreen screen = DesignerTest.open();
		click(screen, 18);
		int[] e = new int[3], l = new int[3];
		for (int i = 0; i < 3; i++)
		{
			e[i] = field(screen, "petEffect" + (i + 1));
			l[i] = field(screen, "petLevel" + (i + 1));
			assertTrue(l[i] >= 1 && l[i] <= 3);
		}
		assertTrue(e[0] >= 2 && e[0] <= 12);
		screen.func_73863_a(0, 0, 0.0F); // the reveal starts; "again" waits for it
		// Button 2 stays off, and nothing is paid, while the reveal runs.
		assertFalse(DesignerTest.button(screen, 2).field_146124_l);
		assertTrue(items().isEmpty() && player.stats.isEmpty());
		// 3.8 seconds of real time pass before the next draws.
		Thread.sleep(3800);
		screen.func_73863_a(0, 0, 0.0F);
		screen.func_73863_a(0, 0, 0.0F);
		assertPaid(outcome(e, l));
		assertTrue(DesignerTest.button(screen, 2).field_146124_l);

		// The name is taken before accepting; accept must copy it and every rolled effect and
		// level onto the server's stack.
		String rolled = name(screen);
		click(screen, 1);
		NBTTagCompound tag = server.func_77978_p();
		assertEquals(rolled, server.func_82833_r());
		for (int i = 0; i < 3; i++)
		{
			assertEquals(e[i], tag.func_74762_e("petEffect" + (i + 1)));
			assertEquals(l[i], tag.func_74762_e("petLevel" + (i + 1)));
		}
	}

	@Test
	public void rollsFillOnlyUnlockedSlotsAndTheHandsomeNamesGiveSoTrue() throws Exception
	{
		ItemStack server = DesignerTest.hold(pet(0, 1, 0, 0, 0, 0));
		GuiScreen screen = DesignerTest.open();
		click(screen, 18);
		// Rerolls up to 20000 times until a name ends in Handsome; each roll must keep slot 1 at
		// level 1 and slots 2 and 3 all zero.
		for (int roll = 0; roll < 20000 && !name(screen).endsWith(" Handsome"); roll++)
		{
			assertEquals(1, field(screen, "petLevel1"));
			assertEquals(0, field(screen, "petEffect2") + field(screen, "petEffect3") + field(screen, "petLevel2") + field(screen, "petLevel3"));
			click(screen, 2);
		}
		String handsome = name(screen);
		assertTrue(handsome.endsWith(" Handsome"));
		click(screen, 1);
		assertEquals(handsome, server.func_82833_r());
		assertTrue(player.stats.containsKey(ObraRia.cpsoTrue));
	}

	@Test
	public void rollsGiveOnAttackCodesOfTheirOwnShapesOneToFourteenAndListedSounds() throws Exception
	{
		ItemStack pet = pet(0, 1, 0, 1, 0, 1);
		for (int slot = 1; slot <= 3; slot++)
		{
			pet.func_77978_p().func_74768_a("unlockLevel" + slot, 3);
		}
		DesignerTest.hold(pet);
		GuiScreen screen = DesignerTest.open();
		click(screen, 18);
		TreeSet<Integer> codes = new TreeSet<Integer>(), shapes = new TreeSet<Integer>(), sounds = new TreeSet<Integer>();
		// Even rolls reroll, while odd rolls close the screen, reopen it and roll first, so both
		// kinds feed the sets.
		for (int roll = 0; roll < 2000; roll++)
		{
			codes.add(field(screen, "petEffect2"));
			codes.add(field(screen, "petEffect3"));
			shapes.add(field(screen, "petTemplate"));
			sounds.add(field(screen, "petSound"));
			if (roll % 2 == 0)
			{
				click(screen, 2); // do it again
			}
			else
			{
				click(screen, 0);
				screen = DesignerTest.open();
				click(screen, 18); // a first roll
			}
		}
		assertEquals(64, sounds.last().intValue()); // the last sound, never one past it
		// Slots 2 and 3 give no code below 2, and each code from 101 to 107 must appear.
		assertEquals(2, codes.first().intValue());
		assertTrue(codes.toString(), codes.containsAll(Arrays.asList(101, 102, 103, 104, 105, 106, 107)));
		assertEquals(new TreeSet<Integer>(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14)), shapes);
	}

	@Test
	public void aFreshPetsRollGivesRollTheDice() throws Exception
	{
		// This pet's roll pays outcome 0: no item, only cprollTheDice.
		DesignerTest.hold(pet(0, 1, 0, 0, 0, 0));
		player.stats.clear();
		GuiScreen screen = DesignerTest.open();
		click(screen, 18);
		screen.func_73863_a(0, 0, 0.0F);
		Thread.sleep(3800);
		screen.func_73863_a(0, 0, 0.0F);
		screen.func_73863_a(0, 0, 0.0F);
		assertPaid(0);
	}
}
