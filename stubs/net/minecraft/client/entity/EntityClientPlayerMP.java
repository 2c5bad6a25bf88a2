// Stand-in for the host's class net.minecraft.client.entity.EntityClientPlayerMP: the client's player and its send queue.
package net.minecraft.client.entity;

import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.world.World;

public class EntityClientPlayerMP extends EntityPlayerSP
{
    public final NetHandlerPlayClient field_71174_a = new NetHandlerPlayClient();

    public EntityClientPlayerMP(World world, String username)
    {
        super(world, username);
    }
}
