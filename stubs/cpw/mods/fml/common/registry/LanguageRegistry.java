// Stand-in for FML's class cpw.mods.fml.common.registry.LanguageRegistry: adds translations that the host's translator reads.
package cpw.mods.fml.common.registry;

import net.minecraft.util.StatCollector;

public class LanguageRegistry
{
    private static final LanguageRegistry INSTANCE = new LanguageRegistry();

    public static LanguageRegistry instance()
    {
        return INSTANCE;
    }

    public void addStringLocalization(String key, String lang, String value)
    {
        if ("en_US".equals(lang))
        {
            StatCollector.translations().put(key, value);
        }
    }
}
