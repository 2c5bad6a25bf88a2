// Stand-in for the host's class net.minecraft.world.WorldServer: the server's world of one dimension.
package net.minecraft.world;

public class WorldServer extends World
{
    public WorldServer(int dimension)
    {
        super(false, dimension);
    }
}
