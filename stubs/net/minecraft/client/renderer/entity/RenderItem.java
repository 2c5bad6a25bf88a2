// Stand-in for the host's class net.minecraft.client.renderer.entity.RenderItem: draws item icons; counts the draws, renders nothing.
package net.minecraft.client.renderer.entity;

import net.minecraft.util.IIcon;

public class RenderItem
{
    private static final RenderItem INSTANCE = new RenderItem();
    public float field_77023_b;
    public int drawn;

    public static RenderItem getInstance()
    {
        return INSTANCE;
    }

    public void func_94149_a(int x, int y, IIcon icon, int width, int height)
    {
        ++drawn;
    }
}
