// Stand-in for Forge's class net.minecraftforge.common.config.Property: one config entry, held as text.
package net.minecraftforge.common.config;

public class Property
{
    final char type;
    String value;

    Property(char type, String value)
    {
        this.type = type;
        this.value = value;
    }

    public String getString()
    {
        return value;
    }

    public int getInt(int fallback)
    {
        try
        {
            return Integer.parseInt(value.trim());
        }
        catch (NumberFormatException e)
        {
            return fallback;
        }
    }

    public boolean getBoolean(boolean fallback)
    {
        return "true".equalsIgnoreCase(value.trim()) ? true : "false".equalsIgnoreCase(value.trim()) ? false : fallback;
    }
}
