/*
 * Drives the pet designer screen through the client as a player would and checks what reaches the
 * server's pet, stats and recorded sounds. Each test puts a pet in both players' first slot with
 * hold, opens the screen with open, and then presses buttons by id through click, slide and type.
 * Buttons and GuiCustomPet's private fields are reached by reflection, so the ids and field names
 * used here must match that class. All tests share the players and worlds that load sets up once,
 * which is why reset restores inventories, flags, stats, sounds and learned abilities before each
 * test.
 */
package com.obraria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.InputEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.StatCollector;

import start.Start;

/** The pet designer, opened with the key binding and clicked through as a player does. */
public class DesignerTest extends LoadedMod
{
	@BeforeClass
	public static void setUp() throws Exception
	{
		// Loads the mod once for the whole class, with null given as the config text.
		load(null);
	}

	@Before
	public void reset()
	{
		Minecraft.func_71410_x().func_147108_a(null);
		// Both players' main slots are emptied so that items placed by an upgrade test can't pay
		// for a later test's upgrades or become its held stack.
		Arrays.fill(player.field_71071_by.field_70462_a, null);
		Arrays.fill(client.field_71071_by.field_70462_a, null);
		// Slot 0 becomes the current slot on both sides, which is where hold puts the pet and
		// where open reads the held stack.
		player.field_71071_by.field_70461_c = client.field_71071_by.field_70461_c = 0;
		// The same flag is set true by the creative cases, so clearing it here makes the next test
		// pay for upgrades and see only learned abilities.
		player.field_71075_bZ.field_75098_d = client.field_71075_bZ.field_75098_d = false;
		player.stats.clear();
		Start.serverWorld.sounds.clear();
		Minecraft.func_71410_x().func_147118_V().played.clear();
		// Each of these five calls marks one learned ability in its category, which gives the
		// fixed picker lists asserted later, such as 0, 4 and 8 for slot 1.
		PassiveAbilitiesExtendedPlayer.get(client).storeDetails(0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 0); // codes 4 and 8
		OnAttackAbilitiesExtendedPlayer.get(client).storeDetails(0, 0, 0, 0, 0, 1, 0, 0); // 106
		WorldAbilitiesExtendedPlayer.get(client).storeDetails(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0); // 213
		ActiveAbilitiesExtendedPlayer.get(client).storeDetails(0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0); // 302
		AOEAbilitiesExtendedPlayer.get(client).storeDetails(0, 0, 0, 0, 0, 0, 1); // 407
	}

	/** The same pet in the current slot of both players, as the game keeps them in step; returns the server's. */
	static ItemStack hold(ItemStack pet)
	{
		player.field_71071_by.field_70462_a[0] = pet;
		// The screen works on the client's held stack, while the returned server stack is where
		// accepted designs and upgrades are checked.
		client.field_71071_by.field_70462_a[0] = pet.func_77946_l();
		return pet;
	}

	/** Key G pressed, then the held pet's next update on the client. */
	static GuiScreen open()
	{
		KeyBinding.func_74507_a(34);
		FMLCommonHandler.instance().bus().post(new InputEvent.KeyInputEvent());
		// The input event must be posted after the binding is pressed, or the handler never sets
		// designerKeyPressed and no screen opens.
		assertTrue(CPKeyHandler.designerKeyPressed);
		ItemStack held = client.field_71071_by.func_70448_g();
		held.func_77973_b().func_77663_a(held, Start.clientWorld, client, 0, true);
		// The held item's client update clears the flag as it handles the press, and the screen it
		// opened is returned.
		assertFalse(CPKeyHandler.designerKeyPressed);
		return Minecraft.func_71410_x().field_71462_r;
	}

	static GuiButton button(GuiScreen screen, int id) throws Exception
	{
		// The button list is a private field of GuiScreen; an unknown id gives null, on which
		// slide would then fail.
		Field f = GuiScreen.class.getDeclaredField("field_146292_n");
		f.setAccessible(true);
		for (Object o : (List<?>)f.get(screen))
		{
			if (((GuiButton)o).field_146127_k == id)
			{
				return (GuiButton)o;
			}
		}
		return null;
	}

