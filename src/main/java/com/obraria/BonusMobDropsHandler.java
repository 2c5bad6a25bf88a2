/*
 * Adds extra mob drops when the killing player carries, in the first nine slots of field_71071_by,
 * the pet item whose NBT lists effect 203. On each LivingDropsEvent it ignores player deaths,
 * needs the source entity to be a player, reads three effect/level pairs from the pet, rolls once
 * from the matching level, and appends a copy of every original drop with the rolled count. Only
 * the first pet found with effect 203 is used.
 */
package com.obraria;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.util.Random;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.event.entity.living.LivingDropsEvent;

public class BonusMobDropsHandler
{
	
    @SubscribeEvent
    public void notifyDrop(LivingDropsEvent event)
    {
    	
    	//If it's a player's death, move on! We don't want to apply our event
    	//to items carried by the player when they die.
    	
    	if(event.entity instanceof EntityPlayer) {
    		
        	return;
        	
        }
    	
        else if(event.source.func_76364_f() instanceof EntityPlayer) {
        	
            // The instanceof test above is what makes this cast hold.
            EntityPlayer entityplayer = (EntityPlayer)event.source.func_76364_f();
            
            // Work continues only when field_72995_K on the player's field_70170_p is false.
            if (!entityplayer.field_70170_p.field_72995_K)
            {
            	
            	for(int i = 0; i <= 8; i++) {
    				
    				ItemStack itemchk = entityplayer.field_71071_by.func_70301_a(i);
    				
    				if(itemchk != null && itemchk.func_77973_b() == ObraRia.petCustom &&
    					itemchk.func_77960_j() == 0){

    					// A missing key leaves its value at 0, which matches no effect id, so a
    					// pet without NBT gives no bonus.
    					int petEffect1 = 0, petEffect2 = 0, petEffect3 = 0, petLevel1 = 0, petLevel2 = 0, petLevel3 = 0;
    					
    	    	//If item doesn't have NBT, create new.
    					if(itemchk.field_77990_d == null){
    						
    						// The empty compound means the field_77990_d lookups below never meet
    						// null; the pet keeps this compound afterwards.
    						itemchk.func_77982_d(new NBTTagCompound());
    						 
    					}	        	
    	    	
    				//Load effect and level NBT from this pet.
    	    	
    					if(itemchk.field_77990_d.func_74764_b("petEffect1")) {
    		   
    						petEffect1 = itemchk.func_77978_p().func_74762_e("petEffect1");
    					
    					}
    			   
    					if(itemchk.field_77990_d.func_74764_b("petEffect2")) {
    		   
    						petEffect2 = itemchk.func_77978_p().func_74762_e("petEffect2");
    					
    					}
    			    
    					if(itemchk.field_77990_d.func_74764_b("petEffect3")) {
    		    
    						petEffect3 = itemchk.func_77978_p().func_74762_e("petEffect3");
    					
    					}              
    		    
    					if(itemchk.field_77990_d.func_74764_b("petLevel1")) {
    		    
    						petLevel1 = itemchk.func_77978_p().func_74762_e("petLevel1");
    					
    					}
    			   
    					if(itemchk.field_77990_d.func_74764_b("petLevel2")) {
    		   
    						petLevel2 = itemchk.func_77978_p().func_74762_e("petLevel2");
    					
    					}
    			   
    					if(itemchk.field_77990_d.func_74764_b("petLevel3")) {
    		   
    						petLevel3 = itemchk.func_77978_p().func_74762_e("petLevel3");
    					
    					}         
    			    
    					// Only the first slot holding 203 supplies the level. For example, with
    					// petEffect2 equal to 203 and petLevel2 equal to 4, the roll is
    					// nextInt(4), which is a value from 0 to 3.
    					if(petEffect1 == 203 || petEffect2 == 203 || petEffect3 == 203) {
    		    		
    						int randChance = 1;
    			    	
    						Random rand = new Random();
            	
    				//Analyzing which module and only rolling once.
			
    						if(petEffect1 == 203) {
    							
    							randChance = rand.nextInt(petLevel1);
    						
    						}
            	
    						else if(petEffect2 == 203) {
    		    			
    							randChance = rand.nextInt(petLevel2);
    		    		
    						}
            	
    						else if(petEffect3 == 203) {
            	
    							randChance = rand.nextInt(petLevel3);
            	
    						}
			
    						int esize = event.drops.size();    			
    					
    						// The size is taken before extra drops are added, so only the
    						// original drops are looked at.
    						for(int k = 0; k <= esize - 1; k++) {
    							
    							
    						EntityItem entityitem = event.drops.get(k);
    				    	
    						ItemStack itemstack = event.drops.get(k).func_92059_d();
    				        // The copy keeps the original drop's stack count unchanged while the
    				        // count of the extra stack is set.
    				        ItemStack extraStack = itemstack.func_77946_l();

    				        if (extraStack == null)
    				        {
    				            continue;
    				        }  
    				        
    				        // The roll sets the extra stack's count; roll 2 adds 2 beside any
    				        // drop.
    				        extraStack.field_77994_a = randChance;

    				        // A roll of 0 adds nothing.
    				        if(extraStack.field_77994_a > 0) {
    				        
    				          // Each extra item appears half a block past the original drop's
    				          // position on every axis.
    				          EntityItem extraDrop = new EntityItem(entityplayer.field_70170_p, entityitem.field_70165_t + .5, entityitem.field_70163_u + .5, entityitem.field_70161_v + .5, extraStack);
    		    	    
    				          event.drops.add(extraDrop);
    	    					        	
    				        }
    				        
    				    	}
                		
                		// Returning here stops the slot scan, so a second pet with effect 203
                		// never adds drops; a pet without it lets the scan go on.
                		return;
            			
                	}
            		
            	}
                
            }  
        	
        }
        
    }
    
}
}
