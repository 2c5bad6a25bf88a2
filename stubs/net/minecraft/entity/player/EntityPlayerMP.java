// Stand-in for the host's class net.minecraft.entity.player.EntityPlayerMP: the server's player, with its connection handler.
package net.minecraft.entity.player;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer
{
    public final NetHandlerPlayServer field_71135_a = new NetHandlerPlayServer(this);

    public EntityPlayerMP(World world, String username)
    {
        super(world, username);
    }
}
