/*
 * Awards ability cards when a non-player creature dies from damage whose source entity is a
 * player. notifyDrop copies the killer's known flags and the config switches for five ability
 * families into arrays indexed by id minus the family base (0, 100, 200, 300, 400). With
 * ObraRia.cardDropType 2 it needs a certain pet item in the hotbar, then rolls a family and
 * ability gated by victim health. Otherwise a flat chance roll leads to biome, dimension, height,
 * time and mob-type rules, or boss-class kills get the first missing AOE card. Cards carry their
 * id in the "petAbility" NBT integer and spawn at the victim.
 */
package com.obraria;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.util.Random;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.boss.IBossDisplayData;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.monster.EntityIronGolem;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.StatCollector;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.event.entity.living.LivingDropsEvent;

/**
 * Has to be registered on a Forge event bus for notifyDrop to run. All per-kill data lives in
 * locals, so the only state kept between events is the Random field.
 */
public class CardDropHandler {
	
	/**
	 * Drives the rare-mob roll and every roll in the cardDropType 2 path. The world-drop path
	 * declares a local Random of the same name, which hides this field from that point on.
	 */
	Random rand = new Random();
	
	/**
	 * Each cap equals the highest ability id in its family. The arrays below are sized from these
	 * caps.
	 */
	private static int capPassive = 12;
	/**
	 * On-attack ids 101 to 108 are stored at id minus 100, so the highest id lands in slot 8; only
	 * slots 1 to 8 of arrays sized from this cap are ever written or read.
	 */
	private static int capOnAttack = 108;
	/**
	 * World ids 201 to 216 are stored at id minus 200, in slots 1 to 16.
	 */
	private static int capWorld = 216;
	/**
	 * Active ids 301 to 311 map to slots 1 to 11 (id minus 300).
	 */
	private static int capActive = 311;
	/**
	 * AOE ids 401 to 407 map to slots 1 to 7 (id minus 400).
	 */
	private static int capAOE = 407;
	
    /** True when every slot from first to last holds 1: the player knows the whole family. */
    private static boolean knowsAll(int[] family, int first, int last) {
    	// Both bounds are inclusive. If first exceeds last, the loop never runs and the method
    	// returns true.
    	for(int i = first; i <= last; i++) {
    		// Any value other than exactly 1, whether 0 or something else, counts as not known and
    		// ends the scan at once.
    		if(family[i] != 1) {
    			return false;
    		}
    	}
    	return true;
    }

