// Stand-in for the host's class net.minecraft.client.renderer.texture.TextureAtlasSprite: a named icon; the whole sheet, as nothing is stitched.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.IIcon;

public class TextureAtlasSprite implements IIcon
{
    public final String name;

    public TextureAtlasSprite(String name)
    {
        this.name = name;
    }

    public float func_94209_e()
    {
        return 0.0F;
    }

    public float func_94212_f()
    {
        return 1.0F;
    }

    public float func_94206_g()
    {
        return 0.0F;
    }

    public float func_94210_h()
    {
        return 1.0F;
    }
}
