// Stand-in for the host's class net.minecraft.util.MovingObjectPosition: the block a trace hit and the side it hit.
package net.minecraft.util;

public class MovingObjectPosition
{
    public MovingObjectType field_72313_a;
    public int field_72311_b, field_72312_c, field_72309_d, field_72310_e;
    public Vec3 field_72307_f;

    public MovingObjectPosition(int x, int y, int z, int side, Vec3 hit)
    {
        this.field_72313_a = MovingObjectType.BLOCK;
        this.field_72311_b = x;
        this.field_72312_c = y;
        this.field_72309_d = z;
        this.field_72310_e = side;
        this.field_72307_f = hit;
    }

    public static enum MovingObjectType
    {
        MISS, BLOCK, ENTITY;
    }
}
