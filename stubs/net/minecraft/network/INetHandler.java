// Stand-in for the host's interface net.minecraft.network.INetHandler: one end of a connection.
package net.minecraft.network;

public interface INetHandler
{
}
