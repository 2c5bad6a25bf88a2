// Stand-in for the host's class net.minecraft.entity.ai.EntityMoveHelper: holds where a mob is told to walk.
package net.minecraft.entity.ai;

public class EntityMoveHelper
{
    public double posX, posY, posZ, speed;
    public boolean update;

    public void func_75642_a(double x, double y, double z, double speed)
    {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        this.speed = speed;
        this.update = true;
    }
}
