// Stand-in for the host's class net.minecraft.nbt.NBTTagList: an ordered list of tags.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase
{
    private final List<NBTBase> tags = new ArrayList<NBTBase>();

    public byte func_74732_a()
    {
        return 9;
    }

    public NBTBase func_74737_b()
    {
        NBTTagList copy = new NBTTagList();
        for (NBTBase tag : tags)
        {
            copy.tags.add(tag.func_74737_b());
        }
        return copy;
    }

    /** The type id of the tags held, 0 while empty. */
    public int func_150303_d()
    {
        return tags.isEmpty() ? 0 : tags.get(0).func_74732_a();
    }

    /**
     * Adds a tag of any type, whereas the game refuses one whose type differs from the list's.
     */
    public void func_74742_a(NBTBase tag)
    {
        tags.add(tag);
    }

    public int func_74745_c()
    {
        return tags.size();
    }

    public NBTTagCompound func_150305_b(int index)
    {
        return index >= 0 && index < tags.size() && tags.get(index) instanceof NBTTagCompound ? (NBTTagCompound)tags.get(index) : new NBTTagCompound();
    }

    public boolean equals(Object o)
    {
        return o instanceof NBTTagList && ((NBTTagList)o).tags.equals(tags);
    }

    public int hashCode()
    {
        return tags.hashCode();
    }

    public String toString()
    {
        return tags.toString();
    }
}
