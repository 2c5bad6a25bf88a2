// Stand-in for the host's class net.minecraft.client.gui.inventory.GuiContainer: a screen over a container, drawn in layers.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;

public abstract class GuiContainer extends GuiScreen
{
    protected int field_146999_f = 176;
    protected int field_147000_g = 166;
    public Container field_147002_h;
    protected int field_147003_i, field_147009_r;

    public GuiContainer(Container container)
    {
        this.field_147002_h = container;
    }

    public void func_73866_w_()
    {
        super.func_73866_w_();
        field_147003_i = (field_146294_l - field_146999_f) / 2;
        field_147009_r = (field_146295_m - field_147000_g) / 2;
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
        func_146276_q_();
        func_146976_a(partialTicks, mouseX, mouseY);
        super.func_73863_a(mouseX, mouseY, partialTicks);
        func_146979_b(mouseX, mouseY);
    }

    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

    protected void func_146979_b(int mouseX, int mouseY)
    {
    }

    /** Escape or the inventory key (E) closes the screen. */
    protected void func_73869_a(char typedChar, int keyCode)
    {
        // The key is fixed at 18; the host reads the inventory binding, so a rebound key would
        // close it there.
        if (keyCode == 1 || keyCode == 18)
        {
            field_146297_k.func_147108_a(null);
        }
    }

    public boolean func_73868_f()
    {
        return false;
    }
}
