package com.obraria;

import static org.junit.Assert.assertEquals;


import org.junit.BeforeClass;
import org.junit.Test;


/** No version server can be reached, so the player is told the check failed. */
public class UpdateUnreachableTest extends LoadedMod
{
	@BeforeClass
	public static void setUp() throws Exception
	{
		pointUpdateCheckAtAClosedPort();
		load(null);
	}

	@Test
	public void theLoginSaysTheCheckFailedAndGivesTheDownloadLine()
	{
		assertEquals(3, player.chat.size());
		assertEquals("Failed to connect to see if an update to [Custom Pets] is available", player.chat.get(0).func_150260_c().replaceAll("\u00a7.", ""));
		assertEquals("The newest version can be downloaded from the mod's download page.", player.chat.get(1).func_150260_c());
	}
}
