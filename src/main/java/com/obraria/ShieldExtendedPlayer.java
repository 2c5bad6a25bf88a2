/*
 * Per-player extended property holding one shield flag, attached by register and looked up by get
 * under a fixed key. The flag starts false, is set by storeDetails and read by getShield.
 * saveNBTData and loadNBTData keep it in a sub-compound named by that key, so it persists with the
 * player's save. get returns whatever was registered under the key, so register must run for a
 * player first.
 */
package com.obraria;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;

public class ShieldExtendedPlayer implements IExtendedEntityProperties
{
	/**
	 * Used both as the registration key and as the name of the nested save compound; changing it
	 * leaves existing saved values unread.
	 */
	public final static String EXT_PROP_NAME = "IPShieldExtendedPlayer";

	private final EntityPlayer player;

	private boolean shield;

	public ShieldExtendedPlayer(EntityPlayer player) {
		this.player = player;
		this.shield = false;
	}

	public final static void register(EntityPlayer player) {
		player.registerExtendedProperties(ShieldExtendedPlayer.EXT_PROP_NAME, new ShieldExtendedPlayer(player));
	}

	public final static ShieldExtendedPlayer get(EntityPlayer player) {
		return (ShieldExtendedPlayer) player.getExtendedProperties(EXT_PROP_NAME);
	}

	@Override
	public void saveNBTData(NBTTagCompound compound) {

		NBTTagCompound properties = new NBTTagCompound();

		// Stored under "Shield" inside the property's own sub-compound, not in the player's
		// top-level compound.
		properties.func_74757_a("Shield", this.shield);

		compound.func_74782_a(EXT_PROP_NAME, properties);
	}

	@Override
	public void loadNBTData(NBTTagCompound compound) {

		NBTTagCompound properties = compound.func_74775_l(EXT_PROP_NAME);

		// Reads back the same sub-compound and key that saveNBTData writes, replacing the
		// constructor's false.
		this.shield = properties.func_74767_n("Shield");
	}

	@Override
	public void init(Entity entity, World world)
	{

	}

	public void storeDetails(boolean shield)
	{
		this.shield = shield;
	}

	public boolean getShield()
	{
		return this.shield;
	}
}
