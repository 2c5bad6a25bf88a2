// Stand-in for the host's interface net.minecraft.client.renderer.texture.IIconRegister: hands out icons by name.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.IIcon;

public interface IIconRegister
{
    IIcon func_94245_a(String name);
}
