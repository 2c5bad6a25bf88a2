/*
 * Drives the Pet-O-Meter item and its screen. learn fills the client player's five ability stores
 * from a set of codes, open right-clicks the item on the client world and returns the screen it
 * shows, draw renders that screen and returns the strings of one frame, and click presses a button
 * by id through the screen's button list. The overview lists abilities that drop around the
 * player, chosen by biome, time of day, player height and nearby mobs, and strikes learned ones
 * through with the section-sign m format code. Button 1 leads to five reference pages, one per
 * code range in RANGES, linked by forward and back arrows. Tests that change the biome, the world
 * time or the client's height set them back afterwards.
 */
package com.obraria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.monster.EntityIronGolem;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.StatCollector;
import net.minecraft.world.biome.BiomeGenBase;

import start.Start;

public class PetOmeterTest extends LoadedMod
{
	/**
	 * The client singleton, whose current screen and font renderer show what the item opened and
	 * drew.
	 */
	private static final Minecraft mc = Minecraft.func_71410_x();
	/** First and last code of each reference page, pages 1 to 5. */
	private static final int[][] RANGES = {{2, 12}, {101, 108}, {201, 216}, {301, 311}, {401, 407}};
	/**
	 * Translation keys of the page labels in page order; only the label of the page on screen may
	 * be drawn.
	 */
	private static final String[] LABELS = {"guicp.passives", "guicp.onattacks", "guicp.worlds", "guicp.actives", "guicp.aoes"};

	@BeforeClass
	public static void setUp() throws Exception
	{
		load(null);
	}

	private static String tr(String key)
	{
		// Looks the key up in the loaded language table, so the expected strings follow the mod's
		// own names.
		return StatCollector.func_74838_a(key);
	}

	/** What the screen's narrow-width shortening leaves of a line (the stand-in screen is 427 wide). */
	private static String shortened(String line)
	{
		// For example, a 25-character line becomes its first 20 characters plus three dots, and a
		// two-character strike prefix counts toward those 20.
		return line.length() > 20 ? line.substring(0, 20) + "..." : line;
	}

	/** The client's stores: every code listed is learned, all others not. */
	private static void learn(int... codes)
	{
		// Indexed by code, so codes up to 416 fit. Each store reads only its own slice (2-12,
		// 101-108, 201-216, 301-311 and 401-407), and any other index is ignored.
		int[] s = new int[417];
		for (int code : codes)
		{
			s[code] = 1;
		}
		PassiveAbilitiesExtendedPlayer.get(client).storeDetails(s[2], s[3], s[4], s[5], s[6], s[7], s[8], s[9], s[10], s[11], s[12]);
		OnAttackAbilitiesExtendedPlayer.get(client).storeDetails(s[101], s[102], s[103], s[104], s[105], s[106], s[107], s[108]);
		WorldAbilitiesExtendedPlayer.get(client).storeDetails(s[201], s[202], s[203], s[204], s[205], s[206], s[207], s[208], s[209], s[210], s[211], s[212], s[213], s[214], s[215], s[216]);
		ActiveAbilitiesExtendedPlayer.get(client).storeDetails(s[301], s[302], s[303], s[304], s[305], s[306], s[307], s[308], s[309], s[310], s[311]);
		AOEAbilitiesExtendedPlayer.get(client).storeDetails(s[401], s[402], s[403], s[404], s[405], s[406], s[407]);
	}

	/** The player's right click of a Pet-O-Meter on the client side; the stack stays whole. */
	private static GuiScreen open()
	{
		ItemStack meter = new ItemStack(ObraRia.petOmeter, 1);
		// On the client world the right click returns the same stack, keeps its count at 1 and
		// sets the client's current screen.
		assertSame(meter, meter.func_77973_b().func_77659_a(meter, Start.clientWorld, client));
		assertEquals(1, meter.field_77994_a);
		assertTrue(mc.field_71462_r instanceof GuiPetOmeter);
		return mc.field_71462_r;
	}

