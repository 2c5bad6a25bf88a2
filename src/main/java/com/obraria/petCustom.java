/*
 * Implements a single-stack pet item. Its tag stores up to three ability codes with levels, a
 * favourite food, an icon template, a sound and colours, and its damage marks it fed at 0 or
 * hungry at 1. Each inventory update call fetches the player's counters from a weak map and may
 * check achievements; on the server it then advances the hunger timer, feeds a due or hungry pet
 * from a feed bag or the inventory, and makes the pet hungry when no food turns up. Afterwards, on
 * both sides, every fed pet in hotbar slots 0 to 8 applies its passive potions, mob attraction and
 * falling mode. The right-click method runs active codes 301 to 311 and area codes 401 to 407
 * behind cooldowns read from the same counters, and makes the pet hungry after use, so it must eat
 * again through the update path.
 */
package com.obraria;

import cpw.mods.fml.common.eventhandler.Event;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

import net.minecraft.block.Block;
import net.minecraft.block.IGrowable;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityLargeFireball;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.StatCollector;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.entity.player.BonemealEvent;
import net.minecraftforge.event.entity.player.FillBucketEvent;
import net.minecraftforge.oredict.OreDictionary;

/**
 * Every stack is a single pet. Maximum damage 1 and stack size 1 are set in the constructor, and
 * damage 0 means fed while 1 means hungry. The tag carries petEffect1 to petEffect3, petLevel1 to
 * petLevel3, petFood, petTemplate, petSound, petPitch and the colour keys. Passive abilities run
 * only at damage 0, and active and area abilities need damage 0 unless the player is in creative
 * mode.
 */
public class petCustom extends Item {

	/**
	 * These fields belong to the Item, which every stack of this item shares. Flags and the food
	 * table are therefore common to all pets in all inventories, not kept per stack. Each
	 * player's timers are kept apart, in counters.
	 */
	private ItemStack emptyItem = null;
	/**
	 * The hunger timer each player starts with.
	 */
	private int ticktime;
	private int eattimer = 40;
	/**
	 * Shared by all stacks. It is cleared at the start of each feed bag search and set once a pet
	 * has eaten or turned hungry, so the inventory search in the same call knows the bag already
	 * fed the pet. Right-click use also sets it after marking a pet hungry.
	 */
	private boolean eatFlag = false;
	/**
	 * Raised when a feeding check runs because the hunger timer reached zero. The same update call
	 * then draws a new timer and lowers the flag again, so it never carries over between calls.
	 */
	private boolean hbFlag = false;
	/**
	 * True while the stack being examined matches any ore dictionary entry under nameFood. It is
	 * reset for each candidate stack and can only become true at food difficulty 1.
	 */
	private boolean odFlag = false;
	private int chkAch = 0;
	private boolean complainFlag = false;
	/**
	 * Indexed by the tag's petFood value. Entries 1 to 7 are filled for difficulty 1 or 2 and
	 * entry 0 stays null, so a pet whose petFood is 0 never finds food. At any other difficulty
	 * every entry is null and no food matches at all.
	 */
	private ItemStack[] foodList = new ItemStack[8];
	private boolean triggerFlag = false;

	/**
	 * Ore dictionary name for the pet's food, chosen from petFood at difficulty 1 only. For
	 * petFood 0 a placeholder is stored, but the ore search is skipped anyway because it also
	 * requires petFood to be non-zero.
	 */
	private String nameFood;
	/**
	 * Chooses the branch taken by ability 301: 0 drains water around the hit block, a negative
	 * value returns a new pet, and any other value places water next to the hit face. As an int
	 * field it starts at 0.
	 */
	private int isFull;

	private static int capPassive = 12;
	private static int capOnAttack = 108;
	private static int capWorld = 216;
	private static int capActive = 311;
	private static int capAOE = 407;

	/**
	 * One player's timers, so that one player's pets leave every other player's alone.
	 */
	private static class PlayerCounters {
		/**
		 * Counts server update calls since the last feeding check. Above 40 the pet may eat, and
		 * above 200 the achievement totals are checked on every call.
		 */
		int chkEat = 0;
		/**
		 * Cooldown counter for right-click abilities. Active abilities compare it with 10 or 20
		 * and area abilities with 40, and each use that fires resets it to 0.
		 */
		int delayFlag = 0;
		/**
		 * This player's hunger timer in update calls. When it reaches 0 or below, the pet must eat
		 * at its next feeding check, after which a new random value is drawn.
		 */
		int ticktime;
		/**
		 * Falling mode 1 to 3 chosen by ability 212, or 0 for none. It is set in the passive loop
		 * and handed to the proxy at the start of the player's next update call.
		 */
		int fallingFlag = 0;
	}

	/**
	 * Weak keys let a player's counters be dropped once nothing else holds that player object. The
	 * synchronized wrapper guards the map when more than one thread calls in. Client and server
	 * player objects are different keys, so each side keeps its own counters.
	 */
	private final Map<EntityPlayer, PlayerCounters> counters = Collections
			.synchronizedMap(new WeakHashMap<EntityPlayer, PlayerCounters>());

	/**
	 * Picks the icon from the tag's petTemplate. Values 1 to 14 map to the icons registered below,
	 * and a missing key or any other value gives the first icon.
	 */
	@SideOnly(Side.CLIENT)
	@Override
	public IIcon func_77650_f(ItemStack stack) {
		// A stack without a tag gets one holding only the three colour keys at 50. The petTemplate
		// lookup below then finds a tag and falls back to the first icon.
		if (stack.field_77990_d == null) {
			stack.func_77982_d(new NBTTagCompound());
			stack.field_77990_d.func_74768_a("petRed", 50);
			stack.field_77990_d.func_74768_a("petGreen", 50);
			stack.field_77990_d.func_74768_a("petBlue", 50);
		}

		int petTemplate = 1;

		if (stack.field_77990_d.func_74764_b("petTemplate")) {
			petTemplate = stack.func_77978_p().func_74762_e("petTemplate");
			if (petTemplate == 1) {
				return field_77791_bV;
			} else if (petTemplate == 2) {
				return itemIcon2;
			} else if (petTemplate == 3) {
				return itemIcon3;
			} else if (petTemplate == 4) {
				return itemIcon4;
			} else if (petTemplate == 5) {
				return itemIcon5;
			} else if (petTemplate == 6) {
				return itemIcon6;
			} else if (petTemplate == 7) {
				return itemIcon7;
			} else if (petTemplate == 8) {
				return itemIcon8;
			} else if (petTemplate == 9) {
				return itemIcon9;
			} else if (petTemplate == 10) {
				return itemIcon10;
			} else if (petTemplate == 11) {
				return itemIcon11;
			} else if (petTemplate == 12) {
				return itemIcon12;
			} else if (petTemplate == 13) {
				return itemIcon13;
			} else if (petTemplate == 14) {
				return itemIcon14;
			} else {
				return field_77791_bV;
			}

		} else {
			return field_77791_bV;
		}
	}

	private IIcon itemIcon2;
	private IIcon itemIcon3;
	private IIcon itemIcon4;
	private IIcon itemIcon5;
	private IIcon itemIcon6;
	private IIcon itemIcon7;
	private IIcon itemIcon8;
	private IIcon itemIcon9;
	private IIcon itemIcon10;
	private IIcon itemIcon11;
	private IIcon itemIcon12;
	private IIcon itemIcon13;
	private IIcon itemIcon14;

	@Override
	public void func_94581_a(IIconRegister reg) {
		field_77791_bV = reg.func_94245_a("obraria:custom_pet_1");
		itemIcon2 = reg.func_94245_a("obraria:custom_pet_2");
		itemIcon3 = reg.func_94245_a("obraria:custom_pet_3");
		itemIcon4 = reg.func_94245_a("obraria:custom_pet_4");
		itemIcon5 = reg.func_94245_a("obraria:custom_pet_5");
		itemIcon6 = reg.func_94245_a("obraria:custom_pet_6");
		itemIcon7 = reg.func_94245_a("obraria:custom_pet_7");
		itemIcon8 = reg.func_94245_a("obraria:custom_pet_8");
		itemIcon9 = reg.func_94245_a("obraria:custom_pet_9");
		itemIcon10 = reg.func_94245_a("obraria:custom_pet_10");
		itemIcon11 = reg.func_94245_a("obraria:custom_pet_11");
		itemIcon12 = reg.func_94245_a("obraria:custom_pet_12");
		itemIcon13 = reg.func_94245_a("obraria:custom_pet_13");
		itemIcon14 = reg.func_94245_a("obraria:custom_pet_14");
	}

	/**
	 * Indexed by the tag's petSound value when a pet turns hungry. A value of 0 means silent, so
	 * only indices 1 to 64 of these 65 entries are ever played.
	 */
	private String[] petSounds = { "obraria:anvil", "obraria:anvil_break",
			"obraria:baa", "obraria:bed_yawn", "obraria:blaze",
			"obraria:blech", "obraria:boing", "obraria:bolt_explode",
			"obraria:bolt_thunder", "obraria:brew",
			"obraria:brewpot", "obraria:buzzer", "obraria:chest",
			"obraria:clang", "obraria:click",
			"obraria:cloud_rumble", "obraria:coin", "obraria:combo",
			"obraria:crafting", "obraria:creeper", "obraria:fade",
			"obraria:fireball", "obraria:fishin", "obraria:fizz",
			"obraria:furnace", "obraria:ghast_scream",
			"obraria:grave", "obraria:hey", "obraria:iron_golem",
			"obraria:jet", "obraria:squawk", "obraria:juggerout",
			"obraria:knockback", "obraria:lifesteal",
			"obraria:magmacube", "obraria:meow", "obraria:moo",
			"obraria:nether", "obraria:oink", "obraria:pageflip",
			"obraria:pc_moo", "obraria:ping", "obraria:qcm_buzz",
			"obraria:raspberry", "obraria:shields_up",
			"obraria:short", "obraria:slam", "obraria:slamready",
			"obraria:slamstop", "obraria:sleigh",
			"obraria:slime_revive", "obraria:smelt",
			"obraria:spider_screech", "obraria:splat",
			"obraria:sponge_dry", "obraria:sponge_slurp",
			"obraria:sponge_wet", "obraria:squeak",
			"obraria:teleport", "obraria:time_warp",
			"obraria:unwrap", "obraria:venom_inject",
			"obraria:wither", "obraria:zap", "obraria:john_cena" };

	// // // // // // // // // // // // // // // // // // //
	// // // // // // Item properties! // // // // // // //
	// // // // // // // // // // // // // // // // // // //

	public petCustom() {
		this.func_77637_a(ObraRia.TabObraRia);
		// Maximum damage 1 gives the pet exactly two states, 0 for fed and 1 for hungry. Both
		// places that damage a pet do so only at damage 0, so damage never passes this maximum.
		this.func_77656_e(1);
		// One pet per stack, so a stack's damage and tag always describe a single pet.
		this.field_77777_bU = 1;
		Random rand = new Random();
		// Starting hunger timer for this item instance: a random value from 80F to 140F - 1 update
		// calls, where F is petEatTimerFactor. With F = 20 it lies between 1600 and 2799. Every
		// player's counters copy this same value when they are first created.
		ticktime = rand.nextInt(60 * ObraRia.petEatTimerFactor) + 80
				* ObraRia.petEatTimerFactor;

		// Fills food entries 1 to 7 for the configured difficulty and leaves entry 0 null. The
		// tooltip method rebuilds the same table.
		if (ObraRia.petFoodDifficulty == 1) {
			foodList[1] = new ItemStack(ObraRia.diamondNugget, 1);
			foodList[2] = new ItemStack(ObraRia.emeraldNugget, 1);
			foodList[3] = new ItemStack(ObraRia.enderNugget, 1);
			foodList[4] = new ItemStack(Items.field_151074_bl, 1);
			foodList[5] = new ItemStack(ObraRia.ironNugget, 1);
			foodList[6] = new ItemStack(ObraRia.lapisNugget, 1);
			foodList[7] = new ItemStack(ObraRia.obsidianNugget, 1);
		} else if (ObraRia.petFoodDifficulty == 2) {
			foodList[1] = new ItemStack(Items.field_151045_i, 1);
			foodList[2] = new ItemStack(Items.field_151166_bC, 1);
			foodList[3] = new ItemStack(Items.field_151079_bi, 1);
			foodList[4] = new ItemStack(Items.field_151073_bk, 1, 4);
			foodList[5] = new ItemStack(Items.field_151043_k, 1);
			foodList[6] = new ItemStack(Items.field_151042_j, 1);
			foodList[7] = new ItemStack(Items.field_151072_bj, 1);
		}
	}

	@Override
	public boolean func_77634_r() {
		return true;
	}

	public void setEmptyItem(ItemStack ei) {
		emptyItem = ei;
	}

	@Override
	public ItemStack getContainerItem(ItemStack stack) {

		// Damage 1 yields a stack of size 0 at damage 1. Any other damage d yields one item at d +
		// 1 with the pet's tag, so a fed pet at 0 comes back at 1.
		int dmg = stack.func_77960_j();
		if (dmg == 1) {
			return new ItemStack(stack.func_77973_b(), 0, 1);
		}
		ItemStack container = copyStack(stack, 1);
		container.func_77964_b(dmg + 1);

		return container;
	}

	/**
	 * Copies the item, the damage value and the tag with abilities, colours and food, at size n.
	 */
	public static ItemStack copyStack(ItemStack stack, int n) {
		ItemStack copy = stack.func_77946_l();
		copy.field_77994_a = n;
		return copy;
	}

	/**
	 * The player's own timers, made on first use with the starting hunger timer.
	 */
	private PlayerCounters counters(EntityPlayer entityplayer) {
		PlayerCounters counter = counters.get(entityplayer);
		if (counter == null) {
			counter = new PlayerCounters();
			// A new player's timer starts from the item-wide value drawn in the constructor, not
			// from a fresh random number. Only the reset after hunger draws a per-player value.
			counter.ticktime = ticktime;
			counters.put(entityplayer, counter);
		}
		return counter;
	}

	@Override
	public void func_77622_d(ItemStack stack, World world,
			EntityPlayer entityplayer) {
		if (stack.field_77990_d == null) {
			stack.func_77982_d(new NBTTagCompound());
		}
		// Crafting overwrites every ability, level, unlock, food, look and sound key with
		// defaults. A crafted pet therefore starts with ability 0 in each slot, level 1 in slot 1,
		// unlock level 1 in slot 1, favourite food 1 and template 1. petTemplate is written twice
		// with the same value.
		stack.field_77990_d.func_74768_a("petEffect1", 0);
		stack.field_77990_d.func_74768_a("petEffect2", 0);
		stack.field_77990_d.func_74768_a("petEffect3", 0);
		stack.field_77990_d.func_74768_a("petLevel1", 1);
		stack.field_77990_d.func_74768_a("petLevel2", 0);
		stack.field_77990_d.func_74768_a("petLevel3", 0);
		stack.field_77990_d.func_74768_a("unlockLevel1", 1);
		stack.field_77990_d.func_74768_a("unlockLevel2", 0);
		stack.field_77990_d.func_74768_a("unlockLevel3", 0);
		stack.field_77990_d.func_74768_a("petFood", 1);
		stack.field_77990_d.func_74768_a("petTemplate", 1);

		stack.field_77990_d.func_74768_a("petSound", 0);
		stack.field_77990_d.func_74768_a("petPitch", 0);
		stack.field_77990_d.func_74768_a("petTemplate", 1);
		stack.field_77990_d.func_74768_a("petRed", 50);
		stack.field_77990_d.func_74768_a("petGreen", 50);
		stack.field_77990_d.func_74768_a("petBlue", 50);
		stack.field_77990_d.func_74778_a("versionNo", "1.0.5");
		// Awards the custom pet stat to the crafting player. The update method awards the same
		// stat again on each achievement check.
		entityplayer.func_71064_a(ObraRia.cpcustomer, 1);
	}

	// // // // // // // // // // // // // // // // // //
	// // // // // // PET ATTRIBUTES! // // // // // //
	// // // // // // // // // // // // // // // // // //

