/*
 * Per-player extended property holding a tag list of grave items and a restore flag, registered
 * and looked up under a fixed key. storeDetails replaces both values together, and the two getters
 * read them. saveNBTData nests them in a sub-compound and writes the list only when one is
 * present. loadNBTData reads them back when that sub-compound exists; otherwise the restore flag
 * ends up false.
 */
package com.obraria;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;

public class StoreInventoryExtendedPlayer implements IExtendedEntityProperties
{
	public final static String EXT_PROP_NAME = "StoreInventoryExtendedPlayer";

	private final EntityPlayer player;

	private NBTTagList graveitems;
	private boolean restoreitems;

	public StoreInventoryExtendedPlayer(EntityPlayer player) {
		this.player = player;
		// The list stays null until storeDetails or a load sets it, so getGraveitems can return
		// null.
		this.graveitems = null;
		this.restoreitems = false;
	}

	public final static void register(EntityPlayer player) {
		player.registerExtendedProperties(StoreInventoryExtendedPlayer.EXT_PROP_NAME, new StoreInventoryExtendedPlayer(player));
	}

	public final static StoreInventoryExtendedPlayer get(EntityPlayer player) {
		return (StoreInventoryExtendedPlayer) player.getExtendedProperties(EXT_PROP_NAME);
	}

	@Override
	public void saveNBTData(NBTTagCompound compound) {

		NBTTagCompound properties = new NBTTagCompound();

		// A null list is omitted from the save, while the restore flag is always written.
		if (this.graveitems != null)
		{
			properties.func_74782_a("GraveInventory", this.graveitems);
		}
		properties.func_74757_a("RestoreItems", this.restoreitems);
		compound.func_74782_a(EXT_PROP_NAME, properties);
	}

	@Override
	public void loadNBTData(NBTTagCompound compound) {

		NBTTagCompound properties = (NBTTagCompound) compound.func_74781_a(EXT_PROP_NAME);

		// A null sub-compound means this property was never saved for the player.
		if(properties != null)
		{
			// Type 10 is the NBT compound tag, so only compound entries of "GraveInventory" are
			// read back.
			this.graveitems = properties.func_150295_c("GraveInventory",10);
			this.restoreitems = properties.func_74767_n("RestoreItems");
		}
		else
		{
			get(this.player);
			NBTTagList itemlist = new NBTTagList();
			for (int j = 0; j < this.player.field_71071_by.func_70302_i_(); j++)
			{
				ItemStack itemstack = this.player.field_71071_by.func_70301_a(j);
				if (itemstack != null)
				{
					NBTTagCompound nbttagcompound = new NBTTagCompound();
					nbttagcompound.func_74774_a("Slot", (byte)j);
					itemstack.func_77955_b(nbttagcompound);
					itemlist.func_74742_a(nbttagcompound);
				}
			}
			// A player with no saved data starts with restore switched off.
			this.restoreitems = false;
		}
	}

	@Override
	public void init(Entity entity, World world) {}

	public void storeDetails(NBTTagList graveitems, boolean restoreitems)
	{
		this.graveitems = graveitems;
		this.restoreitems = restoreitems;
	}

	public NBTTagList getGraveitems()
	{
		return this.graveitems;
	}

	public boolean getRestoreItems()
	{
		return this.restoreitems;
	}
}
