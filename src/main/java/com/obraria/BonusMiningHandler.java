package com.obraria;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.util.Random;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.event.world.BlockEvent;

/**
 * For each hotbar pet with effect 202, smelts ore drops of ore blocks or grows other drops of
 * those blocks.
 */
public class BonusMiningHandler
{
	
	//Set when the held tool carries enchantment id 33 or 21; the bonus is skipped then.
	private boolean lootchk = false;

    @SubscribeEvent
    public void notifyHarvest(BlockEvent.HarvestDropsEvent event)
    {
        EntityPlayer entityplayer = event.harvester;

        // Reset on every harvest, since the same handler serves every event and a stale true would
        // block later bonuses.
        lootchk = false;

        if (entityplayer != null)
        {
        	// Only the held item is checked for the enchantments; enchanted tools elsewhere do not
        	// stop the bonus.
        	ItemStack heldStack = entityplayer.func_71045_bC();
    		
        	if(heldStack != null && heldStack.func_77942_o()) {
    			
        		NBTTagList enchants = (NBTTagList)heldStack.field_77990_d.func_74781_a("ench");
    		
    			if(enchants != null) {
    				
    				for (int i = 0; i < enchants.func_74745_c(); ++i)
    			       {	                       
    					
    			           if(enchants.func_150305_b(i).func_74765_d("id") == 33) {
    			        	   
    			        	   lootchk = true;
    			        	   break;
    			           }
    			           
    			           else if(enchants.func_150305_b(i).func_74765_d("id") == 21) {
    			        	   
    			        	   lootchk = true;
    			        	   break;
    			           }
    			       }
    				
    			}
    			
    		}
        	
			// Slots 0 to 8; every qualifying pet in them rolls and changes the drops again, so two
			// such pets stack.
			for(int i = 0; i <= 8; i++) {
				
				ItemStack itemchk = entityplayer.field_71071_by.func_70301_a(i);
				
				if(itemchk != null && itemchk.func_77973_b() == ObraRia.petCustom &&
					itemchk.func_77960_j() == 0 && !lootchk) {

		    	//If item doesn't have NBT, create new.
					if(itemchk.field_77990_d == null){
						
					// A blank tag lets the key checks run; absent keys leave effects and levels at
					// 0.
					itemchk.func_77982_d(new NBTTagCompound());
					 
					}	  
		    	
					int petEffect1 = 0, petEffect2 = 0, petEffect3 = 0, petLevel1 = 0, petLevel2 = 0, petLevel3 = 0;
		    	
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
			    
					// If several slots hold 202, only the first of effect1, effect2, effect3 sets
					// the roll.
					if(petEffect1 == 202 || petEffect2 == 202 || petEffect3 == 202) {
            
					int randChance = 1;
		    	
					Random rand = new Random();	
					
					//Analyzing which module and only rolling once.
					
					if(petEffect1 == 202) {
            		
						// Gives 1 to petLevel1; level 3 yields 1, 2 or 3.
						randChance = rand.nextInt(petLevel1) + 1;
					}
					
					else if(petEffect2 == 202) {
            			
							randChance = rand.nextInt(petLevel2) + 1;
					}
            		
					else if(petEffect3 == 202) {
            			
							randChance = rand.nextInt(petLevel3) + 1;
					}
					
					// Drops are only replaced in place, never added, so the size taken here stays
					// valid.
					int esize = event.drops.size();
					
					//Loop through the 'drops' list; only blocks with 'ore' in their name are affected.
					//No smelting duplicates of drops unless it's an ore (storing ore in name).				
					for(int k = 0; k <= (esize) - 1; k++) {
						
						ItemStack itemstack = event.drops.get(k);
						ItemStack dropCopy = itemstack.func_77946_l();
						
						// Blocks without 'ore' in their name leave every drop untouched.
						if(event.block.func_149739_a() != null && event.block.func_149739_a().contains("ore")){
							
							if(dropCopy.func_77977_a() != null && dropCopy.func_77977_a().contains("ore")){
								
								//If the item obtained from this block also has 'ore' in the name,
								//it's (likely) an ore, and we want that smelted version!
								
								ItemStack smelted = FurnaceRecipes.func_77602_a().func_151395_a(itemstack);

								if (smelted != null)
								{
									// A copy, so the furnace recipe's own result stays as it is.
									smelted = smelted.func_77946_l();
									// The roll replaces the count; a smelted stack of 1 with roll
									// 3 becomes 3.
									smelted.field_77994_a = randChance;
							
									//Keep the stack size at least 1.
									if(smelted.field_77994_a < 2){
										smelted.field_77994_a = 1;
									} 
							    
									event.drops.set(k, smelted);
								}
								
							}
							
							else {
								
	                             //Drops without ore in the name just grow by one.

								 itemstack.field_77994_a = itemstack.field_77994_a + 1;

							}
						}
						
					}
					        
				}
				
			}
			
		}
        
    }
    
}
}
