/*
 * Keeps seven integer values for each player, attached through Forge's extended-properties hook
 * under EXT_PROP_NAME so they travel with the player's saved data. register attaches a fresh
 * all-zero instance, get fetches it back by the same name, storeDetails overwrites all seven at
 * once, and the getters read them. saveNBTData and loadNBTData must agree on the key strings,
 * because each value is found again only by its key.
 */
package com.obraria;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;

public class AOEAbilitiesExtendedPlayer implements IExtendedEntityProperties
{
	/**
	 * This name is used both to register the object and as the key of the nested save compound, so
	 * changing it leaves previously saved values unread.
	 */
	public final static String EXT_PROP_NAME = "AOEAbilitiesExtendedPlayer";
	
	private final EntityPlayer player;

	private int AOE01, AOE02, AOE03, AOE04, AOE05, AOE06, AOE07;
		
	public AOEAbilitiesExtendedPlayer(EntityPlayer player)
	{
		this.player = player;	
		this.AOE01 = 0;
		this.AOE02 = 0;
		this.AOE03 = 0;
		this.AOE04 = 0;
		this.AOE05 = 0;
		this.AOE06 = 0;
		this.AOE07 = 0;
			}

	public static final void register(EntityPlayer player)
	{
		player.registerExtendedProperties(AOEAbilitiesExtendedPlayer.EXT_PROP_NAME, new AOEAbilitiesExtendedPlayer(player));
	}

	public static final AOEAbilitiesExtendedPlayer get(EntityPlayer player)
	{
		// The cast assumes that whatever is registered under EXT_PROP_NAME is this class.
		return (AOEAbilitiesExtendedPlayer) player.getExtendedProperties(EXT_PROP_NAME);
	}

	@Override
	public void saveNBTData(NBTTagCompound compound)
	{
		NBTTagCompound properties = new NBTTagCompound();
		properties.func_74768_a("AOE01", this.AOE01);
		properties.func_74768_a("AOE02", this.AOE02);
		properties.func_74768_a("AOE03", this.AOE03);
		properties.func_74768_a("AOE04", this.AOE04);
		properties.func_74768_a("AOE05", this.AOE05);
		properties.func_74768_a("AOE06", this.AOE06);
		properties.func_74768_a("AOE07", this.AOE07);
		compound.func_74782_a(EXT_PROP_NAME, properties);
	}

	@Override
	public void loadNBTData(NBTTagCompound compound)
	{
		// When nothing is stored under EXT_PROP_NAME, the fields keep their current values, which
		// are the constructor's zeros on a new instance.
		NBTTagCompound properties = (NBTTagCompound) compound.func_74781_a(EXT_PROP_NAME);
		
		if(properties != null)
		{
			this.AOE01 = properties.func_74762_e("AOE01");
			this.AOE02 = properties.func_74762_e("AOE02");
			this.AOE03 = properties.func_74762_e("AOE03");
			this.AOE04 = properties.func_74762_e("AOE04");
			this.AOE05 = properties.func_74762_e("AOE05");
			this.AOE06 = properties.func_74762_e("AOE06");
			this.AOE07 = properties.func_74762_e("AOE07");
					}
	}


	@Override
	public void init(Entity entity, World world) { }

	
	/**
	 * The arguments are positional: the third goes to AOE03 and so on, so swapping two at a call
	 * site silently swaps the stored values.
	 */
	public void storeDetails(int AOE01, int AOE02, int AOE03, int AOE04, int AOE05, int AOE06, int AOE07) {
		
		this.AOE01 = AOE01;
		this.AOE02 = AOE02;
		this.AOE03 = AOE03;
		this.AOE04 = AOE04;
		this.AOE05 = AOE05;
		this.AOE06 = AOE06;
		this.AOE07 = AOE07;
			
	}

	
			
	public int getAOE01() { return this.AOE01; }

	public int getAOE02() { return this.AOE02; }
	
	public int getAOE03() { return this.AOE03; }
	
	public int getAOE04() { return this.AOE04; }
	
	public int getAOE05() { return this.AOE05; }
	
	public int getAOE06() { return this.AOE06; }
	
	public int getAOE07() { return this.AOE07; }
		
	
}
