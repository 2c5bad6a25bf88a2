// Stand-in for FML's class cpw.mods.fml.client.config.GuiSlider: a button whose value runs from min to max along its width.
package cpw.mods.fml.client.config;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;

public class GuiSlider extends GuiButton
{
    public double sliderValue;
    public final String dispString, suffix;
    public final double minValue, maxValue;
    public final boolean showDecimal, drawString;

    public GuiSlider(int id, int x, int y, int width, int height, String prefix, String suffix, double minValue, double maxValue, double currentValue, boolean showDecimal, boolean drawString)
    {
        super(id, x, y, width, height, prefix);
        this.dispString = prefix;
        this.suffix = suffix;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.showDecimal = showDecimal;
        this.drawString = drawString;
        this.sliderValue = (currentValue - minValue) / (maxValue - minValue);
    }

    /** A press sets the value from where the pointer is along the slider. */
    public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY)
    {
        // Unlike FML's GuiSlider, a press here sets the value once and starts no drag, so the
        // value does not follow the pointer while the button is held.
        if (!super.func_146116_c(mc, mouseX, mouseY))
        {
            return false;
        }
        sliderValue = Math.max(0.0D, Math.min(1.0D, (double)(mouseX - (field_146128_h + 4)) / (field_146120_f - 8)));
        updateSlider();
        return true;
    }

    public void updateSlider()
    {
        sliderValue = Math.max(0.0D, Math.min(1.0D, sliderValue));
        if (drawString)
        {
            field_146126_j = dispString + (showDecimal ? Double.toString(getValue()) : Integer.toString(getValueInt())) + suffix;
        }
    }

    public int getValueInt()
    {
        return (int)Math.round(getValue());
    }

    public double getValue()
    {
        return sliderValue * (maxValue - minValue) + minValue;
    }

    public void setValue(double value)
    {
        sliderValue = (value - minValue) / (maxValue - minValue);
    }
}
