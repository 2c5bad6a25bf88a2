package com.obraria;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * Base container providing a merge over the slot range [slotIndexMin, slotIndexMax), upper bound
 * exclusive.
 */
public class ContainerChests extends Container
{
	protected final int PLAYER_INVENTORY_ROWS = 3;
	protected final int PLAYER_INVENTORY_COLUMNS = 9;
	
	@Override
	public boolean func_75145_c(EntityPlayer entityPlayer)
	{
		return true;
	}

	
	/**
	 * Merges provided ItemStack with the first available one in the container/player inventory, allowing a range of slots.
	 */
	@Override
	protected boolean func_75135_a(ItemStack stackToMerge, int slotIndexMin, int slotIndexMax, boolean iterateBackwards)
	{
		boolean slotFound = false;
		// Going backwards starts at slotIndexMax - 1 because the upper bound is exclusive.
		int currentSlotIndex = (iterateBackwards ? slotIndexMax - 1 : slotIndexMin);

		// if the ItemStack needs merging eg coal etc ie is stackable
		if (stackToMerge.func_77985_e())
		{
			// Whilst there are items to distribute &&
			// Whilst the slot index is still inside the range
			while (stackToMerge.field_77994_a > 0 && (!iterateBackwards && currentSlotIndex < slotIndexMax || iterateBackwards && currentSlotIndex >= slotIndexMin))
			{
				Slot currentSlot = (Slot) field_75151_b.get(currentSlotIndex);
				ItemStack stackInSlot = currentSlot.func_75211_c();

				// if the slot can accept the item to merge && and the stacks are the same
				if (currentSlot.func_75214_a(stackToMerge) && StackUtils.isIdenticalItem(stackToMerge, stackInSlot))
				{
					int combinedStackSize = stackInSlot.field_77994_a + stackToMerge.field_77994_a;
					// The limit is the smaller of the item's own maximum and the slot's limit. For
					// example, 40 in the slot plus 30 merging with a limit of 64 gives 70, so the
					// slot becomes 64 and 6 remain to distribute.
					int slotStackSizeLimit = Math.min(stackInSlot.func_77976_d(), currentSlot.func_75219_a());
					if (combinedStackSize <= slotStackSizeLimit)
					{
						stackToMerge.field_77994_a = 0; // just set the stack size to 0 to delete the item
						stackInSlot.field_77994_a = combinedStackSize;
						currentSlot.func_75218_e();
						slotFound = true;
					}
					else if (stackInSlot.field_77994_a < slotStackSizeLimit)
					{
						stackToMerge.field_77994_a -= slotStackSizeLimit - stackInSlot.field_77994_a;
						stackInSlot.field_77994_a = slotStackSizeLimit;
						currentSlot.func_75218_e();
						slotFound = true;
					}
				}
				if(iterateBackwards)	currentSlotIndex--;
				else currentSlotIndex++;
			}
		}

		// Only need to check for EMPTY slots if there are still items to distribute
		if (stackToMerge.field_77994_a > 0)
		{
			// The second pass fills only the first empty slot that accepts the item, then stops,
			// even if some items remain.
			currentSlotIndex = (iterateBackwards ? slotIndexMax - 1 : slotIndexMin);

			// while it is still in range of the slots
			while ((!iterateBackwards && currentSlotIndex < slotIndexMax || iterateBackwards && currentSlotIndex >= slotIndexMin))
			{
				Slot currentSlot = (Slot) field_75151_b.get(currentSlotIndex);
				ItemStack stackInSlot = currentSlot.func_75211_c();

				// if the item can be put into the slot && and the slot is empty
				if (currentSlot.func_75214_a(stackToMerge) && stackInSlot == null)
				{
					// At most the slot limit is placed. The source shrinks by what the slot
					// actually holds after the update, not by what was offered.
					currentSlot.func_75215_d(ItemHelper.cloneItemStack(stackToMerge, Math.min(stackToMerge.field_77994_a, currentSlot.func_75219_a())));

					currentSlot.func_75218_e();
					if (currentSlot.func_75211_c() != null)
					{
						stackToMerge.field_77994_a -= currentSlot.func_75211_c().field_77994_a;
						slotFound = true;
					}
					break;
				}
				
				if(iterateBackwards)	currentSlotIndex--;
				else currentSlotIndex++;
			}
		}
		// True if any items moved, even when some are left in stackToMerge.
		return slotFound;
	}
}
