/*
 * Keeps sixteen integers per player, attached to an EntityPlayer through Forge's extended
 * properties so that they travel with the player's saved data. register attaches a new instance
 * with every value at 0, and get fetches that instance back by EXT_PROP_NAME. saveNBTData and
 * loadNBTData copy the values into and out of a nested compound stored under that same name.
 * storeDetails replaces all sixteen values in one call, and each getter reads one value.
 */
package com.obraria;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;

public class WorldAbilitiesExtendedPlayer implements IExtendedEntityProperties 
{
    /**
     * This key is used both to register the instance on the player and to name the nested compound
     * in saved data. If it is changed, compounds already saved under the old name go unread and
     * those players start again from zeros.
     */
    public final static String EXT_PROP_NAME = "WorldAbilitiesExtendedPlayer";

    private final EntityPlayer player;

    // The variables we want to save
    private int world01;
    private int world02;
    private int world03;
    private int world04;
    private int world05;
    private int world06;
    private int world07;
    private int world08;
    private int world09;
    private int world10;
    private int world11;
    private int world12;
    private int world13;
    private int world14;
    private int world15;
    private int world16;

    public WorldAbilitiesExtendedPlayer(EntityPlayer player) 
    {
        this.player = player;
        // Every value starts at 0, and stays there until storeDetails or loadNBTData replaces it.
        this.world01 = 0;
        this.world02 = 0;
        this.world03 = 0;
        this.world04 = 0;
        this.world05 = 0;
        this.world06 = 0;
        this.world07 = 0;
        this.world08 = 0;
        this.world09 = 0;
        this.world10 = 0;
        this.world11 = 0;
        this.world12 = 0;
        this.world13 = 0;
        this.world14 = 0;
        this.world15 = 0;
        this.world16 = 0;
    }

    public static final void register(EntityPlayer player) 
    {
        // Builds a new instance and attaches it under EXT_PROP_NAME, so any values already held
        // for this player object are replaced by zeros.
        player.registerExtendedProperties(WorldAbilitiesExtendedPlayer.EXT_PROP_NAME, new WorldAbilitiesExtendedPlayer(player));
    }

    public static final WorldAbilitiesExtendedPlayer get(EntityPlayer player) 
    {
        // Looks up the property by EXT_PROP_NAME and casts it to this class. If an object of
        // another type was registered under that name, the cast throws ClassCastException.
        return (WorldAbilitiesExtendedPlayer) player.getExtendedProperties(EXT_PROP_NAME);
    }

    @Override
    public void saveNBTData(NBTTagCompound compound) 
    {
        // We need to create a new tag compound that will save everything for our Extended Player
        NBTTagCompound properties = new NBTTagCompound();

        // Each value is stored under a key spelled like its field name, for example world02 under
        // "world02". loadNBTData reads the same sixteen keys, so renaming a key here without
        // renaming it there leaves that saved value unread.
        properties.func_74768_a("world01", this.world01);
        properties.func_74768_a("world02", this.world02);
        properties.func_74768_a("world03", this.world03);
        properties.func_74768_a("world04", this.world04);
        properties.func_74768_a("world05", this.world05);
        properties.func_74768_a("world06", this.world06);
        properties.func_74768_a("world07", this.world07);
        properties.func_74768_a("world08", this.world08);
        properties.func_74768_a("world09", this.world09);
        properties.func_74768_a("world10", this.world10);
        properties.func_74768_a("world11", this.world11);
        properties.func_74768_a("world12", this.world12);
        properties.func_74768_a("world13", this.world13);
        properties.func_74768_a("world14", this.world14);
        properties.func_74768_a("world15", this.world15);
        properties.func_74768_a("world16", this.world16);

        // Now add our custom tag to the player's tag with a unique name (our property's name)
        // This will allow you to save multiple custom tags and Minecraft will handle it all for you
        compound.func_74782_a(EXT_PROP_NAME, properties);
    }

    @Override
    public void loadNBTData(NBTTagCompound compound) 
    {
        // Here we fetch the unique tag compound we set for this property,
        // This will prevent conflicts with other mods
        NBTTagCompound properties = (NBTTagCompound) compound.func_74781_a(EXT_PROP_NAME);

        // Player data saved without this property keeps the defaults
        if (properties == null)
        {
            return;
        }

        // Finally we can retrieve our data from the custom compound
        this.world01 = properties.func_74762_e("world01");
        this.world02 = properties.func_74762_e("world02");
        this.world03 = properties.func_74762_e("world03");
        this.world04 = properties.func_74762_e("world04");
        this.world05 = properties.func_74762_e("world05");
        this.world06 = properties.func_74762_e("world06");
        this.world07 = properties.func_74762_e("world07");
        this.world08 = properties.func_74762_e("world08");
        this.world09 = properties.func_74762_e("world09");
        this.world10 = properties.func_74762_e("world10");
        this.world11 = properties.func_74762_e("world11");
        this.world12 = properties.func_74762_e("world12");
        this.world13 = properties.func_74762_e("world13");
        this.world14 = properties.func_74762_e("world14");
        this.world15 = properties.func_74762_e("world15");
        this.world16 = properties.func_74762_e("world16");
    }

    @Override
    public void init(Entity entity, World world) 
    {
    }

    /**
     * Overwrites all sixteen values at once, in parameter order from world01 to world16. A caller
     * that wants to change one value must pass the current values of the other fifteen, taken for
     * example from the getters. Nothing reaches disk until saveNBTData next runs.
     */
    public void storeDetails(int world01, int world02, int world03, int world04, int world05,
            int world06, int world07, int world08, int world09, int world10,
            int world11, int world12, int world13, int world14, int world15, 
            int world16) 
    {
        this.world01 = world01;
        this.world02 = world02;
        this.world03 = world03;
        this.world04 = world04;
        this.world05 = world05;
        this.world06 = world06;
        this.world07 = world07;
        this.world08 = world08;
        this.world09 = world09;
        this.world10 = world10;
        this.world11 = world11;
        this.world12 = world12;
        this.world13 = world13;
        this.world14 = world14;
        this.world15 = world15;
        this.world16 = world16;
    }

    /**
     * Each getter returns its field as last set by the constructor, storeDetails or loadNBTData.
     */
    public int getWorld01() 
    {
        return world01;
    }
    
    public int getWorld02() 
    {
        return world02;
    }

	public int getWorld03() 
	{
		return world03;
	}

	public int getWorld04() 
	{
		return world04;
	}

	public int getWorld05() 
	{
		return world05;
	}

	public int getWorld06() 
	{
		return world06;
	}

	public int getWorld07() 
	{
		return world07;
	}

	public int getWorld08() 
	{
		return world08;
	}

	public int getWorld09() 
	{
		return world09;
	}

	public int getWorld10() 
	{
		return world10;
	}
	
	public int getWorld11() 
	{
		return world11;
	}
	
	public int getWorld12() 
	{
		return world12;
	}
	
	public int getWorld13() 
	{
		return world13;
	}
	
	public int getWorld14() 
	{
		return world14;
	}
	
	public int getWorld15() 
	{
		return world15;
	}
	
	public int getWorld16() 
	{
		return world16;
	}
}