	/** The strings of one frame, drawn after another (a page switch shows its buttons from the next frame on). */
	private static List<String> draw(GuiScreen screen)
	{
		screen.func_73863_a(0, 0, 0.0F);
		// Clears what the first render wrote, so the list holds only the second frame, and the
		// copy keeps later draws from changing the result.
		mc.field_71466_p.drawn.clear();
		screen.func_73863_a(0, 0, 0.0F);
		return new ArrayList<String>(mc.field_71466_p.drawn);
	}

	/** A player's click on the centre of the button with this id. */
	private static void click(GuiScreen screen, int id) throws Exception
	{
		// Reads the screen's protected button list by reflection, so only buttons actually on
		// screen can be clicked.
		Field list = GuiScreen.class.getDeclaredField("field_146292_n");
		list.setAccessible(true);
		for (Object o : (List)list.get(screen))
		{
			GuiButton b = (GuiButton)o;
			if (b.field_146127_k == id)
			{
				// Clicks the centre: a button at x 10 with width 100 is hit at x 60, inside its
				// edges.
				screen.click(b.field_146128_h + b.field_146120_f / 2, b.field_146129_i + b.field_146121_g / 2);
				return;
			}
		}
		// A missing id fails the test, so a page that lost a button is caught here.
		throw new AssertionError("no button " + id);
	}

	/** An overview entry: struck through when learned, plain when not. */
	private static void assertEntry(List<String> drawn, int code, boolean learned)
	{
		// The overview drops the " (on Attack)" suffix from names, so the expected name drops it
		// too.
		String name = tr("guicp.ability." + code).replace(" (on Attack)", "");
		// Both forms go through the same 20-character shortening, and the learned form must appear
		// while the other must not.
		assertTrue(code + " in " + drawn, drawn.contains(shortened((learned ? "\u00a7m" : "") + name)));
		assertFalse(code + " in " + drawn, drawn.contains(shortened((learned ? "" : "\u00a7m") + name)));
	}

	private static void assertAbsent(List<String> drawn, int code)
	{
		String name = tr("guicp.ability." + code).replace(" (on Attack)", "");
		// Neither the plain nor the struck-through form may be drawn.
		assertFalse(code + " in " + drawn, drawn.contains(shortened(name)) || drawn.contains(shortened("\u00a7m" + name)));
	}

	/** A reference page: every code of its kind with its drop place, learned ones struck through. */
	private static void assertPage(List<String> drawn, int page, int... learned)
	{
		// The page title is drawn in bold, followed by exactly one page label, the one for this
		// page.
		assertTrue(drawn.contains("\u00a7l" + tr("guicp.reference")));
		for (int p = 1; p <= 5; p++)
		{
			assertEquals("label " + p + " on page " + page, p == page, drawn.contains(tr(LABELS[p - 1])));
		}
		for (int code = RANGES[page - 1][0]; code <= RANGES[page - 1][1]; code++)
		{
			boolean known = false;
			for (int l : learned)
			{
				known |= l == code;
			}
			String name = (known ? "\u00a7m" : "") + tr("guicp.ability." + code);
			// Page 1 draws names in full and pages 2 to 5 cut them to 20 characters. Every
			// drop-place line is drawn whole, struck through if learned and in italics with the
			// section-sign o code if not.
			assertTrue(code + " in " + drawn, drawn.contains(page == 1 ? name : shortened(name)));
			assertTrue(code + " in " + drawn, drawn.contains((known ? "\u00a7m" : "\u00a7o") + tr("guicp.abilityloc." + code)));
		}
		// The code just past the range, such as 13 on page 1, must not be listed.
		assertFalse(drawn.contains(tr("guicp.ability." + (RANGES[page - 1][1] + 1))));
	}

