/*
 * Server-side handler that pays out according to a WinnerMessage's code. Codes 1 to 5 each spawn a
 * one-item stack of a different vanilla item next to the sending player and play the payout sound.
 * Codes 1, 3 and 5 also call func_71064_a with an ObraRia field and 1, and code 0 makes only that
 * call, with cprollTheDice. Any other code does nothing.
 */
package com.obraria;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

public class WinnerMessageHandler implements IMessageHandler<WinnerMessage, IMessage>
{
	@Override
	public IMessage onMessage(final WinnerMessage message, MessageContext ctx)
	{
		// getServerHandler is only valid for messages received on the server; the player taken
		// from it is the one whose client sent the message.
		EntityPlayer entityplayer = ctx.getServerHandler().field_147369_b;
		
    	if (message.winner == 1)
    	{
	    	// The item is placed at the player's position plus 0.5 on each axis, e.g. a player at
	    	// (10, 64, -3) gets it at (10.5, 64.5, -2.5).
	    	EntityItem entityitem = new EntityItem(entityplayer.field_70170_p, entityplayer.field_70165_t + 0.5, entityplayer.field_70163_u + 0.5, entityplayer.field_70161_v + 0.5, new ItemStack(Items.field_151074_bl, 1));
	    	entityplayer.field_70170_p.func_72908_a( entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, "obraria:payout", 0.4f, 1.1f);
	    	// Adding the entity to the player's world is what makes the item appear; building the
	    	// EntityItem alone spawns nothing.
	    	entityplayer.field_70170_p.func_72838_d(entityitem);
	    	entityplayer.func_71064_a(ObraRia.cpwinnerWinner, 1);
    	}
    	else if (message.winner == 2)
    	{
	    	// Codes 2 to 5 repeat the same spawn-and-sound pattern, differing only in which
	    	// vanilla item is paid out.
	    	EntityItem entityitem = new EntityItem(entityplayer.field_70170_p, entityplayer.field_70165_t + 0.5, entityplayer.field_70163_u + 0.5, entityplayer.field_70161_v + 0.5, new ItemStack(Items.field_151043_k, 1));
	    	entityplayer.field_70170_p.func_72838_d(entityitem);
	    	entityplayer.field_70170_p.func_72908_a( entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, "obraria:payout", 0.4f, 1.1f);
    	}
    	else if (message.winner == 3)
    	{
	    	EntityItem entityitem = new EntityItem(entityplayer.field_70170_p, entityplayer.field_70165_t + 0.5, entityplayer.field_70163_u + 0.5, entityplayer.field_70161_v + 0.5, new ItemStack(Items.field_151045_i, 1));
	    	entityplayer.field_70170_p.func_72838_d(entityitem);
	    	entityplayer.field_70170_p.func_72908_a( entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, "obraria:payout", 0.4f, 1.1f);
	    	entityplayer.func_71064_a(ObraRia.cpjackpot, 1);
    	}
    	else if (message.winner == 4)
    	{
	    	EntityItem entityitem = new EntityItem(entityplayer.field_70170_p, entityplayer.field_70165_t + 0.5, entityplayer.field_70163_u + 0.5, entityplayer.field_70161_v + 0.5, new ItemStack(Items.field_151166_bC, 1));
	    	entityplayer.field_70170_p.func_72838_d(entityitem);
	    	entityplayer.field_70170_p.func_72908_a( entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, "obraria:payout", 0.4f, 1.1f);
    	}
    	else if (message.winner == 5)
    	{
	    	EntityItem entityitem = new EntityItem(entityplayer.field_70170_p, entityplayer.field_70165_t + 0.5, entityplayer.field_70163_u + 0.5, entityplayer.field_70161_v + 0.5, new ItemStack(Items.field_151156_bN, 1));
	    	entityplayer.field_70170_p.func_72838_d(entityitem);
	    	entityplayer.field_70170_p.func_72908_a( entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, "obraria:payout", 0.4f, 1.1f);
	    	entityplayer.func_71064_a(ObraRia.cpmegaJackpot, 1);
    	}
    	else if (message.winner == 0)
    	{
    		// Code 0 gives no item and plays no sound, only the call with cprollTheDice.
    		entityplayer.func_71064_a(ObraRia.cprollTheDice, 1);
    	}
		// Returning null means no reply message is sent back to the client.
		return null;
	}
}
