/*
 * Keeps eleven int values per player as a Forge extended property registered under EXT_PROP_NAME.
 * register attaches a new all-zero instance and get looks it up by the same key, so register must
 * have run for a player before get returns this type. saveNBTData writes the eleven values into a
 * nested compound under that key, and loadNBTData reads them back under the same names.
 * storeDetails replaces all eleven together while the getters read them one at a time, and
 * PlayerRestartEventHandler uses both to carry the values over to a cloned player.
 */
package com.obraria;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;

public class PassiveAbilitiesExtendedPlayer implements IExtendedEntityProperties {

    /**
     * This one string is both the registration key and the name of the saved subcompound, so
     * changing it means loadNBTData no longer finds data saved under the old name.
     */
    public final static String EXT_PROP_NAME = "PassiveAbilitiesExtendedPlayer";

    private final EntityPlayer player;

    private int passive01;
    private int passive02;
    private int passive03;
    private int passive04;
    private int passive05;
    private int passive06;
    private int passive07;
    private int passive08;
    private int passive09;
    private int passive10;
    private int passive11;	

    /**
     * All eleven values start at 0 until loadNBTData or storeDetails sets them.
     */
    public PassiveAbilitiesExtendedPlayer(EntityPlayer player) {
        this.player = player;
        this.passive01 = 0;
        this.passive02 = 0;
        this.passive03 = 0;
        this.passive04 = 0;
        this.passive05 = 0;
        this.passive06 = 0;
        this.passive07 = 0;
        this.passive08 = 0;
        this.passive09 = 0;
        this.passive10 = 0;
        this.passive11 = 0;
    }

    public static final void register(EntityPlayer player) {
        player.registerExtendedProperties(PassiveAbilitiesExtendedPlayer.EXT_PROP_NAME, new PassiveAbilitiesExtendedPlayer(player));
    }

    /**
     * Casts whatever is registered under EXT_PROP_NAME, so a different type stored under that key
     * would fail the cast.
     */
    public static final PassiveAbilitiesExtendedPlayer get(EntityPlayer player) {
        return (PassiveAbilitiesExtendedPlayer) player.getExtendedProperties(EXT_PROP_NAME);
    }

    @Override
    public void saveNBTData(NBTTagCompound compound) {
        // The keys go into a private compound rather than the one passed in, so the names
        // passive01 to passive11 cannot clash with other properties saved on the same player.
        NBTTagCompound properties = new NBTTagCompound();
        properties.func_74768_a("passive01", this.passive01);
        properties.func_74768_a("passive02", this.passive02);
        properties.func_74768_a("passive03", this.passive03);
        properties.func_74768_a("passive04", this.passive04);
        properties.func_74768_a("passive05", this.passive05);
        properties.func_74768_a("passive06", this.passive06);
        properties.func_74768_a("passive07", this.passive07);
        properties.func_74768_a("passive08", this.passive08);
        properties.func_74768_a("passive09", this.passive09);
        properties.func_74768_a("passive10", this.passive10);
        properties.func_74768_a("passive11", this.passive11);
        compound.func_74782_a(EXT_PROP_NAME, properties);
    }

    @Override
    public void loadNBTData(NBTTagCompound compound) {
        // Reads from the subcompound that saveNBTData writes, so the key names here must match the
        // ones used there exactly.
        NBTTagCompound properties = compound.func_74775_l(EXT_PROP_NAME);
        this.passive01 = properties.func_74762_e("passive01");
        this.passive02 = properties.func_74762_e("passive02");
        this.passive03 = properties.func_74762_e("passive03");
        this.passive04 = properties.func_74762_e("passive04");
        this.passive05 = properties.func_74762_e("passive05");
        this.passive06 = properties.func_74762_e("passive06");
        this.passive07 = properties.func_74762_e("passive07");
        this.passive08 = properties.func_74762_e("passive08");
        this.passive09 = properties.func_74762_e("passive09");
        this.passive10 = properties.func_74762_e("passive10");
        this.passive11 = properties.func_74762_e("passive11");
    }

    @Override
    public void init(Entity entity, World world) {}

    /**
     * The arguments are positional: the nth argument becomes passiveNN, so callers must pass them
     * in order from 01 to 11.
     */
    public void storeDetails(int passive01, int passive02, int passive03, int passive04, int passive05, int passive06, int passive07, int passive08, int passive09, int passive10, int passive11) {
        this.passive01 = passive01;
        this.passive02 = passive02;
        this.passive03 = passive03;
        this.passive04 = passive04;
        this.passive05 = passive05;
        this.passive06 = passive06;
        this.passive07 = passive07;
        this.passive08 = passive08;
        this.passive09 = passive09;
        this.passive10 = passive10;
        this.passive11 = passive11;
    }

    public int getPassive01() {
        return passive01;
    }
    public int getPassive02() {
        return passive02;
    }
    public int getPassive03() {
        return passive03;
    }
    public int getPassive04() {
        return passive04;
    }
    public int getPassive05() {
        return passive05;
    }
    public int getPassive06() {
        return passive06;
    }
    public int getPassive07() {
        return passive07;
    }
    public int getPassive08() {
        return passive08;
    }
    public int getPassive09() {
        return passive09;
    }
    public int getPassive10() {
        return passive10;
    }
    public int getPassive11() {
        return passive11;
    }
}
