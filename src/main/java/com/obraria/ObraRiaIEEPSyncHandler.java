/*
 * When a server player object (EntityPlayerMP) joins a world, reads the numbered values from five
 * ability property objects attached to that player: passive, on-attack, world, active and AOE. It
 * sends them to that player's client as one IEEPSyncMessage over ObraRia.snw, and
 * IEEPSyncMessageHandler hands the received message to ObraRia.proxy.syncData. Each group's
 * getters are copied into locals, then into an int array sized from the cap fields. Fixed indexes
 * of those arrays become the message's constructor arguments. Any other joining entity is ignored
 * and nothing is changed.
 */
package com.obraria;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

public class ObraRiaIEEPSyncHandler 
{	
	// Capacities
	private static int capPassive = 12;
	/**
	 * Only the staging array lengths depend on these caps. Each array is its cap plus one
	 * (passives plus two), so capWorld 216 gives 217 slots of which indexes 1 to 16 are used; the
	 * remaining slots stay 0 and are never sent.
	 */
	private static int capOnAttack = 108;
	private static int capWorld = 216;
	private static int capActive = 311;
	private static int capAOE = 407;
	
	/**
	 * The event fires for every entity that joins a world, so the type check below filters out
	 * everything but players.
	 */
	@SubscribeEvent
    public void onEntityJoinWorld(EntityJoinWorldEvent event) 
	{
		// Checking for EntityPlayerMP, the server player class, limits this to the side that sends
		// to a client and makes the cast passed to sendTo valid.
		if(event.entity instanceof EntityPlayerMP) 
    	{
    		EntityPlayer entityplayer = (EntityPlayer)event.entity;                        
            // Each get call returns one ability group's property object for this player; values
            // are read fresh on every join, so each join resends the current state.
            PassiveAbilitiesExtendedPlayer passiveProps = PassiveAbilitiesExtendedPlayer.get(entityplayer);
            int passive01 = passiveProps.getPassive01();
            int passive02 = passiveProps.getPassive02();
            int passive03 = passiveProps.getPassive03();
            int passive04 = passiveProps.getPassive04();
            int passive05 = passiveProps.getPassive05();
            int passive06 = passiveProps.getPassive06();
            int passive07 = passiveProps.getPassive07();
            int passive08 = passiveProps.getPassive08();
            int passive09 = passiveProps.getPassive09();
            int passive10 = passiveProps.getPassive10();
            int passive11 = passiveProps.getPassive11();
            
            // passives has 14 slots and is filled from index 2 to 12, leaving 0 and 1 unused;
            // every other group starts at index 1.
            int[] passives = new int[capPassive+2];
            passives[2] = passive01;
            passives[3] = passive02;
            passives[4] = passive03;
            passives[5] = passive04;
            passives[6] = passive05;
            passives[7] = passive06;
            passives[8] = passive07;
            passives[9] = passive08;
            passives[10] = passive09;
            passives[11] = passive10;
            passives[12] = passive11;
            
            OnAttackAbilitiesExtendedPlayer onAttackProps = OnAttackAbilitiesExtendedPlayer.get(entityplayer);
            int onattack01 = onAttackProps.getOnAttack01();
            int onattack02 = onAttackProps.getOnAttack02();
            int onattack03 = onAttackProps.getOnAttack03();
            int onattack04 = onAttackProps.getOnAttack04();
            int onattack05 = onAttackProps.getOnAttack05();
            int onattack06 = onAttackProps.getOnAttack06();
            int onattack07 = onAttackProps.getOnAttack07();
            int onattack08 = onAttackProps.getOnAttack08();
            
            // 109 slots, of which indexes 1 to 8 hold the on-attack values.
            int[] onattacks = new int[capOnAttack+1];
            onattacks[1] = onattack01;
            onattacks[2] = onattack02;
            onattacks[3] = onattack03;
            onattacks[4] = onattack04;
            onattacks[5] = onattack05;
            onattacks[6] = onattack06;
            onattacks[7] = onattack07;
            onattacks[8] = onattack08;
            
            WorldAbilitiesExtendedPlayer worldProps = WorldAbilitiesExtendedPlayer.get(entityplayer);
            int world01 = worldProps.getWorld01();
            int world02 = worldProps.getWorld02();
            int world03 = worldProps.getWorld03();
            int world04 = worldProps.getWorld04();
            int world05 = worldProps.getWorld05();
            int world06 = worldProps.getWorld06();
            int world07 = worldProps.getWorld07();
            int world08 = worldProps.getWorld08();
            int world09 = worldProps.getWorld09();
            int world10 = worldProps.getWorld10();
            int world11 = worldProps.getWorld11();
            int world12 = worldProps.getWorld12();
            int world13 = worldProps.getWorld13();
            int world14 = worldProps.getWorld14();
            int world15 = worldProps.getWorld15();
            int world16 = worldProps.getWorld16();
            
            // 217 slots; indexes 1 to 16 carry the world values in order.
            int[] worlds = new int[capWorld+1];
            worlds[1] = world01;
            worlds[2] = world02;
            worlds[3] = world03;
            worlds[4] = world04;
            worlds[5] = world05;
            worlds[6] = world06;
            worlds[7] = world07;
            worlds[8] = world08;
            worlds[9] = world09;
            worlds[10] = world10;
            worlds[11] = world11;
            worlds[12] = world12;
            worlds[13] = world13;
            worlds[14] = world14;
            worlds[15] = world15;
            worlds[16] = world16;
            
            ActiveAbilitiesExtendedPlayer activeProps = ActiveAbilitiesExtendedPlayer.get(entityplayer);
            int active01 = activeProps.getActive01();
            int active02 = activeProps.getActive02();
            int active03 = activeProps.getActive03();
            int active04 = activeProps.getActive04();
            int active05 = activeProps.getActive05();
            int active06 = activeProps.getActive06();
            int active07 = activeProps.getActive07();
            int active08 = activeProps.getActive08();
            int active09 = activeProps.getActive09();
            int active10 = activeProps.getActive10();
            int active11 = activeProps.getActive11();
            
            // 312 slots; indexes 1 to 11 carry the active values.
            int[] actives = new int[capActive+1];
            actives[1] = active01;
            actives[2] = active02;
            actives[3] = active03;
            actives[4] = active04;
            actives[5] = active05;
            actives[6] = active06;
            actives[7] = active07;
            actives[8] = active08;
            actives[9] = active09;
            actives[10] = active10;
            actives[11] = active11;
            
            AOEAbilitiesExtendedPlayer aoeProps = AOEAbilitiesExtendedPlayer.get(entityplayer);
            int AOE01 = aoeProps.getAOE01();
            int AOE02 = aoeProps.getAOE02();
            int AOE03 = aoeProps.getAOE03();
            int AOE04 = aoeProps.getAOE04();
            int AOE05 = aoeProps.getAOE05();
            int AOE06 = aoeProps.getAOE06();
            int AOE07 = aoeProps.getAOE07();
            
            // 408 slots; indexes 1 to 7 carry the AOE values. The message below takes all these by
            // position, passives then on-attack, world, active and AOE, 53 ints in all, so adding
            // a value means changing the group's array, that call and the IEEPSyncMessage
            // constructor together.
            int[] aoes = new int[capAOE+1];
            aoes[1] = AOE01;
            aoes[2] = AOE02;
            aoes[3] = AOE03;
            aoes[4] = AOE04;
            aoes[5] = AOE05;
            aoes[6] = AOE06;
            aoes[7] = AOE07;
            
    		// Send custom IEEP sync packet
            ObraRia.snw.sendTo(new IEEPSyncMessage(passives[2], passives[3], passives[4], passives[5], passives[6], passives[7], passives[8], passives[9], passives[10], passives[11], passives[12], onattacks[1], onattacks[2], onattacks[3], onattacks[4], onattacks[5], onattacks[6], onattacks[7], onattacks[8], worlds[1], worlds[2], worlds[3], worlds[4], worlds[5], worlds[6], worlds[7], worlds[8], worlds[9], worlds[10], worlds[11], worlds[12], worlds[13], worlds[14], worlds[15], worlds[16], actives[1], actives[2], actives[3], actives[4], actives[5], actives[6], actives[7], actives[8], actives[9], actives[10], actives[11], aoes[1], aoes[2], aoes[3], aoes[4], aoes[5], aoes[6], aoes[7]), (EntityPlayerMP) entityplayer);
    	}
	}
}
