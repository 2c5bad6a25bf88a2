// Stand-in for Forge's class net.minecraftforge.common.util.FakePlayerFactory: one fake player per world.
package net.minecraftforge.common.util;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.WorldServer;

public class FakePlayerFactory
{
    /**
     * Kept per world here; Forge keys fake players by profile alone.
     */
    private static final Map<WorldServer, FakePlayer> players = new HashMap<WorldServer, FakePlayer>();

    public static FakePlayer getMinecraft(WorldServer world)
    {
        FakePlayer player = players.get(world);
        if (player == null)
        {
            player = new FakePlayer(world, "[Minecraft]");
            players.put(world, player);
        }
        return player;
    }
}
