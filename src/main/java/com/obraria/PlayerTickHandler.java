/*
 * Applies the effects of pet stacks in a player's hotbar on every living-update tick. The method
 * makes five separate passes over hotbar slots 0 to 8: always, while pushing into a block
 * sideways, while wet, by the block under the feet, and while airborne. In each pass it re-reads
 * three effect ids and three levels from each pet stack's tag. A matching id then changes motion,
 * fall distance, a potion effect or flight capabilities. The flightSwitcher set is the only state
 * carried between ticks, and the liquid-walking and flight changes run only when the world is
 * client-side.
 */
package com.obraria;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.MathHelper;
import net.minecraftforge.event.entity.living.LivingEvent;

/**
 * Forge event subscriber that takes effect only once registered on an event bus. Each tick it
 * reads effect ids and levels from the tag of each ObraRia.petCustom stack in slots 0 to 8 and
 * applies them.
 */
public class PlayerTickHandler
{

/**
 * The players whose flight was granted here, each on its own, so only a grant made here is later
 * revoked, and only from that player.
 */
private Set<EntityPlayer> flightSwitcher = Collections.newSetFromMap(new WeakHashMap<EntityPlayer, Boolean>());
private int chkGrave = 0;

	
	/**
	 * Runs for every living entity, but only players go further. The tag is parsed again in each
	 * pass, so a tag attached or changed by an earlier pass is seen by the later ones.
	 */
	@SubscribeEvent
	public void onLivingUpdateEvent(LivingEvent.LivingUpdateEvent event)
	{
		if(event.entity instanceof EntityPlayer)
		{
			EntityPlayer entityplayer = (EntityPlayer)event.entity;

			// The scan covers slots 0 to 8 inclusive and has no break, so every qualifying stack
			// triggers the block below. For example, two 206 pets build and store the inventory
			// list twice in one tick.
			for(int i = 0; i <= 8; i++)
			{
				ItemStack itemchk = entityplayer.field_71071_by.func_70301_a(i);
				if(itemchk != null && itemchk.func_77973_b() == ObraRia.petCustom)
				{
					// This pass accepts a stack with damage 0, or any damage value while the
					// player is in creative mode. The later passes accept damage 0 only, whatever
					// the mode.
					if(itemchk.func_77960_j() == 0 || entityplayer.field_71075_bZ.field_75098_d)
					{
						// A dead player gets nothing from this pass, although the later passes do
						// not check this.
						if(!entityplayer.field_70128_L)
						{
							// Each effect and level defaults to 0. Since 0 matches none of the ids
							// tested in this method, a stack without these keys does nothing.
							int petEffect1 = 0;
							int petEffect2 = 0;
							int petEffect3 = 0;
							int petLevel1 = 0;
							int petLevel2 = 0;
							int petLevel3 = 0;
							// A stack with no tag gets an empty compound attached here, so merely
							// reading a pet changes the stack. Every lookup after this can then
							// use the tag without a null check.
							if(itemchk.field_77990_d == null)
							{
								itemchk.func_77982_d(new NBTTagCompound());
							}
							if(itemchk.field_77990_d.func_74764_b("petEffect1"))
							{
								petEffect1 = itemchk.func_77978_p().func_74762_e("petEffect1");
							}
							if(itemchk.field_77990_d.func_74764_b("petEffect2"))
							{
								petEffect2 = itemchk.func_77978_p().func_74762_e("petEffect2");
							}
							if(itemchk.field_77990_d.func_74764_b("petEffect3"))
							{
								petEffect3 = itemchk.func_77978_p().func_74762_e("petEffect3");
							}
							if(itemchk.field_77990_d.func_74764_b("petLevel1"))
							{
								petLevel1 = itemchk.func_77978_p().func_74762_e("petLevel1");
							}
							if(itemchk.field_77990_d.func_74764_b("petLevel2"))
							{
								petLevel2 = itemchk.func_77978_p().func_74762_e("petLevel2");
							}
							if(itemchk.field_77990_d.func_74764_b("petLevel3"))
							{
								petLevel3 = itemchk.func_77978_p().func_74762_e("petLevel3");
							}
							
							
							// A 206 in any one of the three effect slots is enough, and the levels
							// play no part in this branch.
							if(petEffect1 == 206 || petEffect2 == 206 || petEffect3 == 206)	// Grave Dave
							{
								StoreInventoryExtendedPlayer props = StoreInventoryExtendedPlayer.get(entityplayer);
								NBTTagList itemlist = new NBTTagList();
					
								// transfer player item's to item list
								for (int j = 0; j < entityplayer.field_71071_by.func_70302_i_(); ++j)
								{
									ItemStack itemstack = entityplayer.field_71071_by.func_70301_a(j);
					
									if (itemstack != null)
									{
										NBTTagCompound nbttagcompound = new NBTTagCompound();
										nbttagcompound.func_74774_a("Slot", (byte)j);
										itemstack.func_77955_b(nbttagcompound);
										itemlist.func_74742_a(nbttagcompound);
									}
								}
								// The list is rebuilt from scratch and passed on every tick the
								// conditions above hold, not just once.
								props.storeDetails(itemlist, false);
							}
														
						}
						
					}
				}
			}
			/* ######################### PET EFFECTS FOR COLLISIONS ######################### */
			if(entityplayer.field_70123_F == true)
            {
            	// Reached only while the player is pushing against a block horizontally.
            	for(int i = 0; i <= 8; i++)
            	{
            		ItemStack itemchk = entityplayer.field_71071_by.func_70301_a(i);
            		if(itemchk != null && itemchk.func_77973_b() == ObraRia.petCustom)
                    {
                    	if(itemchk.func_77960_j() == 0)
                    	{
    						int petEffect1 = 0;
    						int petEffect2 = 0;
    						int petEffect3 = 0;
    						int petLevel1 = 0;
    						int petLevel2 = 0;
    						int petLevel3 = 0;
    						if(itemchk.field_77990_d == null)
    						{
    							itemchk.func_77982_d(new NBTTagCompound());
    						}
    						if(itemchk.field_77990_d.func_74764_b("petEffect1"))
    						{
    							petEffect1 = itemchk.func_77978_p().func_74762_e("petEffect1");
    						}
    						if(itemchk.field_77990_d.func_74764_b("petEffect2"))
    						{
    							petEffect2 = itemchk.func_77978_p().func_74762_e("petEffect2");
    						}
    						if(itemchk.field_77990_d.func_74764_b("petEffect3"))
    						{
    							petEffect3 = itemchk.func_77978_p().func_74762_e("petEffect3");
    						}
    						if(itemchk.field_77990_d.func_74764_b("petLevel1"))
    						{
    							petLevel1 = itemchk.func_77978_p().func_74762_e("petLevel1");
    						}
    						if(itemchk.field_77990_d.func_74764_b("petLevel2"))
    						{
    							petLevel2 = itemchk.func_77978_p().func_74762_e("petLevel2");
    						}
    						if(itemchk.field_77990_d.func_74764_b("petLevel3"))
    						{
    							petLevel3 = itemchk.func_77978_p().func_74762_e("petLevel3");
    						}
            				
    						/* ############ SPELUNKER ############ */
                    		if(petEffect1 == 216 || petEffect2 == 216 || petEffect3 == 216)
                    		{
                    			// The level comes from the first effect slot holding 216. With 216
                    			// in both slot 1 and slot 3, for example, petLevel1 is used.
                    			int level = 0;
                    			double climbSpeed = 0.0D;
    
                    			if(petEffect1 == 216) level = petLevel1;
                    			else if(petEffect2 == 216) level = petLevel2;
                    			else if(petEffect3 == 216) level = petLevel3;
                    			
                    			// Levels 1 to 3 give upward speeds of 0.0576, 0.1976 and 0.4976.
                    			// Any other level leaves 0.0, so vertical motion is simply zeroed.
                    			if(level == 1) climbSpeed = 0.0576D;
                    			else if(level == 2) climbSpeed = 0.1976D;
                    			else if(level == 3) climbSpeed = 0.4976D;
                    			
								// Fall distance is cleared on every tick against the wall, so a
								// later drop counts only the height fallen after leaving it.
								entityplayer.field_70143_R = 0;
								// Sneaking zeroes vertical motion instead of climbing. At level 2,
								// for example, the player gets 0.1976 while not sneaking and 0
								// while sneaking.
								if(entityplayer.func_70093_af())
								{
									entityplayer.field_70181_x = 0.00D;
								}
								else
								{
									entityplayer.field_70181_x = climbSpeed;
								}
								
								// Stops after the first 216 pet, so later hotbar pets cannot
								// override its level.
								break;
                    		}
                    	}
                    }
            	}
			}
			/* ######################### PET EFFECTS WHILE WET ######################### */
			if(entityplayer.func_70026_G() == true)
            {
				// Reached only while the player is wet. As in the climbing pass, only damage-0
				// stacks count.
				for(int i = 0; i <= 8; i++)
            	{
            		ItemStack itemchk = entityplayer.field_71071_by.func_70301_a(i);
            		if(itemchk != null && itemchk.func_77973_b() == ObraRia.petCustom)
                    {
                    	if(itemchk.func_77960_j() == 0)
                    	{
    						int petEffect1 = 0;
    						int petEffect2 = 0;
    						int petEffect3 = 0;
    						int petLevel1 = 0;
    						int petLevel2 = 0;
    						int petLevel3 = 0;
    						if(itemchk.field_77990_d == null)
    						{
    							itemchk.func_77982_d(new NBTTagCompound());
    						}
    						if(itemchk.field_77990_d.func_74764_b("petEffect1"))
    						{
    							petEffect1 = itemchk.func_77978_p().func_74762_e("petEffect1");
    						}
    						if(itemchk.field_77990_d.func_74764_b("petEffect2"))
    						{
    							petEffect2 = itemchk.func_77978_p().func_74762_e("petEffect2");
    						}
    						if(itemchk.field_77990_d.func_74764_b("petEffect3"))
    						{
    							petEffect3 = itemchk.func_77978_p().func_74762_e("petEffect3");
    						}
    						if(itemchk.field_77990_d.func_74764_b("petLevel1"))
    						{
    							petLevel1 = itemchk.func_77978_p().func_74762_e("petLevel1");
    						}
    						if(itemchk.field_77990_d.func_74764_b("petLevel2"))
    						{
    							petLevel2 = itemchk.func_77978_p().func_74762_e("petLevel2");
    						}
    						if(itemchk.field_77990_d.func_74764_b("petLevel3"))
    						{
    							petLevel3 = itemchk.func_77978_p().func_74762_e("petLevel3");
    						}
            				
    						/* ############ WATER BREATHING AND SWIM SPEED ############ */
                    		if(petEffect1 == 213 || petEffect2 == 213 || petEffect3 == 213)
                    		{
								// Water breathing is reapplied each wet tick with a duration of 1
								// and amplifier 1, so it runs out soon after the pet or the
								// wetness is gone. It is applied even when the swim boost below is
								// skipped.
								entityplayer.func_70690_d(new PotionEffect(Potion.field_76427_o.field_76415_H, 1, 1));
								
								// The swim boost is skipped while the player is flying or when
								// ObraRia.disableSwimSpeed is set.
								if(!entityplayer.field_71075_bZ.field_75100_b && !ObraRia.disableSwimSpeed)
								{
									int level = 0;
									double swimSpeed = 0.0D;
									
    								if(petEffect1 == 213) level = petLevel1;
    								else if(petEffect2 == 213) level = petLevel2;
    								else if(petEffect3 == 213) level = petLevel3;
									
									// Levels 1 to 3 give factors of 0.90, 1.08 and 1.24. Any other
									// level gives 0.0, which zeroes the scaled axes after the
									// extra move.
									if(level == 1) swimSpeed = 0.90D;
									else if(level == 2) swimSpeed = 1.08D;
									else if(level == 3) swimSpeed = 1.24D;
									
									
									// Each branch first makes one extra input-driven move and
									// position step with the current motion, then scales that
									// motion. Sinking while sneaking (at or below -0.01) and
									// rising (at or above 0.01) scale all three axes; at level 3,
									// for example, 0.1 upward becomes 0.124.
									if(entityplayer.func_70093_af() && entityplayer.field_70181_x <= -0.01D)
                                    {
            							entityplayer.func_70060_a(0.02F, 0.02F, 0.02F);
            							entityplayer.func_70091_d(entityplayer.field_70159_w, entityplayer.field_70181_x, entityplayer.field_70179_y);
            							entityplayer.field_70159_w *= swimSpeed;
            							entityplayer.field_70181_x *= swimSpeed;
            							entityplayer.field_70179_y *= swimSpeed;
                                    }
									else if(entityplayer.field_70181_x >= 0.01D)
									{
            							entityplayer.func_70060_a(0.02F, 0.02F, 0.02F);
            							entityplayer.func_70091_d(entityplayer.field_70159_w, entityplayer.field_70181_x, entityplayer.field_70179_y);
            							entityplayer.field_70159_w *= swimSpeed;
            							entityplayer.field_70181_x *= swimSpeed;
            							entityplayer.field_70179_y *= swimSpeed;
									}
									else
									{
            							// All remaining cases, including falling without sneaking,
            							// damp vertical motion to 40 percent instead of scaling
            							// it. For example, -0.05 becomes -0.02.
            							entityplayer.func_70060_a(0.02F, 0.02F, 0.02F);
            							entityplayer.func_70091_d(entityplayer.field_70159_w, entityplayer.field_70181_x, entityplayer.field_70179_y);
            							entityplayer.field_70159_w *= swimSpeed;
            							entityplayer.field_70181_x *= 0.40D;
            							entityplayer.field_70179_y *= swimSpeed;
									}
								}
								
	    						// Stops after the first 213 pet, so a second one never adds
	    						// another extra move in the same tick.
	    						break;
                    		}
                    	}
                    }
                }

            }
			/* ######################### PET EFFECTS FOR WALKING IN LIQUID ######################### */
			for(int i = 0; i <= 8; i++)
        	{
				// This pass has no contact or wetness condition; the block under the player
				// decides whether anything happens.
				ItemStack itemchk = entityplayer.field_71071_by.func_70301_a(i);
        		if(itemchk != null && itemchk.func_77973_b() == ObraRia.petCustom)
                {
                	if(itemchk.func_77960_j() == 0)
                	{
						int petEffect1 = 0;
						int petEffect2 = 0;
						int petEffect3 = 0;
						int petLevel1 = 0;
						int petLevel2 = 0;
						int petLevel3 = 0;
						if(itemchk.field_77990_d == null)
						{
							itemchk.func_77982_d(new NBTTagCompound());
						}
						if(itemchk.field_77990_d.func_74764_b("petEffect1"))
						{
							petEffect1 = itemchk.func_77978_p().func_74762_e("petEffect1");
						}
						if(itemchk.field_77990_d.func_74764_b("petEffect2"))
						{
							petEffect2 = itemchk.func_77978_p().func_74762_e("petEffect2");
						}
						if(itemchk.field_77990_d.func_74764_b("petEffect3"))
						{
							petEffect3 = itemchk.func_77978_p().func_74762_e("petEffect3");
						}
						if(itemchk.field_77990_d.func_74764_b("petLevel1"))
						{
							petLevel1 = itemchk.func_77978_p().func_74762_e("petLevel1");
						}
						if(itemchk.field_77990_d.func_74764_b("petLevel2"))
						{
							petLevel2 = itemchk.func_77978_p().func_74762_e("petLevel2");
						}
						if(itemchk.field_77990_d.func_74764_b("petLevel3"))
						{
							petLevel3 = itemchk.func_77978_p().func_74762_e("petLevel3");
						}
        				/* ############ WALK ON LAVA ############ */
                		if(petEffect1 == 214 || petEffect2 == 214 || petEffect3 == 214)
                		{
                			// As in the other passes, the first effect slot holding 214 supplies
                			// the level.
                			int level = 0;
                			double walkSpeed = 0.0D;
							if(petEffect1 == 214)
							{
								level = petLevel1;
							}
							else if(petEffect2 == 214)
							{
								level = petLevel2;
							}
							else if(petEffect3 == 214)
							{
								level = petLevel3;
							}							
                			// Levels 1 to 3 give factors of 0.90, 1.02 and 1.10. Any other level
                			// gives 0.0, which stops horizontal components below 0.5.
                			if(level == 1) walkSpeed = 0.90D;
                			else if(level == 2) walkSpeed = 1.02D;
                			else if(level == 3) walkSpeed = 1.10D;
                			
                			
        					// Looks at the block one below the floor of the bounding box's bottom,
        					// at the player's floored x and z. For example, feet at y 64.0 check y
        					// 63.
        					Block lavaChk = entityplayer.field_70170_p.func_147439_a(MathHelper.func_76128_c(entityplayer.field_70165_t), MathHelper.func_76128_c(entityplayer.field_70121_D.field_72338_b) -1, MathHelper.func_76128_c(entityplayer.field_70161_v));

        					// Any block whose unlocalized name contains tile.lava qualifies, but
        					// only on the client-side world.
        					if(lavaChk.func_149739_a().toString().contains("tile.lava") && entityplayer.field_70170_p.field_72995_K)
        					{
        						// Snaps y down to the block boundary and then subtracts the
        						// vertical motion, before that motion is zeroed. For example, y
        						// 64.7 with motion -0.08 ends at 64.08.
        						entityplayer.field_70163_u = MathHelper.func_76128_c(entityplayer.field_70163_u);
        						entityplayer.field_70163_u += -entityplayer.field_70181_x;
        						entityplayer.field_70181_x = 0.00D;
        						
        						// Only components under 0.5 in magnitude are scaled. At level 3,
        						// for example, 0.3 becomes 0.33 while 0.6 is left alone, so
        						// repeated scaling stops once a component passes 0.5.
        						if(Math.abs(entityplayer.field_70159_w) < 0.5D) entityplayer.field_70159_w *= walkSpeed;
                				if(Math.abs(entityplayer.field_70179_y) < 0.5D) entityplayer.field_70179_y *= walkSpeed;
            					entityplayer.field_70143_R = 0;
        						// This break skips the water check for this stack and for all
        						// later slots. If the lava test fails, the same stack still goes
        						// on to the water check below.
        						break;
        					}
                		}
                		/* ############ WALK ON WATER ############ */
                		if(petEffect1 == 215 || petEffect2 == 215 || petEffect3 == 215)
                		{
                			// The level comes from the first effect slot holding 215, with the
                			// same factor table as lava walking.
                			int level = 0;
                			double walkSpeed = 0.0D;
							if(petEffect1 == 215) level = petLevel1;
							else if(petEffect2 == 215) level = petLevel2;
							else if(petEffect3 == 215) level = petLevel3;
							
                			if(level == 1) walkSpeed = 0.90D;
                			else if(level == 2) walkSpeed = 1.02D;
                			else if(level == 3) walkSpeed = 1.10D;
                			
                			
        					Block waterChk = entityplayer.field_70170_p.func_147439_a(MathHelper.func_76128_c(entityplayer.field_70165_t), MathHelper.func_76128_c(entityplayer.field_70121_D.field_72338_b) -1, MathHelper.func_76128_c(entityplayer.field_70161_v));

        					// Works like the lava branch but matches tile.water, and it too
        					// requires the client-side world.
        					if(waterChk.func_149739_a().toString().contains("tile.water") && entityplayer.field_70170_p.field_72995_K)
        					{
        						entityplayer.field_70163_u = MathHelper.func_76128_c(entityplayer.field_70163_u);
        						entityplayer.field_70163_u += -entityplayer.field_70181_x;
        						entityplayer.field_70181_x = 0.00D;
        						
        						if(Math.abs(entityplayer.field_70159_w) < 0.5D) entityplayer.field_70159_w *= walkSpeed;
                				if(Math.abs(entityplayer.field_70179_y) < 0.5D) entityplayer.field_70179_y *= walkSpeed;
            					entityplayer.field_70143_R = 0;
        						break;
        					}
                		}
                	}
                }
			}
			/* ######################### ANGELIC RING EFFECT ########################## */
			if(entityplayer.field_70160_al)
			{
				// Starts at 0.05 on each tick. It keeps that value when no 204 pet is found or the
				// pet's level is outside 1 to 3, including when a ring item alone enables flight.
				float flySpeed = 0.05F;
				boolean chkFlag = false;
				// Any hotbar item whose unlocalized name contains angelRing enables flight, with
				// no tag or damage check. The pet scan below still runs and can set the speed.
				for(int jj = 0; jj <= 8; jj++)
            	{
            		ItemStack itemchk = entityplayer.field_71071_by.func_70301_a(jj);
            		if(itemchk != null && (itemchk.func_77973_b().func_77658_a().contains("angelRing")))
            		{
            			chkFlag = true;
            			break;
            		}
            	}
				for(int i = 0; i <= 8; i++)
            	{
            		ItemStack itemchk = entityplayer.field_71071_by.func_70301_a(i);
            		if(itemchk != null && itemchk.func_77973_b() == ObraRia.petCustom)
                    {
                    	if(itemchk.func_77960_j() == 0)
                    	{
                    		
    						int petEffect1 = 0;
    						int petEffect2 = 0;
    						int petEffect3 = 0;
    						int petLevel1 = 0;
    						int petLevel2 = 0;
    						int petLevel3 = 0;
    						if(itemchk.field_77990_d == null)
    						{
    							itemchk.func_77982_d(new NBTTagCompound());
    						}
    						if(itemchk.field_77990_d.func_74764_b("petEffect1"))
    						{
    							petEffect1 = itemchk.func_77978_p().func_74762_e("petEffect1");
    						}
    						if(itemchk.field_77990_d.func_74764_b("petEffect2"))
    						{
    							petEffect2 = itemchk.func_77978_p().func_74762_e("petEffect2");
    						}
    						if(itemchk.field_77990_d.func_74764_b("petEffect3"))
    						{
    							petEffect3 = itemchk.func_77978_p().func_74762_e("petEffect3");
    						}
    						if(itemchk.field_77990_d.func_74764_b("petLevel1"))
    						{
    							petLevel1 = itemchk.func_77978_p().func_74762_e("petLevel1");
    						}
    						if(itemchk.field_77990_d.func_74764_b("petLevel2"))
    						{
    							petLevel2 = itemchk.func_77978_p().func_74762_e("petLevel2");
    						}
    						if(itemchk.field_77990_d.func_74764_b("petLevel3"))
    						{
    							petLevel3 = itemchk.func_77978_p().func_74762_e("petLevel3");
    						}
    						
    						/* ############ FLIGHT SPEED ############ */
    						if(petEffect1 == 204 || petEffect2 == 204 || petEffect3 == 204)
                    		{
                    			int level = 0;
    							if(petEffect1 == 204)
    							{
    								level = petLevel1;
    							}
    							else if(petEffect2 == 204)
    							{
    								level = petLevel2;
    							}
    							else if(petEffect3 == 204)
    							{
    								level = petLevel3;
    							}							
                    			// Levels 1 to 3 give fly speeds of 0.03, 0.07 and 0.11, so level 1
                    			// is slower than the 0.05 default.
                    			if(level == 1) flySpeed = 0.03F;
                    			else if(level == 2) flySpeed = 0.07F;
                    			else if(level == 3) flySpeed = 0.11F;
                    			// The first fed pet holding 204 enables flight and ends the search.
                    			chkFlag = true;
                    			break;
                    		}
                    	}
                    }
            	}
				// Flight capabilities change only on the client-side world. The grant case is
				// tested before the creative and revoke cases, so it wins whenever it applies.
				if(entityplayer.field_70170_p.field_72995_K)
				{
					/* When Flight Activated */
					if(!entityplayer.func_70055_a(Material.field_151586_h) && chkFlag == true)
					{
						entityplayer.field_71075_bZ.field_75101_c = true;
						entityplayer.field_71075_bZ.func_75092_a(flySpeed);
						
						flightSwitcher.add(entityplayer);
						return;
					}
					/* When Flight Disabled */
					else if(entityplayer.field_71075_bZ.field_75098_d && chkFlag == false)
					{
						entityplayer.field_71075_bZ.field_75101_c = true;
						entityplayer.field_71075_bZ.func_75092_a(0.05F);
						
						flightSwitcher.remove(entityplayer);
						return;
					}
					else if(flightSwitcher.contains(entityplayer) && chkFlag == false)
					{
							entityplayer.field_71075_bZ.field_75101_c = false;
							entityplayer.field_71075_bZ.func_75092_a(0.05F);
							entityplayer.field_71075_bZ.field_75100_b = false;
							flightSwitcher.remove(entityplayer);
							return;
					}
				}
			}
		}
	}

    
}
