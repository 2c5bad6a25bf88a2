// Stand-in for the host's class net.minecraft.network.Packet: something sent over a connection.
package net.minecraft.network;

public abstract class Packet
{
}
