/*
 * Loads the mod once with no config file and checks what it leaves behind. That covers the written
 * config file and how it is read again, the registered items, achievements and translations, the
 * network channels, key binding and renderer, the recipes and ore names, and the handlers on
 * Forge's and FML's event buses. The config test rereads the file from the temporary folder
 * through ObraRia.config and syncConfig to show which edits cause a rewrite.
 */
package com.obraria;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.InputEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.ShapelessRecipes;
import net.minecraft.stats.Achievement;
import net.minecraft.util.DamageSource;
import net.minecraft.util.StatCollector;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.common.AchievementPage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapedOreRecipe;
import net.minecraftforge.oredict.ShapelessOreRecipe;
import start.Start;

/** Loading the mod with the default config: what it writes and registers. */
public class LoadTest extends LoadedMod
{
	/**
	 * The lines the Game Config category must hold, trimmed and in file order; spellings,
	 * including the double space in one key, are kept as the mod writes them.
	 */
	private static final String[] GAME_CONFIG = {
		"I:\"Upgrade Difficulty (1=Easy, 2=Normal, 3=Tarnell)\"=2",
		"I:\"Food Type (1=Nuggets, 2=Tarnell)\"=1",
		"I:\"Card Drop Rate (1=Easy, 2=Normal, 3=Tarnell)\"=2",
		"I:\"Card Drop Type (1=Biome Based, 2=Mob Health Based)\"=1",
		"I:\"Minimum Boss Health for Card Drops(Default = 100)\"=100",
		"I:\"Custom Pet Recipe Difficulty (1=Easy, 2=Normal, 3=Tarnell)\"=2",
		"B:\"Disable Ability Cards\"=false",
		"B:\"Exclude Nuggets\"=false",
		"B:\"Show Update Message\"=true",
		"I:\"Eat Timer Multiplication Factor (Default = 120)\"=120",
		"B:\"AOE Abilities Affect Players\"=false",
		"B:\"Disable Swim Boost\"=false",
		"B:\"Disable Self Explosion and Fireballs\"=false",
		"B:\"Disable  Water Absorb\"=false",
		"B:\"Show Pet Designer\"=true",
		"B:\"Show Randomizer\"=true",
		"B:\"Free Pet-O-Meter at start\"=true",
		"B:\"Enable Pet-O-Meter crafting recipe\"=true",
		"I:\"Potion ID for Damage Boost\"=32"};

	private static File file;

	@BeforeClass
	public static void setUp() throws Exception
	{
		load(null);
		// The file is only located after load, since load with null writes no config and the mod
		// creates the file itself.
		file = new File(folder.getRoot(), "ObraRia.cfg");
	}

	/** The entry lines of one category of the config file, trimmed. */
	private static List<String> category(List<String> lines, String name)
	{
		// indexOf matches whole lines, so the header must appear exactly as the quoted name and an
		// opening brace; if there is no such line, the assert fails with the category name.
		int start = lines.indexOf("\"" + name + "\" {");
		assertTrue(name, start >= 0);
		List<String> entries = new ArrayList<String>();
		// Reading stops at the first line that is exactly }, so a category with no closing brace
		// runs off the end of the list and throws.
		for (int i = start + 1; !lines.get(i).equals("}"); i++)
		{
			entries.add(lines.get(i).trim());
		}
		return entries;
	}

	private static void reload()
	{
		// A new Configuration on the same file reads it afresh, so syncConfig sees only what the
		// file now says.
		ObraRia.config = new Configuration(file);
		ObraRia.syncConfig();
	}

	@Test
	public void configHoldsEveryDefaultKeepsUserValuesAndIsRewrittenOnlyWhenAnEntryIsMissing() throws Exception
	{
		List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
		assertEquals(Arrays.asList(GAME_CONFIG), category(lines, "Game Config"));
		List<String> cards = category(lines, "Ability Cards");
		// The Ability Cards category holds 53 switches, each true by default; the misspelled key
		// checked below is the key exactly as the mod writes it.
		assertEquals(53, cards.size());
		for (String card : cards)
		{
			assertTrue(card, card.startsWith("B:\"") && card.endsWith("\"=true"));
		}
		assertTrue(cards.contains("B:\"Teleoprt\"=true"));

		// A second load, as pre-init does it, leaves the file as it is.
		byte[] first = Files.readAllBytes(file.toPath());
		reload();
		// hasChanged false after syncConfig means no default had to be added, and the byte
		// comparison shows the file was left untouched.
		assertFalse(ObraRia.config.hasChanged());
		assertArrayEquals(first, Files.readAllBytes(file.toPath()));

		// A value the user changed is read and kept; an entry the user deleted comes back with its default.
		String edited = new String(first, StandardCharsets.UTF_8).replace("Tarnell)\"=2", "Tarnell)\"=3").replace("    B:\"Show Randomizer\"=true\n", "");
		Files.write(file.toPath(), edited.getBytes(StandardCharsets.UTF_8));
		reload();
		assertEquals(3, ObraRia.cardDropRate);
		assertEquals(3, ObraRia.upgradeDifficulty);
		// showRandomizer is true only because the deleted entry was added back with its default.
		assertTrue(ObraRia.showRandomizer);
		String rewritten = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		// The rewrite puts the missing line back while keeping the user's 3, as the next check
		// shows.
		assertTrue(rewritten.contains("B:\"Show Randomizer\"=true"));
		assertTrue(rewritten.contains("I:\"Card Drop Rate (1=Easy, 2=Normal, 3=Tarnell)\"=3"));
	}

