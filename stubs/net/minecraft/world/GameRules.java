// Stand-in for the host's class net.minecraft.world.GameRules: named rules, held as text.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

public class GameRules
{
    private final Map<String, String> rules = new HashMap<String, String>();

    public GameRules()
    {
        rules.put("doFireTick", "true");
        rules.put("mobGriefing", "true");
        rules.put("keepInventory", "false");
        rules.put("doTileDrops", "true");
    }

    public boolean func_82766_b(String rule)
    {
        return "true".equals(rules.get(rule));
    }
}
