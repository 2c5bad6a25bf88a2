// Stand-in for the host's class net.minecraft.util.AxisAlignedBB: an entity's box; only its bottom is held.
package net.minecraft.util;

public class AxisAlignedBB
{
    public double field_72338_b;
}
