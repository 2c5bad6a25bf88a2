/*
 * A per-player Forge extended property holding eight integer values. register attaches it under
 * EXT_PROP_NAME and get fetches it. The values persist through saveNBTData and loadNBTData inside
 * a sub-compound of that name. storeDetails replaces all eight at once, and the getters read them
 * one by one.
 */
package com.obraria;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;

public class OnAttackAbilitiesExtendedPlayer implements IExtendedEntityProperties {

	/**
	 * This key is used both to register on the player and to name the sub-compound in saved NBT.
	 * Changing it loses previously saved values.
	 */
	public final static String EXT_PROP_NAME = "OnAttackAbilitiesExtendedPlayer";

	private final EntityPlayer player;

	private int onattack01;
	private int onattack02;
	private int onattack03;
	private int onattack04;
	private int onattack05;
	private int onattack06;
	private int onattack07;
	private int onattack08;
	
	public OnAttackAbilitiesExtendedPlayer(EntityPlayer player)
	{
		this.player = player;

		onattack01 = 0;
		onattack02 = 0;
		onattack03 = 0;
		onattack04 = 0;
		onattack05 = 0;
		onattack06 = 0;
		onattack07 = 0;
		onattack08 = 0;
	}

	/**
	 * Must run for a player before get is used, since get only looks up what was registered under
	 * the key.
	 */
	public static final void register(EntityPlayer player)
	{
		player.registerExtendedProperties(OnAttackAbilitiesExtendedPlayer.EXT_PROP_NAME, new OnAttackAbilitiesExtendedPlayer(player));
	}

	/**
	 * Casts whatever is stored under EXT_PROP_NAME; no instance is created here.
	 */
	public static final OnAttackAbilitiesExtendedPlayer get(EntityPlayer player)
	{
		return (OnAttackAbilitiesExtendedPlayer) player.getExtendedProperties(EXT_PROP_NAME);
	}

	@Override
	public void saveNBTData(NBTTagCompound compound)
	{
		// The values are nested in their own compound, so their keys stay apart from other entries
		// in the player's compound.
		NBTTagCompound properties = new NBTTagCompound();
		
		properties.func_74768_a("onattack01", this.onattack01);
		properties.func_74768_a("onattack02", this.onattack02);
		properties.func_74768_a("onattack03", this.onattack03);
		properties.func_74768_a("onattack04", this.onattack04);
		properties.func_74768_a("onattack05", this.onattack05);
		properties.func_74768_a("onattack06", this.onattack06);
		properties.func_74768_a("onattack07", this.onattack07);
		properties.func_74768_a("onattack08", this.onattack08);
		
		compound.func_74782_a(EXT_PROP_NAME, properties);
	}

	@Override
	public void loadNBTData(NBTTagCompound compound)
	{
		// If no sub-compound was saved, the fields keep their current values, which are zero on a
		// fresh instance. A non-compound entry under the key would fail the cast.
		NBTTagCompound properties = (NBTTagCompound) compound.func_74781_a(EXT_PROP_NAME);
		if (properties != null)
		{
			this.onattack01 = properties.func_74762_e("onattack01");
			this.onattack02 = properties.func_74762_e("onattack02");
			this.onattack03 = properties.func_74762_e("onattack03");
			this.onattack04 = properties.func_74762_e("onattack04");
			this.onattack05 = properties.func_74762_e("onattack05");
			this.onattack06 = properties.func_74762_e("onattack06");
			this.onattack07 = properties.func_74762_e("onattack07");
			this.onattack08 = properties.func_74762_e("onattack08");
		}
	}

	/**
	 * No setup is needed; the constructor already zeroes every value.
	 */
	@Override
	public void init(Entity entity, World world) {
	}

	/**
	 * Overwrites all eight values with no partial update, so callers must pass the current values
	 * for any they want to keep.
	 */
	public void storeDetails(int onattack01, int onattack02, int onattack03, int onattack04, int onattack05, int onattack06, int onattack07, int onattack08)
	{
		this.onattack01 = onattack01;
		this.onattack02 = onattack02;
		this.onattack03 = onattack03;
		this.onattack04 = onattack04;
		this.onattack05 = onattack05;
		this.onattack06 = onattack06;
		this.onattack07 = onattack07;
		this.onattack08 = onattack08;
	}

	public int getOnAttack01()
	{
		return this.onattack01;
	}

	public int getOnAttack02()
	{
		return this.onattack02;
	}

	public int getOnAttack03()
	{
		return this.onattack03;
	}

	public int getOnAttack04()
	{
		return this.onattack04;
	}

	public int getOnAttack05()
	{
		return this.onattack05;
	}

	public int getOnAttack06()
	{
		return this.onattack06;
	}

	public int getOnAttack07()
	{
		return this.onattack07;
	}

	public int getOnAttack08()
	{
		return this.onattack08;
	}
}