	@Override
	public void func_77663_a(ItemStack stack, World world,
			Entity holder, int slot, boolean isHeld) {

		EntityPlayer entityplayer = (EntityPlayer) holder;
		PlayerCounters counter = counters(entityplayer);
		// The held stack decides whether the designer key opens the GUI. It can be a different
		// stack from the one being updated, since every pet in the inventory calls in.
		ItemStack petchk = entityplayer.field_71071_by.func_70448_g();

		// The key handler only raises designerKeyPressed. It is cleared here once the GUI opens, or when the
		// hand is empty. Holding some other item leaves it set, so the GUI opens as soon as a pet
		// is next held.
		if (CPKeyHandler.designerKeyPressed && petchk != null
				&& petchk.func_77973_b() == ObraRia.petCustom) {
			entityplayer.openGui(ObraRia.instance,
					ObraRia.customPetGUI_ID, entityplayer.field_70170_p,
					(int) entityplayer.field_70165_t,
					(int) entityplayer.field_70163_u,
					(int) entityplayer.field_70161_v);
			CPKeyHandler.designerKeyPressed = false;
		} else if (CPKeyHandler.designerKeyPressed && petchk == null) {
			CPKeyHandler.designerKeyPressed = false;
		}

		// Achievement checks for collected abilities.

		if (counter.chkEat > 200) {
			// Runs on every update call once chkEat passes 200. That happens only while the
			// feeding check does not clear chkEat: the pet is fed with time left on its timer, the
			// pet sits in slot 10 or above, or the player is in creative mode. chkEat rises only
			// on the server, so the client never reaches this block.
			entityplayer.func_71064_a(ObraRia.cpcustomer, 1);

			OnAttackAbilitiesExtendedPlayer onattackprops = OnAttackAbilitiesExtendedPlayer
					.get(entityplayer);
			int onattack01 = onattackprops.getOnAttack01();
			int onattack02 = onattackprops.getOnAttack02();
			int onattack03 = onattackprops.getOnAttack03();
			int onattack04 = onattackprops.getOnAttack04();
			int onattack05 = onattackprops.getOnAttack05();
			int onattack06 = onattackprops.getOnAttack06();
			int onattack07 = onattackprops.getOnAttack07();
			int onattack08 = onattackprops.getOnAttack08();

			// Each total is a plain sum of getters, and each threshold equals the number of
			// getters summed. With values of 0 or 1, every ability in that group must therefore
			// have been collected. The totals are rebuilt from the player properties on each
			// check.
			int onattackTotal = onattack01 + onattack02 + onattack03
					+ onattack04 + onattack05 + onattack06 + onattack07
					+ onattack08;
			if (onattackTotal >= 8) {
				// complete OnAttack
				entityplayer.func_71064_a(ObraRia.cponAttack, 1);
			}

			WorldAbilitiesExtendedPlayer worldprops = WorldAbilitiesExtendedPlayer
					.get(entityplayer);
			int world01 = worldprops.getWorld01();
			int world02 = worldprops.getWorld02();
			int world03 = worldprops.getWorld03();
			int world04 = worldprops.getWorld04();
			int world05 = worldprops.getWorld05();
			int world06 = worldprops.getWorld06();
			int world07 = worldprops.getWorld07();
			int world08 = worldprops.getWorld08();
			int world09 = worldprops.getWorld09();
			int world10 = worldprops.getWorld10();
			int world11 = worldprops.getWorld11();
			int world12 = worldprops.getWorld12();
			int world13 = worldprops.getWorld13();
			int world14 = worldprops.getWorld14();
			int world15 = worldprops.getWorld15();
			int world16 = worldprops.getWorld16();

			int worldTotal = world01 + world02 + world03 + world04 + world05
					+ world06 + world07 + world08 + world09 + world10 + world11
					+ world12 + world13 + world14 + world15 + world16;
			if (worldTotal >= 16) {
				// complete World
				entityplayer.func_71064_a(ObraRia.cpworld, 1);
			}

			ActiveAbilitiesExtendedPlayer activeprops = ActiveAbilitiesExtendedPlayer
					.get(entityplayer);
			int active01 = activeprops.getActive01();
			int active02 = activeprops.getActive02();
			int active03 = activeprops.getActive03();
			int active04 = activeprops.getActive04();
			int active05 = activeprops.getActive05();
			int active06 = activeprops.getActive06();
			int active07 = activeprops.getActive07();
			int active08 = activeprops.getActive08();
			int active09 = activeprops.getActive09();
			int active10 = activeprops.getActive10();
			int active11 = activeprops.getActive11();

			int activeTotal = active01 + active02 + active03 + active04
					+ active05 + active06 + active07 + active08 + active09
					+ active10 + active11;
			if (activeTotal >= 11) {
				// complete Active
				entityplayer.func_71064_a(ObraRia.cpactive, 1);
			}

			PassiveAbilitiesExtendedPlayer passiveprops = PassiveAbilitiesExtendedPlayer
					.get(entityplayer);
			int passive01 = passiveprops.getPassive01();
			int passive02 = passiveprops.getPassive02();
			int passive03 = passiveprops.getPassive03();
			int passive04 = passiveprops.getPassive04();
			int passive05 = passiveprops.getPassive05();
			int passive06 = passiveprops.getPassive06();
			int passive07 = passiveprops.getPassive07();
			int passive08 = passiveprops.getPassive08();
			int passive09 = passiveprops.getPassive09();
			int passive10 = passiveprops.getPassive10();
			int passive11 = passiveprops.getPassive11();

			int passiveTotal = passive01 + passive02 + passive03 + passive04
					+ passive05 + passive06 + passive07 + passive08 + passive09
					+ passive10 + passive11;
			if (passiveTotal >= 11) {
				// complete Passive
				entityplayer.func_71064_a(ObraRia.cppassive, 1);
			}

			AOEAbilitiesExtendedPlayer aoeprops = AOEAbilitiesExtendedPlayer
					.get(entityplayer);
			int AOE01 = aoeprops.getAOE01();
			int AOE02 = aoeprops.getAOE02();
			int AOE03 = aoeprops.getAOE03();
			int AOE04 = aoeprops.getAOE04();
			int AOE05 = aoeprops.getAOE05();
			int AOE06 = aoeprops.getAOE06();
			int AOE07 = aoeprops.getAOE07();

			int AOETotal = AOE01 + AOE02 + AOE03 + AOE04 + AOE05 + AOE06 + AOE07;
			if (AOETotal >= 7) {
				// complete AOE
				entityplayer.func_71064_a(ObraRia.cpaoe, 1);
			}

			// The collector award needs all five group thresholds met in the same check, so it is
			// granted together with the last group award.
			if (onattackTotal >= 8 && passiveTotal >= 11 && activeTotal >= 11
					&& AOETotal >= 7 && worldTotal >= 16) {
				// complete Collector
				entityplayer.func_71064_a(ObraRia.cpcollector, 1);
			}

		}

		// // // // // // // // // // // // // // // // // // // // // // // // //
		// / HEALING and STARVATION // / FOOD CHECKS // //
		// // // // // // // // // // // // // // // // // // // // // // // // //

		if ((holder instanceof EntityPlayer) && (!world.field_72995_K)) {

			// delayFlag and chkEat count server update calls, not ticks. Every pet stack of the
			// player calls in, so two pets in the inventory advance both of the player's counters
			// twice per tick. The cooldowns in func_77659_a (10, 20 and 40) read this same
			// counter.
			counter.delayFlag++;
			counter.chkEat++;

			// The timer runs down on every server call, creative mode included, but only the
			// non-creative branch can reset it. A creative player who returns to survival
			// therefore finds a timer at or below 0, and the pet must eat at the next check.
			counter.ticktime--;
			if (!entityplayer.field_71075_bZ.field_75098_d) {

				// The food and hunger logic below acts on the pet stored in this slot of the main
				// inventory.
				ItemStack thisPet = entityplayer.field_71071_by
						.func_70301_a(slot);
				if (thisPet != null
						&& thisPet.func_77973_b() == ObraRia.petCustom) {
					// Eat from a feed bag first.
					if (counter.chkEat > 40 && slot < 10
							&& (counter.ticktime <= 0 || thisPet.func_77960_j() > 0)) {

						// The bag search and the inventory search share the same guard: chkEat
						// above 40, a slot index below 10, and either an expired timer or a hungry
						// pet. A fed pet with time left is therefore never fed, and eatFlag is
						// always reset here before the inventory search reads it.
						eatFlag = false;

						for (int k = 0; k < entityplayer.field_71071_by
								.func_70302_i_(); k++) {
							ItemStack feedBag = entityplayer.field_71071_by
									.func_70301_a(k);

							// A stack counts as a feed bag when its item's unlocalized name
							// contains feedBag. Bags are searched in inventory order until one
							// food item is eaten.
							if (feedBag != null
									&& feedBag.func_77973_b().func_77658_a()
											.contains("feedBag")) {

								if (stack.field_77990_d == null) {
									stack
											.func_77982_d(new NBTTagCompound());
								}
								// A tag without petFood reads as 0, which never eats because
								// foodList[0] is null.
								int petFood = 0;
								if (stack.field_77990_d
										.func_74764_b("petFood"))
									petFood = stack.func_77978_p()
											.func_74762_e("petFood");

								// Only difficulty 1 resolves ore dictionary names, so at that
								// difficulty any item registered under the name counts as food as
								// well as the foodList entry.
								if (ObraRia.petFoodDifficulty == 1) {
									if (petFood == 1) {
										nameFood = "nuggetDiamond";
									} else if (petFood == 2) {
										nameFood = "nuggetEmerald";
									} else if (petFood == 3) {
										nameFood = "nuggetEnder";
									} else if (petFood == 4) {
										nameFood = "nuggetGold";
									} else if (petFood == 5) {
										nameFood = "nuggetIron";
									} else if (petFood == 6) {
										nameFood = "nuggetLapis";
									} else if (petFood == 7) {
										nameFood = "nuggetObsidian";
									} else if (petFood == 0) {
										nameFood = "Nope";
									}

								}
								FeedBagContainer bagContainer = new FeedBagContainer(
										entityplayer, new InventoryFeedBag(feedBag));
								int invsize = bagContainer.inventoryFeedBag
										.func_70302_i_();
								for (int l = 0; l < invsize; l++) {

									ItemStack bagStack = bagContainer.inventoryFeedBag
											.func_70301_a(l);
									// Reset for every bag slot, so an ore match on one slot cannot
									// make the next slot count as food.
									odFlag = false;

									if (ObraRia.petFoodDifficulty == 1
											&& petFood != 0) {

										for (ItemStack odItems : OreDictionary
												.getOres(nameFood)) {
											if (OreDictionary.itemMatches(bagStack,
													odItems, true)) {
												odFlag = true;
											}
										}
									}

									// A slot is eaten from when it is not empty, nothing was eaten
									// yet, the pet's food entry exists, and the stack either
									// matches the ore name or holds the same Item as the entry.
									// The Item comparison ignores damage, so at difficulty 2 any
									// damage value of entry 4's item matches, not only damage 4.
									if (bagStack != null
											&& !eatFlag
											&& foodList[petFood] != null
											&& (odFlag || bagStack.func_77973_b() == foodList[petFood]
													.func_77973_b())) {

										if (!eatFlag) {
											// Exactly one food item is taken per feeding, because
											// eatFlag is still false only for the first match.
											bagStack.field_77994_a--;
											bagContainer.saveInventory(entityplayer);
										}
										if (bagStack.field_77994_a <= 0) {
											bagContainer.inventoryFeedBag
													.func_70299_a(l, null);
											bagContainer.saveInventory(entityplayer);
										}

										// Eating restores damage 0, which re-enables the abilities
										// of the pet in this slot.
										setDamage(thisPet, 0);

										int petPitch = 0;
										if (thisPet.field_77990_d
												.func_74764_b("petPitch")) {
											petPitch = thisPet
													.func_77978_p()
													.func_74762_e("petPitch");
										}
										// The pitch adds petPitch hundredths to 1.0. petPitch 50
										// plays the eating sound at 1.5, and petPitch -20 at 0.8.
										float pitch = petPitch;
										pitch /= 100.0f;

										world.func_72908_a(
												entityplayer.field_70165_t,
												entityplayer.field_70163_u,
												entityplayer.field_70161_v,
												"obraria:nomnom", 0.8F,
												1.0F + pitch);
										// Setting l and k to their limits ends both loops after
										// this pass, so only the first matching slot of the first
										// bag that holds food is used.
										eatFlag = true;
										l = invsize;
										k = entityplayer.field_71071_by
												.func_70302_i_();
									}
								}
							}
						}

					}

					// Eat from the inventory, or get hungry.

					if ((thisPet != null)
							&& (thisPet.func_77973_b() == ObraRia.petCustom)
							&& (counter.chkEat > 40)
							&& (slot < 10)
							&& (counter.ticktime <= 0 || thisPet.func_77960_j() > 0)) {

						// Only an expired timer raises hbFlag. A hungry pet that is fed early
						// keeps its running timer.
						if (counter.ticktime <= 0) {
							hbFlag = true;
						}

						// Clearing chkEat spaces feeding checks at least 41 update calls apart,
						// whether or not food is found.
						counter.chkEat = 0;

						if (stack.field_77990_d == null) {
							stack.func_77982_d(new NBTTagCompound());
						}
						int petFood = 0;
						if (stack.field_77990_d.func_74764_b("petFood"))
							petFood = stack.func_77978_p().func_74762_e(
									"petFood");

						if (ObraRia.petFoodDifficulty == 1) {
							if (petFood == 1) {
								nameFood = "nuggetDiamond";
							} else if (petFood == 2) {
								nameFood = "nuggetEmerald";
							} else if (petFood == 3) {
								nameFood = "nuggetEnder";
							} else if (petFood == 4) {
								nameFood = "nuggetGold";
							} else if (petFood == 5) {
								nameFood = "nuggetIron";
							} else if (petFood == 6) {
								nameFood = "nuggetLapis";
							} else if (petFood == 7) {
								nameFood = "nuggetObsidian";
							} else if (petFood == 0) {
								nameFood = "Nope";
							}
						}

						// Scans the whole player inventory in slot order. After a bag feeding
						// eatFlag is already true, so nothing here is eaten in the same call.
						for (int k = 0; k < entityplayer.field_71071_by
								.func_70302_i_(); k++) {
							ItemStack invStack = entityplayer.field_71071_by
									.func_70301_a(k);
							odFlag = false;

							if (ObraRia.petFoodDifficulty == 1 && petFood != 0) {
								for (ItemStack odItems : OreDictionary
										.getOres(nameFood)) {
									if (OreDictionary.itemMatches(invStack, odItems,
											true)) {
										odFlag = true;
									}
								}
							}

							if (invStack != null
									&& !eatFlag
									&& foodList[petFood] != null
									&& (odFlag || invStack.func_77973_b() == foodList[petFood]
											.func_77973_b())) {

								if (!eatFlag)
									invStack.field_77994_a--;
								// An emptied stack is removed through removeItem, which clears the
								// first slot holding the same Item.
								if (invStack.field_77994_a == 0) {
									removeItem(entityplayer, invStack);
								}

								setDamage(thisPet, 0);

								int petPitch = 0;
								if (thisPet.field_77990_d
										.func_74764_b("petPitch")) {
									petPitch = thisPet.func_77978_p()
											.func_74762_e("petPitch");
								}
								float pitch = petPitch;
								pitch /= 100.0f;

								world.func_72908_a(
										entityplayer.field_70165_t,
										entityplayer.field_70163_u,
										entityplayer.field_70161_v,
										"obraria:nomnom", 0.8F,
										1.0F + pitch);
								eatFlag = true;
							}
						}
						// With no food found, or with petFood 0, a fed pet turns hungry. A pet
						// already at damage 1 stays as it is and is checked again after another 41
						// calls.
						if ((!eatFlag && thisPet != null) || (petFood == 0)) {

							int dmg = thisPet.func_77960_j();

							if (dmg == 0) {
								// Damaging by one moves the pet from fed to hungry. That drops it
								// from the passive loop below and blocks its right-click
								// abilities, outside creative mode, until it eats.
								thisPet.func_77972_a(1, entityplayer);

								if (thisPet.func_77960_j() == 1) {
									int petSound = 0;
									int petPitch = 0;
									if (thisPet.field_77990_d
											.func_74764_b("petSound")) {
										petSound = thisPet.func_77978_p()
												.func_74762_e("petSound");
									}
									if (thisPet.field_77990_d
											.func_74764_b("petPitch")) {
										petPitch = thisPet.func_77978_p()
												.func_74762_e("petPitch");
									}
									float pitch = petPitch;
									pitch /= 100.0f;
									// Sound 0 is silent. Any other petSound picks that entry of
									// petSounds at the pet's pitch; for example, petSound 3 with
									// petPitch 0 plays index 3 at pitch 1.0.
									if (petSound != 0) {
										entityplayer.field_70170_p
												.func_72908_a(
														entityplayer.field_70165_t,
														entityplayer.field_70163_u,
														entityplayer.field_70161_v,
														petSounds[petSound],
														0.7F, 1.0F + pitch);
									}
								}
								eatFlag = true;
							}
						}
					}
				}

			}
			// Runs after this call's feeding checks. The player's timer is redrawn in the same 80F
			// to 140F - 1 range as the starting value, and chkEat is cleared again.
			if (hbFlag) {

				counter.chkEat = 0;
				Random rand = new Random();

				counter.ticktime = rand.nextInt(60 * ObraRia.petEatTimerFactor) + 80
						* ObraRia.petEatTimerFactor;
				hbFlag = false;
			}
		}

		// // // // // // // // // // // // // // // // // // //
		// / FALLING ABILITY // /
		// // // // // // // // // // // // // // // // // // //

		if (counter.fallingFlag > 0) {
			// Runs on both sides, since the server guard has closed by this point. Client and
			// server counters each carry their own falling mode.
			ObraRia.proxy.isFalling(entityplayer, counter.fallingFlag);
		}

		// // // // // // // // // // // // // // // // // // //
		// // // // // PASSIVE Abilities start here! // // // //
		// // // // // // // // // // // // // // // // // // //

		// Only a fed hotbar pet carrying 212 sets fallingFlag again below.
		counter.fallingFlag = 0;
		// Every update call of any pet scans hotbar slots 0 to 8 and applies the abilities of each
		// fed pet there, on client and server alike. The effects therefore do not depend on which
		// stack is updating, and with two pets in the inventory the scan runs twice per tick.
		for (int i = 0; i <= 8; i++) {
			ItemStack itemstack = entityplayer.field_71071_by.func_70301_a(i);
			if (itemstack == null
					|| itemstack.func_77973_b() != ObraRia.petCustom
					|| itemstack.func_77960_j() != 0) {
				continue;
			}
			if (itemstack.field_77990_d == null) {
				itemstack.func_77982_d(new NBTTagCompound());
			}

			int petEffect1 = 0;
			int petEffect2 = 0;
			int petEffect3 = 0;
			int petLevel1 = 0;
			int petLevel2 = 0;
			int petLevel3 = 0;
			int effectLevel1 = 0;
			int effectLevel2 = 0;
			int effectLevel3 = 0;

			if (itemstack.field_77990_d.func_74764_b("petEffect1"))
				petEffect1 = itemstack.func_77978_p().func_74762_e("petEffect1");
			if (itemstack.field_77990_d.func_74764_b("petEffect2"))
				petEffect2 = itemstack.func_77978_p().func_74762_e("petEffect2");
			if (itemstack.field_77990_d.func_74764_b("petEffect3"))
				petEffect3 = itemstack.func_77978_p().func_74762_e("petEffect3");

			// Tag levels 1 to 3 become potion amplifiers 0 to 2. A stored level of 0 gives -1, and
			// a missing key leaves both the level and the amplifier at 0.
			if (itemstack.field_77990_d.func_74764_b("petLevel1")) {
				petLevel1 = itemstack.func_77978_p().func_74762_e("petLevel1");
				if (petLevel1 == 0) {
					effectLevel1 = -1;
				} else {
					effectLevel1 = petLevel1 - 1;
				}
			}

			if (itemstack.field_77990_d.func_74764_b("petLevel2")) {
				petLevel2 = itemstack.func_77978_p().func_74762_e("petLevel2");
				if (petLevel2 == 0) {
					effectLevel2 = -1;
				} else {
					effectLevel2 = petLevel2 - 1;
				}
			}

			if (itemstack.field_77990_d.func_74764_b("petLevel3")) {
				petLevel3 = itemstack.func_77978_p().func_74762_e("petLevel3");
				if (petLevel3 == 0) {
					effectLevel3 = -1;
				} else {
					effectLevel3 = petLevel3 - 1;
				}
			}

			// Ability 204 in any slot sets the player's capability flag field_75101_c to true on
			// every scan.
			if (petEffect1 == 204 || petEffect2 == 204 || petEffect3 == 204) {
				entityplayer.field_71075_bZ.field_75101_c = true;
			}

			// // // // // // // // // // // // // // //
			// // // // // // // EFFECTS! // // // // //
			// // // // // // // // // // // // // // //

			if (petEffect1 == 2) {
				// Slot 1 passive codes 2 to 12 each map to one potion, added with a duration of 1,
				// 5, 200 or 410 and re-added on every call while the pet stays fed. Code 6 adds 2
				// to the amplifier, code 10 doubles it and code 11 adds 1, so level 3 with code 10
				// gives amplifier 4. Code 2 uses the potion ObraRia.CTdamageBoost.
				entityplayer.func_70690_d(new PotionEffect(
						ObraRia.CTdamageBoost.field_76415_H, 1, effectLevel1));
			} else if (petEffect1 == 3) {
				entityplayer.func_70690_d(new PotionEffect(
						Potion.field_76426_n.field_76415_H, 1, effectLevel1));
			} else if (petEffect1 == 4) {
				entityplayer.func_70690_d(new PotionEffect(
						Potion.field_76422_e.field_76415_H, 1, effectLevel1));
			} else if (petEffect1 == 5) {
				entityplayer.func_70690_d(new PotionEffect(
						Potion.field_76441_p.field_76415_H, 5, effectLevel1));
			} else if (petEffect1 == 6) {
				entityplayer.func_70690_d(new PotionEffect(
						Potion.field_76430_j.field_76415_H, 1,
						effectLevel1 + 2));
			} else if (petEffect1 == 7) {
				entityplayer.func_70690_d(new PotionEffect(
						Potion.field_76439_r.field_76415_H, 410, effectLevel1));
			} else if (petEffect1 == 8) {
				// Code 8's effect is added only when the player lacks it, so its 200-tick duration
				// runs down instead of being renewed on each call.
				if (!(entityplayer.func_82165_m(Potion.field_76428_l.field_76415_H))) {
					entityplayer.func_70690_d(new PotionEffect(
							Potion.field_76428_l.field_76415_H, 200,
							effectLevel1));
				}
			} else if (petEffect1 == 9) {
				entityplayer.func_70690_d(new PotionEffect(
						Potion.field_76429_m.field_76415_H, 1, effectLevel1));
			} else if (petEffect1 == 10) {
				entityplayer.func_70690_d(new PotionEffect(
						Potion.field_76443_y.field_76415_H, 1, effectLevel1 * 2));
			} else if (petEffect1 == 11) {
				entityplayer.func_70690_d(new PotionEffect(
						Potion.field_76424_c.field_76415_H, 1,
						effectLevel1 + 1));
			} else if (petEffect1 == 12) {
				entityplayer.func_70690_d(new PotionEffect(
						Potion.field_76427_o.field_76415_H, 1, effectLevel1));
			}

			// Slot 2 uses the same code-to-potion mapping as slot 1, with its own amplifier.
			if (petEffect2 == 2) {
				entityplayer.func_70690_d(new PotionEffect(
						ObraRia.CTdamageBoost.field_76415_H, 1, effectLevel2));
			} else if (petEffect2 == 3) {
				entityplayer.func_70690_d(new PotionEffect(
						Potion.field_76426_n.field_76415_H, 1, effectLevel2));
			} else if (petEffect2 == 4) {
				entityplayer.func_70690_d(new PotionEffect(
						Potion.field_76422_e.field_76415_H, 1, effectLevel2));
			} else if (petEffect2 == 5) {
				entityplayer.func_70690_d(new PotionEffect(
						Potion.field_76441_p.field_76415_H, 5, effectLevel2));
			} else if (petEffect2 == 6) {
				entityplayer.func_70690_d(new PotionEffect(
						Potion.field_76430_j.field_76415_H, 1,
						effectLevel2 + 2));
			} else if (petEffect2 == 7) {
				entityplayer.func_70690_d(new PotionEffect(
						Potion.field_76439_r.field_76415_H, 410, effectLevel2));
			} else if (petEffect2 == 8) {
				if (!(entityplayer.func_82165_m(Potion.field_76428_l.field_76415_H))) {
					entityplayer.func_70690_d(new PotionEffect(
							Potion.field_76428_l.field_76415_H, 200,
							effectLevel2));
				}
			} else if (petEffect2 == 9) {
				entityplayer.func_70690_d(new PotionEffect(
						Potion.field_76429_m.field_76415_H, 1, effectLevel2));
			} else if (petEffect2 == 10) {
				entityplayer.func_70690_d(new PotionEffect(
						Potion.field_76443_y.field_76415_H, 1, effectLevel2 * 2));
			} else if (petEffect2 == 11) {
				entityplayer.func_70690_d(new PotionEffect(
						Potion.field_76424_c.field_76415_H, 1,
						effectLevel2 + 1));
			} else if (petEffect2 == 12) {
				entityplayer.func_70690_d(new PotionEffect(
						Potion.field_76427_o.field_76415_H, 1, effectLevel2));
			}

			if (petEffect3 == 2) {
				entityplayer.func_70690_d(new PotionEffect(
						ObraRia.CTdamageBoost.field_76415_H, 1, effectLevel3));
			} else if (petEffect3 == 3) {
				entityplayer.func_70690_d(new PotionEffect(
						Potion.field_76426_n.field_76415_H, 1, effectLevel3));
			} else if (petEffect3 == 4) {
				// In slot 3, code 4 lasts 2 ticks instead of 1. The other slot 3 mappings match
				// slots 1 and 2.
				entityplayer.func_70690_d(new PotionEffect(
						Potion.field_76422_e.field_76415_H, 2, effectLevel3));
			} else if (petEffect3 == 5) {
				entityplayer.func_70690_d(new PotionEffect(
						Potion.field_76441_p.field_76415_H, 5, effectLevel3));
			} else if (petEffect3 == 6) {
				entityplayer.func_70690_d(new PotionEffect(
						Potion.field_76430_j.field_76415_H, 1,
						effectLevel3 + 2));
			} else if (petEffect3 == 7) {
				entityplayer.func_70690_d(new PotionEffect(
						Potion.field_76439_r.field_76415_H, 410, effectLevel3));
			} else if (petEffect3 == 8) {
				if (!(entityplayer.func_82165_m(Potion.field_76428_l.field_76415_H))) {
					entityplayer.func_70690_d(new PotionEffect(
							Potion.field_76428_l.field_76415_H, 200,
							effectLevel3));
				}
			} else if (petEffect3 == 9) {
				entityplayer.func_70690_d(new PotionEffect(
						Potion.field_76429_m.field_76415_H, 1, effectLevel3));
			} else if (petEffect3 == 10) {
				entityplayer.func_70690_d(new PotionEffect(
						Potion.field_76443_y.field_76415_H, 1, effectLevel3 * 2));
			} else if (petEffect3 == 11) {
				entityplayer.func_70690_d(new PotionEffect(
						Potion.field_76424_c.field_76415_H, 1,
						effectLevel3 + 1));
			} else if (petEffect3 == 12) {
				entityplayer.func_70690_d(new PotionEffect(
						Potion.field_76427_o.field_76415_H, 1, effectLevel3));
			}

			// // // // // // // // // // // // // // //
			// // // // // ATTRACT ABILITIES // // // //
			// // // // // // // // // // // // // // //

			if ((petEffect1 == 209) || (petEffect2 == 209)
					|| (petEffect3 == 209)) {

				// Every loaded entity is scanned for each fed hotbar pet holding 209. Creepers
				// inside the cube lose their targets and walk toward a random spot near the
				// player.
				int esize = world.field_72996_f.size();

				for (int k = 0; k <= esize - 1; k++) {

					Entity entity = (Entity) world.field_72996_f.get(k);

					if (entity == null) {
						continue;
					}

					if ((entity instanceof EntityCreeper)) {

						EntityCreeper entitymob = (EntityCreeper) entity;
						double xt = entity.field_70165_t;
						double yt = entity.field_70163_u;
						double zt = entity.field_70161_v;

						int x1 = MathHelper
								.func_76128_c(entityplayer.field_70165_t);
						int y1 = MathHelper
								.func_76128_c(entityplayer.field_70163_u);
						int z1 = MathHelper
								.func_76128_c(entityplayer.field_70161_v);

						double x2 = (xt - x1);
						double y2 = (yt - y1);
						double z2 = (zt - z1);

						// The cube's half-width is 10 times petLevel1, whichever slot holds 209,
						// while the speed takes the level of the first slot holding it. For
						// example, petLevel1 2 accepts truncated offsets under 20 on each axis,
						// and speed at level 2 is 1.5.
						int dist = 10 * petLevel1;
						double speed = 1.0D; // walk speed adjust

						if (petEffect1 == 209) {
							speed = petLevel1 * 0.75D;
						} else if (petEffect2 == 209) {
							speed = petLevel2 * 0.75D;
						} else if (petEffect3 == 209) {
							speed = petLevel3 * 0.75D;
						}

						// When dist is 0, no entity passes these checks, so rand.nextInt never
						// receives 0 below.
						if ((MathHelper.func_76130_a((int) x2) < dist)
								&& (MathHelper.func_76130_a((int) z2) < dist)
								&& (MathHelper.func_76130_a((int) y2) < dist)) {

							// The creeper's state is set to -1 before both target fields are
							// cleared.
							entitymob.func_70829_a(-1);

							entitymob.func_70624_b(null);
							entitymob.func_70784_b(null);

							Random rand = new Random();

							// The destination lies dist to 1 blocks toward negative x and negative
							// z of the player, and 5 to 1 blocks below. At dist 20 the x offset
							// ranges from -20 to -1.
							entitymob.func_70605_aq().func_75642_a(
									entityplayer.field_70165_t
											+ rand.nextInt(dist) - dist,
									entityplayer.field_70163_u
											+ rand.nextInt(5) - 5D,
									entityplayer.field_70161_v
											+ rand.nextInt(dist) - dist, speed);

						}

					}
				}
			}

			if ((petEffect1 == 210) || (petEffect2 == 210)
					|| (petEffect3 == 210)) {

				int esize = world.field_72996_f.size();

				for (int k = 0; k <= esize - 1; k++) {

					Entity entity = (Entity) world.field_72996_f.get(k);

					if (entity == null) {
						continue;
					}

					if ((entity instanceof EntitySkeleton)) {

						// Skeletons get the same cube, reach and random destination as creepers,
						// without the state change.
						EntitySkeleton entitymob = (EntitySkeleton) entity;
						double xt = entity.field_70165_t;
						double yt = entity.field_70163_u;
						double zt = entity.field_70161_v;

						int x1 = MathHelper
								.func_76128_c(entityplayer.field_70165_t);
						int y1 = MathHelper
								.func_76128_c(entityplayer.field_70163_u);
						int z1 = MathHelper
								.func_76128_c(entityplayer.field_70161_v);

						double x2 = (xt - x1);
						double y2 = (yt - y1);
						double z2 = (zt - z1);

						int dist = 10 * petLevel1;
						double speed = 1.0D; // walk speed adjust

						if (petEffect1 == 210) {
							speed = petLevel1 * 0.75D;
						} else if (petEffect2 == 210) {
							speed = petLevel2 * 0.75D;
						} else if (petEffect3 == 210) {
							speed = petLevel3 * 0.75D;
						}

						if ((MathHelper.func_76130_a((int) x2) < dist)
								&& (MathHelper.func_76130_a((int) z2) < dist)
								&& (MathHelper.func_76130_a((int) y2) < dist)) {

							entitymob.func_70624_b(null);
							entitymob.func_70784_b(null);

							Random rand = new Random();

							entitymob.func_70605_aq().func_75642_a(
									entityplayer.field_70165_t
											+ rand.nextInt(dist) - dist,
									entityplayer.field_70163_u
											+ rand.nextInt(5) - 5D,
									entityplayer.field_70161_v
											+ rand.nextInt(dist) - dist, speed);

						}

					}
				}
			}

			if ((petEffect1 == 201) || (petEffect2 == 201)
					|| (petEffect3 == 201)) {

				int esize = world.field_72996_f.size();

				for (int k = 0; k <= esize - 1; k++) {

					Entity entity = (Entity) world.field_72996_f.get(k);

					if (entity == null) {
						continue;
					}

					if ((entity instanceof EntityAnimal)) {

						// Animals use the same 10 times petLevel1 cube but walk straight to the
						// player's exact position at a slower 0.25 per level, 0.75 at level 3.
						EntityAnimal entitymob = (EntityAnimal) entity;
						double xt = entity.field_70165_t;
						double yt = entity.field_70163_u;
						double zt = entity.field_70161_v;

						int x1 = MathHelper
								.func_76128_c(entityplayer.field_70165_t);
						int y1 = MathHelper
								.func_76128_c(entityplayer.field_70163_u);
						int z1 = MathHelper
								.func_76128_c(entityplayer.field_70161_v);

						double x2 = (xt - x1);
						double y2 = (yt - y1);
						double z2 = (zt - z1);

						int dist = 10 * petLevel1;
						double speed = 1.0D; // walk speed adjust

						if (petEffect1 == 201) {
							speed = petLevel1 * 0.25D;
						} else if (petEffect2 == 201) {
							speed = petLevel2 * 0.25D;
						} else if (petEffect3 == 201) {
							speed = petLevel3 * 0.25D;
						}

						if ((MathHelper.func_76130_a((int) x2) < dist)
								&& (MathHelper.func_76130_a((int) z2) < dist)
								&& (MathHelper.func_76130_a((int) y2) < dist)) {

							entitymob.func_70624_b(null);
							entitymob.func_70784_b(null);

							@SuppressWarnings("unused")
							Random rand = new Random();

							entitymob.func_70605_aq().func_75642_a(
									entityplayer.field_70165_t,
									entityplayer.field_70163_u,
									entityplayer.field_70161_v, speed);

						}

					}
				}
			}

			if ((petEffect1 == 211) || (petEffect2 == 211)
					|| (petEffect3 == 211)) {

				int esize = world.field_72996_f.size();

				for (int k = 0; k <= esize - 1; k++) {

					Entity entity = (Entity) world.field_72996_f.get(k);

					if (entity == null) {
						continue;
					}

					if ((entity instanceof EntityZombie)) {

						// Zombies are drawn from twice as far: the half-width is 20 times
						// petLevel1, so level 2 accepts offsets under 40, and the random
						// destination spans up to 40 blocks toward negative x and negative z.
						EntityZombie entitymob = (EntityZombie) entity;
						double xt = entity.field_70165_t;
						double yt = entity.field_70163_u;
						double zt = entity.field_70161_v;

						int x1 = MathHelper
								.func_76128_c(entityplayer.field_70165_t);
						int y1 = MathHelper
								.func_76128_c(entityplayer.field_70163_u);
						int z1 = MathHelper
								.func_76128_c(entityplayer.field_70161_v);

						double x2 = (xt - x1);
						double y2 = (yt - y1);
						double z2 = (zt - z1);

						int dist = 20 * petLevel1;
						double speed = 1.0D; // walk speed adjust

						if (petEffect1 == 211) {
							speed = petLevel1 * 0.75D;
						} else if (petEffect2 == 211) {
							speed = petLevel2 * 0.75D;
						} else if (petEffect3 == 211) {
							speed = petLevel3 * 0.75D;
						}

						if ((MathHelper.func_76130_a((int) x2) < dist)
								&& (MathHelper.func_76130_a((int) z2) < dist)
								&& (MathHelper.func_76130_a((int) y2) < dist)) {

							entitymob.func_70624_b(null);
							entitymob.func_70784_b(null);

							Random rand = new Random();

							entitymob.func_70605_aq().func_75642_a(
									entityplayer.field_70165_t
											+ rand.nextInt(dist) - dist,
									entityplayer.field_70163_u
											+ rand.nextInt(5) - 5D,
									entityplayer.field_70161_v
											+ rand.nextInt(dist) - dist, speed);
						}
					}
				}
			}

			// Falling ability: the level sets the falling mode.

			if ((petEffect1 == 212) || (petEffect2 == 212)
					|| (petEffect3 == 212)) {

				// The first slot holding 212 supplies the level. Levels 1 to 3 become falling
				// modes 1 to 3, and any other level sets no mode.
				int petLevel = 0;

				if (petEffect1 == 212) {
					petLevel = petLevel1;
				} else if (petEffect2 == 212) {
					petLevel = petLevel2;
				} else if (petEffect3 == 212) {
					petLevel = petLevel3;
				}

				if (petLevel == 1) {
					// A mode is set only while the player's vertical motion is below -0.5, so a
					// standing or slowly falling player has no mode at the next call.
					if (entityplayer.field_70181_x < -0.5) {
						counter.fallingFlag = 1;
					}
				} else if (petLevel == 2) {
					if (entityplayer.field_70181_x < -0.5D) {
						counter.fallingFlag = 2;
					}
				}

				if (petLevel == 3) {
					if (entityplayer.field_70181_x < -0.5D) {
						counter.fallingFlag = 3;
					}
				}

			}

		}
	}

