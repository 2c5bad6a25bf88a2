package com.obraria;

import net.minecraft.entity.player.EntityPlayer;

/**
 * Container over a feed bag's contents, which the pet eats from.
 */
public class FeedBagContainer extends ContainerChests
{
	public InventoryFeedBag inventoryFeedBag;

	public FeedBagContainer(EntityPlayer entityplayer, InventoryFeedBag inventoryFeedBag)
	{
		this.inventoryFeedBag = inventoryFeedBag;
	}

	/**
	 * Writes what is left in the bag back into the bag's own stack.
	 */
	public void saveInventory(EntityPlayer entityplayer)
	{
		inventoryFeedBag.save();
	}
}
