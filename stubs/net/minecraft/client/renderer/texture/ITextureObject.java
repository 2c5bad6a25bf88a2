// Stand-in for the host's interface net.minecraft.client.renderer.texture.ITextureObject: a loaded texture.
package net.minecraft.client.renderer.texture;

public interface ITextureObject
{
}