	/**
	 * World time 0 reads as Day, and 25000, 1000 ticks into the next day, must read as Day too.
	 * Learned code 10 is struck through, codes 201 and 302 are plain, and codes 307 and 308 are
	 * not shown.
	 */
	@Test
	public void rightClickOnTheClientShowsTheOverviewAndTheReference() throws Exception
	{
		Start.clientWorld.biome = new BiomeGenBase("Forest");
		Start.clientWorld.field_73011_w.worldTime = 0L;
		learn(10);
		GuiScreen screen = open();

		List<String> drawn = draw(screen);
		assertTrue(drawn.contains("\u00a7l" + tr("guicp.petometer")));
		assertTrue(drawn.toString(), drawn.contains("Biome: Forest, Time: Day, Player Height: 64"));
		assertEntry(drawn, 10, true);
		assertEntry(drawn, 201, false);
		assertEntry(drawn, 302, false);
		assertAbsent(drawn, 307);
		assertAbsent(drawn, 308);
		assertTrue(drawn.contains(tr("\u00a7oRare or Boss Drop")));
		Start.clientWorld.field_73011_w.worldTime = 25000L; // the next morning
		assertTrue(draw(screen).contains("Biome: Forest, Time: Day, Player Height: 64"));

		// Button 1 leaves the overview for reference page 1, with code 10 marked as learned.
		click(screen, 1);
		assertPage(draw(screen), 1, 10);
	}

	@Test
	public void buttonsPageThroughEveryKindWithItsLearnedAbilitiesMarked() throws Exception
	{
		Start.clientWorld.biome = BiomeGenBase.plains;
		// Every odd code learned, so each entry differs from its neighbours.
		int[] codes = new int[417];
		// Even entries stay 0, so learn sets index 0 many times, which no store reads, and every
		// odd code is learned.
		for (int code = 1; code < codes.length; code += 2)
		{
			codes[code] = code;
		}
		learn(codes);
		GuiScreen screen = open();
		draw(screen);
		click(screen, 1);

		// Forward arrows 8, 10, 12, 14, 16: 1 -> 2 -> 3 -> 4 -> 5 -> 1.
		for (int page = 1; page <= 5; page++)
		{
			assertPage(draw(screen), page, codes);
			// The forward arrow of page p has id 6 + 2p: page 3 uses 12, and page 5 uses 16, which
			// wraps to page 1.
			click(screen, 6 + 2 * page);
		}
		// Back arrows 7, 15, 13, 11, 9: 1 -> 5 -> 4 -> 3 -> 2 -> 1.
		int page = 1;
		for (int step = 0; step < 5; step++)
		{
			assertPage(draw(screen), page, codes);
			// The back arrow of page p has id 5 + 2p, so from page 1 id 7 wraps to page 5.
			click(screen, 5 + 2 * page);
			page = page == 1 ? 5 : page - 1;
		}
		// The centre label steps forward too, and 0 goes back to the overview.
		assertPage(draw(screen), 1, codes);
		// Button 2, the centre label, steps from page 1 to page 2, and button 0 returns to the
		// overview title.
		click(screen, 2);
		assertPage(draw(screen), 2, codes);
		click(screen, 0);
		assertTrue(draw(screen).contains("\u00a7l" + tr("guicp.petometer")));
	}

