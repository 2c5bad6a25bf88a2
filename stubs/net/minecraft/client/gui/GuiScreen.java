// Stand-in for the host's class net.minecraft.client.gui.GuiScreen: a screen with buttons; a click presses the visible, enabled button under the pointer.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderItem;

public class GuiScreen extends Gui
{
    protected static RenderItem field_146296_j = new RenderItem();
    public Minecraft field_146297_k;
    public int field_146294_l, field_146295_m;
    protected List field_146292_n = new ArrayList();
    protected FontRenderer field_146289_q;

    public void func_146280_a(Minecraft mc, int width, int height)
    {
        this.field_146297_k = mc;
        this.field_146289_q = mc.field_71466_p;
        this.field_146294_l = width;
        this.field_146295_m = height;
        this.field_146292_n.clear();
        func_73866_w_();
    }

    public void func_73866_w_()
    {
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
        for (Object button : field_146292_n)
        {
            ((GuiButton)button).func_146112_a(field_146297_k, mouseX, mouseY);
        }
    }

    /** The host's mouse input: a left click at x, y. */
    public void click(int mouseX, int mouseY)
    {
        func_73864_a(mouseX, mouseY, 0);
    }

    /** The host's keyboard input: one typed key. */
    public void type(char typedChar, int keyCode)
    {
        func_73869_a(typedChar, keyCode);
    }

    protected void func_73864_a(int mouseX, int mouseY, int mouseButton)
    {
        if (mouseButton == 0)
        {
            // Stops at the first pressed button and plays no click sound; the host checks every
            // button and plays the sound for each one pressed.
            for (Object o : new ArrayList(field_146292_n))
            {
                GuiButton button = (GuiButton)o;
                if (button.func_146116_c(field_146297_k, mouseX, mouseY))
                {
                    func_146284_a(button);
                    return;
                }
            }
        }
    }

    protected void func_73869_a(char typedChar, int keyCode)
    {
        if (keyCode == 1)
        {
            field_146297_k.func_147108_a(null);
        }
    }

    protected void func_146284_a(GuiButton button)
    {
    }

    protected void func_146273_a(int mouseX, int mouseY, int button, long time)
    {
    }

    public void func_146281_b()
    {
    }

    public boolean func_73868_f()
    {
        return true;
    }

    protected void drawHoveringText(List lines, int x, int y, FontRenderer font)
    {
        for (Object line : lines)
        {
            // Lines all draw at one point without a tooltip box, unlike the host.
            font.func_78261_a((String)line, x, y, -1);
        }
    }

    public void func_146276_q_()
    {
        func_146270_b(0);
    }

    public void func_146270_b(int tint)
    {
        func_146278_c(tint);
    }

    public void func_146278_c(int tint)
    {
    }
}