	@Override
	public boolean func_77648_a(ItemStack stack, EntityPlayer player,
			World world, int x, int y, int z, int side, float hitX,
			float hitY, float hitZ) {

		// Only ability 302, in any slot, does anything here. The pet must be fed, and a use
		// neither consumes the pet nor makes it hungry.
		int petEffect1 = 0;
		int petEffect2 = 0;
		int petEffect3 = 0;

		if (stack.field_77990_d.func_74764_b("petEffect1"))
			petEffect1 = stack.func_77978_p().func_74762_e("petEffect1");
		if (stack.field_77990_d.func_74764_b("petEffect2"))
			petEffect2 = stack.func_77978_p().func_74762_e("petEffect2");
		if (stack.field_77990_d.func_74764_b("petEffect3"))
			petEffect3 = stack.func_77978_p().func_74762_e("petEffect3");

		// Ability 302 works like bonemeal.
		if ((petEffect1 == 302) || (petEffect2 == 302) || (petEffect3 == 302)) {

			if (stack.func_77960_j() == 0) {

				// The player's edit check at the clicked block and side must pass before any
				// growth is attempted.
				if (!player.func_82247_a(x, y, z, side, stack)) {
					return false;
				} else {

					if (applyBonemeal(stack, world, x, y, z, player)) {
						if (!world.field_72995_K) {
							// Only the server sends world event 2005 at the block, and only after
							// applyBonemeal reports success. The method then returns true.
							world.func_72926_e(2005, x, y, z, 0);
						}
						return true;
					}

				}
			} else {
				return false;
			}
			return false;
		} else {
			return false;
		}
	}