    /**
     * Runs once per drop event. The body exits early for a dying player or a non-player damage
     * source, so only player kills of other entities reach the card logic.
     */
    @SubscribeEvent
    public void notifyDrop(LivingDropsEvent event) {
    	
    	// Each family flag is set once the player knows every ability of that family, so the
    	// "!xFlag" tests in the roll below skip a family with nothing left to re-roll.
    	boolean passiveFlag = false;
    	boolean onattackFlag = false;
    	boolean worldFlag = false;
    	boolean activeFlag = false;
    	boolean aoeFlag = false;
    	boolean allFlag = false;
    	
        // A player's own death never yields a card.
        if(event.entity instanceof EntityPlayer) {
        	return;
        }
    	
        // Only a player returned by the damage source's func_76364_f qualifies. A kill whose
        // source entity is anything else, or null, falls through the whole method with no drop.
        if(event.source.func_76364_f() instanceof EntityPlayer) {
        	EntityPlayer player = (EntityPlayer) event.source.func_76364_f();
        	//Player's passive abilities
        	PassiveAbilitiesExtendedPlayer passiveProps = PassiveAbilitiesExtendedPlayer.get(player);
        	// Passive ids 2 to 12 are stored at their own value with no base subtracted. The array
        	// has 14 slots, and slots 0, 1 and 13 stay 0.
        	int[] passives = new int[capPassive + 2];
        	// A value of 1 marks a known ability. knowsAll and the re-roll loops test for 1, while
        	// every first-pick and environmental check demands exactly 0.
        	passives[2] = passiveProps.getPassive01();
        	passives[3] = passiveProps.getPassive02();
        	passives[4] = passiveProps.getPassive03();
        	passives[5] = passiveProps.getPassive04();
        	passives[6] = passiveProps.getPassive05();
        	passives[7] = passiveProps.getPassive06();
        	passives[8] = passiveProps.getPassive07();
        	passives[9] = passiveProps.getPassive08();
        	passives[10] = passiveProps.getPassive09();
        	passives[11] = passiveProps.getPassive10();
        	passives[12] = passiveProps.getPassive11();
        	// The range 2 to 12 is the same one nextInt(11) + 2 draws from, so when this flag is
        	// false the passive re-roll loop can always find a slot not holding 1.
        	passiveFlag = knowsAll(passives, 2, 12);
        	
        	//Player's onattack abilities
        	OnAttackAbilitiesExtendedPlayer onAttackProps = OnAttackAbilitiesExtendedPlayer.get(player);
        	// On-attack id 101 to 108 sits at slot id - 100.
        	int[] onattacks = new int[capOnAttack + 1];
        	onattacks[1] = onAttackProps.getOnAttack01();
        	onattacks[2] = onAttackProps.getOnAttack02();
        	onattacks[3] = onAttackProps.getOnAttack03();
        	onattacks[4] = onAttackProps.getOnAttack04();
        	onattacks[5] = onAttackProps.getOnAttack05();
        	onattacks[6] = onAttackProps.getOnAttack06();
        	onattacks[7] = onAttackProps.getOnAttack07();
        	onattacks[8] = onAttackProps.getOnAttack08();
        	// Range 1 to 8 matches nextInt(8) + 101 minus 100, which keeps the on-attack re-roll
        	// loop finite whenever this flag is false.
        	onattackFlag = knowsAll(onattacks, 1, 8);
        	
        	//Player's world abilities
        	WorldAbilitiesExtendedPlayer worldProps = WorldAbilitiesExtendedPlayer.get(player);
        	// World slots 1 to 16 hold ids 201 to 216.
        	int[] worlds = new int[capWorld + 1];
        	worlds[1] = worldProps.getWorld01();
        	worlds[2] = worldProps.getWorld02();
        	worlds[3] = worldProps.getWorld03();
        	worlds[4] = worldProps.getWorld04();
        	worlds[5] = worldProps.getWorld05();
        	worlds[6] = worldProps.getWorld06();
        	worlds[7] = worldProps.getWorld07();
        	worlds[8] = worldProps.getWorld08();
        	worlds[9] = worldProps.getWorld09();
        	worlds[10] = worldProps.getWorld10();        	
        	worlds[11] = worldProps.getWorld11();
        	worlds[12] = worldProps.getWorld12();
        	worlds[13] = worldProps.getWorld13();        	
        	worlds[14] = worldProps.getWorld14();
        	worlds[15] = worldProps.getWorld15();
        	worlds[16] = worldProps.getWorld16();
        	// Covers the full nextInt(16) + 201 range, so a false flag guarantees the world
        	// re-roll loop an unknown slot.
        	worldFlag = knowsAll(worlds, 1, 16);
        	
        	//Player's active abilities
        	ActiveAbilitiesExtendedPlayer activeProps = ActiveAbilitiesExtendedPlayer.get(player);
        	// Active slots 1 to 11 hold ids 301 to 311.
        	int[] actives = new int[capActive + 1];
        	actives[1] = activeProps.getActive01();
        	actives[2] = activeProps.getActive02();
        	actives[3] = activeProps.getActive03();
        	actives[4] = activeProps.getActive04();
        	actives[5] = activeProps.getActive05();
        	actives[6] = activeProps.getActive06();
        	actives[7] = activeProps.getActive07();
        	actives[8] = activeProps.getActive08();
        	actives[9] = activeProps.getActive09();
        	actives[10] = activeProps.getActive10();
        	actives[11] = activeProps.getActive11();
        	// Covers nextInt(11) + 301, so a false flag means some active slot in that range is
        	// not 1.
        	activeFlag = knowsAll(actives, 1, 11);
        	        	
        	//Player's AOE abilities
        	AOEAbilitiesExtendedPlayer aoeProps = AOEAbilitiesExtendedPlayer.get(player);
        	// AOE slots 1 to 7 hold ids 401 to 407. The boss path below walks them in this order.
        	int[] aoes = new int[capAOE + 1];
        	aoes[1] = aoeProps.getAOE01();
        	aoes[2] = aoeProps.getAOE02();        	
        	aoes[3] = aoeProps.getAOE03();
        	aoes[4] = aoeProps.getAOE04();
        	aoes[5] = aoeProps.getAOE05();
        	aoes[6] = aoeProps.getAOE06();
        	aoes[7] = aoeProps.getAOE07();
        	// Covers nextInt(7) + 401, the range the AOE re-roll loop draws from.
        	aoeFlag = knowsAll(aoes, 1, 7);
        	
        	//Config Passives
        	boolean[] configpassives = new boolean[capPassive + 2];
        	configpassives[2] = ObraRia.abilityDamageBoost;
        	configpassives[3] = ObraRia.abilityFireResistance;
        	configpassives[4] = ObraRia.abilityHaste;
        	configpassives[5] = ObraRia.abilityInvisibility;
        	configpassives[6] = ObraRia.abilityJumpBoost;
        	configpassives[7] = ObraRia.abilityNightVision;
        	configpassives[8] = ObraRia.abilityRegeneration;
        	configpassives[9] = ObraRia.abilityResistance;
        	configpassives[10] = ObraRia.abilitySaturation;
        	configpassives[11] = ObraRia.abilitySpeedBoost;
        	configpassives[12] = ObraRia.abilityWaterBreathing;
        	
        	//Config OnAttack
        	boolean[] configonattacks = new boolean[capOnAttack + 1];
        	configonattacks[1] = ObraRia.abilityBlindnessOnAttack;
        	configonattacks[2] = ObraRia.abilityFireOnAttack;
        	configonattacks[3] = ObraRia.abilityKnockbackOnAttack;
        	configonattacks[4] = ObraRia.abilityLifestealOnAttack;
        	configonattacks[5] = ObraRia.abilityPoisonOnAttack;
        	configonattacks[6] = ObraRia.abilitySlownessOnAttack;
        	configonattacks[7] = ObraRia.abilityUppercutOnAttack;
        	configonattacks[8] = ObraRia.abilityWeaknessOnAttack;
        	
        	//Config World
        	boolean[] configworlds = new boolean[capWorld + 1];
        	configworlds[1] = ObraRia.abilityAttractsAnimals;
        	configworlds[2] = ObraRia.abilityBonusMiningDrops;
        	configworlds[3] = ObraRia.abilityBonusMobDrops;
        	configworlds[4] = ObraRia.abilityFlight;
        	configworlds[5] = ObraRia.abilityExplosionResistance;
        	configworlds[6] = ObraRia.abilityKeepInventory;
        	configworlds[7] = ObraRia.abilityMagicResistance;
        	configworlds[8] = ObraRia.abilityProjectileResistance;
        	configworlds[9] = ObraRia.abilityScaresCreepers;
        	configworlds[10] = ObraRia.abilityScaresSkeletons;
        	configworlds[11] = ObraRia.abilityScaresZombies;
        	configworlds[12] = ObraRia.abilitySlowFall;
        	configworlds[13] = ObraRia.abilitySwimBoost;
        	configworlds[14] = ObraRia.abilityWalkOnLava;
        	configworlds[15] = ObraRia.abilityWalkOnWater;
        	configworlds[16] = ObraRia.abilityWallClimb;
        	
        	//Config Active
        	boolean[] configactives = new boolean[capActive + 1];
        	configactives[1] = ObraRia.abilityAbsorbWater;
        	configactives[2] = ObraRia.abilityBonemeal;
        	configactives[3] = ObraRia.abilityBonusHealth;
        	configactives[4] = ObraRia.abilityExplode;
        	configactives[5] = ObraRia.abilityFlameWall;
        	configactives[6] = ObraRia.abilityInstantHeal;
        	configactives[7] = ObraRia.abilityPlaceWater;
        	configactives[8] = ObraRia.abilitySatisfyHunger;
        	configactives[9] = ObraRia.abilityShield;
        	configactives[10] = ObraRia.abilityShootFireball;
        	configactives[11] = ObraRia.abilityTeleport;
        	
        	//Config AOE
        	boolean[] configaoes = new boolean[capAOE + 1];
        	configaoes[1] = ObraRia.abilityAOEDamage;
        	configaoes[2] = ObraRia.abilityAOEFire;
        	configaoes[3] = ObraRia.abilityAOEPoison;
        	configaoes[4] = ObraRia.abilityAOESlow;
        	configaoes[5] = ObraRia.abilityGroupInstantHeal;
        	configaoes[6] = ObraRia.abilityGroupRegeneration;
        	configaoes[7] = ObraRia.abilityGroupResistance;
        	
        	// Set only when a card is actually spawned; each spawn site creates its own entity.
        	EntityItem itemEntity = null;
        	
        	// Stays 0 for an entity that is not EntityLiving. That fails every health check below
        	// that needs a positive value, and in pet mode only randoFlag can then open the gated
        	// families.
        	float entHealth = 0.0F;
        	if(event.entity instanceof EntityLiving) {
        		EntityLiving livingEntity = (EntityLiving)event.entity;
        		// The func_110138_aP value is what every later health threshold, the boss test and
        		// the hostile test compare against.
        		entHealth = livingEntity.func_110138_aP();
        	}
        	
        	//Determine entity type;
        	int mobType = 0;
        	// Boss class (3) covers IBossDisplayData entities and anything whose health reaches
        	// ObraRia.minimumBossHealth. Later code only tells 3 apart from values below 3, so 2
        	// for EntityMob and 1 for EntityAnimal behave alike.
        	if(event.entity instanceof IBossDisplayData || entHealth >= ObraRia.minimumBossHealth) {
        		mobType = 3;
        	}
        	else {
        		if(event.entity instanceof EntityMob) {
        			mobType = 2;
        		}
        		else if(event.entity instanceof EntityAnimal) {
        			mobType = 1;
        		}
        	}
        	
        	//Rare mob drops - All mobs. 1 = 5%, 3 = 0.33%, otherwise 1%
        	boolean superRare = false;
        	// A result of exactly 0 promotes a non-boss kill to boss class with superRare set.
        	// This roll uses the shared field Random and runs on both drop paths, though only the
        	// world path reads the promotion.
        	if(mobType != 3) {
        		int chancy = 0;
        		if(ObraRia.cardDropRate == 1) {
        			chancy = rand.nextInt(20);
        		}
        		else if(ObraRia.cardDropRate == 3) {
        			chancy = rand.nextInt(300);
        		}
        		else {
        			chancy = rand.nextInt(100);
        		}
        		if(chancy < 1) {
        			mobType = 3;
        			superRare = true;
        		}
        	}
        	
        	//Hostile drops
        	if(ObraRia.cardDropType == 2) {
        		// topHealth is the AOE health gate and also the level at which a qualifying
        		// hostile kill bypasses all gates. paddedHealth raises the world and active gates.
        		// With cardDropRate 1 every victim counts as hostile and topHealth is 20; with 3
        		// the padding is 10 and topHealth 200; any other value gives 100 with no padding.
        		int topHealth = 100;
        		int paddedHealth = 0;
        		boolean hostileFlag = false;
        		if(ObraRia.cardDropRate == 1) {
        			hostileFlag = true;
        			topHealth = 20;
        		}
        		else if(ObraRia.cardDropRate == 3) {
        			paddedHealth = 10;
        			topHealth = 200;
        		}
        		
        		boolean randoFlag = false;
        		// A 3% roll (0 to 2 out of 100) opens every family's gate for this kill and sets
        		// the padding to 20, replacing the 10 from rate 3.
        		int randoChance = rand.nextInt(100);
        		if(randoChance < 3) {
        			randoFlag = true;
        			paddedHealth = 20;
        		}
        		
        		// A victim counts as hostile if it is an EntityMob or has health above 30, unless
        		// it is an iron golem, animal, villager, tameable or player. A hostile victim at
        		// or above topHealth also gets randoFlag; for example, with rate 2 a hostile
        		// victim of health 100 passes every gate.
        		if((event.entity instanceof EntityMob || entHealth > 30) && !(event.entity instanceof EntityIronGolem) && !(event.entity instanceof EntityAnimal) && !(event.entity instanceof EntityVillager) && !(event.entity instanceof EntityTameable) && !(event.entity instanceof EntityPlayer)) {
        			hostileFlag = true;
        			if(entHealth >= topHealth) {
        				randoFlag = true;
        			}
        		}
        		
        		// cardFlag marks a pick that passed the ownership and config checks. card can be
        		// non-null without it, because the stack is built before those checks.
        		boolean cardFlag = false;
        		boolean customHotbar = false;
        		//Check for custom pet in hotbar
        		for(int i = 0; i <= 8; i++) {
        			ItemStack itemchk = player.field_71071_by.func_70301_a(i);
	            	if(itemchk != null && itemchk.func_77973_b() == ObraRia.petCustom && itemchk.func_77960_j() == 0) {
	            		customHotbar = true;
	            		break;
	            	}
	            }
        		// Without that pet the block skips to the return below, so no card drops on this
        		// kill in pet mode.
        		if(customHotbar) {
		        	ItemStack card = null;
		        	// randAbility keeps the last id drawn, and that id is the one written to the
		        	// card.
		        	int randAbility = 0;
		        	String cardPrefix = "";
		        	int rando = 300;
		        		// chk < 100 decides whether a card is attempted at all. That is certain
		        		// for rate 1 (100 of 100), 12.5% for rate 3 (100 of 800) and 20% otherwise
		        		// (100 of 500). The 300 above is always replaced.
		        		if(ObraRia.cardDropRate == 1) {
		        			rando = 100;
		        		}
		        		else if(ObraRia.cardDropRate == 3) {
		        			rando = 800;
		        		}
		        		else {
		        			rando = 500;
		        		}
		        		int chk = rand.nextInt(rando);
		        			if(chk < 100) {
			        			// A fresh 0 to 99 roll splits the families: 0-29 passive, 30-49
			        			// on-attack, 50-69 world, 70-84 active and 85-99 AOE. If the
			        			// family for the roll is fully known, no branch matches and
			        			// nothing drops; the roll never falls through to another family.
			        			chk = rand.nextInt(100);
			        			// Passive cards have no health gate, so any victim can yield one
			        			// once the pet check and both rolls pass.
			        			if(chk < 30 && !passiveFlag) {
			        				card = new ItemStack(ObraRia.cardPassive, 1);
			        				// Draws 2 to 12, the passive ids, which double as array slots.
			        				randAbility = rand.nextInt(11) + 2;
			        				// A first pick drops only if it is exactly 0 and enabled.
			        				if(passives[randAbility] == 0 && configpassives[randAbility] == true) {
				        				cardPrefix = StatCollector.func_74838_a("addinfo.passivecard");
				        				cardFlag = true;
			        				}
			        				else {
			        					// A known or disabled first pick gets a 20% second chance
			        					// (randTry 0 to 19). The extra nextInt(1000) result is
			        					// discarded and only advances the generator. The while
			        					// loop ends because a false passiveFlag guarantees a slot
			        					// in range that is not 1.
			        					int randTry = rand.nextInt(100);
			        					rand.nextInt(1000);
			        					if(randTry >= 0 && randTry < 20) {
			        						while(passives[randAbility] == 1) {
			        							randAbility = rand.nextInt(11) + 2;
			        						}
			        						// The re-rolled ability is checked against config only
			        						// once. If it is switched off, the loop does not retry
			        						// and no card drops.
			        						if(configpassives[randAbility] == true) {
		        								cardPrefix = StatCollector.func_74838_a("addinfo.passivecard");
		        								cardFlag = true;
			        						}
			        					}
			        				}
			        			}
			        			else if(chk >= 30 && chk < 50 && !onattackFlag) {
			        				// On-attack cards need a hostile victim with health of at
			        				// least 10, or randoFlag.
			        				if((hostileFlag && entHealth >= 10) || randoFlag) {
			        					card = new ItemStack(ObraRia.cardOnAttack, 1);
			        					// Draws ids 101 to 108; subtracting 100 gives the slot.
			        					randAbility = rand.nextInt(8) + 101;
			        					if(onattacks[randAbility - 100] == 0 && configonattacks[randAbility - 100] == true) {
				        					cardPrefix = StatCollector.func_74838_a("addinfo.onattackcard");
				        					cardFlag = true;
				        				}
			        					else {
			        						// Same 20% second chance as the passive branch; the
			        						// loop ends because onattackFlag is false here.
			        						int randTry = rand.nextInt(100);
						        			rand.nextInt(1000);
						        			if(randTry >= 0 && randTry < 20) {
						        				while(onattacks[randAbility - 100] == 1) {
						        					randAbility = rand.nextInt(8) + 101;
						        				}
						        				if(configonattacks[randAbility - 100] == true) {
			        								cardPrefix = StatCollector.func_74838_a("addinfo.onattackcard");
			        								cardFlag = true;
						        				}
						        			}
			        					}
			        				}
			        			}
			        			else if(chk >= 50 && chk < 70 && !worldFlag) {
			        				// With paddedHealth 0, 10 or 20, the world gate is 12, 17 or
			        				// 22, because integer division halves the padding.
			        				if((hostileFlag && entHealth >= 12 + paddedHealth / 2) || randoFlag) {
			        					card = new ItemStack(ObraRia.cardWorld, 1);
			        					// Draws ids 201 to 216.
			        					randAbility = rand.nextInt(16) + 201;
			        					if(worlds[randAbility - 200] == 0 && configworlds[randAbility - 200] == true) {
				        					cardPrefix = StatCollector.func_74838_a("addinfo.worldcard");
				        					cardFlag = true;
				        				}
			        					else {
			        						// Second-chance re-roll, finite because worldFlag is
			        						// false.
			        						int randTry = rand.nextInt(100);
						        			rand.nextInt(1000);
						        			if(randTry >= 0 && randTry < 20) {
						        				while(worlds[randAbility - 200] == 1) {
						        					randAbility = rand.nextInt(16) + 201;
						        				}
						        				if(configworlds[randAbility - 200] == true) {
			        								cardPrefix = StatCollector.func_74838_a("addinfo.worldcard");
			        								cardFlag = true;
						        				}
						        			}
			        					}
			        				}
			        			}
			        			else if(chk >= 70 && chk < 85 && !activeFlag) {
			        				// The active gate is 20 plus the full padding: 20, 30 or 40.
			        				// For example, at rate 3 a hostile victim of health 25 passes
			        				// the world gate of 17 but fails this one unless randoFlag is
			        				// set.
			        				if((hostileFlag && entHealth >= 20 + paddedHealth) || randoFlag) {
			        					card = new ItemStack(ObraRia.cardActive, 1);
			        					// Draws ids 301 to 311.
			        					randAbility = rand.nextInt(11) + 301;
			        					if(actives[randAbility - 300] == 0 && configactives[randAbility - 300] == true) {
				        					cardPrefix = StatCollector.func_74838_a("addinfo.activecard");
				        					cardFlag = true;
				        				}
			        					else {
			        						// Second-chance re-roll, finite because activeFlag is
			        						// false.
			        						int randTry = rand.nextInt(100);
						        			rand.nextInt(1000);
						        			if(randTry >= 0 && randTry < 20) {
						        				while(actives[randAbility - 300] == 1) {
						        					randAbility = rand.nextInt(11) + 301;
						        				}
						        				if(configactives[randAbility - 300] == true) {
			        								cardPrefix = StatCollector.func_74838_a("addinfo.activecard");
			        								cardFlag = true;
						        				}
						        			}
			        					}
			        				}
			        			}
			        			else if(chk >= 85 && chk < 100 && !aoeFlag) {
			        				// The AOE gate is topHealth itself: 20, 100 or 200 by rate. A
			        				// hostile-qualified victim at that level already has
			        				// randoFlag. The health half therefore matters for rate 1,
			        				// where hostileFlag is set for every victim, including
			        				// animals.
			        				if((hostileFlag && entHealth >= topHealth) || randoFlag) {
			        					card = new ItemStack(ObraRia.cardAOE, 1);
			        					// Draws ids 401 to 407.
			        					randAbility = rand.nextInt(7) + 401;
			        					if(aoes[randAbility - 400] == 0 && configaoes[randAbility - 400] == true) {
				        					cardPrefix = StatCollector.func_74838_a("addinfo.AOEcard");
				        					cardFlag = true;
				        				}
			        					else {
			        						// Second-chance re-roll, finite because aoeFlag is
			        						// false.
			        						int randTry = rand.nextInt(100);
						        			rand.nextInt(1000);
						        			if(randTry >= 0 && randTry < 20) {
						        				while(aoes[randAbility - 400] == 1) {
						        					randAbility = rand.nextInt(7) + 401;
						        				}
						        				if(configaoes[randAbility - 400] == true) {
			        								cardPrefix = StatCollector.func_74838_a("addinfo.AOEcard");
			        								cardFlag = true;
						        				}
						        			}
			        					}
		        					}
			        			}
			        		}
		        	// cardFlag is only set after card holds a new stack, so card is non-null here.
		        	// A fresh NBT compound is attached before "petAbility" is written. The display
		        	// name joins the family prefix to the translation of guicp.ability.<id>.
		        	if (cardFlag == true) {
	            		card.func_77982_d(new NBTTagCompound());
		        		card.field_77990_d.func_74768_a("petAbility",randAbility);
		        		card.func_151001_c(cardPrefix + StatCollector.func_74838_a("guicp.ability." + randAbility));
		        		// The item spawns half a block offset on each axis from the victim's
		        		// position, in the killer's world.
		        		itemEntity = new EntityItem(player.field_70170_p, event.entity.field_70165_t + 0.5, event.entity.field_70163_u + 0.5, event.entity.field_70161_v + 0.5, card);
					    
		        		player.field_70170_p.func_72838_d(itemEntity);
		        		// Returning here skips everything below, including the environmental and
		        		// boss passes.
		        		return;
		        	}
	        	}
        		// Reached when the pet is missing, the first roll fails, the family is fully
        		// known, a gate fails or both picks miss; pet mode then ends without a card.
        		return;
        	}
        	
        	//World drops
        	BiomeGenBase biome = player.field_70170_p.func_72807_a((int)player.field_70165_t,(int)player.field_70161_v);
        	// This local Random hides the field for the rest of the method, so every roll from
        	// here on, including the nether roll, uses it.
        	Random rand = new Random();
        	// passRoll gates all environmental cards. The second draw is discarded.
        	int passRoll = rand.nextInt(100);
        	rand.nextInt(100);
        	// This is the chance out of 100: cardDropRate 1 gives 25, 2 gives 10 and any other
        	// value gives 5. Here rate 2 is matched by value, while the earlier rolls reach their
        	// default branch for it.
        	int chanceLevel = 0;
        	if(ObraRia.cardDropRate == 1) {
        		chanceLevel = 25;
        	}
        	else if(ObraRia.cardDropRate == 2) {
        		chanceLevel = 10;
        	}
        	else {
        		chanceLevel = 5;
        	}
        	
        	// Non-boss kills get an environmental card only when passRoll is under chanceLevel.
        	// Boss-class kills fail this test whatever passRoll is, and go to the AOE branch
        	// below.
        	if(passRoll < chanceLevel && mobType < 3) {
        		
        		ItemStack card = null;
        		
        		// The checks that follow are independent. Each match builds a new card and
        		// overwrites the previous one, so the last matching rule in source order decides
        		// the drop. For example, a biome named "Ice Mountains" matches the rules for 106,
        		// 107, 212 and 216 for a victim of health 16 or more. Of those, 216 is kept, and
        		// only later rules such as 304 below y 40 can replace it.
        		boolean cardFlag = false;
        		
        		//Damage Boost
            	if(biome.field_76791_y.contains("Extreme Hills")) {
            		if(passives[2] == 0 && configpassives[2] == true) {
            		card = new ItemStack(ObraRia.cardPassive, 1);
            		card.func_77982_d(new NBTTagCompound());
            		card.field_77990_d.func_74768_a("petAbility",2);
            		String cardPrefix = StatCollector.func_74838_a("addinfo.passivecard");
		            card.func_151001_c(cardPrefix + StatCollector.func_74838_a("guicp.ability.2"));
		            cardFlag = true;
            		}
            	}
            	
            	//Nether drops
            	if(player.field_71093_bK == -1 && cardFlag == false) {
            		// The thresholds nest, so a low roll satisfies every check. With netherRoll = 10 and
            		// all six abilities unowned and enabled, each block overwrites the previous
            		// card and 402 drops. netherRoll < 100 always holds, so the last block needs only its
            		// ownership and config test.
            		int netherRoll = rand.nextInt(100);
            		if(netherRoll < 20) {
            			if(passives[3] == 0 && configpassives[3] == true) {
                		card = new ItemStack(ObraRia.cardPassive, 1);
                		card.func_77982_d(new NBTTagCompound());
                		card.field_77990_d.func_74768_a("petAbility",3);
                		String cardPrefix = StatCollector.func_74838_a("addinfo.passivecard");
        		        card.func_151001_c(cardPrefix + StatCollector.func_74838_a("guicp.ability.3"));
        		        cardFlag = true;
            			}
            		}
            		if(netherRoll < 40) {
            			if(onattacks[2] == 0 && configonattacks[2] == true) {
            			card = new ItemStack(ObraRia.cardOnAttack, 1);
                		card.func_77982_d(new NBTTagCompound());
                		card.field_77990_d.func_74768_a("petAbility",102);
                		String cardPrefix = StatCollector.func_74838_a("addinfo.onattackcard");
	        		    card.func_151001_c(cardPrefix + StatCollector.func_74838_a("guicp.ability.102"));
	        		    cardFlag = true;
            			}
            		}
            		if(netherRoll < 60) {
            			if(worlds[14] == 0 && configworlds[14] == true) {
            			card = new ItemStack(ObraRia.cardWorld, 1);
                		card.func_77982_d(new NBTTagCompound());
                		card.field_77990_d.func_74768_a("petAbility",214);
                		String cardPrefix = StatCollector.func_74838_a("addinfo.worldcard");
	        		    card.func_151001_c(cardPrefix + StatCollector.func_74838_a("guicp.ability.214"));
	        		    cardFlag = true;
            			}
            		}
            		if(netherRoll < 80) {
            			if(actives[5] == 0 && configactives[5] == true) {
            			card = new ItemStack(ObraRia.cardActive, 1);
                		card.func_77982_d(new NBTTagCompound());
                		card.field_77990_d.func_74768_a("petAbility",305);
                		String cardPrefix = StatCollector.func_74838_a("addinfo.activecard");
	        		    card.func_151001_c(cardPrefix + StatCollector.func_74838_a("guicp.ability.305"));
	        		    cardFlag = true;
            			}
            		}
            		if(netherRoll < 90) {
            			if(actives[10] == 0 && configactives[10] == true) {
            			card = new ItemStack(ObraRia.cardActive, 1);
                		card.func_77982_d(new NBTTagCompound());
                		card.field_77990_d.func_74768_a("petAbility",310);
                		String cardPrefix = StatCollector.func_74838_a("addinfo.activecard");
	        		    card.func_151001_c(cardPrefix + StatCollector.func_74838_a("guicp.ability.310"));
	        		    cardFlag = true;
            			}
            		}
            		if(netherRoll < 100) {
            			if(aoes[2] == 0 && configaoes[2] == true) {
            			card = new ItemStack(ObraRia.cardAOE, 1);
                		card.func_77982_d(new NBTTagCompound());
                		card.field_77990_d.func_74768_a("petAbility",402);
                		String cardPrefix = StatCollector.func_74838_a("addinfo.AOEcard");
	        		    card.func_151001_c(cardPrefix + StatCollector.func_74838_a("guicp.ability.402"));
	        		    cardFlag = true;
            			}
            		}
            	}
            	
            	//Haste
            	if(player.field_71093_bK == 0 && passives[4] == 0 && configpassives[4] == true && player.field_70163_u < 20) {
            		card = new ItemStack(ObraRia.cardPassive, 1);
            		card.func_77982_d(new NBTTagCompound());
            		card.field_77990_d.func_74768_a("petAbility",4);
            		String cardPrefix = StatCollector.func_74838_a("addinfo.passivecard");
		            card.func_151001_c(cardPrefix + StatCollector.func_74838_a("guicp.ability.4"));
		            cardFlag = true;
            	}
            	
            	//Invisibility
            	if(player.field_71093_bK == 0 && passives[5] == 0 && configpassives[5] == true && !player.field_70170_p.func_72935_r()) {
            		card = new ItemStack(ObraRia.cardPassive, 1);
            		card.func_77982_d(new NBTTagCompound());
            		card.field_77990_d.func_74768_a("petAbility",5);
            		String cardPrefix = StatCollector.func_74838_a("addinfo.passivecard");
		            card.func_151001_c(cardPrefix + StatCollector.func_74838_a("guicp.ability.5"));
		            cardFlag = true;
            	}
            	
            	//Jump Boost
            	if(biome.field_76791_y.contains("Taiga") && passives[6] == 0 && configpassives[6] == true) {
            		card = new ItemStack(ObraRia.cardPassive, 1);
            		card.func_77982_d(new NBTTagCompound());
            		card.field_77990_d.func_74768_a("petAbility",6);
            		String cardPrefix = StatCollector.func_74838_a("addinfo.passivecard");
		            card.func_151001_c(cardPrefix + StatCollector.func_74838_a("guicp.ability.6"));
		            cardFlag = true;
            	}
            	
            	//Night Vision
            	if(player.field_71093_bK == 0 && passives[7] == 0 && configpassives[7] == true && !player.field_70170_p.func_72935_r()) {
            		card = new ItemStack(ObraRia.cardPassive, 1);
            		card.func_77982_d(new NBTTagCompound());
            		card.field_77990_d.func_74768_a("petAbility",7);
            		String cardPrefix = StatCollector.func_74838_a("addinfo.passivecard");
		            card.func_151001_c(cardPrefix + StatCollector.func_74838_a("guicp.ability.7"));
		            cardFlag = true;
            	}
            	
            	//Regeneration
            	if(player.field_71093_bK == 0 && passives[8] == 0 && configpassives[8] == true && player.func_70090_H()) {
            		card = new ItemStack(ObraRia.cardPassive, 1);
            		card.func_77982_d(new NBTTagCompound());
            		card.field_77990_d.func_74768_a("petAbility",8);
            		String cardPrefix = StatCollector.func_74838_a("addinfo.passivecard");
		            card.func_151001_c(cardPrefix + StatCollector.func_74838_a("guicp.ability.8"));
		            cardFlag = true;
            	}
            	
            	//Resistance
            	if(biome.field_76791_y.contains("Stone Beach") && passives[9] == 0 && configpassives[9] == true) {
            		card = new ItemStack(ObraRia.cardPassive, 1);
            		card.func_77982_d(new NBTTagCompound());
            		card.field_77990_d.func_74768_a("petAbility",9);
            		String cardPrefix = StatCollector.func_74838_a("addinfo.passivecard");
		            card.func_151001_c(cardPrefix + StatCollector.func_74838_a("guicp.ability.9"));
		            cardFlag = true;
            	}
            	
            	//Saturation
            	if((biome.field_76791_y.contains("Forest") || biome.field_76791_y.contains("Plains")) && passives[10] == 0 && configpassives[10] == true) {
            		card = new ItemStack(ObraRia.cardPassive, 1);
            		card.func_77982_d(new NBTTagCompound());
            		card.field_77990_d.func_74768_a("petAbility",10);
            		String cardPrefix = StatCollector.func_74838_a("addinfo.passivecard");
		            card.func_151001_c(cardPrefix + StatCollector.func_74838_a("guicp.ability.10"));
		            cardFlag = true;
            	}
            	
            	//Speed Boost
            	if(biome.field_76791_y.contains("Savanna") && passives[11] == 0 && configpassives[11] == true) {
            		card = new ItemStack(ObraRia.cardPassive, 1);
            		card.func_77982_d(new NBTTagCompound());
            		card.field_77990_d.func_74768_a("petAbility",11);
            		String cardPrefix = StatCollector.func_74838_a("addinfo.passivecard");
		            card.func_151001_c(cardPrefix + StatCollector.func_74838_a("guicp.ability.11"));
		            cardFlag = true;
            	}
            	
            	//Water Breathing
            	if(player.func_70090_H() && passives[12] == 0 && configpassives[12] == true) {
            		card = new ItemStack(ObraRia.cardPassive, 1);
            		card.func_77982_d(new NBTTagCompound());
            		card.field_77990_d.func_74768_a("petAbility",12);
            		String cardPrefix = StatCollector.func_74838_a("addinfo.passivecard");
		            card.func_151001_c(cardPrefix + StatCollector.func_74838_a("guicp.ability.12"));
		            cardFlag = true;
            	}
            	
            	//Blindness on Damage
            	if(player.field_71093_bK == 0 && onattacks[1] == 0 && configonattacks[1] == true && !player.field_70170_p.func_72935_r()) {
            		if(entHealth >= 16.0F) {
            		card = new ItemStack(ObraRia.cardOnAttack, 1);
            		card.func_77982_d(new NBTTagCompound());
            		card.field_77990_d.func_74768_a("petAbility",101);
            		String cardPrefix = StatCollector.func_74838_a("addinfo.onattackcard");
		            card.func_151001_c(cardPrefix + StatCollector.func_74838_a("guicp.ability.101"));
		            cardFlag = true;
                	}
            	}
            	
            	//Knockback On Damage
            	if(biome.field_76791_y.contains("Desert") && onattacks[3] == 0 && configonattacks[3] == true) {
            		card = new ItemStack(ObraRia.cardOnAttack, 1);
            		card.func_77982_d(new NBTTagCompound());
            		card.field_77990_d.func_74768_a("petAbility",103);
            		String cardPrefix = StatCollector.func_74838_a("addinfo.onattackcard");
		            card.func_151001_c(cardPrefix + StatCollector.func_74838_a("guicp.ability.103"));
		            cardFlag = true;
            	}
            	
            	//Lifesteal On Damage
            	if(biome.field_76791_y.contains("DesertHills") && onattacks[4] == 0 && configonattacks[4] == true && !player.field_70170_p.func_72935_r()) {
            		if(entHealth >= 16.0F) {
            		card = new ItemStack(ObraRia.cardOnAttack, 1);
            		card.func_77982_d(new NBTTagCompound());
            		card.field_77990_d.func_74768_a("petAbility",104);
            		String cardPrefix = StatCollector.func_74838_a("addinfo.onattackcard");
		            card.func_151001_c(cardPrefix + StatCollector.func_74838_a("guicp.ability.104"));
		            cardFlag = true;
                	}
            	}
            	
            	//Poison On Damage
            	if(biome.field_76791_y.contains("Swampland") && onattacks[5] == 0 && configonattacks[5] == true && entHealth >= 16.0F) {
            		card = new ItemStack(ObraRia.cardOnAttack, 1);
            		card.func_77982_d(new NBTTagCompound());
            		card.field_77990_d.func_74768_a("petAbility",105);
            		String cardPrefix = StatCollector.func_74838_a("addinfo.onattackcard");
	                card.func_151001_c(cardPrefix + StatCollector.func_74838_a("guicp.ability.105"));
	                cardFlag = true;
            	}
            	
            	//Slowness On Damage
            	if((biome.field_76791_y.contains("Ice") || biome.field_76791_y.contains("Frozen") || biome.field_76791_y.contains("Cold")) && onattacks[6] == 0 && configonattacks[6] == true && entHealth >= 16.0F) {
            		card = new ItemStack(ObraRia.cardOnAttack, 1);
            		card.func_77982_d(new NBTTagCompound());
            		card.field_77990_d.func_74768_a("petAbility",106);
            		String cardPrefix = StatCollector.func_74838_a("addinfo.onattackcard");
	                card.func_151001_c(cardPrefix + StatCollector.func_74838_a("guicp.ability.106"));
	                cardFlag = true;
            	}
            	
            	//Uppercut On Damage
            	if(biome.field_76791_y.contains("Ice Mountains") && onattacks[7] == 0 && configonattacks[7] == true && entHealth >= 16.0F) {
            		card = new ItemStack(ObraRia.cardOnAttack, 1);
            		card.func_77982_d(new NBTTagCompound());
            		card.field_77990_d.func_74768_a("petAbility",107);
            		String cardPrefix = StatCollector.func_74838_a("addinfo.onattackcard");
	                card.func_151001_c(cardPrefix + StatCollector.func_74838_a("guicp.ability.107"));
	                cardFlag = true;
            	}
            	
            	//Weakness On Damage
            	if(biome.field_76791_y.contains("Desert") && onattacks[8] == 0 && configonattacks[8] == true && entHealth >= 16.0F) {
            		card = new ItemStack(ObraRia.cardOnAttack, 1);
            		card.func_77982_d(new NBTTagCompound());
            		card.field_77990_d.func_74768_a("petAbility",108);
            		String cardPrefix = StatCollector.func_74838_a("addinfo.onattackcard");
	                card.func_151001_c(cardPrefix + StatCollector.func_74838_a("guicp.ability.108"));
	                cardFlag = true;
            	}
            	
            	//Attracts Animals
            	if((biome.field_76791_y.contains("Forest") || biome.field_76791_y.contains("Plains")) && worlds[1] == 0 && configworlds[1] == true && entHealth >= 16.0F) {
            		card = new ItemStack(ObraRia.cardWorld, 1);
            		card.func_77982_d(new NBTTagCompound());
            		card.field_77990_d.func_74768_a("petAbility",201);
            		String cardPrefix = StatCollector.func_74838_a("addinfo.worldcard");
	                card.func_151001_c(cardPrefix + StatCollector.func_74838_a("guicp.ability.201"));
	                cardFlag = true;
            	}
            	
            	//Bonus Mining Drops
            	if(player.field_70163_u < 20 && player.field_71093_bK == 0 && worlds[2] == 0 && configworlds[2] == true && entHealth >= 16.0F && player.field_70163_u < 20) {
            		card = new ItemStack(ObraRia.cardWorld, 1);
            		card.func_77982_d(new NBTTagCompound());
            		card.field_77990_d.func_74768_a("petAbility",202);
            		String cardPrefix = StatCollector.func_74838_a("addinfo.worldcard");
	                card.func_151001_c(cardPrefix + StatCollector.func_74838_a("guicp.ability.202"));
	                cardFlag = true;
            	}
            	
            	//Bonus Mob Drops
            	if(event.entity instanceof EntityVillager && worlds[3] == 0 && configworlds[3] == true && entHealth >= 16.0F && !player.field_70170_p.func_72935_r()) {
            		card = new ItemStack(ObraRia.cardWorld, 1);
            		card.func_77982_d(new NBTTagCompound());
            		card.field_77990_d.func_74768_a("petAbility",203);
            		String cardPrefix = StatCollector.func_74838_a("addinfo.worldcard");
	                card.func_151001_c(cardPrefix + StatCollector.func_74838_a("guicp.ability.203"));
	                cardFlag = true;
            	}
            	
            	//Flight
            	if(biome.field_76791_y.contains("Extreme Hills") && player.field_70163_u > 120 && worlds[4] == 0 && configworlds[4] == true && entHealth >= 16.0F) {
            		card = new ItemStack(ObraRia.cardWorld, 1);
            		card.func_77982_d(new NBTTagCompound());
            		card.field_77990_d.func_74768_a("petAbility",204);
            		String cardPrefix = StatCollector.func_74838_a("addinfo.worldcard");
	                card.func_151001_c(cardPrefix + StatCollector.func_74838_a("guicp.ability.204"));
	                cardFlag = true;
            	}
            	
            	//Explosion Resistance
            	if(biome.field_76791_y.contains("Mesa") && worlds[5] == 0 && configworlds[5] == true && entHealth >= 16.0F) {
            		card = new ItemStack(ObraRia.cardWorld, 1);
            		card.func_77982_d(new NBTTagCompound());
            		card.field_77990_d.func_74768_a("petAbility",205);
            		String cardPrefix = StatCollector.func_74838_a("addinfo.worldcard");
	                card.func_151001_c(cardPrefix + StatCollector.func_74838_a("guicp.ability.205"));
	                cardFlag = true;
            	}
            	
            	//Keep Inventory On Death
            	if(biome.field_76791_y.contains("FrozenOcean") && worlds[6] == 0 && configworlds[6] == true && entHealth >= 16.0F) {
            		card = new ItemStack(ObraRia.cardWorld, 1);
            		card.func_77982_d(new NBTTagCompound());
            		card.field_77990_d.func_74768_a("petAbility",206);
            		String cardPrefix = StatCollector.func_74838_a("addinfo.worldcard");
	                card.func_151001_c(cardPrefix + StatCollector.func_74838_a("guicp.ability.206"));
	                cardFlag = true;
            	}
            	
            	//Magic Resistance
            	if(biome.field_76791_y.contains("Swampland") && worlds[7] == 0 && configworlds[7] == true && entHealth >= 16.0F) {
            		card = new ItemStack(ObraRia.cardWorld, 1);
            		card.func_77982_d(new NBTTagCompound());
            		card.field_77990_d.func_74768_a("petAbility",207);
            		String cardPrefix = StatCollector.func_74838_a("addinfo.worldcard");
	                card.func_151001_c(cardPrefix + StatCollector.func_74838_a("guicp.ability.207"));
	                cardFlag = true;
            	}
            	
            	//Projectile Resistance
            	if(!player.field_70170_p.func_72935_r() && event.entity instanceof EntitySkeleton && worlds[8] == 0 && configworlds[8] == true && entHealth >= 16.0F) {
            		card = new ItemStack(ObraRia.cardWorld, 1);
            		card.func_77982_d(new NBTTagCompound());
            		card.field_77990_d.func_74768_a("petAbility",208);
            		String cardPrefix = StatCollector.func_74838_a("addinfo.worldcard");
	                card.func_151001_c(cardPrefix + StatCollector.func_74838_a("guicp.ability.208"));
	                cardFlag = true;
            	}
            	
            	//Scares Creepers
            	if(event.entity instanceof EntityCreeper && worlds[9] == 0 && configworlds[9] == true && entHealth >= 16.0F && player.field_70163_u < 50) {
            		card = new ItemStack(ObraRia.cardWorld, 1);
            		card.func_77982_d(new NBTTagCompound());
            		card.field_77990_d.func_74768_a("petAbility",209);
            		String cardPrefix = StatCollector.func_74838_a("addinfo.worldcard");
	                card.func_151001_c(cardPrefix + StatCollector.func_74838_a("guicp.ability.209"));
	                cardFlag = true;
            	}
            	
            	//Scares Skeletons
            	if(!player.field_70170_p.func_72935_r() && event.entity instanceof EntitySkeleton && worlds[10] == 0 && configworlds[10] == true) {
            		card = new ItemStack(ObraRia.cardWorld, 1);
            		card.func_77982_d(new NBTTagCompound());
            		card.field_77990_d.func_74768_a("petAbility",210);
            		String cardPrefix = StatCollector.func_74838_a("addinfo.worldcard");
	                card.func_151001_c(cardPrefix + StatCollector.func_74838_a("guicp.ability.210"));
	                cardFlag = true;
            	}
            	
            	//Scares Zombies
            	if(!player.field_70170_p.func_72935_r() && event.entity instanceof EntityZombie && worlds[11] == 0 && configworlds[11] == true) {
            		card = new ItemStack(ObraRia.cardWorld, 1);
            		card.func_77982_d(new NBTTagCompound());
            		card.field_77990_d.func_74768_a("petAbility",211);
            		String cardPrefix = StatCollector.func_74838_a("addinfo.worldcard");
	                card.func_151001_c(cardPrefix + StatCollector.func_74838_a("guicp.ability.211"));
	                cardFlag = true;
            	}
            	
            	//Slow Fall
            	if((biome.field_76791_y.contains("Hills") || biome.field_76791_y.contains("Mountain")) && worlds[12] == 0 && configworlds[12] == true) {
            		card = new ItemStack(ObraRia.cardWorld, 1);
            		card.func_77982_d(new NBTTagCompound());
            		card.field_77990_d.func_74768_a("petAbility",212);
            		String cardPrefix = StatCollector.func_74838_a("addinfo.worldcard");
	                card.func_151001_c(cardPrefix + StatCollector.func_74838_a("guicp.ability.212"));
	                cardFlag = true;
            	}
            	
            	//Swim Boost
            	if(biome.field_76791_y.contains("Ocean") && player.func_70090_H() && worlds[13] == 0 && configworlds[13] == true) {
            		card = new ItemStack(ObraRia.cardWorld, 1);
            		card.func_77982_d(new NBTTagCompound());
            		card.field_77990_d.func_74768_a("petAbility",213);
            		String cardPrefix = StatCollector.func_74838_a("addinfo.worldcard");
	                card.func_151001_c(cardPrefix + StatCollector.func_74838_a("guicp.ability.213"));
	                cardFlag = true;
            	}
            	
            	//Walk on Water
            	if(biome.field_76791_y.contains("Beach") && worlds[15] == 0 && configworlds[15] == true) {
            		card = new ItemStack(ObraRia.cardWorld, 1);
            		card.func_77982_d(new NBTTagCompound());
            		card.field_77990_d.func_74768_a("petAbility",215);
            		String cardPrefix = StatCollector.func_74838_a("addinfo.worldcard");
	                card.func_151001_c(cardPrefix + StatCollector.func_74838_a("guicp.ability.215"));
	                cardFlag = true;
            	}
            	
            	//Wall Climb
            	if((biome.field_76791_y.contains("Hills") || biome.field_76791_y.contains("Mountains")) && worlds[16] == 0 && configworlds[16] == true) {
            		card = new ItemStack(ObraRia.cardWorld, 1);
            		card.func_77982_d(new NBTTagCompound());
            		card.field_77990_d.func_74768_a("petAbility",216);
            		String cardPrefix = StatCollector.func_74838_a("addinfo.worldcard");
	                card.func_151001_c(cardPrefix + StatCollector.func_74838_a("guicp.ability.216"));
	                cardFlag = true;
            	}
            	
            	//Absorb Water
            	if(biome.field_76791_y.contains("Desert") && actives[1] == 0 && configactives[1] == true && entHealth >= 16.0F) {
            		card = new ItemStack(ObraRia.cardActive, 1);
            		card.func_77982_d(new NBTTagCompound());
            		card.field_77990_d.func_74768_a("petAbility",301);
            		String cardPrefix = StatCollector.func_74838_a("addinfo.activecard");
	                card.func_151001_c(cardPrefix + StatCollector.func_74838_a("guicp.ability.301"));
	                cardFlag = true;
            	}
            	
            	//Bonemeal
            	if((biome.field_76791_y.contains("Forest") || biome.field_76791_y.contains("Plains")) && actives[2] == 0 && configactives[2] == true && entHealth >= 16.0F && player.field_70170_p.func_72935_r()) {
            		card = new ItemStack(ObraRia.cardActive, 1);
            		card.func_77982_d(new NBTTagCompound());
            		card.field_77990_d.func_74768_a("petAbility",302);
            		String cardPrefix = StatCollector.func_74838_a("addinfo.activecard");
	                card.func_151001_c(cardPrefix + StatCollector.func_74838_a("guicp.ability.302"));
	                cardFlag = true;
            	}
            	
            	//Bonus Health
            	if(biome.field_76791_y.contains("River") && player.func_70090_H() && actives[3] == 0 && configactives[3] == true && entHealth >= 16.0F) {
            		card = new ItemStack(ObraRia.cardActive, 1);
            		card.func_77982_d(new NBTTagCompound());
            		card.field_77990_d.func_74768_a("petAbility",303);
            		String cardPrefix = StatCollector.func_74838_a("addinfo.activecard");
	                card.func_151001_c(cardPrefix + StatCollector.func_74838_a("guicp.ability.303"));
	                cardFlag = true;
            	}
            	
            	//Explode
            	if(actives[4] == 0 && configactives[4] == true && entHealth >= 16.0F && player.field_70163_u < 40) {
            		card = new ItemStack(ObraRia.cardActive, 1);
            		card.func_77982_d(new NBTTagCompound());
            		card.field_77990_d.func_74768_a("petAbility",304);
            		String cardPrefix = StatCollector.func_74838_a("addinfo.activecard");
	                card.func_151001_c(cardPrefix + StatCollector.func_74838_a("guicp.ability.304"));
	                cardFlag = true;
            	}
            	
            	//Instant Total Heal
            	if(biome.field_76791_y.contains("Ocean") && player.func_70090_H() && actives[6] == 0 && configactives[6] == true && entHealth >= 16.0F) {
            		card = new ItemStack(ObraRia.cardActive, 1);
            		card.func_77982_d(new NBTTagCompound());
            		card.field_77990_d.func_74768_a("petAbility",306);
            		String cardPrefix = StatCollector.func_74838_a("addinfo.activecard");
	                card.func_151001_c(cardPrefix + StatCollector.func_74838_a("guicp.ability.306"));
	                cardFlag = true;
            	}
            	
            	//Place Water Blocks
            	if(biome.field_76791_y.contains("Plains") && actives[7] == 0 && configactives[7] == true && entHealth >= 16.0F) {
            		card = new ItemStack(ObraRia.cardActive, 1);
            		card.func_77982_d(new NBTTagCompound());
            		card.field_77990_d.func_74768_a("petAbility",307);
            		String cardPrefix = StatCollector.func_74838_a("addinfo.activecard");
	                card.func_151001_c(cardPrefix + StatCollector.func_74838_a("guicp.ability.307"));
	                cardFlag = true;
            	}
            	
            	//Satisfy Hunger
            	if((biome.field_76791_y.contains("Forest") || biome.field_76791_y.contains("Plains")) && configactives[8] == true && actives[8] == 0 && event.entity instanceof EntityPig) {
            		card = new ItemStack(ObraRia.cardActive, 1);
            		card.func_77982_d(new NBTTagCompound());
            		card.field_77990_d.func_74768_a("petAbility",308);
            		String cardPrefix = StatCollector.func_74838_a("addinfo.activecard");
	                card.func_151001_c(cardPrefix + StatCollector.func_74838_a("guicp.ability.308"));
	                cardFlag = true;
            	}
            	
            	//Shield
            	if(biome.field_76791_y.contains("Stone Beach") && actives[9] == 0 && configactives[9] == true && entHealth >= 16.0F) {
            		card = new ItemStack(ObraRia.cardActive, 1);
            		card.func_77982_d(new NBTTagCompound());
            		card.field_77990_d.func_74768_a("petAbility",309);
            		String cardPrefix = StatCollector.func_74838_a("addinfo.activecard");
	                card.func_151001_c(cardPrefix + StatCollector.func_74838_a("guicp.ability.309"));
	                cardFlag = true;
            	}
            	
            	//Teleport (Endermen)
            	if(event.entity instanceof EntityEnderman && actives[11] == 0 && configactives[11] == true && entHealth >= 16.0F) {
            		card = new ItemStack(ObraRia.cardActive, 1);
            		card.func_77982_d(new NBTTagCompound());
            		card.field_77990_d.func_74768_a("petAbility",311);
            		String cardPrefix = StatCollector.func_74838_a("addinfo.activecard");
	                card.func_151001_c(cardPrefix + StatCollector.func_74838_a("guicp.ability.311"));
	                cardFlag = true;
            	}
            	
                // Spawning happens only when field_72995_K is false; otherwise the built card is
                // never spawned.
                if(card != null && cardFlag == true) {
                	if(!player.field_70170_p.field_72995_K) {
                	itemEntity = new EntityItem(player.field_70170_p, event.entity.field_70165_t + 0.5, event.entity.field_70163_u + 0.5, event.entity.field_70161_v + 0.5, card);
                	player.field_70170_p.func_72838_d(itemEntity);
                	}
                }
        	}
        	else if(mobType == 3 || superRare == true) {
        		boolean cardFlag = false;
        		ItemStack card = null;
        		
        		//Rare mob AOE abilities
        		if(aoes[1] == 0 && cardFlag == false && configaoes[1] == true) {
        			card = new ItemStack(ObraRia.cardAOE, 1);
            		card.func_77982_d(new NBTTagCompound());
            		card.field_77990_d.func_74768_a("petAbility",401);
            		String cardPrefix = StatCollector.func_74838_a("addinfo.AOEcard");
	                card.func_151001_c(cardPrefix + StatCollector.func_74838_a("guicp.ability.401"));
	                cardFlag = true;
        		}
        		if(aoes[2] == 0 && cardFlag == false && configaoes[2] == true) {
        			card = new ItemStack(ObraRia.cardAOE, 1);
            		card.func_77982_d(new NBTTagCompound());
            		card.field_77990_d.func_74768_a("petAbility",402);
            		String cardPrefix = StatCollector.func_74838_a("addinfo.AOEcard");
	                card.func_151001_c(cardPrefix + StatCollector.func_74838_a("guicp.ability.402"));
	                cardFlag = true;
        		}
        		if(aoes[3] == 0 && cardFlag == false && configaoes[3] == true) {
        			card = new ItemStack(ObraRia.cardAOE, 1);
            		card.func_77982_d(new NBTTagCompound());
            		card.field_77990_d.func_74768_a("petAbility",403);
            		String cardPrefix = StatCollector.func_74838_a("addinfo.AOEcard");
	                card.func_151001_c(cardPrefix + StatCollector.func_74838_a("guicp.ability.403"));
	                cardFlag = true;
        		}
        		if(aoes[4] == 0 && cardFlag == false && configaoes[4] == true) {
        			card = new ItemStack(ObraRia.cardAOE, 1);
            		card.func_77982_d(new NBTTagCompound());
            		card.field_77990_d.func_74768_a("petAbility",404);
            		String cardPrefix = StatCollector.func_74838_a("addinfo.AOEcard");
	                card.func_151001_c(cardPrefix + StatCollector.func_74838_a("guicp.ability.404"));
	                cardFlag = true;
        		}
        		if(aoes[5] == 0 && cardFlag == false && configaoes[5] == true) {
        			card = new ItemStack(ObraRia.cardAOE, 1);
            		card.func_77982_d(new NBTTagCompound());
            		card.field_77990_d.func_74768_a("petAbility",405);
            		String cardPrefix = StatCollector.func_74838_a("addinfo.AOEcard");
	                card.func_151001_c(cardPrefix + StatCollector.func_74838_a("guicp.ability.405"));
	                cardFlag = true;
        		}
        		if(aoes[6] == 0 && cardFlag == false && configaoes[6] == true) {
        			card = new ItemStack(ObraRia.cardAOE, 1);
            		card.func_77982_d(new NBTTagCompound());
            		card.field_77990_d.func_74768_a("petAbility",406);
            		String cardPrefix = StatCollector.func_74838_a("addinfo.AOEcard");
	                card.func_151001_c(cardPrefix + StatCollector.func_74838_a("guicp.ability.406"));
	                cardFlag = true;
        		}
        		if(aoes[7] == 0 && cardFlag == false && configaoes[7] == true) {
        			card = new ItemStack(ObraRia.cardAOE, 1);
            		card.func_77982_d(new NBTTagCompound());
            		card.field_77990_d.func_74768_a("petAbility",407);
            		String cardPrefix = StatCollector.func_74838_a("addinfo.AOEcard");
	                card.func_151001_c(cardPrefix + StatCollector.func_74838_a("guicp.ability.407"));
	                cardFlag = true;
        		}
                // Uses the same field_72995_K check as the environmental branch before spawning at
                // the victim.
                if (card != null && cardFlag == true) {
                	if(!player.field_70170_p.field_72995_K) {
			    	itemEntity = new EntityItem(player.field_70170_p, event.entity.field_70165_t + 0.5, event.entity.field_70163_u + 0.5, event.entity.field_70161_v + 0.5, card);
					player.field_70170_p.func_72838_d(itemEntity);
                	}
                }
        	}
        }
    }
}
