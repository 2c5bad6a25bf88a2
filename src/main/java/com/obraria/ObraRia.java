/*
 * Sets up the mod when the game starts. In pre-init it loads settings from the config file into
 * static fields and opens a network channel with two message types. It then builds and registers
 * each item and the fourteen achievements, and hooks up a fuel handler and FML-bus handlers. In
 * init it registers GUI handlers, a packet channel, achievement text and page, Forge event
 * handlers, recipes chosen by the loaded settings, and ore-dictionary names for the nuggets. All
 * state lives in public static fields that other classes read, so syncConfig must run before
 * anything consults them, and the items must exist before recipes and achievements refer to them.
 */
package com.obraria;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.FMLEventChannel;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.stats.Achievement;
import net.minecraftforge.common.AchievementPage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapedOreRecipe;
import net.minecraftforge.oredict.ShapelessOreRecipe;

@Mod(modid = ObraRia.modid, name = "ObraRia", version = ObraRia.version)
public class ObraRia {

	public static final String modid = "ObraRia";
	public static final String version = "1.0.5";
	/**
	 * Set in preload from FML's suggested file. syncConfig reads through it, so calling syncConfig
	 * before preload has run would dereference null.
	 */
	public static Configuration config;
	/**
	 * FML fills this at load with ClientProxy on the client and CommonProxy on a dedicated server.
	 * load passes it as a GUI handler and calls registerRenderers on it.
	 */
	@SidedProxy(clientSide = "com.obraria.ClientProxy", serverSide = "com.obraria.CommonProxy")
	public static CommonProxy proxy;
	/**
	 * Two distinct GUI IDs. Each screen needs its own number, so a new screen should take one not
	 * already used here.
	 */
	public static int customPetGUI_ID = 0;
	public static int petOmeterGUI_ID = 1;
	/**
	 * Per-instance GUI handler, registered at the end of load against this mod object.
	 */
	private GuiHandlerObraRia guiHandlerObraRia = new GuiHandlerObraRia();
	/**
	 * Each tuning field from here through abilityGroupResistance is overwritten by syncConfig.
	 * Before it runs they hold Java defaults: 0 for ints and false for booleans.
	 */
	public static int upgradeDifficulty;
	public static int petFoodDifficulty;
	public static int cardDropRate;
	public static int cardDropType;
	public static int petRecipeDifficulty;
	public static int minimumBossHealth;
	public static boolean disableAbilityCards;
	public static boolean showRandomizer;
	public static boolean petAOEAffectsPlayers;
	public static boolean showUpdateMessage;
	public static int petEatTimerFactor;
	public static boolean disableSwimSpeed;
	public static boolean disableExplosions;
	public static boolean disableCloudLightning;
	public static boolean disableWaterAbsorb;
	public static boolean excludeNuggets;
	public static boolean showDesigner;
	public static boolean freePetometer;
	public static boolean craftPetometer;
	public static int CTDamagePotionID;
	public static boolean abilityDamageBoost;
	public static boolean abilityFireResistance;
	public static boolean abilityHaste;
	public static boolean abilityInvisibility;
	public static boolean abilityJumpBoost;
	public static boolean abilityNightVision;
	public static boolean abilityRegeneration;
	public static boolean abilityResistance;
	public static boolean abilitySaturation;
	public static boolean abilitySpeedBoost;
	public static boolean abilityWaterBreathing;
	public static boolean abilityBlindnessOnAttack;
	public static boolean abilityFireOnAttack;
	public static boolean abilityKnockbackOnAttack;
	public static boolean abilityLifestealOnAttack;
	public static boolean abilityPoisonOnAttack;
	public static boolean abilitySlownessOnAttack;
	public static boolean abilityUppercutOnAttack;
	public static boolean abilityWeaknessOnAttack;
	public static boolean abilityAttractsAnimals;
	public static boolean abilityBonusMiningDrops;
	public static boolean abilityBonusMobDrops;
	public static boolean abilityFlight;
	public static boolean abilityExplosionResistance;
	public static boolean abilityKeepInventory;
	public static boolean abilityMagicResistance;
	public static boolean abilityProjectileResistance;
	public static boolean abilityScaresCreepers;
	public static boolean abilityScaresSkeletons;
	public static boolean abilityScaresZombies;
	public static boolean abilitySlowFall;
	public static boolean abilitySwimBoost;
	public static boolean abilityWalkOnLava;
	public static boolean abilityWalkOnWater;
	public static boolean abilityWallClimb;
	public static boolean abilityAbsorbWater;
	public static boolean abilityBonemeal;
	public static boolean abilityBonusHealth;
	public static boolean abilityExplode;
	public static boolean abilityFlameWall;
	public static boolean abilityInstantHeal;
	public static boolean abilityPlaceWater;
	public static boolean abilitySatisfyHunger;
	public static boolean abilityShield;
	public static boolean abilityShootFireball;
	public static boolean abilityTeleport;
	public static boolean abilityAOEDamage;
	public static boolean abilityAOEFire;
	public static boolean abilityAOEPoison;
	public static boolean abilityAOESlow;
	public static boolean abilityGroupInstantHeal;
	public static boolean abilityGroupRegeneration;
	public static boolean abilityGroupResistance;
	/**
	 * Each item field is null until preload builds and registers it, so recipes, achievements and
	 * ore names that use them must come after that step.
	 */
	public static Item petCustom;
	public static Item dice;
	public static Item petOmeter;
	public static Item diamondNugget;
	public static Item ironNugget;
	public static Item obsidianNugget;
	public static Item emeraldNugget;
	public static Item coalNugget;
	public static Item lapisNugget;
	public static Item enderNugget;
	public static Item cardPassive;
	public static Item cardOnAttack;
	public static Item cardWorld;
	public static Item cardActive;
	public static Item cardAOE;
	public static Item purpCow;
	public static Item cena;
	public static Item goldBlock;
	public static Item diamondBlock;
	public static Item emeraldBlock;
	/**
	 * Achievements are built in preload and gathered into ObraRiaPage during load.
	 */
	public static Achievement cpcustomer;
	public static Achievement cpsoTrue;
	public static Achievement cptheMax;
	public static Achievement cppassive;
	public static Achievement cponAttack;
	public static Achievement cpworld;
	public static Achievement cpactive;
	public static Achievement cpaoe;
	public static Achievement cpcollector;
	public static Achievement cptheyCallHim;
	public static Achievement cprollTheDice;
	public static Achievement cpwinnerWinner;
	public static Achievement cpjackpot;
	public static Achievement cpmegaJackpot;
	/**
	 * Built once when the class is loaded, with colour 0x932423 and name key cppotion.damageBoost.
	 * The last chained call attaches an attribute modifier under the given UUID string with amount
	 * 3.0 and operation 2.
	 */
	public static Potion CTdamageBoost = new ObraRiaPotionAttackDamage(CTDamagePotionID, false, 0x932423).func_76390_b("cppotion.damageBoost").func_111184_a(SharedMonsterAttributes.field_111264_e, "648D7064-6A60-4F59-8ABE-C2C23A6DD7A9", 3.0D, 2);
	public static AchievementPage ObraRiaPage;
	/**
	 * getNextID hands out the next free tab index, so this tab is appended after those already
	 * created when this class loads.
	 */
	public static CreativeTabs TabObraRia = new TabObraRia(CreativeTabs.getNextID(), "Custom Pets");
	/**
	 * FML injects the single mod object here. load passes it when registering the proxy as GUI
	 * handler.
	 */
	@Mod.Instance("ObraRia")
	public static ObraRia instance;
	public static SimpleNetworkWrapper snw;
	
	
	