	/**
	 * Clears the first inventory slot whose Item is the same as removeitem's. Damage, tag and
	 * stack size are not compared, and nothing happens when no slot matches.
	 */
	public void removeItem(EntityPlayer entityplayer, ItemStack removeitem) {

		IInventory inv = entityplayer.field_71071_by;

		for (int i = 0; i < inv.func_70302_i_(); i++) {
			if (inv.func_70301_a(i) != null) {

				ItemStack itemstack = inv.func_70301_a(i);
				if (itemstack.func_77973_b() != null
						&& itemstack.func_77973_b() == removeitem.func_77973_b()) {
					inv.func_70299_a(i, null);
					return;
				}
			}
		}
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World worldObj,
			EntityPlayer entityplayer) {

		// Runs the pet's right-click abilities from the used stack's tag. Active codes 301 to 311
		// and area codes 401 to 407 are tested in turn. Whenever activatedFlag ends up set, a fed
		// pet turns hungry at the end.
		PlayerCounters counter = counters(entityplayer);

		int petEffect1 = 0;
		int petEffect2 = 0;
		int petEffect3 = 0;
		int petLevel1 = 0;
		int petLevel2 = 0;
		int petLevel3 = 0;

		if (stack.field_77990_d.func_74764_b("petEffect1"))
			petEffect1 = stack.func_77978_p().func_74762_e("petEffect1");
		if (stack.field_77990_d.func_74764_b("petEffect2"))
			petEffect2 = stack.func_77978_p().func_74762_e("petEffect2");
		if (stack.field_77990_d.func_74764_b("petEffect3"))
			petEffect3 = stack.func_77978_p().func_74762_e("petEffect3");

		if (stack.field_77990_d.func_74764_b("petLevel1")) {
			petLevel1 = stack.func_77978_p().func_74762_e("petLevel1");

		}

		if (stack.field_77990_d.func_74764_b("petLevel2")) {
			petLevel2 = stack.func_77978_p().func_74762_e("petLevel2");

		}

		if (stack.field_77990_d.func_74764_b("petLevel3")) {
			petLevel3 = stack.func_77978_p().func_74762_e("petLevel3");

		}

		boolean activatedFlag = false;

		// // // // // // // // // // // // // // // // // //
		// // // // Active abilities 301 - 311 // // // //
		// // // // // // // // // // // // // // // // // //

		if (((petEffect1 >= 301) && (petEffect1 <= 311))
				|| ((petEffect2 >= 301) && (petEffect2 <= 311))
				|| ((petEffect3 >= 301) && (petEffect3 <= 311))) {

			// Runs only on the server, for a fed pet or a creative player. Codes 301, 303, 304,
			// 305, 306, 309, 310 and 311 fire only from slot 3 in this chain, while 307 and 308
			// fire from any slot. The level is still taken from the first slot holding the code,
			// except for 305, which reads petLevel3.
			if (!worldObj.field_72995_K
					&& (stack.func_77960_j() < 1 || entityplayer.field_71075_bZ.field_75098_d)) {

				// Drain the water around the targeted water block.
				if (petEffect3 == 301) {

					// Config check for removing water
					if (!ObraRia.disableWaterAbsorb) {

						// flag is true while isFull is 0 and is passed to the ray trace as its
						// liquid flag, so the trace can stop on water.
						boolean flag = isFull == 0;

						MovingObjectPosition movingobjectposition = func_77621_a(
								worldObj, entityplayer, flag);

						// A miss leaves the pet unchanged and skips the hunger step, because the
						// method returns before activatedFlag is read.
						if (movingobjectposition == null) {
							return stack;
						}

						FillBucketEvent event = new FillBucketEvent(
								entityplayer, stack, worldObj,
								movingobjectposition);

						if (movingobjectposition.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK) {
							int ii = movingobjectposition.field_72311_b;
							int j = movingobjectposition.field_72312_c;
							int k = movingobjectposition.field_72309_d;

							// The world's permission check for the player at the hit block must
							// pass. A refusal also returns without cost.
							if (!worldObj.func_72962_a(entityplayer, ii, j,
									k)) {
								return stack;
							} else if (isFull == 0) {

								if (!entityplayer.func_82247_a(ii, j, k,
										movingobjectposition.field_72310_e,
										stack)) {

									return stack;

								} else if (worldObj.func_147439_a(ii, j, k) == Blocks.field_150358_i
										|| worldObj.func_147439_a(ii, j, k) == Blocks.field_150355_j) {

									// The level comes from the first slot holding 301. A level
									// outside 1 to 3 leaves radius 0, so the loops do nothing, but
									// the sound still plays and the pet still turns hungry.
									int level = 0;
									int radius = 0;

									if (petEffect1 == 301) {
										level = petLevel1;
									} else if (petEffect2 == 301) {
										level = petLevel2;
									} else if (petEffect3 == 301) {
										level = petLevel3;
									}

									if (level == 1) {
										radius = 4;
									} else if (level == 2) {
										radius = 10;
									} else if (level == 3) {
										radius = 18;
									}

									// Each axis runs from -radius to radius - 1 around the hit
									// block. Radius 4 clears water in an 8 by 8 by 8 box of 512
									// blocks, and radius 18 checks 36 cubed, or 46656 blocks.
									for (int i1 = -radius; i1 < radius; i1++) {
										for (int j1 = -radius; j1 < radius; j1++) {
											for (int k1 = -radius; k1 < radius; k1++) {

												if (worldObj.func_147439_a(
														ii + i1, j + j1, k + k1) == Blocks.field_150358_i
														|| worldObj
																.func_147439_a(
																		ii + i1,
																		j + j1,
																		k + k1) == Blocks.field_150355_j) {

													// Both water blocks are replaced with air.
													worldObj.func_147468_f(ii
															+ i1, j + j1, k + k1);
												}

											}
										}
									}

									worldObj.func_72908_a(
											entityplayer.field_70165_t,
											entityplayer.field_70163_u,
											entityplayer.field_70161_v,
											"obraria:sponge_slurp", 0.3F,
											1.0F);

									activatedFlag = true;

									// The pet stays the same stack; like the other active
									// abilities it turns hungry below, unless in creative mode.
								}
							} else {
								// A negative isFull hands back a fresh pet without a tag in place
								// of the used one.
								if (isFull < 0) {
									return new ItemStack(ObraRia.petCustom);
								}

								// Steps from the hit block to its neighbour on the hit face: sides
								// 0 to 5 move -y, +y, -z, +z, -x and +x.
								if (movingobjectposition.field_72310_e == 0) {
									j--;
								}
								if (movingobjectposition.field_72310_e == 1) {
									j++;
								}
								if (movingobjectposition.field_72310_e == 2) {
									k--;
								}
								if (movingobjectposition.field_72310_e == 3) {
									k++;
								}
								if (movingobjectposition.field_72310_e == 4) {
									ii--;
								}
								if (movingobjectposition.field_72310_e == 5) {
									ii++;
								}

								if (!entityplayer.func_82247_a(ii, j, k,
										movingobjectposition.field_72310_e,
										stack)) {
									return stack;
								}

								// Outside creative mode, a successful placement returns a fresh
								// pet without a tag. Otherwise the method carries on to the area
								// checks and the end.
								if (tryPlaceContainedLiquid(worldObj, ii, j, k)
										&& !entityplayer.field_71075_bZ.field_75098_d) {
									return new ItemStack(ObraRia.petCustom);
								}
							}

						}

					}

					// Health boost.

				} else if (petEffect3 == 303) {

					// Amplifier and duration grow with the level of the first slot holding 303.
					// The amplifier equals the level, so level 2 gives amplifier 2 for 800 ticks.
					activatedFlag = true;

					worldObj.func_72908_a(entityplayer.field_70165_t,
							entityplayer.field_70163_u,
							entityplayer.field_70161_v,
							"obraria:lifesteal", 0.3F, 1.5F);

					if (petEffect1 == 303) {
						entityplayer
								.func_70690_d(new PotionEffect(
										Potion.field_76434_w.field_76415_H,
										400 * petLevel1, petLevel1));
					} else if (petEffect2 == 303) {
						entityplayer
								.func_70690_d(new PotionEffect(
										Potion.field_76434_w.field_76415_H,
										400 * petLevel2, petLevel2));
					} else if (petEffect3 == 303) {
						entityplayer
								.func_70690_d(new PotionEffect(
										Potion.field_76434_w.field_76415_H,
										400 * petLevel3, petLevel3));
					}

					// Explosion at the player.

				} else if (petEffect3 == 304) {

					// The explosion is centred on the player with radius 2, 4 or 6 for levels 1 to
					// 3, and 0 for any other level. The mobGriefing game rule is passed as the
					// last argument.
					activatedFlag = true;

					int level = 0;
					int radius = 0;

					// Explosions need more than 20 server update calls since the last reset.
					// delayFlag is reset only when an explosion actually happens, so while
					// explosions are disabled by config the counter keeps climbing.
					if (counter.delayFlag > 20) {

						if (petEffect1 == 304) {
							level = petLevel1;
						} else if (petEffect2 == 304) {
							level = petLevel2;
						} else if (petEffect3 == 304) {
							level = petLevel3;
						}

						if (level == 1) {
							radius = 2;
						} else if (level == 2) {
							radius = 4;
						} else if (level == 3) {
							radius = 6;
						}

						// Allow config to disable explosions.
						if (!ObraRia.disableExplosions) {

							worldObj.func_72876_a(entityplayer,
									entityplayer.field_70165_t,
									entityplayer.field_70163_u,
									entityplayer.field_70161_v, radius,
									worldObj.func_82736_K().func_82766_b(
											"mobGriefing"));
							counter.delayFlag = 0;

						}
					}

					// Fire on the targeted block.

				} else if ((petEffect3 == 305) && (counter.delayFlag > 10)) {

					// Fire needs delayFlag above 10. The sound plays before the trace, and
					// delayFlag is reset whether or not a block was hit.
					worldObj.func_72908_a(entityplayer.field_70165_t,
							entityplayer.field_70163_u,
							entityplayer.field_70161_v, "obraria:furnace",
							1.0F, 1.0F);

					// Uses the 200-block trace at the end of this class rather than the inherited
					// one, so fire can land far from the player.
					MovingObjectPosition objectMouseOver = getDistanceFromPlayer(
							worldObj, entityplayer, true);

					if ((objectMouseOver != null)
							&& (objectMouseOver.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK)) {

						int x = objectMouseOver.field_72311_b;
						int y = objectMouseOver.field_72312_c;
						int z = objectMouseOver.field_72309_d;

						// Snaps yaw to four quadrants, with +22 shifting the bounds. Yaw -100
						// becomes 260 and then 282, giving facing 3. For any yaw the result lies
						// in 0 to 3.
						int yaw = (int) entityplayer.field_70177_z % 360;
						if (yaw < 0) {
							yaw += 360;
						}
						yaw += 22;
						yaw %= 360;
						int facing = yaw / 90;

						activatedFlag = true;

						// Fire goes on top of the hit block, with extra blocks chosen by facing
						// and petLevel3. Level 1 adds one block ahead, 2 in all. Level 2 makes 6:
						// a line of three plus one further ahead and two one block higher. Level 3
						// adds the far side of the line, 7 in all. Each placement replaces
						// whatever is at that position.
						if (petLevel3 == 1) {

							worldObj.func_147449_b(x, y + 1, z,
									Blocks.field_150480_ab);

							if (facing == 0) {
								worldObj.func_147449_b(x + 1, y + 1, z,
										Blocks.field_150480_ab);
							} else if (facing == 1) {
								worldObj.func_147449_b(x, y + 1, z + 1,
										Blocks.field_150480_ab);
							} else if (facing == 2) {
								worldObj.func_147449_b(x - 1, y + 1, z,
										Blocks.field_150480_ab);
							} else if (facing == 3) {
								worldObj.func_147449_b(x, y + 1, z - 1,
										Blocks.field_150480_ab);
							}

						} else if (petLevel3 == 2) {

							worldObj.func_147449_b(x, y + 1, z,
									Blocks.field_150480_ab);

							if (facing == 0) {
								// X+ Direction
								worldObj.func_147449_b(x + 1, y + 1, z,
										Blocks.field_150480_ab);
								worldObj.func_147449_b(x - 1, y + 1, z,
										Blocks.field_150480_ab);
								worldObj.func_147449_b(x + 1, y + 2, z,
										Blocks.field_150480_ab);
								worldObj.func_147449_b(x - 1, y + 2, z,
										Blocks.field_150480_ab);
								worldObj.func_147449_b(x + 2, y + 1, z,
										Blocks.field_150480_ab);

							} else if (facing == 1) {
								// Z+ Direction
								worldObj.func_147449_b(x, y + 1, z + 1,
										Blocks.field_150480_ab);
								worldObj.func_147449_b(x, y + 1, z - 1,
										Blocks.field_150480_ab);
								worldObj.func_147449_b(x, y + 1, z + 2,
										Blocks.field_150480_ab);
								worldObj.func_147449_b(x, y + 2, z + 1,
										Blocks.field_150480_ab);
								worldObj.func_147449_b(x, y + 2, z - 1,
										Blocks.field_150480_ab);

							} else if (facing == 2) {
								// X- Direction
								worldObj.func_147449_b(x - 1, y + 1, z,
										Blocks.field_150480_ab);
								worldObj.func_147449_b(x + 1, y + 1, z,
										Blocks.field_150480_ab);
								worldObj.func_147449_b(x - 2, y + 1, z,
										Blocks.field_150480_ab);
								worldObj.func_147449_b(x - 1, y + 2, z,
										Blocks.field_150480_ab);
								worldObj.func_147449_b(x + 1, y + 2, z,
										Blocks.field_150480_ab);

							} else if (facing == 3) {
								worldObj.func_147449_b(x, y + 1, z + 1,
										Blocks.field_150480_ab);
								worldObj.func_147449_b(x, y + 1, z - 1,
										Blocks.field_150480_ab);
								worldObj.func_147449_b(x, y + 1, z - 2,
										Blocks.field_150480_ab);
								worldObj.func_147449_b(x, y + 2, z + 1,
										Blocks.field_150480_ab);
								worldObj.func_147449_b(x, y + 2, z - 1,
										Blocks.field_150480_ab);
							}

						} else if (petLevel3 == 3) {

							worldObj.func_147449_b(x, y + 1, z,
									Blocks.field_150480_ab);

							if (facing == 0) {
								// X+ Direction
								worldObj.func_147449_b(x + 1, y + 1, z,
										Blocks.field_150480_ab);
								worldObj.func_147449_b(x - 1, y + 1, z,
										Blocks.field_150480_ab);
								worldObj.func_147449_b(x + 1, y + 2, z,
										Blocks.field_150480_ab);
								worldObj.func_147449_b(x - 1, y + 2, z,
										Blocks.field_150480_ab);
								worldObj.func_147449_b(x + 2, y + 1, z,
										Blocks.field_150480_ab);
								worldObj.func_147449_b(x - 2, y + 1, z,
										Blocks.field_150480_ab);

							} else if (facing == 1) {
								// Z+ Direction
								worldObj.func_147449_b(x, y + 1, z + 1,
										Blocks.field_150480_ab);
								worldObj.func_147449_b(x, y + 1, z - 1,
										Blocks.field_150480_ab);
								worldObj.func_147449_b(x, y + 1, z + 2,
										Blocks.field_150480_ab);
								worldObj.func_147449_b(x, y + 1, z - 2,
										Blocks.field_150480_ab);
								worldObj.func_147449_b(x, y + 2, z + 1,
										Blocks.field_150480_ab);
								worldObj.func_147449_b(x, y + 2, z - 1,
										Blocks.field_150480_ab);

							} else if (facing == 2) {
								// X- Direction
								worldObj.func_147449_b(x - 1, y + 1, z,
										Blocks.field_150480_ab);
								worldObj.func_147449_b(x + 1, y + 1, z,
										Blocks.field_150480_ab);
								worldObj.func_147449_b(x - 2, y + 1, z,
										Blocks.field_150480_ab);
								worldObj.func_147449_b(x + 2, y + 1, z,
										Blocks.field_150480_ab);
								worldObj.func_147449_b(x - 1, y + 2, z,
										Blocks.field_150480_ab);
								worldObj.func_147449_b(x + 1, y + 2, z,
										Blocks.field_150480_ab);

							} else if (facing == 3) {
								worldObj.func_147449_b(x, y + 1, z + 1,
										Blocks.field_150480_ab);
								worldObj.func_147449_b(x, y + 1, z - 1,
										Blocks.field_150480_ab);
								worldObj.func_147449_b(x, y + 1, z + 2,
										Blocks.field_150480_ab);
								worldObj.func_147449_b(x, y + 1, z - 2,
										Blocks.field_150480_ab);
								worldObj.func_147449_b(x, y + 2, z + 1,
										Blocks.field_150480_ab);
								worldObj.func_147449_b(x, y + 2, z - 1,
										Blocks.field_150480_ab);
							}
						}
					}
					counter.delayFlag = 0;

					// Instant health.

				} else if (petEffect3 == 306) {
					// Instant health gets a duration of 1, 2 or 4 for levels 1 to 3 and 0
					// otherwise, passed as the second argument. The three branches below add the
					// same effect and differ only in the slot they test.
					worldObj.func_72908_a(entityplayer.field_70165_t,
							entityplayer.field_70163_u,
							entityplayer.field_70161_v,
							"obraria:lifesteal", 0.3F, 2.0F);
					activatedFlag = true;

					int level = 0;
					int amt = 0;

					if (petEffect1 == 306) {
						level = petLevel1;
					} else if (petEffect2 == 306) {
						level = petLevel2;
					} else if (petEffect3 == 306) {
						level = petLevel3;
					}

					if (level == 1) {
						amt = 1;
					} else if (level == 2) {
						amt = 2;
					} else if (level == 3) {
						amt = 4;
					}

					if (petEffect1 == 306) {
						entityplayer.func_70690_d(new PotionEffect(
								Potion.field_76432_h.field_76415_H, amt));
					} else if (petEffect2 == 306) {
						entityplayer.func_70690_d(new PotionEffect(
								Potion.field_76432_h.field_76415_H, amt));
					} else if (petEffect3 == 306) {
						entityplayer.func_70690_d(new PotionEffect(
								Potion.field_76432_h.field_76415_H, amt));
					}

					// Place water on the targeted block.

				} else if ((petEffect1 == 307) || (petEffect2 == 307)
						|| (petEffect3 == 307)) {

					// Water placement can come from any slot. The trace stops on liquids, and a
					// miss returns before the pet turns hungry.
					MovingObjectPosition movingobjectposition = func_77621_a(
							worldObj, entityplayer, true);

					if (movingobjectposition == null) {
						return stack;
					}

					FillBucketEvent event = new FillBucketEvent(entityplayer,
							stack, worldObj, movingobjectposition);

					if (movingobjectposition.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK) {
						int ii = movingobjectposition.field_72311_b;
						int j = movingobjectposition.field_72312_c;
						int k = movingobjectposition.field_72309_d;

						int level = 0;

						if (petEffect1 == 307) {
							level = petLevel1;
						} else if (petEffect2 == 307) {
							level = petLevel2;
						} else if (petEffect3 == 307) {
							level = petLevel3;
						}

						// Water goes above the hit block: level 1 at one spot, level 2 also one
						// block toward +x, and level 3 also one block toward +x and +z. The
						// placement results are not used, so activatedFlag is set after any hit.
						if (level == 1) {
							if (tryPlaceContainedLiquid(worldObj, ii, j + 1, k)
									&& !entityplayer.field_71075_bZ.field_75098_d) {
							}
						} else if (level == 2) {
							if (tryPlaceContainedLiquid(worldObj, ii, j + 1, k)
									&& !entityplayer.field_71075_bZ.field_75098_d) {
							}
							if (tryPlaceContainedLiquid(worldObj, ii + 1,
									j + 1, k)
									&& !entityplayer.field_71075_bZ.field_75098_d) {
							}
						} else if (level == 3) {
							if (tryPlaceContainedLiquid(worldObj, ii, j + 1, k)
									&& !entityplayer.field_71075_bZ.field_75098_d) {
							}
							if (tryPlaceContainedLiquid(worldObj, ii + 1,
									j + 1, k)
									&& !entityplayer.field_71075_bZ.field_75098_d) {
							}
							if (tryPlaceContainedLiquid(worldObj, ii + 1,
									j + 1, k + 1)
									&& !entityplayer.field_71075_bZ.field_75098_d) {
							}
						}

						activatedFlag = true;
						worldObj.func_72908_a(entityplayer.field_70165_t,
								entityplayer.field_70163_u,
								entityplayer.field_70161_v,
								"obraria:sponge_wet", 1.0F, 1.0F);
					}

					// Saturation.

				} else if ((petEffect1 == 308) || (petEffect2 == 308)
						|| (petEffect3 == 308)) {

					// Saturation gets a duration of 4, 10 or 20 for levels 1 to 3, or 0 for any
					// other level.
					activatedFlag = true;

					int level = 0;
					int amt = 0;

					if (petEffect1 == 308) {
						level = petLevel1;
					} else if (petEffect2 == 308) {
						level = petLevel2;
					} else if (petEffect3 == 308) {
						level = petLevel3;
					}

					if (level == 1) {
						amt = 4;
					} else if (level == 2) {
						amt = 10;
					} else if (level == 3) {
						amt = 20;
					}

					if (petEffect1 == 308) {
						entityplayer.func_70690_d(new PotionEffect(
								Potion.field_76443_y.field_76415_H, amt));
					} else if (petEffect2 == 308) {
						entityplayer.func_70690_d(new PotionEffect(
								Potion.field_76443_y.field_76415_H, amt));
					} else if (petEffect3 == 308) {
						entityplayer.func_70690_d(new PotionEffect(
								Potion.field_76443_y.field_76415_H, amt));
					}

					worldObj.func_72908_a(entityplayer.field_70165_t,
							entityplayer.field_70163_u,
							entityplayer.field_70161_v,
							"obraria:humburp", 0.6F, 0.5F);

					// Absorption.

				} else if (petEffect3 == 309) {

					// The absorption amplifier equals the level, and the duration is 400 ticks per
					// level, so level 3 gives amplifier 3 for 1200 ticks.
					activatedFlag = true;

					if (petEffect1 == 309) {
						entityplayer.func_70690_d(new PotionEffect(
								Potion.field_76444_x.field_76415_H,
								400 * petLevel1, petLevel1));
					} else if (petEffect2 == 309) {
						entityplayer.func_70690_d(new PotionEffect(
								Potion.field_76444_x.field_76415_H,
								400 * petLevel2, petLevel2));
					} else if (petEffect3 == 309) {
						entityplayer.func_70690_d(new PotionEffect(
								Potion.field_76444_x.field_76415_H,
								400 * petLevel3, petLevel3));
					}

					worldObj.func_72908_a(entityplayer.field_70165_t,
							entityplayer.field_70163_u,
							entityplayer.field_70161_v,
							"obraria:shield", 0.6F, 0.9F);

					// Fireball.

				} else if (petEffect3 == 310) {

					// The fireball needs delayFlag above 20 and resets it whether or not
					// explosions are disabled. World event 1008 is sent either way, but the
					// fireball is spawned, and the pet made hungry, only when explosions are
					// enabled.
					if (counter.delayFlag > 20) {

						worldObj.func_72889_a(null, 1008, // sound id
								(int) entityplayer.field_70165_t,
								(int) entityplayer.field_70163_u,
								(int) entityplayer.field_70161_v, 0);

						Vec3 look = entityplayer.func_70040_Z();

						EntityLargeFireball entityfireball = new EntityLargeFireball(
								worldObj, entityplayer, 0.0D, 0.0D, 0.0D);

						int level = 0;

						if (petEffect1 == 310) {
							level = petLevel1;
						} else if (petEffect2 == 310) {
							level = petLevel2;
						} else if (petEffect3 == 310) {
							level = petLevel3;
						}

						if (!ObraRia.disableExplosions) {
							// The ability level is stored on the fireball in field_92057_e.
							entityfireball.field_92057_e = level;

							// Spawned two blocks along the look vector and one block higher, so it
							// starts clear of the player.
							entityfireball.func_70107_b(
									entityplayer.field_70165_t + look.field_72450_a
											* 2.0D, entityplayer.field_70163_u
											+ look.field_72448_b * 2.0D + 1.0D,
									entityplayer.field_70161_v + look.field_72449_c
											* 2.0D);

							// Each acceleration component is one fifth of the matching look
							// component, so a player looking straight along +x gives 0.2, 0 and 0.
							entityfireball.field_70232_b = (look.field_72450_a * 0.2D);

							entityfireball.field_70233_c = (look.field_72448_b * 0.2D);

							entityfireball.field_70230_d = (look.field_72449_c * 0.2D);

							worldObj.func_72838_d(entityfireball);

							activatedFlag = true;
						}

						counter.delayFlag = 0;
					}

					// Random forward teleport.

				} else if ((petEffect3 == 311) && (counter.delayFlag > 10)) {

					// Same yaw snap as the fire ability, but into eight 45-degree sectors. Yaw 100
					// becomes 122, which is sector 2, and any yaw gives a sector from 0 to 7.
					int yaw = (int) entityplayer.field_70177_z % 360;
					if (yaw < 0) {
						yaw += 360;
					}
					yaw += 22;
					yaw %= 360;
					int facing = yaw / 45;

					int px1 = MathHelper
							.func_76128_c(entityplayer.field_70165_t);
					int py1 = MathHelper
							.func_76128_c(entityplayer.field_70163_u);
					int pz1 = MathHelper
							.func_76128_c(entityplayer.field_70161_v);

					int level = 0;
					// The distance defaults to 5 to 29 blocks and is redrawn by level: 5 to 14 at
					// level 1, 5 to 24 at level 2 and 5 to 34 at level 3.
					int dist = (int) (Math.random() * 25D + 5D);

					if (petEffect1 == 311) {
						level = petLevel1;
					} else if (petEffect2 == 311) {
						level = petLevel2;
					} else if (petEffect3 == 311) {
						level = petLevel3;
					}

					if (level == 1) {
						dist = (int) (Math.random() * 10D + 5D);
					} else if (level == 2) {
						dist = (int) (Math.random() * 20D + 5D);
					} else if (level == 3) {
						dist = (int) (Math.random() * 30D + 5D);
					}

					// Sideways shift of 1 to 4 blocks, negated half of the time.
					int widst = (int) (Math.random() * 4D + 1D);
					int polarst = (int) (Math.random() * 2D);
					if (polarst == 1) {
						widst *= -1;
					}

					int v1 = 0;

					// Each sector walks outward and upward. Try v1 moves dist + v1 blocks along
					// the sector's axes and v1 blocks up, and the first spot with two air blocks
					// stacked is used. Diagonal sectors add the sideways shift to both axes, and
					// straight sectors add it across the direction of travel.
					if (facing == 0) {

						// Z+ direction
						for (v1 = 0; v1 < dist; v1++) {
							// A spot is free when both the block at the feet and the one above are
							// air. If the last try also fails, the teleport sound plays at pitch
							// 1.4 instead and the player does not move.
							if ((worldObj.func_147439_a(px1 + widst, py1 + v1,
									pz1 + dist + v1) == Blocks.field_150350_a)
									&& (worldObj.func_147439_a(px1 + widst, py1
											+ v1 + 1, pz1 + dist + v1) == Blocks.field_150350_a)) {

								entityplayer.func_70634_a(px1 + widst, py1 + v1,
										pz1 + dist + v1);
								worldObj.func_72956_a(entityplayer,
										"obraria:teleport", 1.0F, 1.0F);
								// Setting v1 to dist ends the search at the first free spot.
								v1 = dist;
							} else if (v1 == dist - 1) {
								// no free spot found
								worldObj.func_72908_a(entityplayer.field_70142_S,
										entityplayer.field_70137_T,
										entityplayer.field_70136_U,
										"obraria:teleport", 1.0F, 1.4F);
							}
						}

					} else if (facing == 1) {

						// X-, Z+ direction
						for (v1 = 0; v1 < dist; v1++) {
							if ((worldObj.func_147439_a(px1 - dist - v1 + widst,
									py1 + v1, pz1 + dist + v1 + widst) == Blocks.field_150350_a)
									&& (worldObj.func_147439_a(px1 - dist - v1
											+ widst, py1 + v1 + 1, pz1 + dist
											+ v1 + widst) == Blocks.field_150350_a)) {

								entityplayer.func_70634_a(px1 - dist - v1 + widst,
										py1 + v1, pz1 + dist + v1 + widst);
								worldObj.func_72956_a(entityplayer,
										"obraria:teleport", 1.0F, 1.0F);
								v1 = dist;
							} else if (v1 == dist - 1) {
								// no free spot found
								worldObj.func_72908_a(entityplayer.field_70142_S,
										entityplayer.field_70137_T,
										entityplayer.field_70136_U,
										"obraria:teleport", 1.0F, 1.4F);
							}
						}

					} else if (facing == 2) {

						// X- direction
						for (v1 = 0; v1 < dist; v1++) {
							if ((worldObj.func_147439_a(px1 - dist - v1,
									py1 + v1, pz1 + widst) == Blocks.field_150350_a)
									&& (worldObj.func_147439_a(px1 - dist - v1,
											py1 + v1 + 1, pz1 + widst) == Blocks.field_150350_a)) {

								entityplayer.func_70634_a(px1 - dist - v1,
										py1 + v1, pz1 + widst);
								worldObj.func_72956_a(entityplayer,
										"obraria:teleport", 1.0F, 1.0F);
								v1 = dist;
							} else if (v1 == dist - 1) {
								// no free spot found
								worldObj.func_72908_a(entityplayer.field_70142_S,
										entityplayer.field_70137_T,
										entityplayer.field_70136_U,
										"obraria:teleport", 1.0F, 1.4F);
							}
						}

					} else if (facing == 3) {

						// X-, Z-
						for (v1 = 0; v1 < dist; v1++) {
							if ((worldObj.func_147439_a(px1 - dist - v1 + widst,
									py1 + v1, pz1 - dist - v1 + widst) == Blocks.field_150350_a)
									&& (worldObj.func_147439_a(px1 - dist - v1
											+ widst, py1 + v1 + 1, pz1 - dist
											- v1 + widst) == Blocks.field_150350_a)) {

								entityplayer.func_70634_a(px1 - dist - v1 + widst, py1
										+ v1, pz1 - dist - v1 + widst);
								worldObj.func_72956_a(entityplayer,
										"obraria:teleport", 1.0F, 1.0F);
								v1 = dist;
							} else if (v1 == dist - 1) {
								// no free spot found
								worldObj.func_72908_a(entityplayer.field_70142_S,
										entityplayer.field_70137_T,
										entityplayer.field_70136_U,
										"obraria:teleport", 1.0F, 1.4F);
							}
						}

					} else if (facing == 4) {

						// Z- direction
						for (v1 = 0; v1 < dist; v1++) {
							if ((worldObj.func_147439_a(px1 + widst, py1 + v1,
									pz1 - dist - v1) == Blocks.field_150350_a)
									&& (worldObj.func_147439_a(px1 + widst, py1
											+ v1 + 1, pz1 - dist - v1) == Blocks.field_150350_a)) {

								entityplayer.func_70634_a(px1 + widst, py1 + v1,
										pz1 - dist - v1);
								worldObj.func_72956_a(entityplayer,
										"obraria:teleport", 1.0F, 1.0F);
								v1 = dist;
							} else if (v1 == dist - 1) {
								// no free spot found
								worldObj.func_72908_a(entityplayer.field_70142_S,
										entityplayer.field_70137_T,
										entityplayer.field_70136_U,
										"obraria:teleport", 1.0F, 1.4F);
							}
						}
					} else if (facing == 5) {

						// X+, Z-
						for (v1 = 0; v1 < dist; v1++) {
							if ((worldObj.func_147439_a(px1 + dist + v1 + widst,
									py1 + v1, pz1 - dist - v1 + widst) == Blocks.field_150350_a)
									&& (worldObj.func_147439_a(px1 + dist + v1
											+ widst, py1 + v1 + 1, pz1 - dist
											- v1 + widst) == Blocks.field_150350_a)) {

								entityplayer.func_70634_a(px1 + dist + v1 + widst, py1
										+ v1, pz1 - dist - v1 + widst);
								worldObj.func_72956_a(entityplayer,
										"obraria:teleport", 1.0F, 1.0F);
								v1 = dist;
							} else if (v1 == dist - 1) {
								// no free spot found
								worldObj.func_72908_a(entityplayer.field_70142_S,
										entityplayer.field_70137_T,
										entityplayer.field_70136_U,
										"obraria:teleport", 1.0F, 1.4F);
							}
						}
					} else if (facing == 6) {

						// X+ direction
						for (v1 = 0; v1 < dist; v1++) {
							if ((worldObj.func_147439_a(px1 + dist + v1,
									py1 + v1, pz1 + widst) == Blocks.field_150350_a)
									&& (worldObj.func_147439_a(px1 + dist + v1,
											py1 + v1 + 1, pz1 + widst) == Blocks.field_150350_a)) {

								entityplayer.func_70634_a(px1 + dist + v1, py1
										+ v1, pz1 + widst);
								worldObj.func_72956_a(entityplayer,
										"obraria:teleport", 1.0F, 1.0F);
								v1 = dist;
							} else if (v1 == dist - 1) {
								// no free spot found
								worldObj.func_72908_a(entityplayer.field_70142_S,
										entityplayer.field_70137_T,
										entityplayer.field_70136_U,
										"obraria:teleport", 1.0F, 1.4F);
							}
						}

					} else if (facing == 7) {

						// X+, Z+
						for (v1 = 0; v1 < dist; v1++) {
							if ((worldObj.func_147439_a(px1 + dist + v1 + widst,
									py1 + v1, pz1 + dist + v1 + widst) == Blocks.field_150350_a)
									&& (worldObj.func_147439_a(px1 + dist + v1
											+ widst, py1 + v1 + 1, pz1 + dist
											+ v1 + widst) == Blocks.field_150350_a)) {

								entityplayer.func_70634_a(px1 + dist + v1 + widst, py1
										+ v1, pz1 + dist + v1 + widst);
								worldObj.func_72956_a(entityplayer,
										"obraria:teleport", 1.0F, 1.0F);
								v1 = dist;
							} else if (v1 == dist - 1) {
								// no free spot found
								worldObj.func_72908_a(entityplayer.field_70142_S,
										entityplayer.field_70137_T,
										entityplayer.field_70136_U,
										"obraria:teleport", 1.0F, 1.4F);
							}
						}
					}

					// delayFlag resets and the pet turns hungry after every teleport attempt,
					// including one that found no free spot.
					counter.delayFlag = 0;
					activatedFlag = true;

				}
			}
		}

		// // // // AOE Abilities 401 - 407

		if (((petEffect1 >= 401) && (petEffect1 <= 407))
				|| ((petEffect2 >= 401) && (petEffect2 <= 407))
				|| ((petEffect3 >= 401) && (petEffect3 <= 407))) {

			// Limits each area sound to one play per activation, although the entity loop decides
			// per entity.
			boolean soundFlag = false;

			if (!worldObj.field_72995_K
					&& (stack.func_77960_j() < 1 || entityplayer.field_71075_bZ.field_75098_d)) {

				// Area abilities need delayFlag above 40. Every activation then makes the pet
				// hungry, even if no entity was in range.
				if (counter.delayFlag > 40) { // cooldown for AOE abilities

					activatedFlag = true;

					// All loaded entities are scanned. The chain below picks one ability per
					// entity in the order 404, 403, 402, 401, 405, 406, 407, so a pet holding two
					// area codes uses only the first in that order.
					int esize = worldObj.field_72996_f.size();
					for (int k = 0; k <= esize - 1; k++) {
						Entity entity = (Entity) worldObj.field_72996_f
								.get(k);

						double xt = entity.field_70165_t;
						double yt = entity.field_70163_u;
						double zt = entity.field_70161_v;

						int x1 = MathHelper
								.func_76128_c(entityplayer.field_70165_t);
						int y1 = MathHelper
								.func_76128_c(entityplayer.field_70163_u);
						int z1 = MathHelper
								.func_76128_c(entityplayer.field_70161_v);

						double x2 = (xt - x1);
						double y2 = (yt - y1);
						double z2 = (zt - z1);

						// dist is reset to 10 for each entity and multiplied by the level of the
						// first slot holding the chosen code, so level 3 accepts truncated offsets
						// under 30 on each axis.
						int dist = 10;

						// Slowness on nearby entities.

						if ((petEffect1 == 404) || (petEffect2 == 404)
								|| (petEffect3 == 404)) {

							if (!soundFlag) {
								worldObj.func_72908_a(
										entityplayer.field_70165_t,
										entityplayer.field_70163_u,
										entityplayer.field_70161_v,
										"obraria:black_hole", 100.0f,
										0.7F);
								soundFlag = true;
							}

							if ((entity == null)
									|| (!(entity instanceof EntityPlayer) && !(entity instanceof EntityPlayerMP))
									|| (entity != entityplayer)) {

								// Other players are affected here when the config flag
								// petAOEAffectsPlayers is set, or in the next branch when the user
								// is sneaking. The tooltip shows the sneak case as Sneak + Right
								// Click for 401 to 404.
								if ((entity != null)
										&& ((entity instanceof EntityPlayer) || (entity instanceof EntityPlayerMP))
										&& (entity != entityplayer)
										&& (ObraRia.petAOEAffectsPlayers)) {

									if (petEffect1 == 404) {
										dist = dist * petLevel1;
									} else if (petEffect2 == 404) {
										dist = dist * petLevel2;
									} else if (petEffect3 == 404) {
										dist = dist * petLevel3;
									}

									if ((MathHelper.func_76130_a((int) x2) < dist)
											&& (MathHelper
													.func_76130_a((int) z2) < dist)
											&& (MathHelper
													.func_76130_a((int) y2) < dist)) {

										// Slowness lasts 200 ticks per level with an amplifier of
										// three times the level. A second effect with amplifier 0,
										// lasting one tick less, is added alongside. At level 2
										// that gives 400 ticks at amplifier 6, plus 399 ticks.
										if (petEffect1 == 404) {
											((EntityLivingBase) entity)
													.func_70690_d(new PotionEffect(
															Potion.field_76421_d.field_76415_H,
															200 * petLevel1,
															petLevel1 * 3));
											((EntityLivingBase) entity)
													.func_70690_d(new PotionEffect(
															Potion.field_76424_c.field_76415_H,
															200 * petLevel1 - 1,
															0));
										} else if (petEffect2 == 404) {
											((EntityLivingBase) entity)
													.func_70690_d(new PotionEffect(
															Potion.field_76421_d.field_76415_H,
															200 * petLevel2,
															petLevel2 * 3));
											((EntityLivingBase) entity)
													.func_70690_d(new PotionEffect(
															Potion.field_76424_c.field_76415_H,
															200 * petLevel2 - 1,
															0));
										} else if (petEffect3 == 404) {
											((EntityLivingBase) entity)
													.func_70690_d(new PotionEffect(
															Potion.field_76421_d.field_76415_H,
															200 * petLevel3,
															petLevel3 * 3));
											((EntityLivingBase) entity)
													.func_70690_d(new PotionEffect(
															Potion.field_76424_c.field_76415_H,
															200 * petLevel3 - 1,
															0));
										}
										triggerFlag = true;
									}

								} else if ((entity != null)
										&& ((entity instanceof EntityPlayer) || (entity instanceof EntityPlayerMP))
										&& (entity != entityplayer)
										&& (entityplayer.func_70093_af())) {

									if (petEffect1 == 404) {
										dist = dist * petLevel1;
									} else if (petEffect2 == 404) {
										dist = dist * petLevel2;
									} else if (petEffect3 == 404) {
										dist = dist * petLevel3;
									}

									if ((MathHelper.func_76130_a((int) x2) < dist)
											&& (MathHelper
													.func_76130_a((int) z2) < dist)
											&& (MathHelper
													.func_76130_a((int) y2) < dist)) {

										if (petEffect1 == 404) {
											((EntityLivingBase) entity)
													.func_70690_d(new PotionEffect(
															Potion.field_76421_d.field_76415_H,
															200 * petLevel1,
															petLevel1 * 3));
											((EntityLivingBase) entity)
													.func_70690_d(new PotionEffect(
															Potion.field_76424_c.field_76415_H,
															200 * petLevel1 - 1,
															0));
										} else if (petEffect2 == 404) {
											((EntityLivingBase) entity)
													.func_70690_d(new PotionEffect(
															Potion.field_76421_d.field_76415_H,
															200 * petLevel2,
															petLevel2 * 3));
											((EntityLivingBase) entity)
													.func_70690_d(new PotionEffect(
															Potion.field_76424_c.field_76415_H,
															200 * petLevel2 - 1,
															0));
										} else if (petEffect3 == 404) {
											((EntityLivingBase) entity)
													.func_70690_d(new PotionEffect(
															Potion.field_76421_d.field_76415_H,
															200 * petLevel3,
															petLevel3 * 3));
											((EntityLivingBase) entity)
													.func_70690_d(new PotionEffect(
															Potion.field_76424_c.field_76415_H,
															200 * petLevel3 - 1,
															0));
										}
										triggerFlag = true;
									}

								} else if ((entity != null)
										&& (entity instanceof EntityLivingBase)
										&& !(entity instanceof EntityPlayerMP)
										&& (entity != entityplayer)) {

									// The last group is any living entity that is neither a server
									// player nor the user, so passive animals are slowed as well.
									if (petEffect1 == 404) {
										dist = dist * petLevel1;
									} else if (petEffect2 == 404) {
										dist = dist * petLevel2;
									} else if (petEffect3 == 404) {
										dist = dist * petLevel3;
									}

									if ((MathHelper.func_76130_a((int) x2) < dist)
											&& (MathHelper
													.func_76130_a((int) z2) < dist)
											&& (MathHelper
													.func_76130_a((int) y2) < dist)) {

										if (petEffect1 == 404) {
											((EntityLivingBase) entity)
													.func_70690_d(new PotionEffect(
															Potion.field_76421_d.field_76415_H,
															200 * petLevel1,
															petLevel1 * 3));
											((EntityLivingBase) entity)
													.func_70690_d(new PotionEffect(
															Potion.field_76424_c.field_76415_H,
															200 * petLevel1 - 1,
															0));
										} else if (petEffect2 == 404) {
											((EntityLivingBase) entity)
													.func_70690_d(new PotionEffect(
															Potion.field_76421_d.field_76415_H,
															200 * petLevel2,
															petLevel2 * 3));
											((EntityLivingBase) entity)
													.func_70690_d(new PotionEffect(
															Potion.field_76424_c.field_76415_H,
															200 * petLevel2 - 1,
															0));
										} else if (petEffect3 == 404) {
											((EntityLivingBase) entity)
													.func_70690_d(new PotionEffect(
															Potion.field_76421_d.field_76415_H,
															200 * petLevel3,
															petLevel3 * 3));
											((EntityLivingBase) entity)
													.func_70690_d(new PotionEffect(
															Potion.field_76424_c.field_76415_H,
															200 * petLevel3 - 1,
															0));
										}
										triggerFlag = true;
									}
								}

							}

							// Poison on nearby entities.

						} else if ((petEffect1 == 403)
								|| (petEffect2 == 403)
								|| (petEffect3 == 403)) {

							if (!soundFlag) {
								worldObj.func_72908_a(
										entityplayer.field_70165_t,
										entityplayer.field_70163_u,
										entityplayer.field_70161_v,
										"obraria:venom_inject", 0.6F,
										1.0F);
								soundFlag = true;
							}

							// Poison uses the same three target groups as slowness: 200 ticks per
							// level at an amplifier of three times the level.
							if ((entity != null)
									&& ((entity instanceof EntityPlayer) || (entity instanceof EntityPlayerMP))
									&& (entity != entityplayer)
									&& (ObraRia.petAOEAffectsPlayers)) {

								if (petEffect1 == 403) {
									dist = dist * petLevel1;
								} else if (petEffect2 == 403) {
									dist = dist * petLevel2;
								} else if (petEffect3 == 403) {
									dist = dist * petLevel3;
								}

								if ((MathHelper.func_76130_a((int) x2) < dist)
										&& (MathHelper
												.func_76130_a((int) z2) < dist)
										&& (MathHelper
												.func_76130_a((int) y2) < dist)) {

									if (petEffect1 == 403) {
										((EntityLivingBase) entity)
												.func_70690_d(new PotionEffect(
														Potion.field_76436_u.field_76415_H,
														200 * petLevel1,
														petLevel1 * 3));
									} else if (petEffect2 == 403) {
										((EntityLivingBase) entity)
												.func_70690_d(new PotionEffect(
														Potion.field_76436_u.field_76415_H,
														200 * petLevel2,
														petLevel2 * 3));
									} else if (petEffect3 == 403) {
										((EntityLivingBase) entity)
												.func_70690_d(new PotionEffect(
														Potion.field_76436_u.field_76415_H,
														200 * petLevel3,
														petLevel3 * 3));
									}
									triggerFlag = true;
								}

							} else if ((entity != null)
									&& ((entity instanceof EntityPlayer) || (entity instanceof EntityPlayerMP))
									&& (entity != entityplayer)
									&& (entityplayer.func_70093_af())) {

								if (petEffect1 == 403) {
									dist = dist * petLevel1;
								} else if (petEffect2 == 403) {
									dist = dist * petLevel2;
								} else if (petEffect3 == 403) {
									dist = dist * petLevel3;
								}

								if ((MathHelper.func_76130_a((int) x2) < dist)
										&& (MathHelper
												.func_76130_a((int) z2) < dist)
										&& (MathHelper
												.func_76130_a((int) y2) < dist)) {

									if (petEffect1 == 403) {
										((EntityLivingBase) entity)
												.func_70690_d(new PotionEffect(
														Potion.field_76436_u.field_76415_H,
														200 * petLevel1,
														petLevel1 * 3));
									} else if (petEffect2 == 403) {
										((EntityLivingBase) entity)
												.func_70690_d(new PotionEffect(
														Potion.field_76436_u.field_76415_H,
														200 * petLevel2,
														petLevel2 * 3));
									} else if (petEffect3 == 403) {
										((EntityLivingBase) entity)
												.func_70690_d(new PotionEffect(
														Potion.field_76436_u.field_76415_H,
														200 * petLevel3,
														petLevel3 * 3));
									}
									triggerFlag = true;
								}

							} else if ((entity != null) && (entity instanceof EntityLivingBase) && !(entity instanceof EntityPlayerMP) && (entity != entityplayer)) {

								if (petEffect1 == 403) {
									dist = dist * petLevel1;
								} else if (petEffect2 == 403) {
									dist = dist * petLevel2;
								} else if (petEffect3 == 403) {
									dist = dist * petLevel3;
								}

								if ((MathHelper.func_76130_a((int) x2) < dist)
										&& (MathHelper
												.func_76130_a((int) z2) < dist)
										&& (MathHelper
												.func_76130_a((int) y2) < dist)) {

									if (petEffect1 == 403) {
										((EntityLivingBase) entity)
												.func_70690_d(new PotionEffect(
														Potion.field_76436_u.field_76415_H,
														200 * petLevel1,
														petLevel1 * 3));
									} else if (petEffect2 == 403) {
										((EntityLivingBase) entity)
												.func_70690_d(new PotionEffect(
														Potion.field_76436_u.field_76415_H,
														200 * petLevel2,
														petLevel2 * 3));
									} else if (petEffect3 == 403) {
										((EntityLivingBase) entity)
												.func_70690_d(new PotionEffect(
														Potion.field_76436_u.field_76415_H,
														200 * petLevel3,
														petLevel3 * 3));
									}
									triggerFlag = true;
								}

							}

							// Set nearby entities on fire.

						} else if ((petEffect1 == 402)
								|| (petEffect2 == 402)
								|| (petEffect3 == 402)) {

							if (!soundFlag) {
								worldObj.func_72908_a(
										entityplayer.field_70165_t,
										entityplayer.field_70163_u,
										entityplayer.field_70161_v,
										"obraria:fuse", 0.6F, 1.0F);
								soundFlag = true;
							}

							if ((entity != null)
									&& ((entity instanceof EntityPlayer) || (entity instanceof EntityPlayerMP))
									&& (entity != entityplayer)
									&& (ObraRia.petAOEAffectsPlayers)) {

								if (petEffect1 == 402) {
									dist = dist * petLevel1;
								} else if (petEffect2 == 402) {
									dist = dist * petLevel2;
								} else if (petEffect3 == 402) {
									dist = dist * petLevel3;
								}

								if ((MathHelper.func_76130_a((int) x2) < dist)
										&& (MathHelper
												.func_76130_a((int) z2) < dist)
										&& (MathHelper
												.func_76130_a((int) y2) < dist)) {

									if (petEffect1 == 402) {
										// Burns the entity with a value of five per level, 15 at
										// level 3.
										entity.func_70015_d(petLevel1 * 5);
									} else if (petEffect2 == 402) {
										entity.func_70015_d(petLevel2 * 5);
									} else if (petEffect3 == 402) {
										entity.func_70015_d(petLevel3 * 5);
									}
									triggerFlag = true;
								}

							} else if ((entity != null)
									&& ((entity instanceof EntityPlayer) || (entity instanceof EntityPlayerMP))
									&& (entity != entityplayer)
									&& (entityplayer.func_70093_af())) {

								if (petEffect1 == 402) {
									dist = dist * petLevel1;
								} else if (petEffect2 == 402) {
									dist = dist * petLevel2;
								} else if (petEffect3 == 402) {
									dist = dist * petLevel3;
								}

								if ((MathHelper.func_76130_a((int) x2) < dist)
										&& (MathHelper
												.func_76130_a((int) z2) < dist)
										&& (MathHelper
												.func_76130_a((int) y2) < dist)) {

									if (petEffect1 == 402) {
										entity.func_70015_d(petLevel1 * 5);
									} else if (petEffect2 == 402) {
										entity.func_70015_d(petLevel2 * 5);
									} else if (petEffect3 == 402) {
										entity.func_70015_d(petLevel3 * 5);
									}
									triggerFlag = true;
								}

							} else if ((entity != null)
									&& ((entity instanceof EntityMob) || (entity instanceof EntityCreature))
									&& !(entity instanceof EntityPlayerMP)
									&& (entity != entityplayer)) {

								if (petEffect1 == 402) {
									dist = dist * petLevel1;
								} else if (petEffect2 == 402) {
									dist = dist * petLevel2;
								} else if (petEffect3 == 402) {
									dist = dist * petLevel3;
								}

								if ((MathHelper.func_76130_a((int) x2) < dist)
										&& (MathHelper
												.func_76130_a((int) z2) < dist)
										&& (MathHelper
												.func_76130_a((int) y2) < dist)) {

									if (petEffect1 == 402) {
										entity.func_70015_d(petLevel1 * 5);
									} else if (petEffect2 == 402) {
										entity.func_70015_d(petLevel2 * 5);
									} else if (petEffect3 == 402) {
										entity.func_70015_d(petLevel3 * 5);
									}
									triggerFlag = true;
								}

							}

							// Magic damage on nearby entities.

						} else if ((petEffect1 == 401)
								|| (petEffect2 == 401)
								|| (petEffect3 == 401)) {

							if (!soundFlag) {
								worldObj.func_72908_a(
										entityplayer.field_70165_t,
										entityplayer.field_70163_u,
										entityplayer.field_70161_v,
										"obraria:zap", 0.5F, 1.2F);
								soundFlag = true;
							}

							if ((entity != null)
									&& ((entity instanceof EntityPlayer) || (entity instanceof EntityPlayerMP))
									&& (entity != entityplayer)
									&& (ObraRia.petAOEAffectsPlayers)) {

								if (petEffect1 == 401) {
									dist = dist * petLevel1;
								} else if (petEffect2 == 401) {
									dist = dist * petLevel2;
								} else if (petEffect3 == 401) {
									dist = dist * petLevel3;
								}

								if ((MathHelper.func_76130_a((int) x2) < dist)
										&& (MathHelper
												.func_76130_a((int) z2) < dist)
										&& (MathHelper
												.func_76130_a((int) y2) < dist)) {

									if (petEffect1 == 401) {
										// Magic damage of five per level, 15 at level 3.
										entity.func_70097_a(
												DamageSource.field_76376_m,
												(petLevel1 * 5));
									} else if (petEffect2 == 401) {
										entity.func_70097_a(
												DamageSource.field_76376_m,
												(petLevel2 * 5));
									} else if (petEffect3 == 401) {
										entity.func_70097_a(
												DamageSource.field_76376_m,
												(petLevel3 * 5));
									}
									triggerFlag = true;
								}

							} else if ((entity != null)
									&& ((entity instanceof EntityPlayer) || (entity instanceof EntityPlayerMP))
									&& (entity != entityplayer)
									&& (entityplayer.func_70093_af())) {

								if (petEffect1 == 401) {
									dist = dist * petLevel1;
								} else if (petEffect2 == 401) {
									dist = dist * petLevel2;
								} else if (petEffect3 == 401) {
									dist = dist * petLevel3;
								}

								if ((MathHelper.func_76130_a((int) x2) < dist)
										&& (MathHelper
												.func_76130_a((int) z2) < dist)
										&& (MathHelper
												.func_76130_a((int) y2) < dist)) {

									if (petEffect1 == 401) {
										entity.func_70097_a(
												DamageSource.field_76376_m,
												(petLevel1 * 5));
									} else if (petEffect2 == 401) {
										entity.func_70097_a(
												DamageSource.field_76376_m,
												(petLevel2 * 5));
									} else if (petEffect3 == 401) {
										entity.func_70097_a(
												DamageSource.field_76376_m,
												(petLevel3 * 5));
									}
									triggerFlag = true;
								}

							} else if ((entity != null)
									&& ((entity instanceof EntityMob) || (entity instanceof EntityCreature))
									&& !(entity instanceof EntityPlayerMP)
									&& (entity != entityplayer)) {

								if (petEffect1 == 401) {
									dist = dist * petLevel1;
								} else if (petEffect2 == 401) {
									dist = dist * petLevel2;
								} else if (petEffect3 == 401) {
									dist = dist * petLevel3;
								}

								if ((MathHelper.func_76130_a((int) x2) < dist)
										&& (MathHelper
												.func_76130_a((int) z2) < dist)
										&& (MathHelper
												.func_76130_a((int) y2) < dist)) {

									if (petEffect1 == 401) {
										entity.func_70097_a(
												DamageSource.field_76376_m,
												(petLevel1 * 5));
									} else if (petEffect2 == 401) {
										entity.func_70097_a(
												DamageSource.field_76376_m,
												(petLevel2 * 5));
									} else if (petEffect3 == 401) {
										entity.func_70097_a(
												DamageSource.field_76376_m,
												(petLevel3 * 5));
									}
									triggerFlag = true;
								}

							}

							// Instant health for nearby players.

						} else if ((petEffect1 == 405)
								|| (petEffect2 == 405)
								|| (petEffect3 == 405)) {

							if (!soundFlag) {
								worldObj.func_72908_a(
										entityplayer.field_70165_t,
										entityplayer.field_70163_u,
										entityplayer.field_70161_v,
										"obraria:slime_revive", 0.3F,
										1.2F);
								soundFlag = true;
							}

							// Healing abilities 405 to 407 reach every player in range, the user
							// included, with no config or sneak check.
							if ((entity != null)
									&& ((entity instanceof EntityPlayer) || (entity instanceof EntityPlayerMP) || (entity == entityplayer))) {

								if (petEffect1 == 405) {
									dist = dist * petLevel1;
								} else if (petEffect2 == 405) {
									dist = dist * petLevel2;
								} else if (petEffect3 == 405) {
									dist = dist * petLevel3;
								}

								if ((MathHelper.func_76130_a((int) x2) < dist)
										&& (MathHelper
												.func_76130_a((int) z2) < dist)
										&& (MathHelper
												.func_76130_a((int) y2) < dist)) {

									// The level is passed as the instant health duration, with the
									// default amplifier.
									if (petEffect1 == 405) {
										((EntityLivingBase) entity)
												.func_70690_d(new PotionEffect(
														Potion.field_76432_h.field_76415_H,
														petLevel1));
									} else if (petEffect2 == 405) {
										((EntityLivingBase) entity)
												.func_70690_d(new PotionEffect(
														Potion.field_76432_h.field_76415_H,
														petLevel2));
									} else if (petEffect3 == 405) {
										((EntityLivingBase) entity)
												.func_70690_d(new PotionEffect(
														Potion.field_76432_h.field_76415_H,
														petLevel3));
									}
									triggerFlag = true;
								}

							}

							// Regeneration for nearby players.

						} else if ((petEffect1 == 406)
								|| (petEffect2 == 406)
								|| (petEffect3 == 406)) {

							if (!soundFlag) {
								worldObj.func_72908_a(
										entityplayer.field_70165_t,
										entityplayer.field_70163_u,
										entityplayer.field_70161_v,
										"obraria:heart", 100.0f, 1.2F);
								soundFlag = true;
							}

							if ((entity != null)
									&& ((entity instanceof EntityPlayer) || (entity instanceof EntityPlayerMP) || (entity == entityplayer))) {

								if (petEffect1 == 406) {
									dist = dist * petLevel1;
								} else if (petEffect2 == 406) {
									dist = dist * petLevel2;
								} else if (petEffect3 == 406) {
									dist = dist * petLevel3;
								}

								if ((MathHelper.func_76130_a((int) x2) < dist)
										&& (MathHelper
												.func_76130_a((int) z2) < dist)
										&& (MathHelper
												.func_76130_a((int) y2) < dist)) {

									// Regeneration lasts 400 ticks per level with amplifier level
									// - 1, so level 2 gives 800 ticks at amplifier 1.
									if (petEffect1 == 406) {
										((EntityLivingBase) entity)
												.func_70690_d(new PotionEffect(
														Potion.field_76428_l.field_76415_H,
														400 * petLevel1,
														petLevel1 - 1));
									} else if (petEffect2 == 406) {
										((EntityLivingBase) entity)
												.func_70690_d(new PotionEffect(
														Potion.field_76428_l.field_76415_H,
														400 * petLevel2,
														petLevel2 - 1));
									} else if (petEffect3 == 406) {
										((EntityLivingBase) entity)
												.func_70690_d(new PotionEffect(
														Potion.field_76428_l.field_76415_H,
														400 * petLevel3,
														petLevel3 - 1));
									}
									triggerFlag = true;
								}

							}

							// Resistance for nearby players.

						} else if ((petEffect1 == 407)
								|| (petEffect2 == 407)
								|| (petEffect3 == 407)) {

							if (!soundFlag) {
								worldObj.func_72908_a(
										entityplayer.field_70165_t,
										entityplayer.field_70163_u,
										entityplayer.field_70161_v,
										"obraria:shield", 100.0f, 1.2F);
								soundFlag = true;
							}

							if ((entity != null)
									&& ((entity instanceof EntityPlayer) || (entity instanceof EntityPlayerMP) || (entity == entityplayer))) {

								if (petEffect1 == 407) {
									dist = dist * petLevel1;
								} else if (petEffect2 == 407) {
									dist = dist * petLevel2;
								} else if (petEffect3 == 407) {
									dist = dist * petLevel3;
								}

								if ((MathHelper.func_76130_a((int) x2) < dist)
										&& (MathHelper
												.func_76130_a((int) z2) < dist)
										&& (MathHelper
												.func_76130_a((int) y2) < dist)) {

									// Resistance lasts 200 * 2 ticks per level with amplifier
									// level - 1, so level 3 gives 1200 ticks at amplifier 2.
									if (petEffect1 == 407) {
										((EntityLivingBase) entity)
												.func_70690_d(new PotionEffect(
														Potion.field_76429_m.field_76415_H,
														200 * 2
																* petLevel1,
														petLevel1 - 1));
									} else if (petEffect2 == 407) {
										((EntityLivingBase) entity)
												.func_70690_d(new PotionEffect(
														Potion.field_76429_m.field_76415_H,
														200 * 2
																* petLevel2,
														petLevel2 - 1));
									} else if (petEffect3 == 407) {
										((EntityLivingBase) entity)
												.func_70690_d(new PotionEffect(
														Potion.field_76429_m.field_76415_H,
														200 * 2
																* petLevel3,
														petLevel3 - 1));
									}
									triggerFlag = true;
								}

							}
						}

					}

					// Reset after the full scan, so the 40-call cooldown restarts from this use.
					counter.delayFlag = 0;
				}
			}
		}

		// A fed pet that fired anything turns hungry, and the next feeding check in the update
		// method eats food if any is found. eatFlag and complainFlag are item fields, so these
		// writes are seen by every stack.
		int dmg = stack.func_77960_j();
		if (dmg == 0 && activatedFlag) {
			stack.func_77972_a(1, entityplayer);
			activatedFlag = false;
			eatFlag = true;
			complainFlag = false;
		}
		return stack;

	}

