/*
 * Runs a local version server as the HTTP proxy so the mod's update check reaches it, then reads
 * players' chat. With the mod's own version at load, the player gets one line. With a newer
 * version, a player who logs in after UpdateHandler.init gets three.
 */
package com.obraria;

import static org.junit.Assert.assertEquals;

import java.net.ServerSocket;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.StatCollector;
import start.Start;
import versionserver.VersionServer;

/** The version server answers the mod's own version at load, then a newer one. */
public class UpdateNoticeTest extends LoadedMod
{
	/**
	 * Shared by all tests; serve replaces it and tearDown stops it.
	 */
	private static HttpServer server;

	@BeforeClass
	public static void setUp() throws Exception
	{
		serve("1.0.5");
		load(null);
	}

	@AfterClass
	public static void tearDown()
	{
		server.stop(0);
	}

	/** Starts the version server answering the given version on a free port and makes it the HTTP proxy. */
	static void serve(String version) throws Exception
	{
		if (server != null)
		{
			server.stop(0);
		}
		// Binding port 0 picks a free port, which is closed again so that VersionServer can bind
		// it.
		ServerSocket free = new ServerSocket(0);
		int port = free.getLocalPort();
		free.close();
		server = VersionServer.start(port, version);
		// HTTP requests made through java.net then go to this server as their proxy.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", Integer.toString(port));
	}

	@Test
	public void theSameVersionGivesNoNotice()
	{
		assertEquals(1, player.chat.size());
		assertEquals(StatCollector.func_74838_a("obraria.petometer"), player.chat.get(0).func_150260_c());
	}

	@Test
	public void aNewerVersionGivesTheStatusAndTheDownloadLine() throws Exception
	{
		serve("1.0.6");
		UpdateHandler.init();
		EntityPlayerMP second = Start.login("Second", 3.5D, 64.0D, 0.5D);
		assertEquals(3, second.chat.size());
		// Strips Minecraft's section-sign formatting codes before comparing.
		assertEquals("Version 1.0.6 of Custom Pets is now available. ", second.chat.get(0).func_150260_c().replaceAll("\u00a7.", ""));
		assertEquals("The newest version can be downloaded from the mod's download page.", second.chat.get(1).func_150260_c());
	}
}
