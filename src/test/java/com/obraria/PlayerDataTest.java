/*
 * Checks the per-player data the mod attaches: five ability stores holding 53 values in all, a
 * store-inventory property and a Pet-O-Meter flag. learn writes a distinct run of values from a
 * base, and abilities reads them back in the same order, so one array comparison against expected
 * shows that no value was lost or swapped. The tests cover attachment on construction, NBT save
 * and load, the copy to the client player when the server player joins its world, and the copy to
 * a respawned player through the clone event.
 */
package com.obraria;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

import start.Start;

public class PlayerDataTest extends LoadedMod
{
	@BeforeClass
	public static void setUp() throws Exception
	{
		load(null);
	}

	/** Gives the player's five ability stores 53 distinct values: base+1 .. base+53, in store order. */
	private static void learn(EntityPlayer p, int b)
	{
		// The store sizes 11, 8, 16, 11 and 7 add up to 53, so with base 100 the first passive
		// value is 101 and the last area value is 153.
		PassiveAbilitiesExtendedPlayer.get(p).storeDetails(b + 1, b + 2, b + 3, b + 4, b + 5, b + 6, b + 7, b + 8, b + 9, b + 10, b + 11);
		OnAttackAbilitiesExtendedPlayer.get(p).storeDetails(b + 12, b + 13, b + 14, b + 15, b + 16, b + 17, b + 18, b + 19);
		WorldAbilitiesExtendedPlayer.get(p).storeDetails(b + 20, b + 21, b + 22, b + 23, b + 24, b + 25, b + 26, b + 27, b + 28, b + 29, b + 30, b + 31, b + 32, b + 33, b + 34, b + 35);
		ActiveAbilitiesExtendedPlayer.get(p).storeDetails(b + 36, b + 37, b + 38, b + 39, b + 40, b + 41, b + 42, b + 43, b + 44, b + 45, b + 46);
		AOEAbilitiesExtendedPlayer.get(p).storeDetails(b + 47, b + 48, b + 49, b + 50, b + 51, b + 52, b + 53);
	}

	private static int[] expected(int b)
	{
		// For base 200 this gives 201 through 253, in the order abilities returns.
		int[] values = new int[53];
		for (int i = 0; i < 53; i++)
		{
			values[i] = b + 1 + i;
		}
		return values;
	}

	/** The 53 values the player's stores hold, in store order. */
	private static int[] abilities(EntityPlayer p)
	{
		PassiveAbilitiesExtendedPlayer s = PassiveAbilitiesExtendedPlayer.get(p);
		OnAttackAbilitiesExtendedPlayer o = OnAttackAbilitiesExtendedPlayer.get(p);
		WorldAbilitiesExtendedPlayer w = WorldAbilitiesExtendedPlayer.get(p);
		ActiveAbilitiesExtendedPlayer a = ActiveAbilitiesExtendedPlayer.get(p);
		AOEAbilitiesExtendedPlayer e = AOEAbilitiesExtendedPlayer.get(p);
		// The order must match learn exactly, or the array comparison fails even when every value
		// is present.
		return new int[] {
			s.getPassive01(), s.getPassive02(), s.getPassive03(), s.getPassive04(), s.getPassive05(), s.getPassive06(),
			s.getPassive07(), s.getPassive08(), s.getPassive09(), s.getPassive10(), s.getPassive11(),
			o.getOnAttack01(), o.getOnAttack02(), o.getOnAttack03(), o.getOnAttack04(), o.getOnAttack05(), o.getOnAttack06(),
			o.getOnAttack07(), o.getOnAttack08(),
			w.getWorld01(), w.getWorld02(), w.getWorld03(), w.getWorld04(), w.getWorld05(), w.getWorld06(), w.getWorld07(),
			w.getWorld08(), w.getWorld09(), w.getWorld10(), w.getWorld11(), w.getWorld12(), w.getWorld13(), w.getWorld14(),
			w.getWorld15(), w.getWorld16(),
			a.getActive01(), a.getActive02(), a.getActive03(), a.getActive04(), a.getActive05(), a.getActive06(),
			a.getActive07(), a.getActive08(), a.getActive09(), a.getActive10(), a.getActive11(),
			e.getAOE01(), e.getAOE02(), e.getAOE03(), e.getAOE04(), e.getAOE05(), e.getAOE06(), e.getAOE07() };
	}

