// Stand-in for the host's class net.minecraft.client.gui.Gui: drawing helpers; text goes to the font renderer, shapes draw nothing.
package net.minecraft.client.gui;

public class Gui
{
    protected float field_73735_i;

    public void func_73729_b(int x, int y, int u, int v, int width, int height)
    {
    }

    protected void func_73733_a(int left, int top, int right, int bottom, int startColor, int endColor)
    {
    }

    public void func_73731_b(FontRenderer font, String text, int x, int y, int color)
    {
        font.func_78261_a(text, x, y, color);
    }

    public void func_73732_a(FontRenderer font, String text, int x, int y, int color)
    {
        font.func_78261_a(text, x - font.func_78256_a(text) / 2, y, color);
    }
}
