// Stand-in for the host's class net.minecraft.client.renderer.OpenGlHelper: GL helpers that do nothing here.
package net.minecraft.client.renderer;

public class OpenGlHelper
{
    public static void func_148821_a(int srcRGB, int dstRGB, int srcAlpha, int dstAlpha)
    {
    }
}
