// Stand-in for the host's class net.minecraft.util.ChatComponentText: plain chat text, and its siblings.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.List;

public class ChatComponentText implements IChatComponent
{
    private final String text;
    private final List<IChatComponent> siblings = new ArrayList<IChatComponent>();

    public ChatComponentText(String text)
    {
        this.text = text;
    }

    protected String ownText()
    {
        return text;
    }

    public IChatComponent func_150257_a(IChatComponent sibling)
    {
        siblings.add(sibling);
        return this;
    }

    public String func_150260_c()
    {
        StringBuilder all = new StringBuilder(ownText());
        for (IChatComponent sibling : siblings)
        {
            all.append(sibling.func_150260_c());
        }
        return all.toString();
    }

    /**
     * Gives only the plain text, whereas the game's toString also lists siblings and style.
     */
    public String toString()
    {
        return func_150260_c();
    }
}