	@Test
	public void twentyItemsAchievementsWithNamesThePageAndTheTabAreRegistered()
	{
		Map<String, Item> items = GameRegistry.items;
		// GameRegistry.items is keyed by registry name, and each item's func_77658_a must equal
		// "item." plus that key.
		assertEquals(20, items.size());
		for (Map.Entry<String, Item> item : items.entrySet())
		{
			assertEquals("item." + item.getKey(), item.getValue().func_77658_a());
			// A display name equal to the key plus .name would mean no translation was found.
			assertNotEquals(item.getKey(), "item." + item.getKey() + ".name", new ItemStack(item.getValue()).func_82833_r());
		}
		assertSame(ObraRia.petCustom, items.get("petCustom"));
		assertSame(ObraRia.petOmeter, items.get("petOmeter"));

		AchievementPage page = null;
		for (AchievementPage registered : AchievementPage.getAchievementPages())
		{
			if (registered.getName().equals("Custom Pets"))
			{
				page = registered;
			}
		}
		// If no page is named Custom Pets, page stays null and this line throws.
		assertEquals(14, page.getAchievements().size());
		for (Achievement achievement : page.getAchievements())
		{
			String key = achievement.field_75975_e;
			// StatCollector gives back the key itself when no translation exists, so inequality
			// proves both name and description are translated.
			assertNotEquals(key, StatCollector.func_74838_a(key));
			assertNotEquals(key, StatCollector.func_74838_a(key + ".desc"));
		}
		assertEquals("Another Satisfied Customer", StatCollector.func_74838_a("achievement.cpcustomer"));
		assertNull(ObraRia.cpcustomer.field_75992_c);
		assertSame(ObraRia.cpaoe, ObraRia.cpcollector.field_75992_c);
		assertSame(ObraRia.petCustom, ObraRia.TabObraRia.func_78016_d());

		// Every ability code the screens and cards name has a name, and a drop place where the Pet-O-Meter lists one.
		int[][] families = {{2, 12}, {101, 108}, {201, 216}, {301, 311}, {401, 407}};
		for (int[] family : families)
		{
			assertNotEquals("guicp.ability." + (family[0] / 100 * 100), StatCollector.func_74838_a("guicp.ability." + (family[0] / 100 * 100)));
			for (int code = family[0]; code <= family[1]; code++)
			{
				assertNotEquals(StatCollector.func_74838_a("guicp.ability." + code), "guicp.ability." + code);
				assertNotEquals(StatCollector.func_74838_a("guicp.abilityloc." + code), "guicp.abilityloc." + code);
			}
		}
		// Code 1 lies outside every family and translates to None.
		assertEquals("None", StatCollector.func_74838_a("guicp.ability.1"));
	}

	@Test
	public void channelsGuiHandlerKeyBindingAndRendererAreRegistered()
	{
		NetworkRegistry network = NetworkRegistry.INSTANCE;
		// ObraRia.snw must be the very channel registered under ObraRia.
		assertSame(ObraRia.snw, network.simpleChannels.get("ObraRia"));
		assertEquals(4, network.eventChannels.get("cp").listeners.size());
		assertTrue(network.channels.keySet().containsAll(Arrays.asList("cp.custompet", "cp.custompetunlock", "cp.custompetsound")));
		assertTrue(network.getGuiHandler(ObraRia.instance) instanceof GuiHandlerObraRia);

		// keyBindings[0] is the designer key; 34 is its key code, and
		// eventHandlersAnswerOnBothBuses presses the same code.
		KeyBinding key = ClientProxy.keyBindings[0];
		assertTrue(ClientRegistry.keyBindings.contains(key));
		assertEquals(34, key.func_151463_i());
		assertEquals("Open Pet Designer", StatCollector.func_74838_a(key.description));
		assertEquals("ObraRia", StatCollector.func_74838_a(key.category));

		ItemStack pet = new ItemStack(ObraRia.petCustom);
		// Only the pet has an inventory renderer; the Pet-O-Meter gets none.
		assertTrue(MinecraftForgeClient.getItemRenderer(pet, IItemRenderer.ItemRenderType.INVENTORY) instanceof RenderCustomPet);
		assertNull(MinecraftForgeClient.getItemRenderer(new ItemStack(ObraRia.petOmeter), IItemRenderer.ItemRenderType.INVENTORY));
	}