	/**
	 * Static entry to the bonemeal logic that acts as the fake player from FakePlayerFactory. On a
	 * world that is not a WorldServer it does nothing and returns false.
	 */
	public static boolean func_150919_a(ItemStack stack, World world, int x,
			int y, int z) {
		if (world instanceof WorldServer) {
			return applyBonemeal(stack, world, x, y, z,
					FakePlayerFactory.getMinecraft((WorldServer) world));
		}

		return false;
	}

	/**
	 * Applies bonemeal to the block specified; returns true if it was used.
	 */
	public static boolean applyBonemeal(ItemStack stack, World world, int x,
			int y, int z, EntityPlayer player) {
		Block block = world.func_147439_a(x, y, z);

		// Forge handlers see the bonemeal first, and a cancelled event returns false.
		BonemealEvent event = new BonemealEvent(player, world, block, x, y, z);
		if (MinecraftForge.EVENT_BUS.post(event))
			return false;

		// An ALLOW result counts as used without anything growing here, leaving the growth to the
		// handler. No stack is shrunk on any path of this method.
		if (event.getResult() == Event.Result.ALLOW) {
			if (!world.field_72995_K) {

			}
			return true;
		}

		if (block instanceof IGrowable) {
			IGrowable igrowable = (IGrowable) block;

			// The growth test receives the world's client flag. When it passes the method returns
			// true on both sides, but only the server rolls the chance check with the world's
			// random and grows the plant.
			if (igrowable.func_149851_a(world, x, y, z, world.field_72995_K)) {
				if (!world.field_72995_K) {
					if (igrowable.func_149852_a(world, world.field_73012_v, x,
							y, z)) {
						igrowable.func_149853_b(world, world.field_73012_v, x,
								y, z);
					}

				}

				return true;
			}
		}

		return false;
	}

