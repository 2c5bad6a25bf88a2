/*
 * Per-player extended property holding one sleep-allowed flag, attached by register and looked up
 * by get under a fixed key. The flag starts true, is changed by storeDetails and read by
 * getOKSleep. It is saved to and loaded from a sub-compound named by the key, so register must run
 * for a player before get can find it.
 */
package com.obraria;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;

public class SleepExtendedPlayer implements IExtendedEntityProperties
{
	/**
	 * Registration key and name of the nested save compound; renaming it leaves previously saved
	 * flags unread.
	 */
	public final static String EXT_PROP_NAME = "IPSleepExtendedPlayer";

	private final EntityPlayer player;

	private boolean oksleep;

	public SleepExtendedPlayer(EntityPlayer player) {
		this.player = player;
		// Sleeping is allowed by default until storeDetails or a load replaces this value.
		this.oksleep = true;
	}

	public final static void register(EntityPlayer player) {
		player.registerExtendedProperties(SleepExtendedPlayer.EXT_PROP_NAME, new SleepExtendedPlayer(player));
	}

	public final static SleepExtendedPlayer get(EntityPlayer player) {
		return (SleepExtendedPlayer) player.getExtendedProperties(EXT_PROP_NAME);
	}

	@Override
	public void saveNBTData(NBTTagCompound compound) {

		NBTTagCompound properties = new NBTTagCompound();

		// The key "Sleep OK" contains a space, and loadNBTData has to use the same spelling.
		properties.func_74757_a("Sleep OK", this.oksleep);

		compound.func_74782_a(EXT_PROP_NAME, properties);
	}

	@Override
	public void loadNBTData(NBTTagCompound compound) {

		NBTTagCompound properties = compound.func_74775_l(EXT_PROP_NAME);

		this.oksleep = properties.func_74767_n("Sleep OK");
	}

	@Override
	public void init(Entity entity, World world) {}

	public void storeDetails(boolean oksleep)
	{
		this.oksleep = oksleep;
	}

	public boolean getOKSleep()
	{
		return this.oksleep;
	}
}
