/*
 * Drives the pet item the way the host would. hold puts a pet with one ability code in hotbar slot
 * 0 and selects it. tick calls the item's update n times to raise its cooldown counter, and use
 * calls its right click. Tests then read what the test World records (explosions, sounds, aux
 * effects, entity list, blocks) and the pet's damage value, 0 when fed and 1 when hungry. Most
 * tests give each user a fresh WorldServer from user(). The AOE tests share Start.serverWorld with
 * the inherited player and remove the entities they add.
 */
package com.obraria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraft.block.IGrowable;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityLargeFireball;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

import start.Start;

/** Right click of a pet with active codes 301-311 and AOE codes 401-407 (slot 3, where the designer puts them). */
public class ActiveAbilitiesTest extends LoadedMod
{
	@BeforeClass
	public static void setUp() throws Exception
	{
		// No config text, so every switch keeps the value ActiveAbilitiesSwitchesTest flips.
		load(null);
	}

	/** A player of a world of its own, at (0.5, 64, 0.5) looking along +z, holding a fed pet with the code in slot 3. */
	static EntityPlayerMP user(int dimension)
	{
		// A new WorldServer on each call keeps blocks, entities and recorded sounds from leaking
		// between users; dimension −1 gives the Nether used by the 307 case.
		EntityPlayerMP user = new EntityPlayerMP(new WorldServer(dimension), "User");
		// Yaw 0 and pitch 0, so the block looked at is the first one straight ahead along +z, such
		// as z 2 or z 30 below.
		user.func_70012_b(0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
		return user;
	}

	static ItemStack hold(EntityPlayer user, int code, int level)
	{
		ItemStack pet = pet(0, 0, 0, 0, code, level);
		// Putting the pet in main-inventory slot 0 and selecting slot 0 makes it the held stack.
		user.field_71071_by.field_70462_a[0] = pet;
		user.field_71071_by.field_70461_c = 0;
		return pet;
	}

	/** The host updates every carried stack once per server tick; the pet's cooldown counter rises with these. */
	static void tick(EntityPlayer user, ItemStack pet, int n)
	{
		for (int i = 0; i < n; i++)
		{
			// The slot is 0 and the held flag is true, as for a stack in the hand; each call
			// raises the cooldown counter by one.
			ObraRia.petCustom.func_77663_a(pet, user.field_70170_p, user, 0, true);
		}
	}

	static ItemStack use(EntityPlayer user, ItemStack pet)
	{
		// Returns the stack the host would put back in the hand, which the tests compare with
		// assertSame.
		return ObraRia.petCustom.func_77659_a(pet, user.field_70170_p, user);
	}

	static void assertPotion(EntityLivingBase entity, Potion potion, int duration, int amplifier)
	{
		// If the entity has no such effect, effect is null and the next line throws, which fails
		// the test.
		PotionEffect effect = entity.func_70660_b(potion);
		assertEquals(potion.field_76415_H + " duration", duration, effect.func_76459_b());
		assertEquals(potion.field_76415_H + " amplifier", amplifier, effect.func_76458_c());
	}

	static boolean played(World world, String sound)
	{
		// Sounds are recorded as name@position followed by volume and pitch, so a prefix match
		// ignores where the sound was and how loud.
		for (String s : world.sounds)
		{
			if (s.startsWith(sound))
			{
				return true;
			}
		}
		return false;
	}

	@Test
	public void absorbWaterDrainsAroundTheWaterLookedAtAndPlaceWaterFillsAboveTheBlock()
	{
		EntityPlayerMP user = user(0);
		World world = user.field_70170_p;
		// Offsets from the water at (0,65,2) are (0,0,0), (−4,−4,−4) and (+3,+3,+3), all inside
		// level 1's reach.
		int[][] inside = {{0, 65, 2}, {-4, 61, -2}, {3, 68, 5}};
		for (int[] p : inside)
		{
			world.func_147449_b(p[0], p[1], p[2], Blocks.field_150355_j);
		}
		// This block is 4 along +x from the centre; it must survive level 1, while the corner 4
		// along −x is drained.
		world.func_147449_b(4, 65, 2, Blocks.field_150358_i);
		ItemStack pet = hold(user, 301, 1);
		ItemStack back = use(user, pet);
		for (int[] p : inside)
		{
			assertTrue(world.func_147437_c(p[0], p[1], p[2]));
		}
		assertEquals("radius 4 at level 1", Blocks.field_150358_i, world.func_147439_a(4, 65, 2));
		assertTrue(played(world, "obraria:sponge_slurp"));
		// The same pet, with its tag, comes back hungry.
		assertSame(pet, back);
		assertEquals(1, pet.func_77960_j());
		// Creative: nothing is used, the same stack comes back. Looking at no water drains nothing.
		user.field_71075_bZ.field_75098_d = true;
		// Refills the centre so the level-2 use has water to look at.
		world.func_147449_b(0, 65, 2, Blocks.field_150355_j);
		pet = hold(user, 301, 2);
		assertSame(pet, use(user, pet));
		assertEquals("radius 10 at level 2", Blocks.field_150350_a, world.func_147439_a(4, 65, 2));
		// Dirt now ends the look, so the water one step to the side at (1,65,3) is left even
		// though it is in range.
		world.func_147449_b(0, 65, 2, Blocks.field_150346_d);
		world.func_147449_b(1, 65, 3, Blocks.field_150355_j);
		use(user, pet);
		assertEquals(Blocks.field_150355_j, world.func_147439_a(1, 65, 3));

		// 307 places water above the block looked at: level 3 fills three spots, the pet turns hungry.
		user.field_71075_bZ.field_75098_d = false;
		// The look now hits the dirt left at (0,65,2), so the water is placed at y 66 on it and on
		// two neighbours.
		pet = hold(user, 307, 3);
		use(user, pet);
		assertEquals(Blocks.field_150355_j, world.func_147439_a(0, 66, 2));
		assertEquals(Blocks.field_150355_j, world.func_147439_a(1, 66, 2));
		assertEquals(Blocks.field_150355_j, world.func_147439_a(1, 66, 3));
		assertEquals(1, pet.func_77960_j());
		assertTrue(played(world, "obraria:sponge_wet"));
		// Looking at nothing: nothing placed, pet stays fed. In the Nether the water fizzes away.
		user.field_70177_z = 180.0F;
		// At yaw 180 the user faces −z, where this world has no blocks, so nothing is hit.
		pet = hold(user, 307, 1);
		use(user, pet);
		assertEquals(0, pet.func_77960_j());
		// Dirt at the same spot in the Nether: the block above stays air and a fizz is played
		// instead.
		EntityPlayerMP nether = user(-1);
		nether.field_70170_p.func_147449_b(0, 65, 2, Blocks.field_150346_d);
		use(nether, hold(nether, 307, 1));
		assertTrue(nether.field_70170_p.func_147437_c(0, 66, 2));
		assertTrue(played(nether.field_70170_p, "random.fizz"));
	}

	/**
	 * Minimal growable block: both checks answer yes, and each grow call increments grown, so a
	 * test can count how often bonemeal acted.
	 */
	static class Sapling extends Block implements IGrowable
	{
		int grown;

		Sapling()
		{
			super(Material.field_151578_c);
		}

		public boolean func_149851_a(World world, int x, int y, int z, boolean isRemote)
		{
			return true;
		}

		public boolean func_149852_a(World world, Random rand, int x, int y, int z)
		{
			return true;
		}

		public void func_149853_b(World world, Random rand, int x, int y, int z)
		{
			grown++;
		}
	}

	@Test
	public void bonemealGrowsTheBlockUsedOnOnTheServerOnlyAndDuctTapeIsPeeled()
	{
		EntityPlayerMP user = user(0);
		World world = user.field_70170_p;
		Sapling sapling = new Sapling();
		world.func_147449_b(2, 64, 2, sapling);
		ItemStack pet = hold(user, 302, 1);
		// Use on the top face (side 1) with hit point (0.5,1.0,0.5); true means the use took.
		assertTrue(ObraRia.petCustom.func_77648_a(pet, user, world, 2, 64, 2, 1, 0.5F, 1.0F, 0.5F));
		assertEquals(1, sapling.grown);
		assertTrue(world.effects.contains("aux 2005@2,64,2"));
		assertEquals("bonemeal leaves the pet fed", 0, pet.func_77960_j());

		// client is the inherited client-side player; because the same Sapling object is used, its
		// count shows that the client returns true without growing.
		Start.clientWorld.func_147449_b(2, 64, 2, sapling);
		assertTrue(ObraRia.petCustom.func_77648_a(pet, client, Start.clientWorld, 2, 64, 2, 1, 0.5F, 1.0F, 0.5F));
		assertEquals("the client grows nothing", 1, sapling.grown);

		world.func_147449_b(3, 64, 2, Blocks.field_150346_d);
		// A block that is not growable returns false.
		assertFalse(ObraRia.petCustom.func_77648_a(pet, user, world, 3, 64, 2, 1, 0.5F, 1.0F, 0.5F));
		// Damage 1 makes the pet hungry, so the use is refused.
		pet.func_77964_b(1);
		assertFalse(ObraRia.petCustom.func_77648_a(pet, user, world, 2, 64, 2, 1, 0.5F, 1.0F, 0.5F));
		// 303 is not the bonemeal code, so even a fed pet is refused here.
		assertFalse(ObraRia.petCustom.func_77648_a(hold(user, 303, 1), user, world, 2, 64, 2, 1, 0.5F, 1.0F, 0.5F));
		assertEquals(1, sapling.grown);

		// Before any use on a block, the host asks onItemUseFirst: a duct tape block is peeled off.
		world.func_147449_b(4, 64, 2, new Block(Material.field_151578_c).func_149663_c("ducttape"));
		// It returns false even after peeling, so the host would still go on to the normal use.
		assertFalse(ObraRia.petCustom.onItemUseFirst(pet, user, world, 4, 64, 2, 1, 0.5F, 1.0F, 0.5F));
		assertTrue(world.func_147437_c(4, 64, 2));
		assertTrue(played(world, "obraria:blech"));
		// Dirt is left as it is, and the call again returns false.
		assertFalse(ObraRia.petCustom.onItemUseFirst(pet, user, world, 3, 64, 2, 1, 0.5F, 1.0F, 0.5F));
		assertEquals(Blocks.field_150346_d, world.func_147439_a(3, 64, 2));
	}

	@Test
	public void selfPotionAbilitiesGiveTheirEffectByLevelAndMakeThePetHungry()
	{
		// code, level, potion, duration, amplifier
		Object[][] rows = {
				{303, 2, Potion.field_76434_w, 800, 2},
				{306, 3, Potion.field_76432_h, 4, 0},
				{306, 2, Potion.field_76432_h, 2, 0},
				{308, 1, Potion.field_76443_y, 4, 0},
				{308, 3, Potion.field_76443_y, 20, 0},
				{309, 3, Potion.field_76444_x, 1200, 3}};
		// A fresh user for each row keeps an effect from one row from being seen in the next.
		for (Object[] row : rows)
		{
			EntityPlayerMP user = user(0);
			ItemStack pet = hold(user, (Integer)row[0], (Integer)row[1]);
			// The same stack comes back with damage 1. For example, 306 lasts 2 ticks at level 2
			// and 4 at level 3, and 308 lasts 4 at level 1 and 20 at level 3.
			assertSame(pet, use(user, pet));
			assertPotion(user, (Potion)row[2], (Integer)row[3], (Integer)row[4]);
			assertEquals(row[0] + " makes the pet hungry", 1, pet.func_77960_j());
		}
	}

	@Test
	public void abilitiesActOnlyOnTheServerAndOnlyFromAFedPetUnlessCreative()
	{
		// On the client player nothing is applied and the pet is not made hungry.
		ItemStack pet = hold(client, 303, 1);
		use(client, pet);
		assertNull(client.func_70660_b(Potion.field_76434_w));
		assertEquals(0, pet.func_77960_j());

		EntityPlayerMP user = user(0);
		pet = hold(user, 309, 1);
		// The pet is made hungry before use, so 309 gives nothing.
		pet.func_77964_b(1);
		use(user, pet);
		assertNull("hungry pet", user.func_70660_b(Potion.field_76444_x));

		user.field_71075_bZ.field_75098_d = true;
		use(user, pet);
		// In creative mode even a hungry pet acts: level 1 gives 400 ticks at amplifier 1, against
		// 1200 at amplifier 3 for level 3 in the table above.
		assertPotion(user, Potion.field_76444_x, 400, 1);
		pet = hold(user, 303, 1);
		use(user, pet);
		assertPotion(user, Potion.field_76434_w, 400, 1);
		assertEquals("creative keeps the pet fed", 0, pet.func_77960_j());
	}

	@Test
	public void explodeAndFireballFireAfterMoreThanTwentyUpdates()
	{
		EntityPlayerMP user = user(0);
		World world = user.field_70170_p;
		ItemStack pet = hold(user, 304, 2);
		// 21 updates pass the threshold of more than 20; 20 would not, as checked below.
		tick(user, pet, 21);
		use(user, pet);
		assertEquals(1, world.explosions.size());
		Explosion explosion = world.explosions.get(0);
		assertSame(user, explosion.exploder);
		// Level 2 gives a size of 4.0, centred at the user's y of 64.
		assertEquals(4.0F, explosion.size, 0.0F);
		assertEquals(64.0D, explosion.y, 0.0D);
		assertEquals(1, pet.func_77960_j());
		// Counter back at 0: within the cooldown nothing explodes, yet the pet still turns hungry.
		pet.func_77964_b(0);
		// 20 updates are one short: no explosion, yet the pet is still made hungry.
		tick(user, pet, 20);
		use(user, pet);
		assertEquals(1, world.explosions.size());
		assertEquals(1, pet.func_77960_j());
		pet.func_77964_b(0);
		// The counter kept its 20 through the refused use, so one more update makes 21 and the
		// second explosion fires.
		tick(user, pet, 1);
		use(user, pet);
		assertEquals(2, world.explosions.size());

		// Yaw 270 faces +x.
		user.field_70177_z = 270.0F;
		pet = hold(user, 310, 3);
		tick(user, pet, 21);
		use(user, pet);
		// The user was never added to this world, so the fireball is the only entity, at index 0.
		EntityLargeFireball fireball = (EntityLargeFireball)world.field_72996_f.get(0);
		assertEquals(3, fireball.field_92057_e);
		assertSame(user, fireball.field_70235_a);
		// Spawned 2 blocks ahead of x 0.5 and one block up, with 0.2 acceleration along x and none
		// along z.
		assertEquals(2.5D, fireball.field_70165_t, 1.0E-4D);
		assertEquals(65.0D, fireball.field_70163_u, 1.0E-4D);
		assertEquals(0.2D, fireball.field_70232_b, 1.0E-4D);
		assertEquals(0.0D, fireball.field_70230_d, 1.0E-4D);
		assertTrue(world.effects.contains("aux 1008@0,64,0"));
		assertEquals(1, pet.func_77960_j());
		pet.func_77964_b(0);
		tick(user, pet, 20);
		use(user, pet);
		// Within the cooldown no second fireball appears and, unlike 304, the pet stays fed.
		assertEquals("cooldown", 1, world.field_72996_f.size());
		assertEquals(0, pet.func_77960_j());
	}

	@Test
	public void eachPlayerCountsTheirOwnCooldown()
	{
		// Each user gets its own world, so second's world records only second's explosion. If the
		// cooldown were shared, first's explosion would leave second inside it and that list
		// empty.
		EntityPlayerMP first = user(0), second = user(0);
		ItemStack firstPet = hold(first, 304, 1), secondPet = hold(second, 304, 1);
		tick(first, firstPet, 21);
		tick(second, secondPet, 21);
		use(first, firstPet);
		use(second, secondPet);
		assertEquals(1, second.field_70170_p.explosions.size());
	}

	@Test
	public void flameWallSetsFireOnTheBlockLookedAtByLevel()
	{
		EntityPlayerMP user = user(0);
		World world = user.field_70170_p;
		world.func_147449_b(0, 65, 30, Blocks.field_150346_d);
		ItemStack pet = hold(user, 305, 3);
		user.field_70177_z = -720.0F; // two turns left: facing as at 0
		// 11 updates, because the flame wall needs more than 10.
		tick(user, pet, 11);
		use(user, pet);
		// Level 3 on the dirt at (0,65,30) sets fire at x 0, ±1 and ±2 at y 66, and at x ±1 one
		// block higher.
		int[][] fires = {{0, 66}, {1, 66}, {-1, 66}, {1, 67}, {-1, 67}, {2, 66}, {-2, 66}};
		for (int[] f : fires)
		{
			assertEquals(f[0] + "," + f[1], Blocks.field_150480_ab, world.func_147439_a(f[0], f[1], 30));
		}
		assertEquals(1, pet.func_77960_j());
		// Within 10 updates nothing more; looking at nothing places nothing and leaves the pet fed.
		world.func_147449_b(0, 65, 20, Blocks.field_150346_d);
		pet = hold(user, 305, 1);
		tick(user, pet, 10);
		use(user, pet);
		assertTrue(world.func_147437_c(0, 66, 20));
		tick(user, pet, 1);
		// Level 1 after 11 updates sets fire at x 0 and 1 only; x −1 stays air.
		use(user, pet);
		assertEquals(Blocks.field_150480_ab, world.func_147439_a(0, 66, 20));
		assertEquals(Blocks.field_150480_ab, world.func_147439_a(1, 66, 20));
		assertTrue(world.func_147437_c(-1, 66, 20));
		// Pitch −90 looks straight up into empty sky, so nothing is hit and the pet stays fed.
		user.field_70125_A = -90.0F;
		pet = hold(user, 305, 1);
		tick(user, pet, 11);
		use(user, pet);
		assertEquals(0, pet.func_77960_j());
	}

	@Test
	public void teleportMovesForwardByLevelOrStaysWhenNoSpotIsFree()
	{
		EntityPlayerMP user = user(0);
		// The landing spot is random, so 30 trials each check the range: 5 to 24 along +x, 1 to 4
		// to the side, same y.
		for (int trial = 0; trial < 30; trial++)
		{
			// Yaw 270 and −450 are the same heading (+x), 720 degrees apart.
			user.func_70012_b(0.5D, 64.0D, 0.5D, trial % 2 == 0 ? 270.0F : -450.0F, 0.0F);
			ItemStack pet = hold(user, 311, 2);
			tick(user, pet, 11);
			use(user, pet);
			assertTrue("x " + user.field_70165_t, user.field_70165_t >= 5.0D && user.field_70165_t <= 24.0D);
			assertEquals(64.0D, user.field_70163_u, 0.0D);
			double side = Math.abs(user.field_70161_v);
			assertTrue("z " + user.field_70161_v, side >= 1.0D && side <= 4.0D);
			assertEquals(1, pet.func_77960_j());
		}
		World world = user.field_70170_p;
		// Fills x 5 to 47, y 64 to 89 and z −4 to 4 with dirt, covering every landing spot seen
		// above, so no free spot is left.
		for (int x = 5; x < 48; x++)
			for (int y = 64; y < 90; y++)
				for (int z = -4; z <= 4; z++)
					world.func_147449_b(x, y, z, Blocks.field_150346_d);
		user.func_70012_b(0.5D, 64.0D, 0.5D, 270.0F, 0.0F);
		// Clearing the sounds makes the exact-list check below see only this use.
		world.sounds.clear();
		ItemStack pet = hold(user, 311, 2);
		tick(user, pet, 11);
		use(user, pet);
		// With no free spot the user stays put, yet the teleport sound plays at volume 1.0 and
		// pitch 1.4, and the pet turns hungry.
		assertEquals(0.5D, user.field_70165_t, 0.0D);
		assertEquals("[obraria:teleport@0,64,0 1.0 1.4]", world.sounds.toString());
		assertEquals(1, pet.func_77960_j());
		// Within 10 updates it does not act.
		pet.func_77964_b(0);
		tick(user, pet, 10);
		use(user, pet);
		assertEquals(0, pet.func_77960_j());
	}

	@Test
	public void teleportOnADiagonalMovesToTheFreeSpotItFound()
	{
		// Yaw 135, 225 and 315 give the diagonals X-Z-, X+Z- and X+Z+. The spots the search tests
		// there are air, and the same spots without the sideways offset are dirt.
		EntityPlayerMP user = user(0);
		World world = user.field_70170_p;
		// Dirt fills both diagonals from y 64 to 100. On z = x, columns at multiples of 9 other
		// than 0 stay air, for example (9,y,9) and (−9,y,−9).
		for (int c = -45; c <= 45; c++)
		{
			for (int y = 64; y <= 100; y++)
			{
				world.func_147449_b(c, y, -c, Blocks.field_150346_d);
				if (c % 9 != 0 || c == 0)
				{
					world.func_147449_b(c, y, c, Blocks.field_150346_d);
				}
			}
		}
		for (float yaw : new float[] {135.0F, 225.0F, 315.0F})
		{
			int moved = 0;
			for (int trial = 0; trial < 30; trial++)
			{
				user.func_70012_b(0.5D, 64.0D, 0.5D, yaw, 0.0F);
				ItemStack pet = hold(user, 311, 3);
				tick(user, pet, 11);
				use(user, pet);
				if (user.field_70165_t != 0.5D)
				{
					moved++;
					// Math.floor gives the right block for negative positions, where a plain cast
					// would round toward zero.
					int x = (int)Math.floor(user.field_70165_t), y = (int)user.field_70163_u, z = (int)Math.floor(user.field_70161_v);
					assertTrue(yaw + ": " + x + "," + y + "," + z, world.func_147437_c(x, y, z) && world.func_147437_c(x, y + 1, z));
				}
			}
			// More than 10 of 30 trials must move, which allows for trials where the random search
			// finds no air.
			assertTrue(yaw + ": " + moved, moved > 10);
		}
	}

	/**
	 * Spawns a zombie in the shared world at the given x, on the line z 0.5 at y 64.
	 */
	static EntityZombie zombie(double x)
	{
		EntityZombie zombie = new EntityZombie(Start.serverWorld);
		zombie.func_70012_b(x, 64.0D, 0.5D, 0.0F, 0.0F);
		Start.serverWorld.func_72838_d(zombie);
		return zombie;
	}

	/**
	 * Adds a player to the shared world at x 3.5, within every AOE radius tested.
	 */
	static EntityPlayerMP bystander(String name)
	{
		EntityPlayerMP other = new EntityPlayerMP(Start.serverWorld, name);
		other.func_70012_b(3.5D, 64.0D, 0.5D, 0.0F, 0.0F);
		Start.serverWorld.func_72838_d(other);
		return other;
	}

	@Test
	public void aoeAbilitiesReachMobsOrPlayersWithinTenBlocksPerLevel()
	{
		EntityPlayerMP other = bystander("Other");
		int[][] rows = {{401, 2}, {402, 1}, {403, 3}, {404, 2}, {405, 3}, {406, 1}, {407, 2}};
		for (int[] row : rows)
		{
			int code = row[0], level = row[1];
			// One zombie half a block inside 10 × level and one half a block outside; at level 2
			// that is x 19.5 and x 20.5.
			EntityZombie near = zombie(10 * level - 0.5D);
			EntityZombie far = zombie(10 * level + 0.5D);
			ItemStack pet = hold(player, code, level);
			tick(player, pet, 41);
			use(player, pet);
			assertEquals(code + " makes the pet hungry", 1, pet.func_77960_j());
			// Codes below 405 hit mobs only. 405 and up hit the players, the user included, and
			// leave mobs alone.
			EntityLivingBase[] hit = code < 405 ? new EntityLivingBase[] {near} : new EntityLivingBase[] {player, other};
			EntityLivingBase[] missed = code < 405 ? new EntityLivingBase[] {far, player, other} : new EntityLivingBase[] {near};
			for (EntityLivingBase e : hit)
			{
				// 401 takes 5 × level health: 15 left at level 1, 10 at level 2.
				if (code == 401) assertEquals(20.0F - 5 * level, e.func_110143_aJ(), 0.0F);
				// 402 sets fire to 5 × level × 20, which is 100 at level 1.
				if (code == 402) assertEquals(5 * level * 20, e.fire);
				// 403 lasts 200 × level at amplifier 3 × level: 600 at amplifier 9 for level 3.
				if (code == 403) assertPotion(e, Potion.field_76436_u, 200 * level, 3 * level);
				if (code == 404) assertPotion(e, Potion.field_76421_d, 200 * level, 3 * level);
				// 404 also adds a second effect lasting one tick less than the first, at amplifier
				// 0.
				if (code == 404) assertPotion(e, Potion.field_76424_c, 200 * level - 1, 0);
				if (code == 405) assertPotion(e, Potion.field_76432_h, level, 0);
				if (code == 406) assertPotion(e, Potion.field_76428_l, 400 * level, level - 1);
				if (code == 407) assertPotion(e, Potion.field_76429_m, 400 * level, level - 1);
			}
			for (EntityLivingBase e : missed)
			{
				// Missed entities keep full health and no fire, and lack each of the three checked
				// effects.
				assertEquals(code + " " + e, 20.0F, e.func_110143_aJ(), 0.0F);
				assertEquals(0, e.fire);
				for (Potion potion : new Potion[] {Potion.field_76436_u, Potion.field_76421_d, Potion.field_76432_h})
				{
					assertNull(code + " " + e, e.func_70660_b(potion));
				}
			}
			// Both zombies are removed after each row so a later, wider row cannot pick them up.
			Start.serverWorld.func_72900_e(near);
			Start.serverWorld.func_72900_e(far);
		}
		Start.serverWorld.func_72900_e(other);
	}

	@Test
	public void aoeWaitsMoreThanFortyUpdatesAndReachesPlayersWhileSneaking()
	{
		EntityPlayerMP other = bystander("Sneaked");
		ItemStack pet = hold(player, 403, 1);
		tick(player, pet, 41);
		use(player, pet);
		assertNull("not sneaking", other.func_70660_b(Potion.field_76436_u));
		pet.func_77964_b(0);
		// The assertions show that only while the user sneaks does 403 reach the other player.
		player.func_70095_a(true);
		// 40 updates are not enough: nothing reaches the bystander, and the refused use leaves the
		// pet fed.
		tick(player, pet, 40);
		use(player, pet);
		assertNull("cooldown", other.func_70660_b(Potion.field_76436_u));
		assertEquals(0, pet.func_77960_j());
		// The 41st update lets level 1 poison the bystander for 200 at amplifier 3, and never the
		// user.
		tick(player, pet, 1);
		use(player, pet);
		// Sneaking is reset before the assertions, so a failure cannot leave the shared player
		// sneaking for later tests.
		player.func_70095_a(false);
		assertPotion(other, Potion.field_76436_u, 200, 3);
		assertNull(player.func_70660_b(Potion.field_76436_u));
		Start.serverWorld.func_72900_e(other);
	}
}