	/**
	 * A fresh server player starts with every ability at 0, the Pet-O-Meter flag false and no
	 * stored grave items, while a dropped item entity gets neither property.
	 */
	@Test
	public void constructingAPlayerAttachesEveryStoreButOtherEntitiesGetNone()
	{
		// Constructing the player is enough, with no join or tick before the checks.
		EntityPlayerMP fresh = new EntityPlayerMP(Start.serverWorld, "Fresh");
		assertNotNull(StoreInventoryExtendedPlayer.get(fresh));
		assertNotNull(PetometerExtendedPlayer.get(fresh));
		assertArrayEquals(new int[53], abilities(fresh));
		assertFalse(PetometerExtendedPlayer.get(fresh).getPetometer());
		assertNull(StoreInventoryExtendedPlayer.get(fresh).getGraveitems());

		EntityItem item = new EntityItem(Start.serverWorld, 0, 64, 0, new ItemStack(Items.field_151045_i));
		assertNull(item.getExtendedProperties(PassiveAbilitiesExtendedPlayer.EXT_PROP_NAME));
		assertNull(item.getExtendedProperties(StoreInventoryExtendedPlayer.EXT_PROP_NAME));
	}

	@Test
	public void learnedAbilitiesSurviveThePlayersSaveAndLoad()
	{
		EntityPlayerMP saved = new EntityPlayerMP(Start.serverWorld, "Saved");
		learn(saved, 100);
		PetometerExtendedPlayer.get(saved).storeDetails(true);
		NBTTagCompound tag = new NBTTagCompound();
		// Writes the whole entity to the tag, and a new player of the same name reads it back with
		// all 53 values and the flag true.
		saved.func_70109_d(tag);

		EntityPlayerMP loaded = new EntityPlayerMP(Start.serverWorld, "Saved");
		loaded.func_70020_e(tag);
		assertArrayEquals(expected(100), abilities(loaded));
		assertTrue(PetometerExtendedPlayer.get(loaded).getPetometer());

		// A save from before the mod holds none of its data: the player loads with every store empty.
		EntityPlayerMP older = new EntityPlayerMP(Start.serverWorld, "Older");
		older.func_70020_e(new NBTTagCompound());
		assertArrayEquals(new int[53], abilities(older));
		assertFalse(PetometerExtendedPlayer.get(older).getPetometer());
	}

	/**
	 * Only the server player being added to its world pushes its values to the client player. A
	 * client-side player's join and another server player's join leave the client's copy as it
	 * was.
	 */
	@Test
	public void theServerPlayerJoiningItsWorldSyncsEveryValueToTheClientPlayer()
	{
		// The values go to the shared server player, whose client counterpart still reads all
		// zeros at the first check.
		learn(player, 200);
		// A client-side player joining its world sends nothing.
		Start.clientWorld.func_72838_d(new EntityClientPlayerMP(Start.clientWorld, "Other"));
		assertArrayEquals(new int[53], abilities(client));

		// The server player rejoins its world (as on a change of dimension).
		Start.serverWorld.func_72900_e(player);
		Start.serverWorld.func_72838_d(player);
		assertArrayEquals(expected(200), abilities(client));

		// Another server player joining syncs to its own connection, not to this client.
		Start.serverWorld.func_72838_d(new EntityPlayerMP(Start.serverWorld, "Other"));
		assertArrayEquals(expected(200), abilities(client));
	}

	@Test
	public void theRespawnedPlayerHasTheOldPlayersAbilities()
	{
		EntityPlayerMP old = new EntityPlayerMP(Start.serverWorld, "Old");
		learn(old, 300);
		EntityPlayerMP respawned = new EntityPlayerMP(Start.serverWorld, "Old");
		assertArrayEquals(new int[53], abilities(respawned));
		// The clone event with its death flag set copies every value from the old player to the
		// new one without clearing the old player's stores.
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, old, true));
		assertArrayEquals(expected(300), abilities(respawned));
		assertArrayEquals(expected(300), abilities(old));
	}
}
