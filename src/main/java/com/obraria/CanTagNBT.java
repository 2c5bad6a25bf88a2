/*
 * Declares methods to read and write state through an NBTTagCompound and to return a tag label.
 */
package com.obraria;

import net.minecraft.nbt.NBTTagCompound;

public abstract interface CanTagNBT
{
    public abstract void readFromNBT(NBTTagCompound nb);
    public abstract void writeToNBT(NBTTagCompound nb);
    
    public abstract String getTagLabel();
}
