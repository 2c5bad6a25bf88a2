// Stand-in for the host's class net.minecraft.client.resources.I18n: the client's translator, reading the same table.
package net.minecraft.client.resources;

import net.minecraft.util.StatCollector;

public class I18n
{
    public static String func_135052_a(String key, Object... args)
    {
        return StatCollector.func_74837_a(key, args);
    }
}
