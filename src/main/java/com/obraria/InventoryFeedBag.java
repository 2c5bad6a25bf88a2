/*
 * Wraps an item stack as a 27-slot container whose contents live in the stack's own NBT tag, under
 * an "Items" list. The constructor captures the stack and its tag and loads the slots from that
 * tag. Every slot change calls func_70296_d, which rewrites the list into tag and puts tag back on
 * the stack, so after each change the stack carries the current contents. A UUID stored as two
 * longs in the tag lets findParentItemStack and onGuiSaved find the same stack in a player's
 * inventory and save into it. The foid flag switches the slot methods to a second layout backed by
 * itemSlots.
 */
package com.obraria;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class InventoryFeedBag implements IInventory, CanTagNBT {

	/**
	 * The stack being edited. onGuiSaved replaces it with the matching stack found in the player's
	 * inventory, or with null.
	 */
	public ItemStack parentItemStack;

	/**
	 * Slot storage for the default layout. readFromNBT reallocates it at func_70302_i_() length
	 * whenever an Items list is present.
	 */
	protected ItemStack[] inventory;

	public ItemStack[] itemSlots = new ItemStack[64];
	protected String customName;
	public NBTTagCompound tag;
	/**
	 * Static, so it is shared by all instances. When it is set, a slot change under foid calls
	 * processInv at once instead of only setting added.
	 */
	public static boolean instantAdd = false;

	private boolean added = false;

	public ItemStack item;
	boolean foid = false;
	public int stackSize;

	/**
	 * Needs a non-null stack. A compound is attached first if one is missing, so tag and the stack
	 * hold the same compound, and readFromNBT then fills the slots from it.
	 */
	public InventoryFeedBag(ItemStack itemStack) {

		int size = 27;

		this.inventory = new ItemStack[size];
		
		parentItemStack = itemStack;
		if (!foid) {
			if (!itemStack.func_77942_o()) {
				itemStack.func_77982_d(new NBTTagCompound());
			}
			this.tag = itemStack.func_77978_p();
			this.item = itemStack;
			this.readFromNBT(itemStack.func_77978_p());
		} else {
			itemSlots = new ItemStack[size];
			if (!itemStack.func_77942_o()) {
				itemStack.func_77982_d(new NBTTagCompound());
			}
			this.tag = itemStack.func_77978_p();
			this.item = itemStack;
			stackSize = 64;
		}
	}

	/**
	 * Saves only if a stack with the same UUID is still in the player's inventory. Otherwise
	 * parentItemStack becomes null and nothing is written.
	 */
	public void onGuiSaved(EntityPlayer player) {
		parentItemStack = findParentItemStack(player);
		if (parentItemStack != null)
			save();
	}

	/**
	 * Returns the first inventory slot whose tag holds the same two UUID longs as parentItemStack.
	 * Returns null if the parent has no UUID or if no slot matches.
	 */
	public ItemStack findParentItemStack(EntityPlayer player) {
		if (NBTHelper.hasUUID(parentItemStack)) {
			UUID uuid = new UUID(
					parentItemStack.func_77978_p().func_74763_f("UUIDMostSig"),
					parentItemStack.func_77978_p().func_74763_f("UUIDLeastSig"));

			for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
				ItemStack search = player.field_71071_by.func_70301_a(i);
				if (NBTHelper.hasUUID(search)
						&& search.func_77978_p().func_74763_f("UUIDMostSig") == uuid
								.getMostSignificantBits()
						&& search.func_77978_p().func_74763_f("UUIDLeastSig") == uuid
								.getLeastSignificantBits())
					return search;
			}
		}
		return null;
	}
	
	/**
	 * True only when the parent has a UUID and both its least and most significant halves equal
	 * those of uuid.
	 */
	public boolean matchesUUID(UUID uuid) {
		return NBTHelper.hasUUID(parentItemStack)
				&& parentItemStack.func_77978_p().func_74763_f("UUIDLeastSig") == uuid
						.getLeastSignificantBits()
				&& parentItemStack.func_77978_p().func_74763_f("UUIDMostSig") == uuid
						.getMostSignificantBits();
	}

	/**
	 * Writes the slots into the parent's tag. A UUID is generated only when the stack had no tag
	 * at all, so an existing tag keeps whatever UUID it already has, or none.
	 */
	public void save() {
		NBTTagCompound stackTag = parentItemStack.func_77978_p();

		if (stackTag == null) {
			stackTag = new NBTTagCompound();
			UUID uuid = UUID.randomUUID();
			stackTag.func_74772_a("UUIDMostSig", uuid.getMostSignificantBits());
			stackTag.func_74772_a("UUIDLeastSig", uuid.getLeastSignificantBits());
		}

		writeToNBT(stackTag);

		// Reattaches the compound so that a newly created tag ends up on the stack.
		parentItemStack.func_77982_d(stackTag);
	}

	// Inventory Methods
	@Override
	public int func_70302_i_() {
		// Slot count is 27, the array length, in the default layout. Under foid it is 65, and
		// index 64 reads as null and ignores writes.
		if (!foid) {

			return this.inventory.length;

		}
		return 65;
	}

	@Override
	public ItemStack func_70301_a(int slotIndex) {
		if (!foid) {
			return this.inventory[slotIndex];
		}
		return slotIndex == 64 ? null : itemSlots[slotIndex];
	}

	@Override
	public ItemStack func_70298_a(int slotIndex, int decrementAmount) {
		// A stack no larger than decrementAmount is removed whole; otherwise that many items are
		// split off. Example: with 10 items, decrementing by 4 returns 4 and leaves 6;
		// decrementing by 10 clears the slot and returns the 10-stack.
		if (!foid) {
			ItemStack itemStack = func_70301_a(slotIndex);
			if (itemStack != null) {
				if (itemStack.field_77994_a <= decrementAmount) {
					func_70299_a(slotIndex, null);
				} else {
					itemStack = itemStack.func_77979_a(decrementAmount);
					if (itemStack.field_77994_a == 0) {
						func_70299_a(slotIndex, null);
					}
				}
			}
			return itemStack;
		}
		if (slotIndex == 64)
			return null;
		if (itemSlots[slotIndex] != null) {
			if (itemSlots[slotIndex].field_77994_a <= decrementAmount) {
				ItemStack itemStack = itemSlots[slotIndex];
				itemSlots[slotIndex] = null;
				func_70296_d();
				return itemStack;
			} else {
				ItemStack itemStack = itemSlots[slotIndex].func_77979_a(
						decrementAmount);
				if (itemSlots[slotIndex].field_77994_a == 0) {
					itemSlots[slotIndex] = null;
				}
				func_70296_d();
				return itemStack;
			}
		} else {
			return null;
		}
	}

	@Override
	public void func_70299_a(int slotIndex, ItemStack itemStack) {
		// Stores the stack by reference and caps its size at func_70297_j_(), which is 64, so a
		// 70-item stack is cut to 64 in place. func_70296_d then writes the change into the parent
		// stack.
		if (!foid) {
			inventory[slotIndex] = itemStack;

			if (itemStack != null && itemStack.field_77994_a > func_70297_j_()) {
				itemStack.field_77994_a = func_70297_j_();
			}

			func_70296_d();
		} else {
			if (slotIndex == 64)
				return;
			itemSlots[slotIndex] = itemStack;
			func_70296_d();
			if (instantAdd) {
				processInv();
			} else {
				// Without instantAdd, only the added flag records the change.
				added = true;
			}
		}
	}

	/**
	 * Empties slot 0 of itemSlots. writeToNBT calls this after saving under foid, so slot 0 is
	 * written before it is cleared.
	 */
	public void processInv() {
		if (itemSlots[0] != null) {
			itemSlots[0] = null;
		}
	}

	@Override
	public int func_70297_j_() {
		return 64;
	}

	@Override
	public void func_70296_d() {
		// Both item and tag must be set before any slot change, because this runs on every one of
		// them.
		writeToNBT(tag);
		setNBT(item);
	}

	public void setNBT(ItemStack item) {
		item.func_77982_d(tag);
	}

	@Override
	public boolean func_70300_a(EntityPlayer entityPlayer) {

		return true;
	}

	@Override
	public void func_70295_k_() {

		// Reloads the slots from tag, discarding any contents not yet written to it.
		readFromNBT(tag);
	}

	@Override
	public void func_70305_f() {

		// Writes into tag but does not reattach tag to the stack.
		writeToNBT(tag);
	}

	@Override
	public boolean func_94041_b(int slotIndex, ItemStack itemStack) {
		if (!foid) {
			return true;
		}
		return slotIndex <= 64;
	}

	@Override
	public void readFromNBT(NBTTagCompound nbtTagCompound) {
		// Nothing is loaded when the compound is null or has no Items list, so the slots keep
		// their previous contents.
		if (!foid) {
			if (nbtTagCompound != null) {
				if (nbtTagCompound.func_74764_b("Items")) {
					if (nbtTagCompound.func_74764_b("Items")) {
						NBTTagList tagList = nbtTagCompound.func_150295_c(
								"Items", 10);
						// The array is fresh, so slots absent from the list end up null. Slot is a
						// signed byte, and only entries 0 to 26 are kept.
						this.inventory = new ItemStack[func_70302_i_()];
						for (int i = 0; i < tagList.func_74745_c(); i++) {
							NBTTagCompound tagCompound = tagList
									.func_150305_b(i);
							byte slotIndex = tagCompound.func_74771_c("Slot");
							if (slotIndex >= 0
									&& slotIndex < this.inventory.length) {
								this.inventory[slotIndex] = ItemStack
										.func_77949_a(tagCompound);
							}
						}
					}

					// This sits inside the Items check, so a tag with a display name but no Items
					// list gives no custom name.
					if (nbtTagCompound.func_74764_b("display")) {
						if (nbtTagCompound.func_74781_a("display").getClass()
								.equals(NBTTagCompound.class)) {
							if (nbtTagCompound.func_74775_l("display")
									.func_74764_b("Name")) {
								customName = nbtTagCompound.func_74775_l(
										"display").func_74779_i("Name");
							}
						}
					}
				}
			}
		} else {
			itemSlots = new ItemStack[func_70302_i_()];
			NBTTagList tagList = nbtTagCompound.func_150295_c("Items", 10);
			for (int i = 0; i < tagList.func_74745_c(); i++) {
				NBTTagCompound slotTag = tagList.func_150305_b(i);
				byte slot = slotTag.func_74771_c("Slot");
				if (slot >= 0 && slot < itemSlots.length) {
					itemSlots[slot] = ItemStack.func_77949_a(slotTag);
				}
			}
		}
	}

	@Override
	public void writeToNBT(NBTTagCompound nbtTagCompound) {
		if (!foid) {
			// Each non-null slot becomes a compound tagged with its index as a byte. The new list
			// replaces any earlier Items entry, so emptied slots drop out of the tag.
			NBTTagList tagList = new NBTTagList();
			for (int currentIndex = 0; currentIndex < this.inventory.length; ++currentIndex) {
				if (this.inventory[currentIndex] != null) {
					NBTTagCompound tagCompound = new NBTTagCompound();
					tagCompound.func_74774_a("Slot", (byte) currentIndex);
					this.inventory[currentIndex].func_77955_b(tagCompound);
					tagList.func_74742_a(tagCompound);
				}
			}
			nbtTagCompound.func_74782_a("Items", tagList);
		} else {
			NBTTagList tagList = new NBTTagList();
			for (int slot = 0; slot < itemSlots.length; slot++) {
				if (itemSlots[slot] != null) {
					NBTTagCompound slotTag = new NBTTagCompound();
					slotTag.func_74774_a("Slot", (byte) slot);
					itemSlots[slot].func_77955_b(slotTag);
					tagList.func_74742_a(slotTag);
				}
			}
			nbtTagCompound.func_74782_a("Items", tagList);
			processInv();
		}
	}

	@Override
	public boolean func_145818_k_() {
		// A name exists only if readFromNBT found display.Name.
		return this.customName != null;
	}

	public String getCustomName() {
		return customName;
	}

	@Override
	public String func_145825_b() {
		// Falls back to a fixed string when no custom name was read.
		if (this.func_145818_k_()) {
			return this.getCustomName();
		}
		return "container.chest:Chests";
	}

	@Override
	public ItemStack func_70304_b(int slot) {
		// Clears the slot through func_70299_a, which also rewrites the tag.
		ItemStack itemStack = this.func_70301_a(slot);
		this.func_70299_a(slot, null);
		return itemStack;
	}

	@Override
	public String getTagLabel() {
		return "InventoryChestPet";
	}
}
