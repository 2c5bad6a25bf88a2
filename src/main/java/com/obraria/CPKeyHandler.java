package com.obraria;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.InputEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class CPKeyHandler
{
	/**
	 * Static flags shared with other classes; this class only sets designerKeyPressed and never clears it.
	 */
	public static boolean designerKeyPressed = false;
	public static boolean escflag = false;
	
	private int ntimer = 0;
		
	@SideOnly(Side.CLIENT)
    @SubscribeEvent
    public void onEvent(InputEvent.KeyInputEvent event) {
        
		KeyBinding[] keyBindings = ClientProxy.keyBindings;
		
		EntityPlayer entityplayer = Minecraft.func_71410_x().field_71439_g;
		
		ItemStack currentItem = entityplayer.field_71071_by.func_70448_g();
		
		// Needs at least one key binding; sets designerKeyPressed only when the first one fires while the held
		// item is the pet.
		if (keyBindings[0].func_151468_f() && currentItem != null && currentItem.func_77973_b() == ObraRia.petCustom) {            							

			designerKeyPressed = true;
			
		}	
	
	}
}
