// Stand-in for the host's class net.minecraft.client.renderer.texture.TextureManager: records the texture bound last.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class TextureManager
{
    private final Map<ResourceLocation, ITextureObject> textures = new HashMap<ResourceLocation, ITextureObject>();
    public ResourceLocation bound;

    public TextureManager()
    {
        textures.put(TextureMap.field_110575_b, new TextureMap());
        textures.put(TextureMap.locationItemsTexture, new TextureMap());
    }

    public void func_110577_a(ResourceLocation location)
    {
        // Only records the location; the host also loads the texture when missing and binds it.
        bound = location;
    }

    public ITextureObject func_110581_b(ResourceLocation location)
    {
        return textures.get(location);
    }

    public ResourceLocation func_130087_a(int spriteNumber)
    {
        return spriteNumber == 0 ? TextureMap.field_110575_b : TextureMap.locationItemsTexture;
    }
}
