// Stand-in for the host's class net.minecraft.nbt.NBTTagCompound: named tags held in a map.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase
{
    /**
     * Keeps the keys in insertion order, whereas the game's compound holds them in a HashMap with
     * no set order.
     */
    private final Map<String, NBTBase> tags = new LinkedHashMap<String, NBTBase>();

    public byte func_74732_a()
    {
        return 10;
    }

    public NBTBase func_74737_b()
    {
        NBTTagCompound copy = new NBTTagCompound();
        for (Map.Entry<String, NBTBase> e : tags.entrySet())
        {
            copy.tags.put(e.getKey(), e.getValue() == null ? null : e.getValue().func_74737_b());
        }
        return copy;
    }

    public void func_74782_a(String key, NBTBase tag)
    {
        tags.put(key, tag);
    }

    public NBTBase func_74781_a(String key)
    {
        return tags.get(key);
    }

    public boolean func_74764_b(String key)
    {
        return tags.containsKey(key);
    }

    public void func_74768_a(String key, int value)
    {
        tags.put(key, new Value(value));
    }

    public void func_74772_a(String key, long value)
    {
        tags.put(key, new Value(value));
    }

    public void func_74774_a(String key, byte value)
    {
        tags.put(key, new Value(value));
    }

    public void func_74777_a(String key, short value)
    {
        tags.put(key, new Value(value));
    }

    public void func_74757_a(String key, boolean value)
    {
        func_74774_a(key, (byte)(value ? 1 : 0));
    }

    public void func_74778_a(String key, String value)
    {
        tags.put(key, new Value(value));
    }

    private Number number(String key)
    {
        NBTBase tag = tags.get(key);
        return tag instanceof Value && ((Value)tag).value instanceof Number ? (Number)((Value)tag).value : 0;
    }

    public int func_74762_e(String key)
    {
        return number(key).intValue();
    }

    public long func_74763_f(String key)
    {
        return number(key).longValue();
    }

    public short func_74765_d(String key)
    {
        return number(key).shortValue();
    }

    public byte func_74771_c(String key)
    {
        return number(key).byteValue();
    }

    public boolean func_74767_n(String key)
    {
        return func_74771_c(key) != 0;
    }

    public String func_74779_i(String key)
    {
        NBTBase tag = tags.get(key);
        return tag instanceof Value && ((Value)tag).value instanceof String ? (String)((Value)tag).value : "";
    }

    public NBTTagCompound func_74775_l(String key)
    {
        NBTBase tag = tags.get(key);
        return tag instanceof NBTTagCompound ? (NBTTagCompound)tag : new NBTTagCompound();
    }

    public NBTTagList func_150295_c(String key, int type)
    {
        NBTBase tag = tags.get(key);
        if (tag instanceof NBTTagList && (((NBTTagList)tag).func_74745_c() == 0 || ((NBTTagList)tag).func_150303_d() == type))
        {
            return (NBTTagList)tag;
        }
        return new NBTTagList();
    }

    public boolean equals(Object o)
    {
        return o instanceof NBTTagCompound && ((NBTTagCompound)o).tags.equals(tags);
    }

    public int hashCode()
    {
        return tags.hashCode();
    }

    /**
     * Prints Java's key=value map form, not the game's key:value text form.
     */
    public String toString()
    {
        return tags.toString();
    }
}