	/** A click at the button's centre, or at the given fraction of a slider's travel. */
	static void slide(GuiScreen screen, int id, double along) throws Exception
	{
		GuiButton b = button(screen, id);
		// A 4-pixel margin is kept at each end of the travel. For a button at x 10 that is 150
		// wide, along 0.75 gives 10 + 4 + round(0.75 × 142) = 10 + 4 + 107 = 121, and the click
		// lands at the button's vertical centre.
		int x = along < 0 ? b.field_146128_h + b.field_146120_f / 2 : b.field_146128_h + 4 + (int)Math.round(along * (b.field_146120_f - 8));
		screen.click(x, b.field_146129_i + b.field_146121_g / 2);
	}

	static void click(GuiScreen screen, int... ids) throws Exception
	{
		for (int id : ids)
		{
			// A negative fraction makes slide click at the button's centre.
			slide(screen, id, -1);
		}
	}

	static void type(GuiScreen screen, String text)
	{
		// Sixty presses of key code 14 empty the field first, which is enough for any name up to
		// 60 characters, such as the default Custom Pet; the text is then typed with key code 0.
		for (int i = 0; i < 60; i++)
		{
			screen.type('\b', 14);
		}
		for (char c : text.toCharArray())
		{
			screen.type(c, 0);
		}
	}

	static int field(GuiScreen screen, String name) throws Exception
	{
		// The screen must be a GuiCustomPet, or reading the field fails.
		Field f = GuiCustomPet.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.getInt(screen);
	}

	/** Clicks the button until a code repeats; the codes shown in order. */
	static List<Integer> cycle(GuiScreen screen, int id, String name) throws Exception
	{
		List<Integer> seen = new ArrayList<Integer>();
		// The loop stops at the first code that repeats, which need not be the starting one; the
		// slot 2 picker runs 0, 1, 4, …, 213 and is then left on 1, so the backward cycle that
		// follows starts at 1.
		for (int code = field(screen, name); !seen.contains(code); code = field(screen, name))
		{
			seen.add(code);
			click(screen, id);
		}
		return seen;
	}

	static List<String> clientSounds()
	{
		StringBuilder all = new StringBuilder();
		for (ISound s : Minecraft.func_71410_x().func_147118_V().played)
		{
			all.append(s.func_147650_b()).append(' ');
		}
		// With no sounds played, the split gives a one-element list that holds an empty string.
		return Arrays.asList(all.toString().trim().split(" "));
	}

