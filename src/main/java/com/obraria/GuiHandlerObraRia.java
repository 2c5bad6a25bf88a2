/*
 * Builds what opens for a GUI id. On the server the designer id gets a ContainerCustomPet, and
 * every other id gets null. On the client the designer id gets a GuiCustomPet, the meter id a
 * GuiPetOmeter, and other ids null.
 */
package com.obraria;

import cpw.mods.fml.common.network.IGuiHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * Picks the pet designer or the Pet-O-Meter by GUI id. Both work on the item the player holds.
 */
public class GuiHandlerObraRia implements IGuiHandler
{
	@Override
	public Object getServerGuiElement(int ID, EntityPlayer entityplayer, World world, int x, int y, int z)
	{
		if (ID == ObraRia.customPetGUI_ID)
		{
			// A 27-slot ObraRiaInventory over the held stack; the client branch builds the same
			// inventory, so both sides agree on the slots.
			return new ContainerCustomPet(new ObraRiaInventory(entityplayer.func_71045_bC(), entityplayer, 27), entityplayer.field_71071_by);
		}
		return null;
	}

	@Override
	public Object getClientGuiElement(int ID, EntityPlayer entityplayer, World world, int x, int y, int z)
	{
		if (ID == ObraRia.customPetGUI_ID)
		{
			return new GuiCustomPet(new ObraRiaInventory(entityplayer.func_71045_bC(), entityplayer, 27), entityplayer, entityplayer.field_71071_by);
		}
		// The meter has a client screen only; on the server this id falls through to null, so no
		// container is opened.
		if (ID == ObraRia.petOmeterGUI_ID)
		{
			return new GuiPetOmeter(entityplayer);
		}
		return null;
	}
}
