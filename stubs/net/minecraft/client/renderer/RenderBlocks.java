// Stand-in for the host's class net.minecraft.client.renderer.RenderBlocks: block rendering; answers only which render types draw as 3D items.
package net.minecraft.client.renderer;

public class RenderBlocks
{
    public static boolean func_147739_a(int renderType)
    {
        return renderType == 0 || renderType == 31 || renderType == 39 || renderType == 13 || renderType == 10 || renderType == 11 || renderType == 27 || renderType == 22 || renderType == 21 || renderType == 16 || renderType == 26 || renderType == 32 || renderType == 34 || renderType == 35;
    }
}
