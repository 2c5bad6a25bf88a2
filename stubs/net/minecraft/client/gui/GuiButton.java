// Stand-in for the host's class net.minecraft.client.gui.GuiButton: a button with its place, text and state.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiButton extends Gui
{
    public int field_146127_k;
    public int field_146128_h, field_146129_i;
    public int field_146120_f, field_146121_g;
    public String field_146126_j;
    public boolean field_146124_l = true;
    public boolean field_146125_m = true;
    protected boolean field_146123_n;

    public GuiButton(int id, int x, int y, String text)
    {
        this(id, x, y, 200, 20, text);
    }

    public GuiButton(int id, int x, int y, int width, int height, String text)
    {
        this.field_146127_k = id;
        this.field_146128_h = x;
        this.field_146129_i = y;
        this.field_146120_f = width;
        this.field_146121_g = height;
        this.field_146126_j = text;
    }

    protected boolean inside(int mouseX, int mouseY)
    {
        return mouseX >= field_146128_h && mouseY >= field_146129_i && mouseX < field_146128_h + field_146120_f && mouseY < field_146129_i + field_146121_g;
    }

    public void func_146112_a(Minecraft mc, int mouseX, int mouseY)
    {
        if (field_146125_m)
        {
            field_146123_n = inside(mouseX, mouseY);
            // Draws only the label, always in the normal colour; the host also draws the button
            // texture and changes colour when hovered or disabled.
            func_73732_a(mc.field_71466_p, field_146126_j, field_146128_h + field_146120_f / 2, field_146129_i + (field_146121_g - 8) / 2, 14737632);
        }
    }

    public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY)
    {
        return field_146124_l && field_146125_m && inside(mouseX, mouseY);
    }

    public boolean func_146115_a()
    {
        return field_146123_n;
    }
}
