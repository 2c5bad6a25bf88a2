// Stand-in for the host's class net.minecraft.client.network.NetHandlerPlayClient: hands what the client sends to the channel it names, in one process.
package net.minecraft.client.network;

import cpw.mods.fml.common.network.NetworkRegistry;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.C17PacketCustomPayload;

public class NetHandlerPlayClient
{
    public void func_147297_a(Packet packet)
    {
        if (packet instanceof C17PacketCustomPayload)
        {
            C17PacketCustomPayload payload = (C17PacketCustomPayload)packet;
            NetworkRegistry.INSTANCE.deliver(payload.channel, payload.data);
        }
    }
}