	@Mod.EventHandler
	public void preload(FMLPreInitializationEvent event) {
		// Loads the config file FML suggests for this mod, then copies its values into the static
		// fields through syncConfig. This comes first so the flags checked in load are already
		// set.
		config = new Configuration(event.getSuggestedConfigurationFile());
		ObraRia.syncConfig();
		// Messages on this channel are told apart by discriminator: 0 carries IEEPSyncMessage,
		// handled on the client, and 1 carries WinnerMessage, handled on the server. A new message
		// type needs an unused discriminator, registered identically on both sides.
		ObraRia.snw = NetworkRegistry.INSTANCE.newSimpleChannel("ObraRia");
		ObraRia.snw.registerMessage(IEEPSyncMessageHandler.class, IEEPSyncMessage.class, 0, Side.CLIENT);
		ObraRia.snw.registerMessage(WinnerMessageHandler.class, WinnerMessage.class, 1, Side.SERVER);
		
		// Each item is built, given its unlocalized name through the chained call, and registered
		// under the same string. Renaming a registry string changes the item's identity in saved
		// worlds.
		ObraRia.petCustom = new petCustom().func_77655_b("petCustom").func_77642_a(ObraRia.petCustom);
        GameRegistry.registerItem(ObraRia.petCustom, "petCustom");
		ObraRia.petOmeter = new petOmeter().func_77655_b("petOmeter").func_77642_a(ObraRia.petOmeter);
        GameRegistry.registerItem(ObraRia.petOmeter, "petOmeter");
        // The seven nuggets share the plain ObraRiaItems class. Their ore-dictionary names are
        // attached later, in oreRegistration during load.
        ObraRia.diamondNugget = new ObraRiaItems().func_77655_b("diamondNugget");
        GameRegistry.registerItem(ObraRia.diamondNugget, "diamondNugget");
        ObraRia.obsidianNugget = new ObraRiaItems().func_77655_b("obsidianNugget");
        GameRegistry.registerItem(ObraRia.obsidianNugget, "obsidianNugget");
        ObraRia.emeraldNugget = new ObraRiaItems().func_77655_b("emeraldNugget");
        GameRegistry.registerItem(ObraRia.emeraldNugget, "emeraldNugget");
        ObraRia.ironNugget = new ObraRiaItems().func_77655_b("ironNugget");
        GameRegistry.registerItem(ObraRia.ironNugget, "ironNugget");
        ObraRia.coalNugget = new ObraRiaItems().func_77655_b("coalNugget");
        GameRegistry.registerItem(ObraRia.coalNugget, "coalNugget");
        ObraRia.lapisNugget = new ObraRiaItems().func_77655_b("lapisNugget");
        GameRegistry.registerItem(ObraRia.lapisNugget, "lapisNugget");
        ObraRia.enderNugget = new ObraRiaItems().func_77655_b("enderNugget");
        GameRegistry.registerItem(ObraRia.enderNugget, "enderNugget");
        // Each of the five card kinds has its own item class. All five are also used as
        // achievement icons below.
        ObraRia.cardPassive = new CardPassive().func_77655_b("cardPassive");
        GameRegistry.registerItem(ObraRia.cardPassive, "cardPassive");
        ObraRia.cardOnAttack = new CardOnAttack().func_77655_b("cardOnAttack");
        GameRegistry.registerItem(ObraRia.cardOnAttack, "cardOnAttack");
        ObraRia.cardWorld = new CardWorld().func_77655_b("cardWorld");
        GameRegistry.registerItem(ObraRia.cardWorld, "cardWorld");
        ObraRia.cardActive = new CardActive().func_77655_b("cardActive");
        GameRegistry.registerItem(ObraRia.cardActive, "cardActive");
        ObraRia.cardAOE = new CardAOE().func_77655_b("cardAOE");
        GameRegistry.registerItem(ObraRia.cardAOE, "cardAOE");
        // dice, purpCow and cena serve below as the icons for cprollTheDice, cpsoTrue and
        // cptheyCallHim.
        ObraRia.dice = new ObraRiaItems().func_77655_b("dice");
        GameRegistry.registerItem(ObraRia.dice, "dice");
        
        ObraRia.purpCow = new ObraRiaItems().func_77655_b("purpCow");
        GameRegistry.registerItem(ObraRia.purpCow, "purpCow");
        
        ObraRia.cena = new ObraRiaItems().func_77655_b("cena");
        GameRegistry.registerItem(ObraRia.cena, "cena");
        
        // These three are registered as ObraRiaItems items, like the nuggets.
        ObraRia.goldBlock = new ObraRiaItems().func_77655_b("goldBlock");
        GameRegistry.registerItem(ObraRia.goldBlock, "goldBlock");
        
        ObraRia.diamondBlock = new ObraRiaItems().func_77655_b("diamondBlock");
        GameRegistry.registerItem(ObraRia.diamondBlock, "diamondBlock");
        
        ObraRia.emeraldBlock = new ObraRiaItems().func_77655_b("emeraldBlock");
        GameRegistry.registerItem(ObraRia.emeraldBlock, "emeraldBlock");
		
		// Achievement arguments are id, name key, column, row, icon and parent. cpcustomer sits at
		// column 2, row 0 with a null parent, so it is the root the others hang from. The chained
		// call returns the achievement, which is what gets stored.
		ObraRia.cpcustomer = new Achievement("cpcustomer", "cpcustomer", 2, 0, ObraRia.petCustom, null).func_75971_g();
		// Every other achievement names a parent assigned earlier in this block, so statement
		// order matters: a parent field must be set before a child reads it.
		ObraRia.cpsoTrue = new Achievement("cpsoTrue", "cpsoTrue", 0, 0, ObraRia.purpCow, ObraRia.cpcustomer).func_75971_g();
		// cptheMax and the five card achievements each step two columns left, from -2 to -12,
		// forming a row left of the root. cpcollector at -14 hangs from cpaoe, not from the root.
		ObraRia.cptheMax = new Achievement("cptheMax", "cptheMax", -2, 0, Items.field_151166_bC, ObraRia.cpcustomer).func_75971_g();
		ObraRia.cppassive = new Achievement("cppassive", "cppassive", -4, 0, ObraRia.cardPassive, ObraRia.cpcustomer).func_75971_g();
		ObraRia.cponAttack = new Achievement("cponAttack", "cponAttack", -6, 0, ObraRia.cardOnAttack, ObraRia.cpcustomer).func_75971_g();
		ObraRia.cpworld = new Achievement("cpworld", "cpworld", -8, 0, ObraRia.cardWorld, ObraRia.cpcustomer).func_75971_g();
		ObraRia.cpactive = new Achievement("cpactive", "cpactive", -10, 0, ObraRia.cardActive, ObraRia.cpcustomer).func_75971_g();
		ObraRia.cpaoe = new Achievement("cpaoe", "cpaoe", -12, 0, ObraRia.cardAOE, ObraRia.cpcustomer).func_75971_g();
		ObraRia.cpcollector = new Achievement("cpcollector", "cpcollector", -14, 0, Blocks.field_150342_X, ObraRia.cpaoe).func_75971_g();
		// cptheyCallHim and the dice achievements run down column 0 in rows 2 to 10. The three
		// randomizer results all branch from cprollTheDice.
		ObraRia.cptheyCallHim = new Achievement("cptheyCallHim", "cptheyCallHim", 0, 2, ObraRia.cena, ObraRia.cpcustomer).func_75971_g();
		ObraRia.cprollTheDice = new Achievement("cprollTheDice", "cprollTheDice", 0, 4, ObraRia.dice, ObraRia.cpcustomer).func_75971_g();
		ObraRia.cpwinnerWinner = new Achievement("cpwinnerWinner", "cpwinnerWinner", 0, 6, Items.field_151074_bl, ObraRia.cprollTheDice).func_75971_g();
		ObraRia.cpjackpot = new Achievement("cpjackpot", "cpjackpot", 0, 8, Items.field_151045_i, ObraRia.cprollTheDice).func_75971_g();
		ObraRia.cpmegaJackpot = new Achievement("cpmegaJackpot", "cpmegaJackpot", 0, 10, Items.field_151156_bN, ObraRia.cprollTheDice).func_75971_g();
				
		// The fuel handler goes through GameRegistry. The login and key handlers go on the FML
		// bus, which carries tick, input and player connection events rather than the Forge bus
		// events used in load.
		GameRegistry.registerFuelHandler(new CPFuelHandler());
		FMLCommonHandler.instance().bus().register(new LoginEventHandler());
		FMLCommonHandler.instance().bus().register(new CPKeyHandler());
		UpdateHandler.init();

	}
	
