/*
 * Stores one boolean per player as a Forge extended property under EXT_PROP_NAME. It is saved and
 * loaded as a petometer key inside a subcompound of that name, and replaced through storeDetails.
 */
package com.obraria;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;

public class PetometerExtendedPlayer implements IExtendedEntityProperties {

    public final static String EXT_PROP_NAME = "PetometerExtendedPlayer";

    private final EntityPlayer player;

    private boolean petometer;

    public PetometerExtendedPlayer(EntityPlayer player) {
        this.player = player;
        // Starts false until loadNBTData or storeDetails sets it.
        this.petometer = false;
    }

    public static final void register(EntityPlayer player) {
        player.registerExtendedProperties(PetometerExtendedPlayer.EXT_PROP_NAME, new PetometerExtendedPlayer(player));
    }

    public static final PetometerExtendedPlayer get(EntityPlayer player) {
        return (PetometerExtendedPlayer) player.getExtendedProperties(EXT_PROP_NAME);
    }

    @Override
    public void saveNBTData(NBTTagCompound compound) {
        NBTTagCompound properties = new NBTTagCompound();
        properties.func_74757_a("petometer", this.petometer);
        compound.func_74782_a(EXT_PROP_NAME, properties);
    }

    @Override
    public void loadNBTData(NBTTagCompound compound) {
        NBTTagCompound properties = compound.func_74775_l(EXT_PROP_NAME);
        // Reads the key that saveNBTData writes, from the subcompound of the same name.
        this.petometer = properties.func_74767_n("petometer");
    }

    @Override
    public void init(Entity entity, World world) {}

    public void storeDetails(boolean petometer) {
        this.petometer = petometer;
    }

    public boolean getPetometer() {
        return petometer;
    }
}
