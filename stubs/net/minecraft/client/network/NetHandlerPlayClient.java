// Stand-in for the host's class net.minecraft.client.network.NetHandlerPlayClient: hands what the client sends to the channel it names, in one process, from the server player with the client player's id.
package net.minecraft.client.network;

import cpw.mods.fml.common.network.NetworkRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.C17PacketCustomPayload;
import net.minecraftforge.common.DimensionManager;

public class NetHandlerPlayClient
{
    public void func_147297_a(Packet packet)
    {
        if (packet instanceof C17PacketCustomPayload)
        {
            C17PacketCustomPayload payload = (C17PacketCustomPayload)packet;
            EntityPlayer client = Minecraft.func_71410_x().field_71439_g;
            EntityPlayerMP server = (EntityPlayerMP)DimensionManager.getWorld(client.field_71093_bK).func_73045_a(client.func_145782_y());
            NetworkRegistry.INSTANCE.deliver(payload.channel, payload.data, server.field_71135_a);
        }
    }
}