	@Test
	public void designedPetIsWrittenToTheServerPlayersHeldPet() throws Exception
	{
		// The flag stays false, so open's later assertion proves that a press only counts while a
		// pet is held.
		KeyBinding.func_74507_a(34); // with an empty hand the key does nothing
		FMLCommonHandler.instance().bus().post(new InputEvent.KeyInputEvent());
		assertFalse(CPKeyHandler.designerKeyPressed);
		ItemStack server = hold(pet(0, 1, 0, 0, 0, 0));
		GuiScreen screen = open();
		assertTrue(screen instanceof GuiCustomPet);

		click(screen, 6, 6, 5); // learned passives 4, 8, back to 4
		type(screen, "Rex");
		click(screen, 11); // page 2: food, sound, pitch
		click(screen, 6, 6, 11, 11, 11);
		// On this slider 0.75 gives pitch +50 and 0.25 gives −50; on page 3 the colour sliders at
		// 0.25, 0.75 and 1.0 store 25, 75 and 100.
		slide(screen, 13, 0.75); // pitch +50
		click(screen, 3); // page 3: shape and colours
		click(screen, 4, 4);
		slide(screen, 6, 0.25);
		slide(screen, 7, 0.75);
		slide(screen, 8, 1.0);
		click(screen, 1); // accept

		// Accept closes the screen. The asserts below read the server's tag, because the design is
		// written to the server stack.
		assertNull(Minecraft.func_71410_x().field_71462_r);
		NBTTagCompound tag = server.func_77978_p();
		assertEquals("Rex", server.func_82833_r());
		assertEquals("Tester", tag.func_74779_i("designer"));
		assertEquals(4, tag.func_74762_e("petEffect1"));
		assertEquals(1, tag.func_74762_e("petLevel1"));
		assertEquals(1, tag.func_74762_e("unlockLevel1"));
		assertEquals(0, tag.func_74762_e("petEffect2"));
		assertEquals(3, tag.func_74762_e("petFood"));
		assertEquals(3, tag.func_74762_e("petSound"));
		assertEquals(50, tag.func_74762_e("petPitch"));
		assertEquals(3, tag.func_74762_e("petTemplate"));
		assertEquals(25, tag.func_74762_e("petRed"));
		assertEquals(75, tag.func_74762_e("petGreen"));
		assertEquals(100, tag.func_74762_e("petBlue"));
		// Server sounds are recorded as name@position volume pitch strings, so only the prefix is
		// checked here.
		assertTrue(Start.serverWorld.sounds.get(0).startsWith("obraria:customize@"));
		assertFalse(player.stats.containsKey(ObraRia.cpsoTrue));
		// The client's held stack ends up with the same tag as the server's.
		assertEquals(tag, client.field_71071_by.func_70448_g().func_77978_p());
	}

	@Test
	public void abilityPickersOfferTheLearnedAbilitiesOnlyUnlessCreative() throws Exception
	{
		ItemStack server = hold(pet(0, 1, 0, 0, 0, 0));
		// The snapshot taken before opening lets the cancel below prove that locked-slot clicks
		// changed nothing.
		NBTTagCompound before = (NBTTagCompound)server.func_77978_p().func_74737_b();
		GuiScreen screen = open();
		assertEquals(Arrays.asList(0, 4, 8), cycle(screen, 6, "petEffect1"));
		click(screen, 5);
		assertEquals(8, field(screen, "petEffect1"));
		// Each press on a locked slot plays the buzzer, so three presses give three buzzer sounds.
		click(screen, 8, 7, 10); // slots 2 and 3 are locked: buzzer, nothing chosen
		assertEquals(0, field(screen, "petEffect2") + field(screen, "petEffect3"));
		assertEquals(Arrays.asList("obraria:buzzer", "obraria:buzzer", "obraria:buzzer"), clientSounds());
		click(screen, 0);
		assertEquals(before, server.func_77978_p());

		ItemStack pet = pet(0, 1, 0, 0, 0, 0);
		pet.func_77978_p().func_74768_a("unlockLevel2", 1);
		pet.func_77978_p().func_74768_a("unlockLevel3", 1);
		hold(pet);
		screen = open();
		// Slot 2 offers the learned codes up to the 200s and slot 3 also offers the 300s and 400s;
		// each forward cycle leaves its picker on 1.
		assertEquals(Arrays.asList(0, 1, 4, 8, 100, 106, 200, 213), cycle(screen, 8, "petEffect2"));
		assertEquals(Arrays.asList(1, 213, 200, 106, 100, 8, 4), cycle(screen, 7, "petEffect2"));
		assertEquals(Arrays.asList(0, 1, 4, 8, 100, 106, 200, 213, 300, 302, 400, 407), cycle(screen, 10, "petEffect3"));
		assertEquals(Arrays.asList(1, 407, 400, 302, 300, 213, 200, 106, 100, 8, 4), cycle(screen, 9, "petEffect3"));
		click(screen, 0);

		// In creative the pickers also offer abilities that were never learned.
		client.field_71075_bZ.field_75098_d = true;
		screen = open();
		List<Integer> slot1 = cycle(screen, 6, "petEffect1"), slot2 = cycle(screen, 8, "petEffect2");
		for (int code : new int[] {2, 3, 5, 7, 12, 101, 104, 108, 201, 210, 216})
		{
			// Codes above 100 only need to appear in slot 2, since slot 1 offers only the small
			// codes.
			assertTrue(code > 100 || slot1.contains(code));
			assertTrue(slot2.contains(code));
		}
	}

