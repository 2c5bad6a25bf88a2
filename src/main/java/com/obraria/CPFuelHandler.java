/*
 * Gives burn time to a single item type for FML's fuel lookup.
 */
package com.obraria;

import cpw.mods.fml.common.IFuelHandler;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class CPFuelHandler implements IFuelHandler {

	public int getBurnTime(ItemStack fuel)
    {
		Item itemFuel = fuel.func_77973_b();

        // coalNugget burns for 200 ticks, and any other item gets 0 from here.
        if(itemFuel == ObraRia.coalNugget) {
            return 200;
        }           
    
        return 0;
    }
	
}
