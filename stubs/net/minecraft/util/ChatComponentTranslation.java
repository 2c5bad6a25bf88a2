// Stand-in for the host's class net.minecraft.util.ChatComponentTranslation: chat text given by a translation key.
package net.minecraft.util;

public class ChatComponentTranslation extends ChatComponentText
{
    private final String key;
    private final Object[] args;

    public ChatComponentTranslation(String key, Object... args)
    {
        super(key);
        this.key = key;
        this.args = args;
    }

    protected String ownText()
    {
        return StatCollector.func_74837_a(key, args);
    }
}
