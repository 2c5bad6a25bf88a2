// Stand-in for the host's class net.minecraft.world.WorldProvider: the dimension, whether it is the Nether, and the time of day.
package net.minecraft.world;

public class WorldProvider
{
    public int field_76574_g;
    public boolean field_76575_d;
    public long worldTime;

    public WorldProvider(int dimension)
    {
        this.field_76574_g = dimension;
        this.field_76575_d = dimension == -1;
    }

    public long getWorldTime()
    {
        return worldTime;
    }
}