	@Override
	public boolean onItemUseFirst(ItemStack stack, EntityPlayer player,
			World world, int x, int y, int z, int side, float hitX,
			float hitY, float hitZ) {

		// Runs before the normal use. A block whose name key contains ducttape is replaced with
		// air and a sound plays.
		Block chkblock = world.func_147439_a(x, y, z);

		if (chkblock != null) {
			if (chkblock.func_149739_a().contains("ducttape")) {
				world.func_72908_a(player.field_70165_t, player.field_70163_u,
						player.field_70161_v, "obraria:blech", 0.5F, 1.0F);
				world.func_147468_f(x, y, z);
			}
		}

		// Returning false lets the normal use go on in every case.
		return false;
	}

	/**
	 * Places water at a block that is air or made of a non-solid material, and returns false
	 * otherwise.
	 */
	public boolean tryPlaceContainedLiquid(World world, int x, int y, int z) {
		Material material = world.func_147439_a(x, y, z).func_149688_o();
		boolean flag = !material.func_76220_a();

		if (!world.func_147437_c(x, y, z) && !flag) {
			return false;
		} else {
			// When the world provider's field_76575_d is set, no water is placed. Instead a fizz
			// sound plays at a random pitch from 1.8 to 3.4 and eight smoke particles appear, and
			// the method still returns true.
			if (world.field_73011_w.field_76575_d) {
				world.func_72908_a(x + 0.5F, y + 0.5F, z + 0.5F, "random.fizz",
						0.5F, 2.6F + (world.field_73012_v.nextFloat() - world.field_73012_v
								.nextFloat()) * 0.8F);

				for (int l = 0; l < 8; ++l) {
					world.func_72869_a("largesmoke", (double) x + Math.random(),
							(double) y + Math.random(),
							(double) z + Math.random(), 0.0D, 0.0D, 0.0D);
				}
			} else {
				// A non-solid, non-liquid block is broken first, with drops, on the server only.
				if (!world.field_72995_K && flag && !material.func_76224_d()) {
					world.func_147480_a(x, y, z, true);
				}

				// Sets the water block with metadata 0 and flags 3.
				world.func_147465_d(x, y, z, Blocks.field_150355_j, 0, 3);
			}

			return true;
		}
	}

