/*
 * Checks what each pet ability code does to a player carrying a pet stack. Each test places stacks
 * built by pet(...) in inventory slots and calls tick, which posts the living-update event and
 * then updates each hotbar item. It then reads potions, motion, fall distance, flight settings,
 * the stored inventory or the AI of nearby mobs. Most tests use a fresh client-side player from
 * clientPlayer, so no effect carries over between them; the scare, attract and server-side lava
 * checks use the shared server player and empty its slot 0 after ticking. pet takes three
 * code-and-level pairs, one per ability slot, and a stack damage of 1 marks a hungry pet, whose
 * effects the tests expect to stop.
 */
package com.obraria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.ai.EntityMoveHelper;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

import start.Start;

public class PetEffectsTest extends LoadedMod
{
	/**
	 * Counts the client players made so far; each new one takes the next number in its name, so no
	 * two share a name.
	 */
	private static int made;

	@BeforeClass
	public static void setUp() throws Exception
	{
		// Runs once before any test of the class, and everything below assumes the mod is loaded.
		load(null);
	}

	/** A new client-side player at the given place, so effects and motion start clean. */
	private static EntityPlayer clientPlayer(double x, double y, double z)
	{
		// Built on the client world, so block lookups such as the water and lava checks read that
		// world's blocks.
		EntityPlayer p = new EntityClientPlayerMP(Start.clientWorld, "Client" + made++);
		// Sets the position with zero yaw and pitch, while motion, fall distance and potions keep
		// the defaults of a new player.
		p.func_70012_b(x, y, z, 0.0F, 0.0F);
		return p;
	}