	/**
	 * A zombie and an iron golem whose max health equals the boss threshold, in a desert at world
	 * time 14000, give a Night reading with "Mobs: Boss" and list boss-only entries such as every
	 * code from 401 to 407. Without a boss, in the Hell biome by day at height 10, the height
	 * reads as Low, other entries appear and the italic rare-drop line returns.
	 */
	@Test
	public void theOverviewListsWhatDropsAroundThePlayer() throws Exception
	{
		learn(101, 401, 4);
		EntityZombie zombie = new EntityZombie(Start.clientWorld);
		EntityIronGolem big = new EntityIronGolem(Start.clientWorld);
		// Health equal to the threshold is enough for the golem to count as a boss.
		big.maxHealth = ObraRia.minimumBossHealth;
		Start.clientWorld.func_72838_d(zombie);
		Start.clientWorld.func_72838_d(big);
		Start.clientWorld.biome = new BiomeGenBase("Desert");
		Start.clientWorld.field_73011_w.worldTime = 14000L;
		GuiScreen screen = open();

		List<String> drawn = draw(screen);
		assertTrue(drawn.toString(), drawn.contains("Biome: Desert, Time: Night, Player Height: 64, Mobs: Boss"));
		assertEntry(drawn, 5, false);
		assertEntry(drawn, 7, false);
		assertAbsent(drawn, 4);
		assertEntry(drawn, 101, true);
		assertEntry(drawn, 103, false);
		assertEntry(drawn, 108, false);
		assertAbsent(drawn, 104);
		assertEntry(drawn, 211, false);
		assertAbsent(drawn, 201);
		assertEntry(drawn, 301, false);
		for (int code = 401; code <= 407; code++)
		{
			assertEntry(drawn, code, code == 401);
		}
		assertFalse(drawn.contains(tr("\u00a7oRare or Boss Drop")));

		// Low down in the Nether by day, with no mob near.
		Start.clientWorld.func_72900_e(zombie);
		Start.clientWorld.func_72900_e(big);
		Start.clientWorld.biome = new BiomeGenBase("Hell");
		Start.clientWorld.field_73011_w.worldTime = 0L;
		// Height 10 holds only for this frame and is put back to 64 at once.
		client.field_70163_u = 10.0D;
		drawn = draw(screen);
		client.field_70163_u = 64.0D;
		assertTrue(drawn.toString(), drawn.contains("Biome: Hell, Time: Day, Player Height (Low):"));
		assertEntry(drawn, 3, false);
		assertEntry(drawn, 4, true);
		assertAbsent(drawn, 5);
		assertEntry(drawn, 102, false);
		assertAbsent(drawn, 101);
		assertEntry(drawn, 202, false);
		assertEntry(drawn, 214, false);
		assertEntry(drawn, 304, false);
		assertEntry(drawn, 305, false);
		assertEntry(drawn, 310, false);
		assertAbsent(drawn, 401);
		assertTrue(drawn.contains(tr("\u00a7oRare or Boss Drop")));
		Start.clientWorld.biome = BiomeGenBase.plains;
	}

	/**
	 * With nothing learned each column still shows. Plains brings code 10 and JungleHills brings
	 * 216. In a biome named The End, a nearby creeper with the player at height 40 brings 209.
	 */
	@Test
	public void eachColumnIsShownWhereverOneOfItsEntriesDrops() throws Exception
	{
		learn();
		Start.clientWorld.field_73011_w.worldTime = 0L;
		GuiScreen screen = open();
		Start.clientWorld.biome = BiomeGenBase.plains;
		assertEntry(draw(screen), 10, false);
		Start.clientWorld.biome = new BiomeGenBase("JungleHills");
		assertEntry(draw(screen), 216, false);

		// A creeper near a player below 50, in a biome that names no card.
		EntityCreeper creeper = new EntityCreeper(Start.clientWorld);
		Start.clientWorld.func_72838_d(creeper);
		Start.clientWorld.biome = new BiomeGenBase("The End");
		client.field_70163_u = 40.0D;
		List<String> drawn = draw(screen);
		client.field_70163_u = 64.0D;
		Start.clientWorld.func_72900_e(creeper);
		Start.clientWorld.biome = BiomeGenBase.plains;
		assertEntry(drawn, 209, false);
	}

	/**
	 * On the server world the same right click returns the stack untouched, opens no screen and
	 * leaves the open container as it was. The tooltip has one line that, with format codes
	 * stripped, reads Show [Right Click].
	 */
	@Test
	public void theServerSideOpensNothingAndTheTooltipSaysHowToUse()
	{
		// Clears any screen earlier tests left open, so the null check below shows that this click
		// opened nothing.
		mc.func_147108_a(null);
		Container before = player.field_71070_bA;
		ItemStack meter = new ItemStack(ObraRia.petOmeter, 1);
		assertSame(meter, meter.func_77973_b().func_77659_a(meter, Start.serverWorld, player));
		assertEquals(1, meter.field_77994_a);
		assertNull(mc.field_71462_r);
		assertSame(before, player.field_71070_bA);

		List<String> lines = new ArrayList<String>();
		meter.func_77973_b().func_77624_a(meter, player, lines, false);
		assertEquals(1, lines.size());
		// The pattern drops each section sign together with the character after it, leaving only
		// the text.
		assertTrue(lines.get(0).replaceAll("\u00a7.", "").equals("Show [Right Click]"));
	}
}