	/**
	 * Ray trace up to 200 blocks along the player's look, used by the fire ability.
	 */
	protected MovingObjectPosition getDistanceFromPlayer(World world,
			EntityPlayer player, boolean useLiquids) {
		// A partialTicks of 1.0 makes each interpolation below return the current value, since
		// prev + (cur - prev) * 1 equals cur.
		float partialTicks = 1.0F;
		float pitch = player.field_70127_C
				+ (player.field_70125_A - player.field_70127_C) * partialTicks;
		float yaw = player.field_70126_B
				+ (player.field_70177_z - player.field_70126_B) * partialTicks;
		double x = player.field_70169_q
				+ (player.field_70165_t - player.field_70169_q) * partialTicks;
		// On the server the eye height is added to the feet position; on the client, the
		// difference between the current and default eye height is added instead.
		double y = player.field_70167_r
				+ (player.field_70163_u - player.field_70167_r) * partialTicks
				+ (world.field_72995_K ? player.func_70047_e()
						- player.getDefaultEyeHeight() : player.func_70047_e());
		double z = player.field_70166_s
				+ (player.field_70161_v - player.field_70166_s) * partialTicks;
		Vec3 start = Vec3.func_72443_a(x, y, z);
		// 0.017453292 converts degrees to radians. Yaw and pitch become a unit look vector; for
		// example, yaw 0 and pitch 0 give lookX 0, lookY 0 and lookZ 1.
		float cosYaw = MathHelper
				.func_76134_b(-yaw * 0.017453292F - (float) Math.PI);
		float sinYaw = MathHelper
				.func_76126_a(-yaw * 0.017453292F - (float) Math.PI);
		float horizontal = -MathHelper.func_76134_b(-pitch * 0.017453292F);
		float lookY = MathHelper.func_76126_a(-pitch * 0.017453292F);
		float lookX = sinYaw * horizontal;
		float lookZ = cosYaw * horizontal;

		double reachDistance = 200.0D;

		Vec3 end = start.func_72441_c(lookX * reachDistance, lookY * reachDistance,
				lookZ * reachDistance);
		// useLiquids is passed as the liquid flag and its negation as the second flag. The trace
		// result is null when nothing is hit within reach.
		return world.func_147447_a(start, end, useLiquids, !useLiquids, false);
	}

