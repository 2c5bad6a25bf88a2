/*
 * Default proxy with no renderers to register and GUI handlers that return null for every ID.
 * isFalling adds 0.1 to field_70181_x and zeroes field_70143_R only below -0.4, and it ignores
 * lvl. isSinglePlayer reports false, and syncData does nothing. ClientProxy overrides these.
 */
package com.obraria;

import cpw.mods.fml.common.network.IGuiHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class CommonProxy implements IGuiHandler
{
	public void registerRenderers()
	{
		//Don't need to specify an entity or tile entity renderer for the server
	}
	
	@Override
	public Object getServerGuiElement(int ID, EntityPlayer entityplayer, World world, int x, int y, int z) 
	{
		return null;
	}
	
	@Override
	public Object getClientGuiElement(int ID, EntityPlayer entityplayer, World world, int x, int y, int z) 
	{
		return null;
	}
	
	public void isFalling(EntityPlayer entityplayer, int lvl)
    {
    	if(entityplayer.field_70181_x < -0.4D)
    	{
    		entityplayer.field_70181_x += 0.1D;
    		entityplayer.field_70143_R = 0;
    	}
    }
	
	public boolean isSinglePlayer()
	{
		return false;
	}
	
	public void syncData(IEEPSyncMessage message)
	{}
}
