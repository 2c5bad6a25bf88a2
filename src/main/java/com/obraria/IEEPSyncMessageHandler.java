package com.obraria;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

/**
 * Receives the sync message sent by ObraRiaIEEPSyncHandler, passes it whole to proxy.syncData,
 * and sends no reply.
 */
public class IEEPSyncMessageHandler implements IMessageHandler<IEEPSyncMessage, IMessage>
{
	// Capacities
	private static int capPassive = 12;
	private static int capOnAttack = 108;
	private static int capWorld = 216;
	private static int capActive = 311;
	private static int capAOE = 407;
	
	@Override
	public IMessage onMessage(IEEPSyncMessage message, MessageContext ctx) 
	{	
		ObraRia.proxy.syncData(message);
		
		return null;
	}
}