	@Test
	public void defaultRecipesAndOreNamesAreRegistered()
	{
		// The else-if order matters: the pet and Pet-O-Meter recipes are ore recipes too and would
		// otherwise be counted in reform.
		int pets = 0, meters = 0, split = 0, reform = 0;
		for (IRecipe recipe : CraftingManager.func_77594_a().func_77592_b())
		{
			Item out = recipe.func_77571_b().func_77973_b();
			if (out == ObraRia.petCustom)
			{
				// Cell 0 of the normal pet recipe is a plain stack with 4 read by func_77960_j,
				// where the easy recipe has an ore list.
				ItemStack corner = (ItemStack)((ShapedOreRecipe)recipe).getInput()[0];
				assertEquals(Items.field_151100_aR, corner.func_77973_b());
				assertEquals(4, corner.func_77960_j());
				pets++;
			}
			else if (out == ObraRia.petOmeter)
			{
				// Cell 1 of the Pet-O-Meter recipe is the nuggetIron ore list, so any stack
				// registered under that name fits there.
				assertSame(OreDictionary.getOres("nuggetIron"), ((ShapedOreRecipe)recipe).getInput()[1]);
				meters++;
			}
			else if (recipe instanceof ShapelessRecipes)
			{
				// Vanilla shapeless recipes count as split and other ore recipes as reform; a
				// recipe of any other class with another output is counted nowhere.
				split++;
			}
			else if (recipe instanceof ShapedOreRecipe || recipe instanceof ShapelessOreRecipe)
			{
				reform++;
			}
		}
		assertEquals(1, pets);
		assertEquals(1, meters);
		assertEquals(14, split);
		assertEquals(8, reform);
		String[] ores = {"nuggetObsidian", "nuggetLapis", "nuggetDiamond", "nuggetEmerald", "nuggetIron", "nuggetCoal", "nuggetEnder"};
		Item[] nuggets = {ObraRia.obsidianNugget, ObraRia.lapisNugget, ObraRia.diamondNugget, ObraRia.emeraldNugget, ObraRia.ironNugget, ObraRia.coalNugget, ObraRia.enderNugget};
		for (int i = 0; i < ores.length; i++)
		{
			// Exactly one stack per ore name means each nugget is registered once and nothing else
			// shares the name in this load.
			assertEquals(1, OreDictionary.getOres(ores[i]).size());
			assertSame(nuggets[i], OreDictionary.getOres(ores[i]).get(0).func_77973_b());
		}
	}

	@Test
	public void eventHandlersAnswerOnBothBuses()
	{
		// Forge's bus: construction attached the player's stores; a boss killed by the player drops an AOE card.
		assertTrue(PetometerExtendedPlayer.get(player) != null && PassiveAbilitiesExtendedPlayer.get(player) != null);
		EntityZombie boss = new EntityZombie(Start.serverWorld);
		boss.maxHealth = 200.0F;
		boss.func_70107_b(5.0D, 64.0D, 5.0D);
		MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(boss, DamageSource.func_76365_a(player), new ArrayList<EntityItem>(), 0, true, 0));
		boolean card = false;
		for (Object entity : Start.serverWorld.field_72996_f)
		{
			// |= keeps card true once any entity matches, so the order of the world's list does
			// not matter.
			card |= entity instanceof EntityItem && ((EntityItem)entity).func_92059_d().func_77973_b() == ObraRia.cardAOE;
		}
		assertTrue(card);

		// FML's bus: the login told the player about the Pet-O-Meter; the designer key with a pet in hand is seen.
		assertEquals(StatCollector.func_74838_a("obraria.petometer"), player.chat.get(player.chat.size() - 1).func_150260_c());
		client.field_71071_by.field_70461_c = 0;
		client.field_71071_by.func_70299_a(0, new ItemStack(ObraRia.petCustom));
		// The flag is cleared first so that only the KeyInputEvent posted below can set it.
		CPKeyHandler.designerKeyPressed = false;
		// 34 is the code the designer key was registered with, as
		// channelsGuiHandlerKeyBindingAndRendererAreRegistered checks.
		KeyBinding.func_74507_a(34);
		FMLCommonHandler.instance().bus().post(new InputEvent.KeyInputEvent());
		assertTrue(CPKeyHandler.designerKeyPressed);
	}
}
