// Stand-in for the host's class net.minecraft.util.MathHelper: the maths helpers the mod calls.
package net.minecraft.util;

public class MathHelper
{
    public static float func_76126_a(float value)
    {
        return (float)Math.sin(value);
    }

    public static float func_76134_b(float value)
    {
        return (float)Math.cos(value);
    }

    public static int func_76128_c(double value)
    {
        return (int)Math.floor(value);
    }

    public static int func_76130_a(int value)
    {
        return Math.abs(value);
    }
}