	@Test
	public void upgradesTakeTheAskedItemsAndAllThreeAtThreeGiveTheMax() throws Exception
	{
		ItemStack server = hold(pet(0, 1, 0, 0, 0, 0));
		GuiScreen screen = open();
		client.field_71071_by.field_70462_a[5] = new ItemStack(Items.field_151045_i, 1);
		// Without the asked items, or when slot 1 can rise no further, the screen refuses and
		// buzzes, and the server keeps unlock level 1.
		click(screen, 13, 12); // no gold ingot: refused; level 1 of 1 unlocked: refused
		assertEquals(Arrays.asList("obraria:buzzer", "obraria:buzzer"), clientSounds());
		assertEquals(1, field(screen, "unlockLevel1"));
		assertEquals(1, server.func_77978_p().func_74762_e("unlockLevel1"));

		client.field_71071_by.field_70462_a[3] = new ItemStack(Items.field_151043_k, 2);
		client.field_71071_by.field_70462_a[4] = new ItemStack(Items.field_151166_bC, 3);
		client.field_71071_by.field_70462_a[6] = new ItemStack(Items.field_151045_i, 2);
		// Two presses of 13 use slots 3 and 5, and the presses of 15 and 17 use slot 6 and two of
		// slot 4's three items, leaving one; upgrades reach the server at once, with no accept.
		click(screen, 13, 13, 15, 15, 15, 17, 17);
		assertNull(client.field_71071_by.field_70462_a[3]);
		assertNull(client.field_71071_by.field_70462_a[5]);
		assertNull(client.field_71071_by.field_70462_a[6]);
		assertEquals(1, client.field_71071_by.field_70462_a[4].field_77994_a);
		NBTTagCompound tag = server.func_77978_p();
		assertEquals(Arrays.asList(3, 3, 3, 3, 2, 2), Arrays.asList(tag.func_74762_e("unlockLevel1"), tag.func_74762_e("petLevel1"),
			tag.func_74762_e("unlockLevel2"), tag.func_74762_e("petLevel2"), tag.func_74762_e("unlockLevel3"), tag.func_74762_e("petLevel3")));
		assertFalse(button(screen, 13).field_146125_m);
		assertFalse(player.stats.containsKey(ObraRia.cptheMax));
		// The third press of 17 uses slot 4's last item and brings all three slots to 3, which
		// grants the max stat.
		click(screen, 17);
		assertEquals(3, tag.func_74762_e("unlockLevel3"));
		assertTrue(player.stats.containsKey(ObraRia.cptheMax));
		assertNull(client.field_71071_by.field_70462_a[4]);
		// Choosing level 2 under unlock 3 is kept on accept, while the unlock level stays 3.
		click(screen, 12, 12);
		assertEquals(2, field(screen, "petLevel1"));
		click(screen, 1);
		assertEquals(2, tag.func_74762_e("petLevel1"));
		assertEquals(3, tag.func_74762_e("unlockLevel1"));

		// The client inventory now holds only the pet, so the raise to unlock level 2 below can't
		// have been paid for with items.
		client.field_71075_bZ.field_75098_d = true; // creative: upgrades are free
		server = hold(pet(0, 1, 0, 0, 0, 0));
		screen = open();
		click(screen, 15);
		assertEquals(1, server.func_77978_p().func_74762_e("unlockLevel2"));
	}

