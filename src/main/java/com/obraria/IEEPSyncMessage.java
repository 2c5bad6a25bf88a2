/*
 * Carries the player's learned abilities from the server to the client as 53 ints. The sender
 * fills them through the full constructor and toBytes writes them. The receiver makes an empty
 * message and fromBytes reads the same ints back, in the same order. The wire layout is nothing
 * but the order of these calls. Both methods must list the fields identically: a field added,
 * dropped or moved in one and not the other shifts every later value into the wrong ability.
 */
package com.obraria;

import cpw.mods.fml.common.network.simpleimpl.IMessage;

import io.netty.buffer.ByteBuf;

/**
 * The player's learned abilities, server to client: 11 passive (p), 8 on-attack (o), 16 world
 * (w), 11 active (a) and 7 AOE (e) values, 53 ints in that order.
 */
public class IEEPSyncMessage implements IMessage
{
	public int p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11;
	public int o1, o2, o3, o4, o5, o6, o7, o8;
	public int w1, w2, w3, w4, w5, w6, w7, w8, w9, w10, w11, w12, w13, w14, w15, w16;
	public int a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11;
	public int e1, e2, e3, e4, e5, e6, e7;

	/**
	 * The receiving side builds the message through this and then calls fromBytes, so every field
	 * starts at 0 until read.
	 */
	public IEEPSyncMessage() { }

	/**
	 * Arguments are taken in wire order, and nothing checks them; two swapped arguments at a call
	 * site swap those two abilities on the client.
	 */
	public IEEPSyncMessage(int p1, int p2, int p3, int p4, int p5, int p6, int p7, int p8, int p9, int p10, int p11, int o1, int o2, int o3, int o4, int o5, int o6, int o7, int o8, int w1, int w2, int w3, int w4, int w5, int w6, int w7, int w8, int w9, int w10, int w11, int w12, int w13, int w14, int w15, int w16, int a1, int a2, int a3, int a4, int a5, int a6, int a7, int a8, int a9, int a10, int a11, int e1, int e2, int e3, int e4, int e5, int e6, int e7)
	{
		this.p1 = p1;
		this.p2 = p2;
		this.p3 = p3;
		this.p4 = p4;
		this.p5 = p5;
		this.p6 = p6;
		this.p7 = p7;
		this.p8 = p8;
		this.p9 = p9;
		this.p10 = p10;
		this.p11 = p11;
		this.o1 = o1;
		this.o2 = o2;
		this.o3 = o3;
		this.o4 = o4;
		this.o5 = o5;
		this.o6 = o6;
		this.o7 = o7;
		this.o8 = o8;
		this.w1 = w1;
		this.w2 = w2;
		this.w3 = w3;
		this.w4 = w4;
		this.w5 = w5;
		this.w6 = w6;
		this.w7 = w7;
		this.w8 = w8;
		this.w9 = w9;
		this.w10 = w10;
		this.w11 = w11;
		this.w12 = w12;
		this.w13 = w13;
		this.w14 = w14;
		this.w15 = w15;
		this.w16 = w16;
		this.a1 = a1;
		this.a2 = a2;
		this.a3 = a3;
		this.a4 = a4;
		this.a5 = a5;
		this.a6 = a6;
		this.a7 = a7;
		this.a8 = a8;
		this.a9 = a9;
		this.a10 = a10;
		this.a11 = a11;
		this.e1 = e1;
		this.e2 = e2;
		this.e3 = e3;
		this.e4 = e4;
		this.e5 = e5;
		this.e6 = e6;
		this.e7 = e7;
	}

	/**
	 * Writes 53 × 4 = 212 bytes in the big-endian order ByteBuf uses by default.
	 */
	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(p1);
		buf.writeInt(p2);
		buf.writeInt(p3);
		buf.writeInt(p4);
		buf.writeInt(p5);
		buf.writeInt(p6);
		buf.writeInt(p7);
		buf.writeInt(p8);
		buf.writeInt(p9);
		buf.writeInt(p10);
		buf.writeInt(p11);
		// The on-attack group starts at byte 44, after the 11 passive ints.
		buf.writeInt(o1);
		buf.writeInt(o2);
		buf.writeInt(o3);
		buf.writeInt(o4);
		buf.writeInt(o5);
		buf.writeInt(o6);
		buf.writeInt(o7);
		buf.writeInt(o8);
		// The world group starts at byte 76 (44 + 8 × 4).
		buf.writeInt(w1);
		buf.writeInt(w2);
		buf.writeInt(w3);
		buf.writeInt(w4);
		buf.writeInt(w5);
		buf.writeInt(w6);
		buf.writeInt(w7);
		buf.writeInt(w8);
		buf.writeInt(w9);
		buf.writeInt(w10);
		buf.writeInt(w11);
		buf.writeInt(w12);
		buf.writeInt(w13);
		buf.writeInt(w14);
		buf.writeInt(w15);
		buf.writeInt(w16);
		// The active group starts at byte 140 (76 + 16 × 4).
		buf.writeInt(a1);
		buf.writeInt(a2);
		buf.writeInt(a3);
		buf.writeInt(a4);
		buf.writeInt(a5);
		buf.writeInt(a6);
		buf.writeInt(a7);
		buf.writeInt(a8);
		buf.writeInt(a9);
		buf.writeInt(a10);
		buf.writeInt(a11);
		// The AOE group starts at byte 184 (140 + 11 × 4) and ends at byte 212.
		buf.writeInt(e1);
		buf.writeInt(e2);
		buf.writeInt(e3);
		buf.writeInt(e4);
		buf.writeInt(e5);
		buf.writeInt(e6);
		buf.writeInt(e7);
	}

	/**
	 * Reads back exactly 212 bytes. A shorter buffer makes readInt throw
	 * IndexOutOfBoundsException, and extra bytes are left unread.
	 */
	@Override
	public void fromBytes(ByteBuf buf)
	{
		p1 = buf.readInt();
		p2 = buf.readInt();
		p3 = buf.readInt();
		p4 = buf.readInt();
		p5 = buf.readInt();
		p6 = buf.readInt();
		p7 = buf.readInt();
		p8 = buf.readInt();
		p9 = buf.readInt();
		p10 = buf.readInt();
		p11 = buf.readInt();
		o1 = buf.readInt();
		o2 = buf.readInt();
		o3 = buf.readInt();
		o4 = buf.readInt();
		o5 = buf.readInt();
		o6 = buf.readInt();
		o7 = buf.readInt();
		o8 = buf.readInt();
		w1 = buf.readInt();
		w2 = buf.readInt();
		w3 = buf.readInt();
		w4 = buf.readInt();
		w5 = buf.readInt();
		w6 = buf.readInt();
		w7 = buf.readInt();
		w8 = buf.readInt();
		w9 = buf.readInt();
		w10 = buf.readInt();
		w11 = buf.readInt();
		w12 = buf.readInt();
		w13 = buf.readInt();
		w14 = buf.readInt();
		w15 = buf.readInt();
		w16 = buf.readInt();
		a1 = buf.readInt();
		a2 = buf.readInt();
		a3 = buf.readInt();
		a4 = buf.readInt();
		a5 = buf.readInt();
		a6 = buf.readInt();
		a7 = buf.readInt();
		a8 = buf.readInt();
		a9 = buf.readInt();
		a10 = buf.readInt();
		a11 = buf.readInt();
		e1 = buf.readInt();
		e2 = buf.readInt();
		e3 = buf.readInt();
		e4 = buf.readInt();
		e5 = buf.readInt();
		e6 = buf.readInt();
		e7 = buf.readInt();
	}
}
