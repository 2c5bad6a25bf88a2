/*
 * On a respawn after death, copies the grave item list held in the dead player's
 * StoreInventoryExtendedPlayer into the new player entity, if its restore flag is set. The clone's
 * inventory is wiped and refilled slot by slot from the list. Both players' properties are then
 * stored with that list and false as the second argument.
 */
package com.obraria;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class KeepInventoryHandler {

	@SubscribeEvent
	public void reSpawn(PlayerEvent.Clone event) {
		// Clones not caused by death are left untouched.
		if (event.wasDeath)
		{
			EntityPlayer original = event.original;
			EntityPlayer clone = event.entityPlayer;
			
			StoreInventoryExtendedPlayer props = StoreInventoryExtendedPlayer.get(original);
			NBTTagList tagList = props.getGraveitems();
			boolean restoreItems = props.getRestoreItems();
			
			if (restoreItems)
			{
				StoreInventoryExtendedPlayer cloneProps = StoreInventoryExtendedPlayer.get(clone);
				cloneProps.storeDetails(tagList, false);
				
				// Clears every slot first, so only the listed items remain.
				for (int j = 0; j < clone.field_71071_by.func_70302_i_(); j++)
				{
					clone.field_71071_by.func_70299_a(j, null);
				}
				if (tagList != null)
				{
					for (int j = 0; j < tagList.func_74745_c(); j++)
					{
						NBTTagCompound slotTag = tagList.func_150305_b(j);
						// The Slot byte is masked to 0..255, so a stored -1 becomes 255 and the
						// range check drops it unless the inventory is that large.
						int slot = slotTag.func_74771_c("Slot") & 255;
						if (slot >= 0 && slot < clone.field_71071_by.func_70302_i_())
						{
							clone.field_71071_by.func_70299_a(slot, ItemStack.func_77949_a(slotTag));
							// The type check uses a separate stack built from the same tag. The
							// edits below go through itemChk, the instance actually stored in the
							// slot.
							if (ItemStack.func_77949_a(slotTag).func_77973_b() == ObraRia.petCustom)
							{
								ItemStack itemChk = clone.field_71071_by.func_70301_a(slot);
								int petEffect1 = 0;
								int petEffect2 = 0;
								int petEffect3 = 0;
								int petLevel1 = 0;
								int petLevel2 = 0;
								int petLevel3 = 0;
								// Gives the stack a compound if it lacks one, so the key checks
								// below never meet a null tag. Any absent key leaves its value at
								// 0.
								if (itemChk.field_77990_d == null)
								{
									itemChk.func_77982_d(new NBTTagCompound());
								}
								if (itemChk.field_77990_d.func_74764_b("petEffect1"))
								{
									petEffect1 = itemChk.func_77978_p().func_74762_e("petEffect1");
								}
								if (itemChk.field_77990_d.func_74764_b("petEffect2"))
								{
									petEffect2 = itemChk.func_77978_p().func_74762_e("petEffect2");
								}
								if (itemChk.field_77990_d.func_74764_b("petEffect3"))
								{
									petEffect3 = itemChk.func_77978_p().func_74762_e("petEffect3");
								}
								if (itemChk.field_77990_d.func_74764_b("petLevel1"))
								{
									petLevel1 = itemChk.func_77978_p().func_74762_e("petLevel1");
								}
								if (itemChk.field_77990_d.func_74764_b("petLevel2"))
								{
									petLevel2 = itemChk.func_77978_p().func_74762_e("petLevel2");
								}
								if (itemChk.field_77990_d.func_74764_b("petLevel3"))
								{
									petLevel3 = itemChk.func_77978_p().func_74762_e("petLevel3");
								}
								// If any of the three effects equals 206, an undamaged stack gets
								// func_77972_a(1, clone), unless the original player's
								// field_75098_d flag is set.
								if (petEffect1 == 206 || petEffect2 == 206 || petEffect3 == 206)
								{
									if (itemChk.func_77960_j() == 0 && !original.field_71075_bZ.field_75098_d)
									{
										itemChk.func_77972_a(1, clone);
									}
								}
							}
						}
					}
				}
				// The original's properties are given the same list with false, so both players
				// end up storing it.
				props.storeDetails(tagList, false);
			}
		}
	}
}
