package com.obraria;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.ClassRule;
import org.junit.rules.TemporaryFolder;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import start.Start;

/**
 * Loads the mod as the start does and logs one player in. Each test class runs in a JVM of its
 * own and calls load once, from its @BeforeClass.
 */
public abstract class LoadedMod
{
	@ClassRule
	public static final TemporaryFolder folder = new TemporaryFolder();
	/** The server's player and the client's player of the one person logged in. */
	protected static EntityPlayerMP player;
	protected static EntityClientPlayerMP client;

	/** Loads with the given config file text written first, or with none (every default). */
	protected static void load(String config) throws Exception
	{
		File dir = folder.getRoot();
		if (config != null)
		{
			Files.write(new File(dir, "ObraRia.cfg").toPath(), config.getBytes(StandardCharsets.UTF_8));
		}
		Start.load(dir);
		player = Start.login("Tester", 0.5D, 64.0D, 0.5D);
		client = Minecraft.func_71410_x().field_71439_g;
	}

	/** The update check goes through a proxy port nothing listens on, so it fails at once. */
	protected static void pointUpdateCheckAtAClosedPort() throws Exception
	{
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", Integer.toString(closed.getLocalPort()));
	}

	/** A crafted pet (tag as onCreated writes it) with the given ability codes and levels. */
	protected static ItemStack pet(int effect1, int level1, int effect2, int level2, int effect3, int level3)
	{
		ItemStack pet = new ItemStack(ObraRia.petCustom, 1, 0);
		ObraRia.petCustom.func_77622_d(pet, player.field_70170_p, player);
		NBTTagCompound tag = pet.func_77978_p();
		tag.func_74768_a("petEffect1", effect1);
		tag.func_74768_a("petLevel1", level1);
		tag.func_74768_a("petEffect2", effect2);
		tag.func_74768_a("petLevel2", level2);
		tag.func_74768_a("petEffect3", effect3);
		tag.func_74768_a("petLevel3", level3);
		return pet;
	}
}
