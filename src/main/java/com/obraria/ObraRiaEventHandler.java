/*
 * For each constructed entity that is a player, attaches seven property sets: store inventory,
 * passive, on-attack, world, active, AOE and petometer. Each set gets two guarded steps. First,
 * the class's register is called when its get returns null. Then a new instance is attached under
 * the class's string key if getExtendedProperties finds nothing under that key. Entities that are
 * not players are left untouched.
 */
package com.obraria;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.EntityEvent;

public class ObraRiaEventHandler
{
    @SubscribeEvent
    public void onEntityConstructing(EntityEvent.EntityConstructing event)
    {
    	// register runs only when get finds nothing, so a player who already has these properties
    	// gets no second copy.
    	if(event.entity instanceof EntityPlayer && StoreInventoryExtendedPlayer.get((EntityPlayer) event.entity) == null) { StoreInventoryExtendedPlayer.register((EntityPlayer) event.entity); }
    	
        // If register already attached properties under this key, this check finds them and does
        // nothing. Otherwise a fresh instance is attached under the key.
        if(event.entity instanceof EntityPlayer && event.entity.getExtendedProperties("StoreInventoryExtendedPlayer") == null)
        { event.entity.registerExtendedProperties("StoreInventoryExtendedPlayer", new StoreInventoryExtendedPlayer((EntityPlayer) event.entity)); }
        
        //Add to list for passive abilities
        if(event.entity instanceof EntityPlayer && PassiveAbilitiesExtendedPlayer.get((EntityPlayer) event.entity) == null) { PassiveAbilitiesExtendedPlayer.register((EntityPlayer) event.entity); }
    	
        if(event.entity instanceof EntityPlayer && event.entity.getExtendedProperties("PassiveAbilitiesExtendedPlayer") == null)
        { event.entity.registerExtendedProperties("PassiveAbilitiesExtendedPlayer", new PassiveAbilitiesExtendedPlayer((EntityPlayer) event.entity)); }
        
        //Add to list for on attack abilities
        if(event.entity instanceof EntityPlayer && OnAttackAbilitiesExtendedPlayer.get((EntityPlayer) event.entity) == null) { OnAttackAbilitiesExtendedPlayer.register((EntityPlayer) event.entity); }
    	
        if(event.entity instanceof EntityPlayer && event.entity.getExtendedProperties("OnAttackAbilitiesExtendedPlayer") == null)
        { event.entity.registerExtendedProperties("OnAttackAbilitiesExtendedPlayer", new OnAttackAbilitiesExtendedPlayer((EntityPlayer) event.entity)); }
        
        //Add to list for world abilities
        if(event.entity instanceof EntityPlayer && WorldAbilitiesExtendedPlayer.get((EntityPlayer) event.entity) == null) { WorldAbilitiesExtendedPlayer.register((EntityPlayer) event.entity); }
    	
        // The world values read and written by the world card hang off this key. The same two-step
        // pattern is repeated for the active, AOE and petometer sets below.
        if(event.entity instanceof EntityPlayer && event.entity.getExtendedProperties("WorldAbilitiesExtendedPlayer") == null)
        { event.entity.registerExtendedProperties("WorldAbilitiesExtendedPlayer", new WorldAbilitiesExtendedPlayer((EntityPlayer) event.entity)); }
        
        //Add to list for Active abilities
        if(event.entity instanceof EntityPlayer && ActiveAbilitiesExtendedPlayer.get((EntityPlayer) event.entity) == null) { ActiveAbilitiesExtendedPlayer.register((EntityPlayer) event.entity); }
    	
        if(event.entity instanceof EntityPlayer && event.entity.getExtendedProperties("ActiveAbilitiesExtendedPlayer") == null)
        { event.entity.registerExtendedProperties("ActiveAbilitiesExtendedPlayer", new ActiveAbilitiesExtendedPlayer((EntityPlayer) event.entity)); }
        
        //Add to list for AOE abilities
        if(event.entity instanceof EntityPlayer && AOEAbilitiesExtendedPlayer.get((EntityPlayer) event.entity) == null) { AOEAbilitiesExtendedPlayer.register((EntityPlayer) event.entity); }
    	
        if(event.entity instanceof EntityPlayer && event.entity.getExtendedProperties("AOEAbilitiesExtendedPlayer") == null)
        { event.entity.registerExtendedProperties("AOEAbilitiesExtendedPlayer", new AOEAbilitiesExtendedPlayer((EntityPlayer) event.entity)); }
        
        //Add to list for Petometer
        if(event.entity instanceof EntityPlayer && PetometerExtendedPlayer.get((EntityPlayer) event.entity) == null) { PetometerExtendedPlayer.register((EntityPlayer) event.entity); }
    	
        if(event.entity instanceof EntityPlayer && event.entity.getExtendedProperties("PetometerExtendedPlayer") == null)
        { event.entity.registerExtendedProperties("PetometerExtendedPlayer", new PetometerExtendedPlayer((EntityPlayer) event.entity)); }
    }
}