	@Mod.EventHandler
	public void load(FMLInitializationEvent event) {
		
		// Registers the proxy as this mod's GUI handler, keyed by the injected mod instance.
		NetworkRegistry.INSTANCE.registerGuiHandler(ObraRia.instance, ObraRia.proxy);
		// A separate event-driven channel named cp. The four handler objects are subscribed to its
		// packet events.
		FMLEventChannel channel = NetworkRegistry.INSTANCE.newEventDrivenChannel("cp");
		channel.register(new CPPacketHandlerServer());
		channel.register(new CPPacketHandlerCPServer());
		channel.register(new CPPacketHandlerULServer());
		channel.register(new CPPacketHandlerSoundServer());
		
		// Each pair supplies the en_US title and description for one achievement id. The id must
		// match the first argument of the matching Achievement constructor in preload, or the text
		// will not be found.
		addAchievementName("cpcustomer", "Another Satisfied Customer");
		addAchievementDesc("cpcustomer", "Craft a Custom Pet!");
		addAchievementName("cpsoTrue", "So True");
		addAchievementDesc("cpsoTrue", "Use one of the especially handsome random names");
		addAchievementName("cptheMax", "To the Max");
		addAchievementDesc("cptheMax", "Max out all ability levels");
		addAchievementName("cppassive", "Passive Agressive");
		addAchievementDesc("cppassive", "Acquire all of the Passive Ability Cards");
		addAchievementName("cponAttack", "Under Attack");
		addAchievementDesc("cponAttack", "Acquire all of the On Attack Ability Cards");
		addAchievementName("cpworld", "Worldly");
		addAchievementDesc("cpworld", "Acquire all of the World Ability Cards");
		addAchievementName("cpactive", "Activated");
		addAchievementDesc("cpactive", "Acquire all of the Active Ability Cards");
		addAchievementName("cpaoe", "Affected");
		addAchievementDesc("cpaoe", "Acquire all of the AOE Ability Cards");
		addAchievementName("cpcollector", "Card Collector");
		addAchievementDesc("cpcollector", "Acquire all of the Ability Cards");
		addAchievementName("cptheyCallHim", "They Call Him");
		addAchievementDesc("cptheyCallHim", "Choose a certain sound for your pet");
		addAchievementName("cprollTheDice", "Roll the Dice");
		addAchievementDesc("cprollTheDice", "Have a go with the Randomizer");
		addAchievementName("cpwinnerWinner", "Winner Winner!");
		addAchievementDesc("cpwinnerWinner", "Roll 2 of a kind with the Randomizer");
		addAchievementName("cpjackpot", "Jackpot!");
		addAchievementDesc("cpjackpot", "Roll 3 of a kind with the Randomizer");
		addAchievementName("cpmegaJackpot", "Mega Jackpot");
		addAchievementDesc("cpmegaJackpot", "Roll 3 of a kind with the same Level with the Randomizer");
		
		// The page lists all fourteen achievements. One left out of this array would not appear on
		// the Custom Pets page.
		ObraRiaPage = new AchievementPage("Custom Pets", new Achievement[]{	ObraRia.cpcustomer, ObraRia.cpsoTrue, ObraRia.cptheMax, ObraRia.cppassive, ObraRia.cponAttack, ObraRia.cpworld, ObraRia.cpactive, ObraRia.cpaoe, ObraRia.cpcollector, ObraRia.cptheyCallHim, ObraRia.cprollTheDice, ObraRia.cpwinnerWinner, ObraRia.cpjackpot, ObraRia.cpmegaJackpot});
		AchievementPage.registerAchievementPage(ObraRiaPage);
		
		// Runs through the sided proxy, so the client and the dedicated server each get their own
		// version.
		ObraRia.proxy.registerRenderers();
		// Forge bus handlers, subscribed once here and kept for the whole session.
		MinecraftForge.EVENT_BUS.register(new ObraRiaEventHandler());
		MinecraftForge.EVENT_BUS.register(new ObraRiaIEEPSyncHandler());
		MinecraftForge.EVENT_BUS.register(new PlayerTickHandler());		
		MinecraftForge.EVENT_BUS.register(new OnAttackHandler());		
		MinecraftForge.EVENT_BUS.register(new ImmuneToHandler());
		MinecraftForge.EVENT_BUS.register(new PlayerRestartEventHandler());
		// Decided once at init from the loaded config, so toggling Disable Ability Cards takes
		// effect only after a restart. When it is true, no card drop handler is subscribed at all.
		if(!disableAbilityCards){
			MinecraftForge.EVENT_BUS.register(new CardDropHandler());
		}
		MinecraftForge.EVENT_BUS.register(new BonusMiningHandler());
		MinecraftForge.EVENT_BUS.register(new BonusMobDropsHandler());
		MinecraftForge.EVENT_BUS.register(new KeepInventoryHandler());
		MinecraftForge.EVENT_BUS.register(new StoreDropsHandler());

		// Picks one of three pet recipes. Any value other than 1 or 3 falls to the last branch,
		// including the default 2 and out-of-range numbers such as 0 or 5. All three share the
		// OFO/ODO/OGO grid and the same F item, and differ only in what fills O, D and G.
		if(petRecipeDifficulty == 1){
	        // O is the ore name nuggetLapis, so any item registered under that name can fill the
	        // six O slots.
	        GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(ObraRia.petCustom, 1), new Object[]{"OFO", "ODO", "OGO" , 'O', "nuggetLapis", 'D', Items.field_151045_i, 'F', Items.field_151034_e, 'G', Items.field_151043_k}));
	    }
	    else if(petRecipeDifficulty == 3){
	        GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(ObraRia.petCustom, 1), new Object[]{"OFO", "ODO", "OGO" , 'O', Items.field_151045_i, 'D', Blocks.field_150484_ah, 'F', Items.field_151034_e, 'G', Blocks.field_150340_R}));
	    }
	    else{
	        // Default branch: the O slots take the damage-4 variant of Items.field_151100_aR as an
	        // exact ItemStack, not an ore name.
	        GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(ObraRia.petCustom, 1), new Object[]{"OFO", "ODO", "OGO" , 'O', new ItemStack(Items.field_151100_aR, 1, 4), 'D', Items.field_151045_i, 'F', Items.field_151034_e, 'G', Items.field_151043_k}));
	    }
		// Plus-shaped recipe: four nuggetIron entries around one centre item. It is added only
		// when the config allows crafting.
		if(ObraRia.craftPetometer) GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(ObraRia.petOmeter, 1), new Object[]{" O ", "ODO", " O " , 'O', "nuggetIron", 'D', Items.field_151137_ax}));
		
		
		// Nugget recipes come in pairs. One turns a single source item into nuggets; the other
		// yields the same count but also takes Blocks.field_150346_d, which a shapeless recipe
		// consumes as well. excludeNuggets skips both directions, though the nugget items stay
		// registered.
		if(!excludeNuggets){
	        GameRegistry.addShapelessRecipe(new ItemStack(ObraRia.ironNugget, 9), new Object[]{Items.field_151042_j});
	        GameRegistry.addShapelessRecipe(new ItemStack(ObraRia.ironNugget, 9), new Object[]{Items.field_151042_j, Blocks.field_150346_d});
	        GameRegistry.addShapelessRecipe(new ItemStack(ObraRia.diamondNugget, 9), new Object[]{Items.field_151045_i});
	        GameRegistry.addShapelessRecipe(new ItemStack(ObraRia.diamondNugget, 9), new Object[]{Items.field_151045_i, Blocks.field_150346_d});
	        GameRegistry.addShapelessRecipe(new ItemStack(ObraRia.emeraldNugget, 9), new Object[]{Items.field_151166_bC});
	        GameRegistry.addShapelessRecipe(new ItemStack(ObraRia.emeraldNugget, 9), new Object[]{Items.field_151166_bC, Blocks.field_150346_d});
	        GameRegistry.addShapelessRecipe(new ItemStack(ObraRia.obsidianNugget, 9), new Object[]{Blocks.field_150343_Z});
	        GameRegistry.addShapelessRecipe(new ItemStack(ObraRia.obsidianNugget, 9), new Object[]{Blocks.field_150343_Z, Blocks.field_150346_d});
	        GameRegistry.addShapelessRecipe(new ItemStack(ObraRia.lapisNugget, 9), new Object[]{new ItemStack(Items.field_151100_aR, 1, 4)});
	        GameRegistry.addShapelessRecipe(new ItemStack(ObraRia.lapisNugget, 9), new Object[]{new ItemStack(Items.field_151100_aR, 1, 4), Blocks.field_150346_d});
	        // Coal splits into 8 nuggets instead of 9, and two recipes turn them back. Eight
	        // nuggetCoal shapeless give one coal, and nine in a full 3x3 grid also give one, so
	        // the grid route spends one nugget more.
	        GameRegistry.addShapelessRecipe(new ItemStack(ObraRia.coalNugget, 8), new Object[]{Items.field_151044_h});
	        GameRegistry.addShapelessRecipe(new ItemStack(ObraRia.coalNugget, 8), new Object[]{Items.field_151044_h, Blocks.field_150346_d});
	        GameRegistry.addShapelessRecipe(new ItemStack(ObraRia.enderNugget, 9), new Object[]{Items.field_151079_bi});
	        GameRegistry.addShapelessRecipe(new ItemStack(ObraRia.enderNugget, 9), new Object[]{Items.field_151079_bi, Blocks.field_150346_d});	
		    
			GameRegistry.addRecipe(new ShapelessOreRecipe(new ItemStack(Items.field_151044_h, 1), new Object[] {"nuggetCoal", "nuggetCoal", "nuggetCoal", "nuggetCoal", "nuggetCoal", "nuggetCoal", "nuggetCoal", "nuggetCoal"}));
	        GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(Items.field_151044_h, 1), new Object[]{"TTT", "TTT", "TTT" , 'T', "nuggetCoal"}));
	        // Each full 3x3 grid of nine nuggets under one ore name gives back one source item,
	        // matching the 9 produced by the splitting recipes above.
	        GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(Items.field_151042_j, 1), new Object[]{"TTT", "TTT", "TTT" , 'T', "nuggetIron"}));
	        GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(Items.field_151045_i, 1), new Object[]{"TTT", "TTT", "TTT" , 'T', "nuggetDiamond"}));
	        GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(Items.field_151166_bC, 1), new Object[]{"TTT", "TTT", "TTT" , 'T', "nuggetEmerald"}));
	        GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(Blocks.field_150343_Z, 1), new Object[]{"TTT", "TTT", "TTT" , 'T', "nuggetObsidian"}));
	        // The result is the damage-4 variant, the same stack the lapis nuggets are split from.
	        GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(Items.field_151100_aR, 1, 4), new Object[]{"TTT", "TTT", "TTT" , 'T', "nuggetLapis"}));
	        GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(Items.field_151079_bi, 1), new Object[]{"TTT", "TTT", "TTT" , 'T', "nuggetEnder"}));
		}
		// Attaches ore names to the nuggets. The recipes above refer to these strings, and any
		// other item registered under the same name fits them too.
		oreRegistration();
		NetworkRegistry.INSTANCE.registerGuiHandler(this, guiHandlerObraRia);
		
	}
	
	@Mod.EventHandler
    public void postInit(FMLPostInitializationEvent e) {

    }

	/**
	 * Maps the seven nugget items to their ore names. It reads the item fields, so it must run
	 * after preload has set them.
	 */
	public static void oreRegistration() {
        OreDictionary.registerOre("nuggetObsidian", ObraRia.obsidianNugget);
        OreDictionary.registerOre("nuggetLapis", ObraRia.lapisNugget);
        OreDictionary.registerOre("nuggetDiamond", ObraRia.diamondNugget);
        OreDictionary.registerOre("nuggetEmerald", ObraRia.emeraldNugget);
        OreDictionary.registerOre("nuggetIron", ObraRia.ironNugget);
        OreDictionary.registerOre("nuggetCoal", ObraRia.coalNugget);
        OreDictionary.registerOre("nuggetEnder", ObraRia.enderNugget);
    }
	
	/**
	 * Registers the title under key achievement.<id>, for en_US only; for example, cpaoe becomes
	 * achievement.cpaoe.
	 */
	private void addAchievementName(String ach, String name) {
		LanguageRegistry.instance().addStringLocalization("achievement." + ach,"en_US", name);
	}

	/**
	 * Same as the title, with .desc appended: cpaoe gives achievement.cpaoe.desc.
	 */
	private void addAchievementDesc(String ach, String desc) {
		LanguageRegistry.instance().addStringLocalization("achievement." + ach + ".desc","en_US", desc);
	}
	
	/**
	 * Reads each setting with config.get(category, key, default), which adds any absent key with
	 * its default, then takes the int or boolean. The value passed to getInt or getBoolean is used
	 * when the stored text cannot be read as that type. Settings fall into two categories, Game
	 * Config and Ability Cards. The key strings are the names shown in the file, so renaming one
	 * makes it start over at its default.
	 */
	public static void syncConfig() {
		// Example: on a first run the file lacks this key, so 2 is stored and returned. If a user
		// writes abc instead, getInt falls back to 2.
		ObraRia.upgradeDifficulty = ObraRia.config.get("Game Config", "Upgrade Difficulty (1=Easy, 2=Normal, 3=Tarnell)", 2).getInt(2);
		ObraRia.petFoodDifficulty = ObraRia.config.get("Game Config", "Food Type (1=Nuggets, 2=Tarnell)", 1).getInt(1);
		ObraRia.cardDropRate = ObraRia.config.get("Game Config", "Card Drop Rate (1=Easy, 2=Normal, 3=Tarnell)", 2).getInt(2);
		ObraRia.cardDropType = ObraRia.config.get("Game Config", "Card Drop Type (1=Biome Based, 2=Mob Health Based)", 1).getInt(1);
		ObraRia.minimumBossHealth = ObraRia.config.get("Game Config", "Minimum Boss Health for Card Drops(Default = 100)", 100).getInt(100);
		ObraRia.petRecipeDifficulty = ObraRia.config.get("Game Config", "Custom Pet Recipe Difficulty (1=Easy, 2=Normal, 3=Tarnell)", 2).getInt(2);
		ObraRia.disableAbilityCards = ObraRia.config.get("Game Config", "Disable Ability Cards", false).getBoolean(false);
		ObraRia.excludeNuggets = ObraRia.config.get("Game Config", "Exclude Nuggets", false).getBoolean(false);
		ObraRia.showUpdateMessage = ObraRia.config.get("Game Config", "Show Update Message", true).getBoolean(true);
		ObraRia.petEatTimerFactor = ObraRia.config.get("Game Config", "Eat Timer Multiplication Factor (Default = 120)", 120).getInt(120);
		ObraRia.petAOEAffectsPlayers = ObraRia.config.get("Game Config", "AOE Abilities Affect Players", false).getBoolean(false);
		ObraRia.disableSwimSpeed = ObraRia.config.get("Game Config", "Disable Swim Boost", false).getBoolean(false);
		ObraRia.disableExplosions = ObraRia.config.get("Game Config", "Disable Self Explosion and Fireballs", false).getBoolean(false);
		ObraRia.disableWaterAbsorb = ObraRia.config.get("Game Config", "Disable  Water Absorb", false).getBoolean(false);
		ObraRia.showDesigner = ObraRia.config.get("Game Config", "Show Pet Designer", true).getBoolean(true);
		ObraRia.showRandomizer = ObraRia.config.get("Game Config", "Show Randomizer", true).getBoolean(true);
		ObraRia.freePetometer = ObraRia.config.get("Game Config", "Free Pet-O-Meter at start", true).getBoolean(true);
		ObraRia.craftPetometer = ObraRia.config.get("Game Config", "Enable Pet-O-Meter crafting recipe", true).getBoolean(true);
		ObraRia.CTDamagePotionID = ObraRia.config.get("Game Config", "Potion ID for Damage Boost", 32).getInt(32);
		
		// Per-ability switches in the Ability Cards category, each defaulting to true and stored
		// here for other handlers to read.
		ObraRia.abilityDamageBoost = ObraRia.config.get("Ability Cards", "Damage Boost", true).getBoolean(true);
		ObraRia.abilityFireResistance = ObraRia.config.get("Ability Cards", "Fire Resistance", true).getBoolean(true);
		ObraRia.abilityHaste = ObraRia.config.get("Ability Cards", "Haste", true).getBoolean(true);
		ObraRia.abilityInvisibility = ObraRia.config.get("Ability Cards", "Invisibility", true).getBoolean(true);
		ObraRia.abilityJumpBoost = ObraRia.config.get("Ability Cards", "Jump Boost", true).getBoolean(true);
		ObraRia.abilityNightVision = ObraRia.config.get("Ability Cards", "Night Vision", true).getBoolean(true);
		ObraRia.abilityRegeneration = ObraRia.config.get("Ability Cards", "Regeneration", true).getBoolean(true);
		ObraRia.abilityResistance = ObraRia.config.get("Ability Cards", "Resistance", true).getBoolean(true);
		ObraRia.abilitySaturation = ObraRia.config.get("Ability Cards", "Saturation", true).getBoolean(true);
		ObraRia.abilitySpeedBoost = ObraRia.config.get("Ability Cards", "Speed Boost", true).getBoolean(true);
		ObraRia.abilityWaterBreathing = ObraRia.config.get("Ability Cards", "Water Breathing", true).getBoolean(true);
		
		ObraRia.abilityBlindnessOnAttack = ObraRia.config.get("Ability Cards", "Blindness (on Attack)", true).getBoolean(true);
		ObraRia.abilityFireOnAttack = ObraRia.config.get("Ability Cards", "Fire (on Attack)", true).getBoolean(true);
		ObraRia.abilityKnockbackOnAttack = ObraRia.config.get("Ability Cards", "Knockback (on Attack)", true).getBoolean(true);
		ObraRia.abilityLifestealOnAttack = ObraRia.config.get("Ability Cards", "Lifesteal (on Attack)", true).getBoolean(true);
		ObraRia.abilityPoisonOnAttack = ObraRia.config.get("Ability Cards", "Poison (on Attack)", true).getBoolean(true);
		ObraRia.abilitySlownessOnAttack = ObraRia.config.get("Ability Cards", "Slowness (on Attack)", true).getBoolean(true);
		ObraRia.abilityUppercutOnAttack = ObraRia.config.get("Ability Cards", "Uppercut (on Attack)", true).getBoolean(true);
		ObraRia.abilityWeaknessOnAttack = ObraRia.config.get("Ability Cards", "Weakness (on Attack)", true).getBoolean(true);
		
		ObraRia.abilityAttractsAnimals = ObraRia.config.get("Ability Cards", "Attracts Animals", true).getBoolean(true);
		ObraRia.abilityBonusMiningDrops = ObraRia.config.get("Ability Cards", "Bonus Mining Drops", true).getBoolean(true);
		ObraRia.abilityBonusMobDrops = ObraRia.config.get("Ability Cards", "Bonus Mob Drops", true).getBoolean(true);
		ObraRia.abilityFlight = ObraRia.config.get("Ability Cards", "Flight", true).getBoolean(true);
		ObraRia.abilityExplosionResistance = ObraRia.config.get("Ability Cards", "Explosion Resistance", true).getBoolean(true);
		ObraRia.abilityKeepInventory = ObraRia.config.get("Ability Cards", "Keep Inventory", true).getBoolean(true);
		ObraRia.abilityMagicResistance = ObraRia.config.get("Ability Cards", "Magic Resistance", true).getBoolean(true);
		ObraRia.abilityProjectileResistance = ObraRia.config.get("Ability Cards", "Projectile Resistance", true).getBoolean(true);
		ObraRia.abilityScaresCreepers = ObraRia.config.get("Ability Cards", "Scares Creepers", true).getBoolean(true);
		ObraRia.abilityScaresSkeletons = ObraRia.config.get("Ability Cards", "Scares Skeletons", true).getBoolean(true);
		ObraRia.abilityScaresZombies = ObraRia.config.get("Ability Cards", "Scares Zombies", true).getBoolean(true);
		ObraRia.abilitySlowFall = ObraRia.config.get("Ability Cards", "Slow Fall", true).getBoolean(true);
		ObraRia.abilitySwimBoost = ObraRia.config.get("Ability Cards", "Swim Boost", true).getBoolean(true);
		ObraRia.abilityWalkOnLava = ObraRia.config.get("Ability Cards", "Walk on Lava", true).getBoolean(true);
		ObraRia.abilityWalkOnWater = ObraRia.config.get("Ability Cards", "Walk on Water", true).getBoolean(true);
		ObraRia.abilityWallClimb = ObraRia.config.get("Ability Cards", "Wall Climb", true).getBoolean(true);
		
		ObraRia.abilityAbsorbWater = ObraRia.config.get("Ability Cards", "Absorb Water", true).getBoolean(true);
		ObraRia.abilityBonemeal = ObraRia.config.get("Ability Cards", "Bonemeal", true).getBoolean(true);
		ObraRia.abilityBonusHealth = ObraRia.config.get("Ability Cards", "Bonus Health", true).getBoolean(true);
		ObraRia.abilityExplode = ObraRia.config.get("Ability Cards", "Explode", true).getBoolean(true);
		ObraRia.abilityFlameWall = ObraRia.config.get("Ability Cards", "Flame Wall", true).getBoolean(true);
		ObraRia.abilityInstantHeal = ObraRia.config.get("Ability Cards", "Instant Heal", true).getBoolean(true);
		ObraRia.abilityPlaceWater = ObraRia.config.get("Ability Cards", "Place Water", true).getBoolean(true);
		ObraRia.abilitySatisfyHunger = ObraRia.config.get("Ability Cards", "Satisfy Hunger", true).getBoolean(true);
		ObraRia.abilityShield = ObraRia.config.get("Ability Cards", "Shield", true).getBoolean(true);
		ObraRia.abilityShootFireball = ObraRia.config.get("Ability Cards", "Shoot Fireball", true).getBoolean(true);
		ObraRia.abilityTeleport = ObraRia.config.get("Ability Cards", "Teleoprt", true).getBoolean(true);
		
		ObraRia.abilityAOEDamage = ObraRia.config.get("Ability Cards", "AOE Damage", true).getBoolean(true);
		ObraRia.abilityAOEFire = ObraRia.config.get("Ability Cards", "AOE Fire", true).getBoolean(true);
		ObraRia.abilityAOEPoison = ObraRia.config.get("Ability Cards", "AOE Poison", true).getBoolean(true);
		ObraRia.abilityAOESlow = ObraRia.config.get("Ability Cards", "AOE Slow", true).getBoolean(true);
		ObraRia.abilityGroupInstantHeal = ObraRia.config.get("Ability Cards", "Group Instant Heal", true).getBoolean(true);
		ObraRia.abilityGroupRegeneration = ObraRia.config.get("Ability Cards", "Group Regeneration", true).getBoolean(true);
		ObraRia.abilityGroupResistance = ObraRia.config.get("Ability Cards", "Group Resistance", true).getBoolean(true);
		
		// Writes the file only when something changed, such as defaults added for absent keys on a
		// first run, so an unchanged file is not rewritten at every start.
		if(ObraRia.config.hasChanged()) ObraRia.config.save();
	}
}
