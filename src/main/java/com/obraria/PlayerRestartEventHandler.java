/*
 * Handles PlayerEvent.Clone by copying each store in turn from event.original to
 * event.entityPlayer. For each store, the values are read through its numbered getters into a
 * local int array and then passed in order to the new player's storeDetails. The Pet-O-Meter
 * boolean goes straight from one get call to the other, with no array. Each store is read in full
 * from the original before the new player's instance is fetched.
 */
package com.obraria;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;

/**
 * When Forge replaces a player with a new EntityPlayer, copies the five ability stores and the
 * Pet-O-Meter flag from the old player so their values carry over.
 */
public class PlayerRestartEventHandler {
	
	/**
	 * These caps are used here only to size the local arrays. passives gets capPassive+2 = 14
	 * slots with indices 2 to 12 filled, and each other array gets cap+1 slots filled from index 1
	 * upward, so most slots stay 0 and are never read.
	 */
	private static int capPassive = 12;
	private static int capOnAttack = 108;
	private static int capWorld = 216;
	private static int capActive = 311;
	private static int capAOE = 407;

	/**
	 * Both players must already have all six stores registered, since every get result is used
	 * without a check.
	 */
	@SubscribeEvent
	public void onPlayerCloning(PlayerEvent.Clone event) {
		
		// original is the player being replaced and entityPlayer is the new one; swapping the two
		// would copy the values in the wrong direction.
		EntityPlayer originalPlayer = event.original;
		EntityPlayer newPlayer = event.entityPlayer;
		
		//COPY PASSIVE
		PassiveAbilitiesExtendedPlayer passiveProps = PassiveAbilitiesExtendedPlayer.get(originalPlayer);
	    // Index 2 holds passive01, so index n holds passive(n-1); keep this offset when adding
	    // values.
	    int[] passives = new int[capPassive+2];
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
		PassiveAbilitiesExtendedPlayer newPassiveProps = PassiveAbilitiesExtendedPlayer.get(newPlayer);
		// The argument order runs from getPassive01 to getPassive11, matching the parameter order
		// of storeDetails.
		newPassiveProps.storeDetails(passives[2],passives[3],passives[4],passives[5],passives[6],passives[7],passives[8],passives[9],passives[10],passives[11],passives[12]);
	    //COPY ONATTACK
		OnAttackAbilitiesExtendedPlayer onAttackProps = OnAttackAbilitiesExtendedPlayer.get(originalPlayer);
	    // Allocates capOnAttack+1 = 109 slots, of which only indices 1 to 8 are used, one for each
	    // getter.
	    int[] onattacks = new int[capOnAttack+1];
		onattacks[1] = onAttackProps.getOnAttack01();
		onattacks[2] = onAttackProps.getOnAttack02();
		onattacks[3] = onAttackProps.getOnAttack03();
		onattacks[4] = onAttackProps.getOnAttack04();
		onattacks[5] = onAttackProps.getOnAttack05();
		onattacks[6] = onAttackProps.getOnAttack06();
		onattacks[7] = onAttackProps.getOnAttack07();
		onattacks[8] = onAttackProps.getOnAttack08();
		OnAttackAbilitiesExtendedPlayer newOnAttackProps = OnAttackAbilitiesExtendedPlayer.get(newPlayer);
		newOnAttackProps.storeDetails(onattacks[1],onattacks[2],onattacks[3],onattacks[4],onattacks[5],onattacks[6],onattacks[7],onattacks[8]);
	    //COPY WORLD
		WorldAbilitiesExtendedPlayer worldProps = WorldAbilitiesExtendedPlayer.get(originalPlayer);
	    // Allocates capWorld+1 = 217 slots; indices 1 to 16 map to getWorld01 through getWorld16.
	    int[] worlds = new int[capWorld+1];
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
		WorldAbilitiesExtendedPlayer newWorldProps = WorldAbilitiesExtendedPlayer.get(newPlayer);
		newWorldProps.storeDetails(worlds[1],worlds[2],worlds[3],worlds[4],worlds[5],worlds[6],worlds[7],worlds[8],worlds[9],worlds[10],worlds[11],worlds[12],worlds[13],worlds[14],worlds[15],worlds[16]);
	    //COPY ACTIVE
		ActiveAbilitiesExtendedPlayer activeProps = ActiveAbilitiesExtendedPlayer.get(originalPlayer);
	    // Allocates capActive+1 = 312 slots, of which indices 1 to 11 are used.
	    int[] actives = new int[capActive+1];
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
		ActiveAbilitiesExtendedPlayer newActiveProps = ActiveAbilitiesExtendedPlayer.get(newPlayer);
		newActiveProps.storeDetails(actives[1],actives[2],actives[3],actives[4],actives[5],actives[6],actives[7],actives[8],actives[9],actives[10],actives[11]);
	    //COPY AOE
		AOEAbilitiesExtendedPlayer aoeProps = AOEAbilitiesExtendedPlayer.get(originalPlayer);
	    // Allocates capAOE+1 = 408 slots, of which indices 1 to 7 are used.
	    int[] aoes = new int[capAOE+1];
		aoes[1] = aoeProps.getAOE01();
		aoes[2] = aoeProps.getAOE02();
		aoes[3] = aoeProps.getAOE03();
		aoes[4] = aoeProps.getAOE04();
		aoes[5] = aoeProps.getAOE05();
		aoes[6] = aoeProps.getAOE06();
		aoes[7] = aoeProps.getAOE07();
		AOEAbilitiesExtendedPlayer newAOEProps = AOEAbilitiesExtendedPlayer.get(newPlayer);
		newAOEProps.storeDetails(aoes[1],aoes[2],aoes[3],aoes[4],aoes[5],aoes[6],aoes[7]);
	    //COPY PETOMETER
		PetometerExtendedPlayer.get(newPlayer).storeDetails(PetometerExtendedPlayer.get(originalPlayer).getPetometer());
	}
}
