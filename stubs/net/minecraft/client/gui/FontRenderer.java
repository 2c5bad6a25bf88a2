// Stand-in for the host's class net.minecraft.client.gui.FontRenderer: records each string drawn, so a screen's text can be read.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer
{
    public final List<String> drawn = new ArrayList<String>();
    public boolean unicode;

    public int func_78276_b(String text, int x, int y, int color)
    {
        drawn.add(text);
        return x + func_78256_a(text);
    }

    public int func_78261_a(String text, int x, int y, int color)
    {
        return func_78276_b(text, x, y, color);
    }

    /** Six units a character, formatting codes left out. */
    public int func_78256_a(String text)
    {
        return text == null ? 0 : text.replaceAll("\u00a7.", "").length() * 6;
    }

    public void func_78264_a(boolean unicode)
    {
        this.unicode = unicode;
    }
}
