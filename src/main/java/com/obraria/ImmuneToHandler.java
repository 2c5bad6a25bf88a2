/*
 * Lowers the damage in a LivingHurtEvent for a player who carries a pet stack with a matching
 * immunity effect in inventory slots 0 to 8. Three source tests run in order: explosion (effects
 * 205 and 304), magic (207) and projectile (208). Only the first test that passes is acted on, so
 * a source that fits two kinds is handled as the earlier one. Within that branch the first pet
 * holding a matching effect sets event.ammount and ends the method, so pets never stack. A scanned
 * pet stack without a tag is given an empty one.
 */
package com.obraria;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/**
 * Immune To Handler
 */
public class ImmuneToHandler {
	
	/**
	 * Reduces incoming damage to a player carrying a pet with a matching immunity effect in the hotbar.
	 */
	@SubscribeEvent
    public void notifyAttack(LivingHurtEvent event) 
	{
		// If entity is player
		if(event.entityLiving instanceof EntityPlayer) 
		{
            EntityPlayer entityplayer = (EntityPlayer)event.entityLiving;
            
            // Explosion damage
            if (!entityplayer.field_70170_p.field_72995_K &&
            		(event.source.func_94541_c() || event.source.func_76355_l().contains("explosion.player")))
            {
            	// Slots are visited from 0 up to 8 inclusive, so the lowest-numbered pet with a
            	// matching effect decides the outcome; pets in later slots are never read once one
            	// matches.
            	for (int i = 0; i <= 8; i++)
            	{
            		ItemStack itemchk = entityplayer.field_71071_by.func_70301_a(i);
            			
	            	if (itemchk != null)
					{
						
						// Only petCustom stacks whose func_77960_j value is 0 qualify; the same
						// item with any other value is passed over, as is any other item.
						if (itemchk.func_77973_b() == ObraRia.petCustom && itemchk.func_77960_j() == 0)
						{
							// Declare pet variables
							int petEffect1 = 0;
							int petEffect2 = 0;
							int petEffect3 = 0;
							int petLevel1 = 0;
							int petLevel2 = 0;
							int petLevel3 = 0;
							
							// Check for and retrieve pet data
							if (itemchk.field_77990_d == null)
							{
								// Attaching an empty compound here changes the stack itself and
								// lets the following lookups on field_77990_d run without a null
								// tag.
								itemchk.func_77982_d(new NBTTagCompound());
							}
							
							// Any missing key leaves its variable at 0, which matches none of the
							// effect codes, so a pet without stored effects falls through and the
							// loop goes on to the next slot.
							if (itemchk.field_77990_d.func_74764_b("petEffect1"))
							{	
								petEffect1 = itemchk.func_77978_p().func_74762_e("petEffect1");
							}
							
							if (itemchk.field_77990_d.func_74764_b("petEffect2"))
							{
								petEffect2 = itemchk.func_77978_p().func_74762_e("petEffect2");
							}
							
							if (itemchk.field_77990_d.func_74764_b("petEffect3"))
							{
								petEffect3 = itemchk.func_77978_p().func_74762_e("petEffect3");
							}
							
							if (itemchk.field_77990_d.func_74764_b("petLevel1"))
							{	
								petLevel1 = itemchk.func_77978_p().func_74762_e("petLevel1");
							}
							
							if (itemchk.field_77990_d.func_74764_b("petLevel2"))
							{
								petLevel2 = itemchk.func_77978_p().func_74762_e("petLevel2");
							}
							
							if (itemchk.field_77990_d.func_74764_b("petLevel3"))
							{
								petLevel3 = itemchk.func_77978_p().func_74762_e("petLevel3");
							}
							
							// Reduce damage for explosion immunity effects
							if(petEffect1 == 205 ||  petEffect2 == 205 || petEffect3 == 205
									|| petEffect1 == 304 || petEffect2 == 304
									|| petEffect3 == 304
									)	
							{
								// Only one effect slot is applied: slot 1 is checked before 2 and
								// 3, and 205 before 304, so petEffect1 205 at level 1 with
								// petEffect2 304 turns a hit of 10 into 6.6, not 0.
								float dmg = event.ammount;
								
								if(petEffect1 == 205)
								{
									// Level 1 keeps 66 percent and level 2 keeps 33 percent, so 10
									// damage becomes 6.6 or 3.3, and level 3 cancels it. Any other
									// level leaves dmg as it was but still ends the search below.
									if(petLevel1 == 1)
									{
										dmg *= 0.66F;
									}
									else if(petLevel1 == 2)
									{
										dmg *= 0.33F;
									}
									else if(petLevel1 == 3)
									{
										dmg = 0.0F;
									}
								}
								else if(petEffect2 == 205)
								{
									if(petLevel2 == 1)
									{
										dmg *= 0.66F;
									}
									else if(petLevel2 == 2)
									{
										dmg *= 0.33F;
									}
									else if(petLevel2 == 3)
									{
										dmg = 0.0F;
									}
								}
								else if(petEffect3 == 205)
								{
									if(petLevel3 == 1)
									{
										dmg *= 0.66F;
									}
									else if(petLevel3 == 2)
									{
										dmg *= 0.33F;
									}
									else if(petLevel3 == 3)
									{
										dmg = 0.0F;
									}
								}
								
								else if(petEffect1 == 304 || petEffect2 == 304
										|| petEffect3 == 304)
								{
									// Effect 304 cancels explosion damage at any level, but this
									// branch is reached only when no effect slot holds 205.
									dmg = 0.0F;
								}
								
								// dmg is only a local; storing it in event.ammount is what alters
								// the damage carried by the event.
								event.ammount = dmg;	
								
								// The method returns at the first pet with a matching effect, even
								// when its level left dmg unchanged, so reductions from several
								// pets are never combined.
								return;
							}
						}
					}
	            }
            }
            
            // Magic damage
            else if (!entityplayer.field_70170_p.field_72995_K &&
            		(event.source.func_82725_o() || event.source.func_76355_l().contains("magic")))
            {
            	// Reached only when the explosion condition is false, so a source that is both
            	// explosive and magic gets only the explosion handling. The scan and tag reading
            	// repeat the explosion branch.
            	for (int i = 0; i <= 8; i++)
            	{
            		ItemStack itemchk = entityplayer.field_71071_by.func_70301_a(i);
            			
	            	if (itemchk != null)
					{
						
						if (itemchk.func_77973_b() == ObraRia.petCustom && itemchk.func_77960_j() == 0)
						{
							// Declare pet variables
							int petEffect1 = 0;
							int petEffect2 = 0;
							int petEffect3 = 0;
							int petLevel1 = 0;
							int petLevel2 = 0;
							int petLevel3 = 0;
							
							// Check for and retrieve pet data
							if (itemchk.field_77990_d == null)
							{
								itemchk.func_77982_d(new NBTTagCompound());
							}
							
							if (itemchk.field_77990_d.func_74764_b("petEffect1"))
							{	
								petEffect1 = itemchk.func_77978_p().func_74762_e("petEffect1");
							}
							
							if (itemchk.field_77990_d.func_74764_b("petEffect2"))
							{
								petEffect2 = itemchk.func_77978_p().func_74762_e("petEffect2");
							}
							
							if (itemchk.field_77990_d.func_74764_b("petEffect3"))
							{
								petEffect3 = itemchk.func_77978_p().func_74762_e("petEffect3");
							}
							
							if (itemchk.field_77990_d.func_74764_b("petLevel1"))
							{	
								petLevel1 = itemchk.func_77978_p().func_74762_e("petLevel1");
							}
							
							if (itemchk.field_77990_d.func_74764_b("petLevel2"))
							{
								petLevel2 = itemchk.func_77978_p().func_74762_e("petLevel2");
							}
							
							if (itemchk.field_77990_d.func_74764_b("petLevel3"))
							{
								petLevel3 = itemchk.func_77978_p().func_74762_e("petLevel3");
							}
							
							// Reduce damage for magic immunity effect
							if(petEffect1 == 207 ||  petEffect2 == 207 || petEffect3 == 207)	
							{
								// Same level factors as for explosions (0.66, 0.33 and 0), but
								// magic has no level-independent effect like 304.
								float dmg = event.ammount;
								
								if(petEffect1 == 207)
								{
									if(petLevel1 == 1)
									{
										dmg *= 0.66F;
									}
									else if(petLevel1 == 2)
									{
										dmg *= 0.33F;
									}
									else if(petLevel1 == 3)
									{
										dmg = 0.0F;
									}
								}
								else if(petEffect2 == 207)
								{
									if(petLevel2 == 1)
									{
										dmg *= 0.66F;
									}
									else if(petLevel2 == 2)
									{
										dmg *= 0.33F;
									}
									else if(petLevel2 == 3)
									{
										dmg = 0.0F;
									}
								}
								else if(petEffect3 == 207)
								{
									if(petLevel3 == 1)
									{
										dmg *= 0.66F;
									}
									else if(petLevel3 == 2)
									{
										dmg *= 0.33F;
									}
									else if(petLevel3 == 3)
									{
										dmg = 0.0F;
									}
								}
									
								event.ammount = dmg;
								
								return;
							}
						}
					}
	            }
            }
            
            // Projectile damage
            else if (!entityplayer.field_70170_p.field_72995_K &&
            		(event.source.func_76352_a() || event.source.func_76355_l().contains("projectile")))
            {
            	// Tried only after both the explosion and magic conditions fail; effect 208 gives
            	// the projectile reduction with the same scan.
            	for (int i = 0; i <= 8; i++)
            	{
            		ItemStack itemchk = entityplayer.field_71071_by.func_70301_a(i);
            			
	            	if (itemchk != null)
					{
						
						if (itemchk.func_77973_b() == ObraRia.petCustom && itemchk.func_77960_j() == 0)
						{
							// Declare pet variables
							int petEffect1 = 0;
							int petEffect2 = 0;
							int petEffect3 = 0;
							int petLevel1 = 0;
							int petLevel2 = 0;
							int petLevel3 = 0;
							
							// Check for and retrieve pet data
							if (itemchk.field_77990_d == null)
							{
								itemchk.func_77982_d(new NBTTagCompound());
							}
							
							if (itemchk.field_77990_d.func_74764_b("petEffect1"))
							{	
								petEffect1 = itemchk.func_77978_p().func_74762_e("petEffect1");
							}
							
							if (itemchk.field_77990_d.func_74764_b("petEffect2"))
							{
								petEffect2 = itemchk.func_77978_p().func_74762_e("petEffect2");
							}
							
							if (itemchk.field_77990_d.func_74764_b("petEffect3"))
							{
								petEffect3 = itemchk.func_77978_p().func_74762_e("petEffect3");
							}
							
							if (itemchk.field_77990_d.func_74764_b("petLevel1"))
							{	
								petLevel1 = itemchk.func_77978_p().func_74762_e("petLevel1");
							}
							
							if (itemchk.field_77990_d.func_74764_b("petLevel2"))
							{
								petLevel2 = itemchk.func_77978_p().func_74762_e("petLevel2");
							}
							
							if (itemchk.field_77990_d.func_74764_b("petLevel3"))
							{
								petLevel3 = itemchk.func_77978_p().func_74762_e("petLevel3");
							}
							
							// Reduce damage for projectile immunity effect
							if(petEffect1 == 208 || petEffect2 == 208
									|| petEffect3 == 208)	
							{
								
								// With effect 208 at level 2 in effect slot 2 and none in slot 1,
								// 9 damage becomes about 2.97.
								float dmg = event.ammount;
								
								if(petEffect1 == 208)
								{
									if(petLevel1 == 1)
									{
										dmg *= 0.66F;
									}
									else if(petLevel1 == 2)
									{
										dmg *= 0.33F;
									}
									else if(petLevel1 == 3)
									{
										dmg = 0.0F;
									}
								}
								else if(petEffect2 == 208)
								{
									if(petLevel2 == 1)
									{
										dmg *= 0.66F;
									}
									else if(petLevel2 == 2)
									{
										dmg *= 0.33F;
									}
									else if(petLevel2 == 3)
									{
										dmg = 0.0F;
									}
								}
								else if(petEffect3 == 208)
								{
									if(petLevel3 == 1)
									{
										dmg *= 0.66F;
									}
									else if(petLevel3 == 2)
									{
										dmg *= 0.33F;
									}
									else if(petLevel3 == 3)
									{
										dmg = 0.0F;
									}
								}
								
								// As in the other branches, the first matching pet settles the
								// damage and the loop stops.
								event.ammount = dmg;
								
								return;
							}
						}
					}
	            }
            }
        }
    }

}
