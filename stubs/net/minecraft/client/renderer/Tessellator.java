// Stand-in for the host's class net.minecraft.client.renderer.Tessellator: the vertex buffer; nothing is drawn here.
package net.minecraft.client.renderer;

public class Tessellator
{
    public static final Tessellator field_78398_a = new Tessellator();
}
