// Stand-in for the host's class net.minecraft.client.gui.GuiTextField: a one-line text box that takes typed keys while focused.
package net.minecraft.client.gui;

public class GuiTextField extends Gui
{
    private final FontRenderer font;
    private String text = "";
    private int maxStringLength = 32;
    private boolean focused;
    private boolean enabled = true;
    private boolean visible = true;
    public int cursor;

    public GuiTextField(FontRenderer font, int x, int y, int width, int height)
    {
        this.font = font;
    }

    public String func_146179_b()
    {
        return text;
    }

    public void func_146180_a(String text)
    {
        this.text = text.length() > maxStringLength ? text.substring(0, maxStringLength) : text;
        this.cursor = this.text.length();
    }

    public void func_146203_f(int length)
    {
        this.maxStringLength = length;
        func_146180_a(text);
    }

    /** Backspace (14) deletes the last character; a printable character is added at the end. */
    public boolean func_146201_a(char typedChar, int keyCode)
    {
        // Edits only at the end and ignores the cursor and keys such as arrows, delete or Ctrl-V,
        // all of which the host's field handles.
        if (!focused)
        {
            return false;
        }
        if (keyCode == 14)
        {
            if (enabled && text.length() > 0)
            {
                func_146180_a(text.substring(0, text.length() - 1));
            }
            return true;
        }
        if (typedChar >= ' ' && typedChar != 127 && typedChar != '\u00a7')
        {
            if (enabled && text.length() < maxStringLength)
            {
                func_146180_a(text + typedChar);
            }
            return true;
        }
        return false;
    }

    public void func_146194_f()
    {
        if (visible)
        {
            font.func_78261_a(text, 0, 0, 0);
        }
    }

    public void func_146195_b(boolean focused)
    {
        this.focused = focused;
    }

    public void func_146184_c(boolean enabled)
    {
        this.enabled = enabled;
    }

    public void func_146189_e(boolean visible)
    {
        this.visible = visible;
    }

    public void func_146196_d()
    {
        cursor = 0;
    }

    /**
     * Text colours and the background setting are ignored.
     */
    public void func_146193_g(int color)
    {
    }

    public void func_146204_h(int color)
    {
    }

    public void func_146185_a(boolean background)
    {
    }
}
