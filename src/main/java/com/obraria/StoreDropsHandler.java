/*
 * Forge event handler that runs when a player's drops are gathered, looking through the first nine
 * drops for a qualifying custom pet item. For each qualifying pet it reads three effect ids and
 * three levels from the stack's tag, defaulting to 0. If any effect equals 206, it sets the
 * restore flag on the player's StoreInventoryExtendedPlayer, cancels the event, plays the grave
 * sound and stops. Otherwise it clears that flag and continues, so a later pet can still set it.
 * The stored item list is passed back unchanged; only the flag changes here.
 */
package com.obraria;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.event.entity.living.LivingDropsEvent;

public class StoreDropsHandler
{
	@SubscribeEvent
	public void notifyDrops(LivingDropsEvent event)
	{
		if( event.entityLiving instanceof EntityPlayer )
		{
			EntityPlayer entityplayer = (EntityPlayer) event.entityLiving;
						
			int dropSize = event.drops.size();
			if( dropSize > 9 ) //Only the first 9 drops are checked for a pet
			{
				dropSize = 9;
			}
			// The inclusive bound dropSize - 1 covers indices 0 to 8 at most, and the loop body
			// never runs when there are no drops.
			for (int i = 0; i <= dropSize - 1; i++)
			{
				ItemStack itemchk = event.drops.get(i).func_92059_d();
				// A pet qualifies when its damage value is 0, or for any damage value when the
				// player's field_71075_bZ.field_75098_d flag is set.
				if ( itemchk != null && (itemchk.func_77973_b() == ObraRia.petCustom) && ((itemchk.func_77960_j() == 0) || (entityplayer.field_71075_bZ.field_75098_d)) )
				{
					int petEffect1 = 0;
					int petEffect2 = 0;
					int petEffect3 = 0;
					int petLevel1 = 0;
					int petLevel2 = 0;
					int petLevel3 = 0;
					
					// Attaches an empty compound to a tagless stack so the key checks below don't
					// dereference null.
					if ( itemchk.field_77990_d == null)
					{
						itemchk.func_77982_d(new NBTTagCompound());
					}
					if( itemchk.field_77990_d.func_74764_b("petEffect1"))
					{
						petEffect1 = itemchk.func_77978_p().func_74762_e("petEffect1");
					}
					if( itemchk.field_77990_d.func_74764_b("petEffect2"))
					{
						petEffect2 = itemchk.func_77978_p().func_74762_e("petEffect2");
					}
					if( itemchk.field_77990_d.func_74764_b("petEffect3"))
					{
						petEffect3 = itemchk.func_77978_p().func_74762_e("petEffect3");
					}
					if( itemchk.field_77990_d.func_74764_b("petLevel1"))
					{
						petLevel1 = itemchk.func_77978_p().func_74762_e("petLevel1");
					}
					if( itemchk.field_77990_d.func_74764_b("petLevel2"))
					{
						petLevel2 = itemchk.func_77978_p().func_74762_e("petLevel2");
					}
					if( itemchk.field_77990_d.func_74764_b("petLevel3"))
					{
						petLevel3 = itemchk.func_77978_p().func_74762_e("petLevel3");
					}
					
					// Only the effect ids decide the outcome; the three levels are read but not
					// used in this test.
					if( petEffect1 == 206 || petEffect2 == 206 || petEffect3 == 206)
					{
						StoreInventoryExtendedPlayer props = StoreInventoryExtendedPlayer.get(entityplayer);
						NBTTagList taglist = props.getGraveitems();
						props.storeDetails(taglist, true);
						// Cancelling stops these drops from spawning, and the return skips any
						// remaining drops.
						event.setCanceled(true);
						entityplayer.field_70170_p.func_72908_a(entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, "obraria:grave", 0.8f, 1);
						return;
					}
					else
					{
						StoreInventoryExtendedPlayer props = StoreInventoryExtendedPlayer.get(entityplayer);
						NBTTagList taglist = props.getGraveitems();
						// Clears the restore flag and keeps whatever list is already stored.
						props.storeDetails(taglist, false);
					}
				}
			}
		}
	}
}
