// Stand-in for the host's enum net.minecraft.util.EnumChatFormatting: chat colour and style codes.
package net.minecraft.util;

public enum EnumChatFormatting
{
    DARK_GREEN('2'), GOLD('6'), GRAY('7'), DARK_GRAY('8'), GREEN('a'), YELLOW('e'), WHITE('f'), BOLD('l');

    private final char code;

    private EnumChatFormatting(char code)
    {
        this.code = code;
    }

    public String toString()
    {
        return "\u00a7" + code;
    }
}
