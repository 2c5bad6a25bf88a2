// Stand-in for the host's class net.minecraft.nbt.NBTBase: a tag that can copy itself.
package net.minecraft.nbt;

public abstract class NBTBase
{
    /** The tag's type id: 10 for a compound, 9 for a list, 1-8 for plain values. */
    public abstract byte func_74732_a();

    public abstract NBTBase func_74737_b();

    /** A plain value (byte, short, int, long, boolean as byte, string) held as itself. */
    static final class Value extends NBTBase
    {
        final Object value;

        Value(Object value)
        {
            this.value = value;
        }

        public byte func_74732_a()
        {
            return (byte)(value instanceof String ? 8 : value instanceof Long ? 4 : value instanceof Short ? 2 : value instanceof Byte ? 1 : 3);
        }

        public NBTBase func_74737_b()
        {
            return this;
        }

        public boolean equals(Object o)
        {
            return o instanceof Value && ((Value)o).value.equals(value);
        }

        public int hashCode()
        {
            return value.hashCode();
        }

        public String toString()
        {
            return String.valueOf(value);
        }
    }
}
