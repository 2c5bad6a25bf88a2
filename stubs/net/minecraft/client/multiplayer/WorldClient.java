// Stand-in for the host's class net.minecraft.client.multiplayer.WorldClient: the client's copy of the world.
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;

public class WorldClient extends World
{
    public WorldClient(int dimension)
    {
        super(true, dimension);
    }
}