	@Test
	public void soundPreviewIsPlayedByTheServerAtThePlayer() throws Exception
	{
		hold(pet(0, 1, 0, 0, 0, 0));
		GuiScreen screen = open();
		// Press 11 moves to page 2, and press 12 previews with no sound chosen, which only buzzes.
		click(screen, 11, 12); // no sound chosen: buzzer only
		assertEquals(Arrays.asList("obraria:buzzer"), clientSounds());
		click(screen, 11);
		slide(screen, 13, 0.25); // pitch -50
		click(screen, 12);
		click(screen, 10, 10, 12); // back past 0 to the last sound
		// Both previews are played by the server at the player's position. The −50 pitch set
		// earlier shows as 0.5 in both.
		assertEquals(Arrays.asList("obraria:anvil_break@0,64,0 0.7 0.5", "obraria:john_cena@0,64,0 0.7 0.5"), Start.serverWorld.sounds);
	}

	@Test
	public void cancelClosesWithThePetUnchanged() throws Exception
	{
		ItemStack server = hold(pet(0, 1, 0, 0, 0, 0));
		NBTTagCompound before = (NBTTagCompound)server.func_77978_p().func_74737_b();
		GuiScreen screen = open();
		click(screen, 6);
		type(screen, "Nope");
		// The client's held pet shows the chosen shape, but nothing reaches the server.
		click(screen, 11, 3, 4, 4); // the shape shows on the held pet while chosen
		assertEquals(3, client.field_71071_by.func_70448_g().func_77978_p().func_74762_e("petTemplate"));
		slide(screen, 6, 0.0);
		click(screen, 0);
		assertNull(Minecraft.func_71410_x().field_71462_r);
		// After cancel both sides match the snapshot and the server played no sound.
		assertEquals(before, server.func_77978_p());
		assertEquals(before, client.field_71071_by.func_70448_g().func_77978_p());
		assertTrue(Start.serverWorld.sounds.isEmpty());
	}

	@Test
	public void acceptNamesThePetAndHandsomeNamesGiveSoTrue() throws Exception
	{
		ItemStack server = hold(pet(0, 1, 0, 0, 0, 0));
		// Accepting without typing keeps the field's default text as the name, which gives no
		// stat.
		click(open(), 1); // the default name is kept as "Custom Pet"
		assertEquals("Custom Pet", server.func_82833_r());
		assertFalse(player.stats.containsKey(ObraRia.cpsoTrue));

		GuiScreen screen = open();
		type(screen, "Mauve Heifer is Extremely Handsome");
		click(screen, 1);
		assertEquals("Mauve Heifer is Extremely Handsome", server.func_82833_r());
		assertTrue(player.stats.containsKey(ObraRia.cpsoTrue));
	}

	@Test
	public void anUnknownFoodTypeNamesNoFood() throws Exception
	{
		hold(pet(0, 1, 0, 0, 0, 0));
		// This static setting is shared by every test in the class, so the finally block puts it
		// back to 1.
		ObraRia.petFoodDifficulty = 3;
		try
		{
			GuiScreen screen = open();
			click(screen, 11, 6);
			assertEquals(StatCollector.func_74838_a("guicp.selectfood"), button(screen, 4).field_146126_j);
		}
		finally
		{
			ObraRia.petFoodDifficulty = 1;
		}
	}

	@Test
	public void acceptWithTheLastSoundGivesTheyCallHimAndCutsThePetsOldEffects() throws Exception
	{
		hold(pet(0, 1, 0, 0, 0, 0));
		player.func_70690_d(new PotionEffect(Potion.field_76424_c.field_76415_H, 600, 1));
		player.func_70690_d(new PotionEffect(ObraRia.CTdamageBoost.field_76415_H, 600, 0));
		click(open(), 11, 10, 1); // page 2, back past 0 to the last sound, accept
		assertTrue(player.stats.containsKey(ObraRia.cptheyCallHim));
		// Both effects added with 600 before the accept report 5 afterwards, and the third potion
		// is absent.
		assertEquals(5, player.func_70660_b(Potion.field_76424_c).func_76459_b());
		assertEquals(5, player.func_70660_b(ObraRia.CTdamageBoost).func_76459_b());
		assertNull(player.func_70660_b(Potion.field_76420_g));
	}
}