	/** One tick as the host runs it: LivingUpdateEvent, then onUpdate of each hotbar item. */
	private static void tick(EntityPlayer p)
	{
		// Event handlers see the player before any item is updated in the same tick, so one call
		// covers effects applied by either path.
		MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(p));
		// Slots 0 to 8 are the hotbar, so a stack in another slot, such as slot 20 in the
		// inventory test, gets no item update here.
		for (int i = 0; i <= 8; i++)
		{
			ItemStack stack = p.field_71071_by.func_70301_a(i);
			if (stack != null)
			{
				// The last argument tells the item whether its slot is the selected one, and empty
				// slots are skipped so only real stacks are updated.
				stack.func_77973_b().func_77663_a(stack, p.field_70170_p, p, i, i == p.field_71071_by.field_70461_c);
			}
		}
	}

	/**
	 * The level equals the ability slot number, so each code is tried once at level 1 in slot 1,
	 * at level 2 in slot 2 and at level 3 in slot 3. The expected amplifier is row[2] + (level -
	 * 1) * row[3]: code 6 at level 3 gives 2 + 2 = 4, code 10 at level 3 gives 0 + 2 * 2 = 4, and
	 * code 11 at level 1 gives 1.
	 */
	@Test
	public void passiveCodesGiveTheirPotionAtThePetsLevelFromAnyAbilitySlot()
	{
		// code, potion, amplifier added to (level - 1), factor on (level - 1)
		Object[][] table = {
			{2, ObraRia.CTdamageBoost, 0, 1}, {3, Potion.field_76426_n, 0, 1}, {4, Potion.field_76422_e, 0, 1},
			{5, Potion.field_76441_p, 0, 1}, {6, Potion.field_76430_j, 2, 1}, {7, Potion.field_76439_r, 0, 1},
			{8, Potion.field_76428_l, 0, 1}, {9, Potion.field_76429_m, 0, 1}, {10, Potion.field_76443_y, 0, 2},
			{11, Potion.field_76424_c, 1, 1}, {12, Potion.field_76427_o, 0, 1}};
		for (Object[] row : table)
		{
			int code = (Integer)row[0];
			for (int abilitySlot = 1; abilitySlot <= 3; abilitySlot++)
			{
				int level = abilitySlot;
				EntityPlayer p = clientPlayer(0.5D, 64.0D, 0.5D);
				int[] effects = new int[6];
				// Ability slot n fills pet arguments 2n-2 and 2n-1 and the other pairs stay 0, so
				// this code is the only one given.
				effects[2 * (abilitySlot - 1)] = code;
				effects[2 * (abilitySlot - 1) + 1] = level;
				// Hotbar slot 4 is neither slot 0 nor the selected slot of a new player, which
				// shows the pet acting from any hotbar slot.
				p.field_71071_by.func_70299_a(4, pet(effects[0], effects[1], effects[2], effects[3], effects[4], effects[5]));
				tick(p);
				// Reads the active effect of the row's potion, where null means the code gave
				// nothing.
				PotionEffect effect = p.func_70660_b((Potion)row[1]);
				assertNotNull("code " + code + " in ability slot " + abilitySlot, effect);
				assertEquals("code " + code + " level " + level, (Integer)row[2] + (level - 1) * (Integer)row[3], effect.func_76458_c());
			}
		}
	}

	/**
	 * The pet holds codes 2, 204 and 216 at level 3, and the player is airborne, pushing against a
	 * wall and falling at -0.2. A fed pet would show the damage boost, the flight permission or
	 * the wall climb, so damage 1 must keep all three off.
	 */
	@Test
	public void hungryPetGivesNothing()
	{
		EntityPlayer p = clientPlayer(0.5D, 64.0D, 0.5D);
		ItemStack hungry = pet(2, 3, 204, 3, 216, 3);
		hungry.func_77964_b(1);
		p.field_71071_by.func_70299_a(0, hungry);
		p.field_70160_al = true;
		p.field_70123_F = true;
		p.field_70181_x = -0.2D;
		tick(p);
		assertNull(p.func_70660_b(ObraRia.CTdamageBoost));
		assertFalse(p.field_71075_bZ.field_75101_c);
		assertEquals(-0.2D, p.field_70181_x, 1e-9);
	}

	/**
	 * Code 204 at level 3 grants flight on the tick the pet is held, at fly speed 0.11. Removing
	 * the pet on the next tick withdraws both the permission and active flying and puts the speed
	 * back to 0.05.
	 */
	@Test
	public void flightWhileCarriedAndTakenAwayWithThePet()
	{
		EntityPlayer p = clientPlayer(0.5D, 80.0D, 0.5D);
		p.field_70160_al = true;
		p.field_71071_by.func_70299_a(2, pet(204, 3, 0, 0, 0, 0));
		tick(p);
		assertTrue(p.field_71075_bZ.field_75101_c);
		assertEquals(0.11F, p.field_71075_bZ.func_75093_a(), 1e-6F);

		// Sets the player flying so the removal tick can be seen ending flight itself, not only
		// the permission.
		p.field_71075_bZ.field_75100_b = true;
		p.field_71071_by.func_70299_a(2, null);
		tick(p);
		assertFalse(p.field_71075_bZ.field_75101_c);
		assertFalse(p.field_71075_bZ.field_75100_b);
		assertEquals(0.05F, p.field_71075_bZ.func_75093_a(), 1e-6F);

		// Another mod's angel ring in the hotbar grants flight too.
		p.field_71071_by.func_70299_a(5, new ItemStack(new Item().func_77655_b("angelRing")));
		tick(p);
		assertTrue(p.field_71075_bZ.field_75101_c);
	}

	/**
	 * Code 3 in slot 0 carries no flight, so the 0.11 speed must come from the code 204 pet in
	 * slot 1.
	 */
	@Test
	public void flightSpeedComesFromTheFlightPetAndFlightEndsWhenItTurnsHungry()
	{
		EntityPlayer p = clientPlayer(0.5D, 80.0D, 0.5D);
		p.field_70160_al = true;
		p.field_71071_by.func_70299_a(0, pet(3, 1, 0, 0, 0, 0));
		ItemStack flight = pet(204, 3, 0, 0, 0, 0);
		p.field_71071_by.func_70299_a(1, flight);
		tick(p);
		assertEquals(0.11F, p.field_71075_bZ.func_75093_a(), 1e-6F);

		// Damages the same stack object that sits in slot 1, so the next tick finds the pet hungry
		// without a new stack being set.
		flight.func_77964_b(1);
		tick(p);
		assertFalse(p.field_71075_bZ.field_75101_c);
	}

	/**
	 * Code 206 at level 1 sits in slot 1 and five of an item in inventory slot 20. After one tick
	 * the stored list holds two entries in slot order, the pet first and the slot-20 stack at
	 * index 1, and the restore flag stays false.
	 */
	@Test
	public void keepInventoryPetStoresASnapshotOfTheInventory()
	{
		EntityPlayer p = clientPlayer(0.5D, 64.0D, 0.5D);
		p.field_71071_by.func_70299_a(1, pet(206, 1, 0, 0, 0, 0));
		p.field_71071_by.func_70299_a(20, new ItemStack(Items.field_151034_e, 5));
		tick(p);
		NBTTagList stored = StoreInventoryExtendedPlayer.get(p).getGraveitems();
		assertEquals(2, stored.func_74745_c());
		// The slot number is read back as a byte from the entry's tag, which holds 20 without
		// loss.
		assertEquals(20, stored.func_150305_b(1).func_74771_c("Slot"));
		assertEquals(5, ItemStack.func_77949_a(stored.func_150305_b(1)).field_77994_a);
		assertFalse(StoreInventoryExtendedPlayer.get(p).getRestoreItems());
	}

	private static <T extends EntityMob> T mobNear(T mob, double x, double y, double z)
	{
		// Positions the mob, points both its attack target and its creature target at the shared
		// player, then spawns it in the server world, so a test can check which targets an effect
		// clears.
		mob.func_70012_b(x, y, z, 0.0F, 0.0F);
		mob.func_70624_b(player);
		mob.func_70784_b(player);
		Start.serverWorld.func_72838_d(mob);
		return mob;
	}

	private static void assertScared(EntityMob mob, double speed)
	{
		// A scared mob has both targets null and a pending move order at the given speed. The
		// destination is at least one block lower in x and z than the player and between one and
		// five blocks below the player's feet.
		EntityMoveHelper move = mob.func_70605_aq();
		assertNull(mob.func_70638_az());
		assertNull(mob.func_70777_m());
		assertTrue(move.update);
		assertEquals(speed, move.speed, 1e-9);
		assertTrue(move.posX <= player.field_70165_t - 1 && move.posZ <= player.field_70161_v - 1);
		assertTrue(move.posY >= player.field_70163_u - 5 && move.posY <= player.field_70163_u - 1);
	}

	/**
	 * Codes 209, 210 and 211 sit at levels 1, 2 and 3, and the expected flee speeds 0.75, 1.5 and
	 * 2.25 are 0.75 times each level, which ties the creeper to level 1, the skeleton to level 2
	 * and the zombie to level 3.
	 */
	@Test
	public void scareSendsCreepersSkeletonsAndZombiesNearbyAway()
	{
		// The mob offsets below are measured from this spot, (200.5, 64, 200.5).
		player.func_70012_b(200.5D, 64.0D, 200.5D, 0.0F, 0.0F);
		player.field_71071_by.func_70299_a(0, pet(209, 1, 210, 2, 211, 3));
		EntityCreeper creeper = mobNear(new EntityCreeper(Start.serverWorld), 203.0D, 64.0D, 198.0D);
		// Creeper state 1 is set so the scare can be seen resetting it to -1, while the far
		// creeper keeps 1.
		creeper.func_70829_a(1);
		EntitySkeleton skeleton = mobNear(new EntitySkeleton(Start.serverWorld), 197.0D, 65.0D, 202.0D);
		// A mob 14.5 blocks off on x still counts as near, while the far creeper at 59.5 on x and
		// the far zombie at 99.5 on z stay out of reach.
		EntityZombie zombie = mobNear(new EntityZombie(Start.serverWorld), 215.0D, 64.0D, 200.0D);
		EntityCreeper farCreeper = mobNear(new EntityCreeper(Start.serverWorld), 260.0D, 64.0D, 200.0D);
		farCreeper.func_70829_a(1);
		EntityZombie farZombie = mobNear(new EntityZombie(Start.serverWorld), 200.0D, 64.0D, 300.0D);
		tick(player);
		// Empties slot 0 of the shared player so this pet does not act in later tests that use the
		// same player.
		player.field_71071_by.func_70299_a(0, null);

		assertEquals(-1, creeper.func_70832_p());
		assertScared(creeper, 0.75D);
		assertScared(skeleton, 1.5D);
		assertScared(zombie, 2.25D);
		assertEquals(1, farCreeper.func_70832_p());
		// Mobs out of range keep the player as their target and get no move order.
		for (EntityLiving far : new EntityLiving[] {farCreeper, farZombie})
		{
			assertSame(player, far.func_70638_az());
			assertFalse(far.func_70605_aq().update);
		}
	}

	/**
	 * Code 201 at level 2 clears the near pig's target and sends it to the player's exact position
	 * at speed 0.5. The pig 79.5 blocks away and the zombie, which is not an animal, get no move
	 * order, and the zombie still targets the player.
	 */
	@Test
	public void attractAnimalsWalkNearbyAnimalsToThePlayer()
	{
		// Near x = -300, far from the mobs the scare test spawns around (200, 200) in the same
		// server world.
		player.func_70012_b(-300.5D, 64.0D, 0.5D, 0.0F, 0.0F);
		player.field_71071_by.func_70299_a(0, pet(0, 1, 201, 2, 0, 0));
		EntityPig pig = new EntityPig(Start.serverWorld);
		pig.func_70012_b(-296.0D, 64.0D, 3.0D, 0.0F, 0.0F);
		// Gives the pig a target so the test can see the attract effect clear it.
		pig.func_70624_b(player);
		Start.serverWorld.func_72838_d(pig);
		EntityPig farPig = new EntityPig(Start.serverWorld);
		farPig.func_70012_b(-300.0D, 64.0D, 80.0D, 0.0F, 0.0F);
		Start.serverWorld.func_72838_d(farPig);
		EntityZombie zombie = mobNear(new EntityZombie(Start.serverWorld), -298.0D, 64.0D, 0.0D);
		tick(player);
		player.field_71071_by.func_70299_a(0, null);

		EntityMoveHelper move = pig.func_70605_aq();
		assertNull(pig.func_70638_az());
		assertTrue(move.update);
		assertEquals(-300.5D, move.posX, 1e-9);
		assertEquals(64.0D, move.posY, 1e-9);
		assertEquals(0.5D, move.posZ, 1e-9);
		assertEquals(0.5D, move.speed, 1e-9);
		assertFalse(farPig.func_70605_aq().update);
		assertFalse(zombie.func_70605_aq().update);
		assertSame(player, zombie.func_70638_az());
	}

	/**
	 * The brakes for levels 1 to 3 are 0.025, 0.05 and 0.12, so at level 2 a fall at -0.6 ends the
	 * second tick at -0.55 with fall distance cleared. A fall at -0.45 is braked only while a mode
	 * chosen on an earlier tick is still set, so -0.45 alone is too slow to choose one.
	 */
	@Test
	public void slowFallBrakesFastFallsByLevelThroughTheProxy()
	{
		double[] brake = {0.025D, 0.05D, 0.12D};
		for (int level = 1; level <= 3; level++)
		{
			EntityPlayer p = clientPlayer(0.5D, 90.0D, 0.5D);
			p.field_71071_by.func_70299_a(0, pet(0, 1, 0, 0, 212, level));
			// A fall distance of 6 lets the test see it reset to 0 once braking starts.
			p.field_70143_R = 6.0F;
			p.field_70181_x = -0.6D;
			tick(p); // the fall is seen and its mode chosen
			assertEquals(-0.6D, p.field_70181_x, 1e-9);
			tick(p); // the proxy brakes it
			assertEquals(-0.6D + brake[level - 1], p.field_70181_x, 1e-9);
			assertEquals(0.0F, p.field_70143_R, 0.0F);
			p.field_70181_x = -0.45D;
			tick(p); // braked once more by the mode chosen before, which is now cleared
			p.field_70181_x = -0.45D;
			tick(p); // not fast enough to choose a mode: not braked
			assertEquals(-0.45D, p.field_70181_x, 1e-9);
		}
	}

	/**
	 * Making the pet hungry between the choosing tick and the braking tick does not cancel the
	 * brake already chosen. No new mode is chosen after that, so the third fall at -0.6 keeps its
	 * speed.
	 */
	@Test
	public void slowFallEndsWhenThePetTurnsHungry()
	{
		EntityPlayer p = clientPlayer(0.5D, 90.0D, 0.5D);
		ItemStack pet = pet(0, 1, 0, 0, 212, 3);
		p.field_71071_by.func_70299_a(0, pet);
		p.field_70181_x = -0.6D;
		tick(p); // the fall is seen and its mode chosen
		pet.func_77964_b(1);
		tick(p); // braked once by the mode chosen before
		p.field_70181_x = -0.6D;
		tick(p);
		assertEquals(-0.6D, p.field_70181_x, 1e-9);
	}

	/**
	 * Code 213 at level 3 in water gives water breathing at amplifier 1 and multiplies upward
	 * motion by 1.24, so 0.2 becomes 0.248 while the player moves up by the 0.2 it had. A slow
	 * drift of 0.005 is cut to 0.002, and flying or standing out of water leaves motion alone.
	 */
	@Test
	public void swimBoostInWaterOnly()
	{
		// Puts water in the client world where the first player stands, while the dry player at x
		// 52.5 has none.
		Start.clientWorld.func_147449_b(50, 64, 50, Blocks.field_150355_j);
		EntityPlayer p = clientPlayer(50.5D, 64.0D, 50.5D);
		p.field_71071_by.func_70299_a(0, pet(213, 3, 0, 0, 0, 0));
		p.field_70181_x = 0.2D;
		tick(p);
		assertEquals(1, p.func_70660_b(Potion.field_76427_o).func_76458_c());
		assertEquals(0.2D * 1.24D, p.field_70181_x, 1e-9);
		assertEquals(64.2D, p.field_70163_u, 1e-9);
		p.field_70181_x = 0.005D;
		tick(p); // drifting: damped
		assertEquals(0.002D, p.field_70181_x, 1e-9);
		p.field_71075_bZ.field_75100_b = true;
		p.field_70181_x = 0.2D;
		tick(p); // flying: no boost
		assertEquals(0.2D, p.field_70181_x, 1e-9);

		EntityPlayer dry = clientPlayer(52.5D, 64.0D, 50.5D);
		dry.field_71071_by.func_70299_a(0, pet(213, 3, 0, 0, 0, 0));
		dry.field_70181_x = 0.2D;
		tick(dry);
		assertNull(dry.func_70660_b(Potion.field_76427_o));
		assertEquals(0.2D, dry.field_70181_x, 1e-9);
	}

	/**
	 * Code 214 goes with lava and 215 with water. Over its own liquid the player is lifted by the
	 * 0.08 it was sinking, to y 64.08. Vertical motion and fall distance reset, and x motion rises
	 * by a tenth from 0.3 to 0.33 while z motion of 0.6 stays. Over the other liquid nothing
	 * changes.
	 */
	@Test
	public void walkOnLavaAndWaterOnlyOverTheirLiquidOnTheClient()
	{
		// Lava is set in both worlds but water only in the client world, so the server player's
		// check below stands on real lava.
		Start.clientWorld.func_147449_b(30, 63, 30, Blocks.field_150353_l);
		Start.clientWorld.func_147449_b(32, 63, 30, Blocks.field_150355_j);
		Start.serverWorld.func_147449_b(30, 63, 30, Blocks.field_150353_l);
		int[][] cases = {{214, 30, 32}, {215, 32, 30}}; // code, x over its liquid, x over the other
		for (int[] c : cases)
		{
			EntityPlayer p = clientPlayer(c[1] + 0.5D, 64.0D, 30.5D);
			p.field_71071_by.func_70299_a(0, pet(0, 1, c[0], 3, 0, 0));
			p.field_70181_x = -0.08D;
			p.field_70159_w = 0.3D;
			p.field_70179_y = 0.6D;
			p.field_70143_R = 2.0F;
			tick(p);
			assertEquals(64.08D, p.field_70163_u, 1e-9);
			assertEquals(0.0D, p.field_70181_x, 0.0D);
			assertEquals(0.33D, p.field_70159_w, 1e-9);
			assertEquals(0.6D, p.field_70179_y, 1e-9);
			assertEquals(0.0F, p.field_70143_R, 0.0F);

			EntityPlayer other = clientPlayer(c[2] + 0.5D, 64.0D, 30.5D);
			other.field_71071_by.func_70299_a(0, pet(0, 1, c[0], 3, 0, 0));
			other.field_70181_x = -0.08D;
			tick(other);
			assertEquals(-0.08D, other.field_70181_x, 1e-9);
			assertEquals(64.0D, other.field_70163_u, 1e-9);
		}
		// The shared server player stands on the server's lava with code 214 and still sinks,
		// which shows liquid walking acts only for client players.
		player.func_70012_b(30.5D, 64.0D, 30.5D, 0.0F, 0.0F);
		player.field_71071_by.func_70299_a(0, pet(214, 3, 0, 0, 0, 0));
		player.field_70181_x = -0.08D;
		tick(player);
		player.field_71071_by.func_70299_a(0, null);
		assertEquals(-0.08D, player.field_70181_x, 1e-9);
	}

	/**
	 * Code 216 at level 2 does nothing without a horizontal collision. Against a wall, a fall at
	 * -0.3 turns into a climb at 0.1976 with fall distance cleared, and sneaking holds the player
	 * still at 0.
	 */
	@Test
	public void wallClimbWhilePushingAgainstAWall()
	{
		EntityPlayer p = clientPlayer(0.5D, 64.0D, 0.5D);
		p.field_71071_by.func_70299_a(0, pet(216, 2, 0, 0, 0, 0));
		p.field_70181_x = -0.3D;
		tick(p);
		assertEquals(-0.3D, p.field_70181_x, 1e-9); // not against a wall
		p.field_70123_F = true;
		p.field_70143_R = 3.0F;
		tick(p);
		assertEquals(0.1976D, p.field_70181_x, 1e-9);
		assertEquals(0.0F, p.field_70143_R, 0.0F);
		p.func_70095_a(true);
		tick(p);
		assertEquals(0.0D, p.field_70181_x, 0.0D); // sneaking holds on
	}
}
