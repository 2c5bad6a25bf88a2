// Stand-in for the host's class net.minecraft.world.Explosion: where an explosion was and how big; it breaks nothing here.
package net.minecraft.world;

import net.minecraft.entity.Entity;

public class Explosion
{
    public final Entity exploder;
    public final double x, y, z;
    public final float size;

    public Explosion(World world, Entity exploder, double x, double y, double z, float size)
    {
        this.exploder = exploder;
        this.x = x;
        this.y = y;
        this.z = z;
        this.size = size;
    }
}
