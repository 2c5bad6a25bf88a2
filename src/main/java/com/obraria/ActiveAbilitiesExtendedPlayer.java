/*
 * Holds eleven integer values for each player as a Forge extended property named EXT_PROP_NAME,
 * stored alongside and saved with the player. Callers attach it once with register, look it up
 * later with get, replace all eleven values together through storeDetails, and read them one at a
 * time with the getters. Saving nests the eleven values in their own compound, and loading reads
 * them back from it by the same keys.
 */
package com.obraria;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;

public class ActiveAbilitiesExtendedPlayer implements IExtendedEntityProperties
{
	/**
	 * This key names both the registration and the nested compound in saved data; the two must
	 * stay identical, or get and loadNBTData will not find what register and saveNBTData wrote.
	 */
	public final static String EXT_PROP_NAME = "ActiveAbilitiesExtendedPlayer";
	
	private final EntityPlayer player;

	/**
	 * Each value starts at zero and changes only through loadNBTData or storeDetails.
	 */
	private int active01, active02, active03, active04, active05, active06, active07, active08, active09, active10, active11;
		
	public ActiveAbilitiesExtendedPlayer(EntityPlayer player)
	{
		this.player = player;	
		this.active01 = 0;
		this.active02 = 0;
		this.active03 = 0;
		this.active04 = 0;
		this.active05 = 0;
		this.active06 = 0;
		this.active07 = 0;
		this.active08 = 0;
		this.active09 = 0;
		this.active10 = 0;
		this.active11 = 0;
			}

	public static final void register(EntityPlayer player)
	{
		// Each call builds a new all-zero instance, so the player's tracked values start from zero
		// until loading or storeDetails replaces them.
		player.registerExtendedProperties(ActiveAbilitiesExtendedPlayer.EXT_PROP_NAME, new ActiveAbilitiesExtendedPlayer(player));
	}

	public static final ActiveAbilitiesExtendedPlayer get(EntityPlayer player)
	{
		// The cast only holds while EXT_PROP_NAME is registered with an
		// ActiveAbilitiesExtendedPlayer.
		return (ActiveAbilitiesExtendedPlayer) player.getExtendedProperties(EXT_PROP_NAME);
	}

	@Override
	public void saveNBTData(NBTTagCompound compound)
	{
		NBTTagCompound properties = new NBTTagCompound();
		properties.func_74768_a("active01", this.active01);
		properties.func_74768_a("active02", this.active02);
		properties.func_74768_a("active03", this.active03);
		properties.func_74768_a("active04", this.active04);
		properties.func_74768_a("active05", this.active05);
		properties.func_74768_a("active06", this.active06);
		properties.func_74768_a("active07", this.active07);
		properties.func_74768_a("active08", this.active08);
		properties.func_74768_a("active09", this.active09);
		properties.func_74768_a("active10", this.active10);
		properties.func_74768_a("active11", this.active11);
		compound.func_74782_a(EXT_PROP_NAME, properties);
	}

	@Override
	public void loadNBTData(NBTTagCompound compound)
	{
		// Fields change only when a compound is present under EXT_PROP_NAME; otherwise the values
		// already held remain.
		NBTTagCompound properties = (NBTTagCompound) compound.func_74781_a(EXT_PROP_NAME);
		
		if(properties != null)
		{
			// Each key string here must match the one written in saveNBTData, because a value
			// written under a different spelling will not be read back into its field.
			this.active01 = properties.func_74762_e("active01");
			this.active02 = properties.func_74762_e("active02");
			this.active03 = properties.func_74762_e("active03");
			this.active04 = properties.func_74762_e("active04");
			this.active05 = properties.func_74762_e("active05");
			this.active06 = properties.func_74762_e("active06");
			this.active07 = properties.func_74762_e("active07");
			this.active08 = properties.func_74762_e("active08");
			this.active09 = properties.func_74762_e("active09");
			this.active10 = properties.func_74762_e("active10");
			this.active11 = properties.func_74762_e("active11");
					}
	}


	@Override
	public void init(Entity entity, World world) { }

	
	/**
	 * All eleven values are replaced in one call, in parameter order; to change just one, a caller
	 * passes the other ten back from the getters.
	 */
	public void storeDetails(int active01, int active02, int active03, int active04, int active05, int active06, int active07, int active08, int active09, int active10, int active11) {
		
		this.active01 = active01;
		this.active02 = active02;
		this.active03 = active03;
		this.active04 = active04;
		this.active05 = active05;
		this.active06 = active06;
		this.active07 = active07;
		this.active08 = active08;
		this.active09 = active09;
		this.active10 = active10;
		this.active11 = active11;
			
	}

	
			
	public int getActive01() { return this.active01; }

	public int getActive02() { return this.active02; }
	
	public int getActive03() { return this.active03; }
	
	public int getActive04() { return this.active04; }
	
	public int getActive05() { return this.active05; }
	
	public int getActive06() { return this.active06; }
	
	public int getActive07() { return this.active07; }
		
	public int getActive08() { return this.active08; }

	public int getActive09() { return this.active09; }
	
	public int getActive10() { return this.active10; }
	
	public int getActive11() { return this.active11; }
	
}