	/**
	 * Builds the tooltip from the tag: abilities with level suffixes, the favourite food, usage
	 * hints, the designer and a final type line.
	 */
	@Override
	public void func_77624_a(ItemStack itemstack, EntityPlayer player,
			List list, boolean advanced) {

		if (itemstack.field_77990_d == null) {
			itemstack.func_77982_d(new NBTTagCompound());
		}
		// Both fills leave foodList[0] null, so this block runs on every call and rebuilds entries
		// 1 to 7 from the current difficulty setting.
		if (foodList[0] == null) {
			if (ObraRia.petFoodDifficulty == 1) {
				foodList[1] = new ItemStack(ObraRia.diamondNugget, 1);
				foodList[2] = new ItemStack(ObraRia.emeraldNugget, 1);
				foodList[3] = new ItemStack(ObraRia.enderNugget, 1);
				foodList[4] = new ItemStack(Items.field_151074_bl, 1);
				foodList[5] = new ItemStack(ObraRia.ironNugget, 1);
				foodList[6] = new ItemStack(ObraRia.lapisNugget, 1);
				foodList[7] = new ItemStack(ObraRia.obsidianNugget, 1);
			} else if (ObraRia.petFoodDifficulty == 2) {
				foodList[1] = new ItemStack(Items.field_151045_i, 1);
				foodList[2] = new ItemStack(Items.field_151166_bC, 1);
				foodList[3] = new ItemStack(Items.field_151079_bi, 1);
				foodList[4] = new ItemStack(Items.field_151073_bk, 1, 4);
				foodList[5] = new ItemStack(Items.field_151043_k, 1);
				foodList[6] = new ItemStack(Items.field_151042_j, 1);
				foodList[7] = new ItemStack(Items.field_151072_bj, 1);
			}
		}

		int petEffect1 = 0;
		int petEffect2 = 0;
		int petEffect3 = 0;
		int petLevel1 = 0;
		int petLevel2 = 0;
		int petLevel3 = 0;
		int petFood = 0;
		String EffectLevel1 = "";
		String EffectLevel2 = "";
		String EffectLevel3 = "";
		String designer = "";

		if (itemstack.field_77990_d.func_74764_b("petEffect1"))
			petEffect1 = itemstack.func_77978_p().func_74762_e("petEffect1");
		if (itemstack.field_77990_d.func_74764_b("petEffect2"))
			petEffect2 = itemstack.func_77978_p().func_74762_e("petEffect2");
		if (itemstack.field_77990_d.func_74764_b("petEffect3"))
			petEffect3 = itemstack.func_77978_p().func_74762_e("petEffect3");

		// Levels 2 and 3 add Roman numeral suffixes; level 1 and any other value show none.
		if (itemstack.field_77990_d.func_74764_b("petLevel1")) {
			petLevel1 = itemstack.func_77978_p().func_74762_e("petLevel1");

			if (petLevel1 == 2) {
				EffectLevel1 = " II";
			} else if (petLevel1 == 3) {
				EffectLevel1 = " III";
			}

		}

		if (itemstack.field_77990_d.func_74764_b("petLevel2")) {
			petLevel2 = itemstack.func_77978_p().func_74762_e("petLevel2");

			if (petLevel2 == 2) {
				EffectLevel2 = " II";
			} else if (petLevel2 == 3) {
				EffectLevel2 = " III";
			}
		}

		if (itemstack.field_77990_d.func_74764_b("petLevel3")) {
			petLevel3 = itemstack.func_77978_p().func_74762_e("petLevel3");

			if (petLevel3 == 2) {
				EffectLevel3 = " II";
			} else if (petLevel3 == 3) {
				EffectLevel3 = " III";
			}
		}

		if (itemstack.field_77990_d.func_74764_b("petFood")) {
			petFood = itemstack.func_77978_p().func_74762_e("petFood");
		} else {
			petFood = 0;
		}

		if (itemstack.field_77990_d.func_74764_b("designer")) {
			designer = itemstack.func_77978_p().func_74779_i("designer");
		} else {
			designer = "";
		}

		// Slot 1 is listed unless it holds 0 or 1.
		if (petEffect1 != 0 && petEffect1 != 1) {
			list.add(EnumChatFormatting.GREEN
					+ StatCollector.func_74838_a("guicp.ability." + petEffect1)
					+ EffectLevel1);
		}

		// Slot 2 is hidden when it holds 0, 100 or 200, equals slot 1 or slot 3, or holds 13 or
		// 22. For example, slots 203, 203 and 0 list 203 once, from slot 1.
		if ((petEffect2 != 0 && petEffect2 != 100 && petEffect2 != 200)
				&& (petEffect2 != petEffect1 && petEffect2 != petEffect3
						&& petEffect2 != 13 && petEffect2 != 22)) {
			list.add(EnumChatFormatting.GREEN
					+ StatCollector.func_74838_a("guicp.ability." + petEffect2)
					+ EffectLevel2);
		}

		// Slot 3 is hidden for 0, 100, 200, 300 or 400, when it equals slot 1 or slot 2, or for
		// 13, 22, 39 or 53. The mix of & and && gives the same result as using && throughout,
		// since every operand is a plain comparison.
		if ((petEffect3 != 0 && petEffect3 != 100 && petEffect3 != 200
				& petEffect3 != 300 & petEffect3 != 400
				& petEffect3 != petEffect1 & petEffect3 != petEffect2
				& petEffect3 != 13 && petEffect3 != 22 && petEffect3 != 39 && petEffect3 != 53)) {

			// Active and AOE abilities are used with a right click.
			if (petEffect3 > 300) {
				list.add(EnumChatFormatting.GREEN
						+ StatCollector
								.func_74838_a("guicp.ability." + petEffect3)
						+ EffectLevel3
						+ EnumChatFormatting.DARK_GREEN
						+ " ["
						+ EnumChatFormatting.DARK_GRAY
						+ "Right Click"
						+ EnumChatFormatting.DARK_GREEN + "]");

				// Codes 401 to 404 add the sneak hint, matching the area abilities whose player
				// groups accept a sneaking user.
				if (petEffect3 > 400 && petEffect3 < 405) {
					list.add(EnumChatFormatting.GREEN
							+ StatCollector.func_74838_a("addinfo.players")
							+ EnumChatFormatting.DARK_GREEN
							+ " ["
							+ EnumChatFormatting.DARK_GRAY
							+ "Sneak + Right Click" + EnumChatFormatting.DARK_GREEN + "]");
				}
			} else {
				list.add(EnumChatFormatting.GREEN
						+ StatCollector
								.func_74838_a("guicp.ability." + petEffect3)
						+ EffectLevel3);
			}

		} else if ((petEffect1 == 0)
				&& ((petEffect2 == 0) || (petEffect2 == 100) || (petEffect2 == 200))
				&& ((petEffect3 == 0) || (petEffect3 == 100) || (petEffect3 == 200)
				|| (petEffect3 == 300) || (petEffect3 == 400))) {

			// Slot 1 must be 0 and slots 2 and 3 must hold an empty value.
			String isNull = EnumChatFormatting.GREEN + StatCollector.func_74838_a("addinfo.noabilities");
			list.add(isNull);
		}

		// A nonzero petFood indexes foodList directly. The stored value must stay within 1 to 7,
		// and the difficulty must be 1 or 2, for the entry to exist; else "no favourite food" shows.
		if (petFood != 0 && foodList[petFood] != null) {
			list.add(EnumChatFormatting.GRAY
					+ StatCollector.func_74838_a("addinfo.favoritefood")
					+ ": "
					+ StatCollector.func_74838_a(foodList[petFood]
							.func_77977_a() + ".name"));
		} else {
			list.add(EnumChatFormatting.GRAY
					+ StatCollector.func_74838_a("addinfo.nofood"));
		}

		// The usage hint shows only when all three ability slots are exactly 0.
		if (petEffect1 == 0 && petEffect2 == 0 && petEffect3 == 0) {
			list.add(EnumChatFormatting.GRAY
					+ StatCollector.func_74838_a("addinfo.howtouse"));
		}

		// The designer line needs a non-empty designer string and the showDesigner config to be
		// on.
		if (!designer.equals("") && ObraRia.showDesigner) {
			list.add(EnumChatFormatting.DARK_GRAY
					+ StatCollector.func_74838_a("addinfo.designedby")
					+ designer);
		}

		StringBuilder builder = new StringBuilder();
		// The type line is always added last, whatever the tag holds.
		list.add(builder.append(EnumChatFormatting.YELLOW)
				.append(StatCollector.func_74838_a("addinfo.custompettype"))
				.toString());

	}
}
