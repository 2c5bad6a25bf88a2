// Stand-in for the host's class net.minecraft.client.renderer.ItemRenderer: draws an icon as a thin 3D item; counts the draws, renders nothing.
package net.minecraft.client.renderer;

public class ItemRenderer
{
    public static int drawn;

    public static void func_78439_a(Tessellator tessellator, float maxU, float minV, float minU, float maxV, int width, int height, float thickness)
    {
        ++drawn;
    }
}
