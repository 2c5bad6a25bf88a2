/*
 * Network message carrying one winner code, serialized as a single 4-byte int. The empty
 * constructor lets the receiving side build an instance before fromBytes fills it.
 */
package com.obraria;

import cpw.mods.fml.common.network.simpleimpl.IMessage;

import io.netty.buffer.ByteBuf;

public class WinnerMessage implements IMessage
{
	public int winner;

	public WinnerMessage() { }

	public WinnerMessage(int winner)
	{
		this.winner = winner;
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(winner);
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		winner = buf.readInt();
	}
}
