// Stand-in for the host's class net.minecraft.client.renderer.texture.TextureMap: the icon sheet, icons held by name.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;

public class TextureMap implements ITextureObject, IIconRegister
{
    public static final ResourceLocation field_110575_b = new ResourceLocation("textures/atlas/blocks.png");
    public static final ResourceLocation locationItemsTexture = new ResourceLocation("textures/atlas/items.png");
    private final Map<String, TextureAtlasSprite> sprites = new HashMap<String, TextureAtlasSprite>();

    public IIcon func_94245_a(String name)
    {
        return func_110572_b(name);
    }

    public TextureAtlasSprite func_110572_b(String name)
    {
        // A name never registered makes a new sprite here; the host returns its missing-texture
        // sprite instead.
        TextureAtlasSprite sprite = sprites.get(name);
        if (sprite == null)
        {
            sprite = new TextureAtlasSprite(name);
            sprites.put(name, sprite);
        }
        return sprite;
    }
}
