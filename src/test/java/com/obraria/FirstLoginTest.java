package com.obraria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.StatCollector;
import net.minecraftforge.common.MinecraftForge;
import start.Start;

/** The free Pet-O-Meter at the first login, and none once the player was saved with it. */
public class FirstLoginTest extends LoadedMod
{
	@BeforeClass
	public static void setUp() throws Exception
	{
		load(null);
	}

	private static List<EntityItem> metersBeside(EntityPlayer who)
	{
		List<EntityItem> found = new ArrayList<EntityItem>();
		for (Object entity : Start.serverWorld.field_72996_f)
		{
			if (entity instanceof EntityItem && ((EntityItem)entity).func_92059_d().func_77973_b() == ObraRia.petOmeter
				&& Math.abs(((EntityItem)entity).field_70165_t - who.field_70165_t) <= 1.0D && Math.abs(((EntityItem)entity).field_70161_v - who.field_70161_v) <= 1.0D)
			{
				found.add((EntityItem)entity);
			}
		}
		return found;
	}

	private static int meterLines(EntityPlayer who)
	{
		int lines = 0;
		for (Object line : who.chat)
		{
			lines += StatCollector.func_74838_a("obraria.petometer").equals(line.toString()) ? 1 : 0;
		}
		return lines;
	}

	@Test
	public void theFirstLoginDropsAPetOMeterAndTheNextAfterSavingNone()
	{
		List<EntityItem> meters = metersBeside(player);
		assertEquals(1, meters.size());
		assertEquals(1, meters.get(0).func_92059_d().field_77994_a);
		assertEquals(player.field_70163_u + 0.5D, meters.get(0).field_70163_u, 1e-9);
		assertEquals(1, meterLines(player));
		assertTrue(PetometerExtendedPlayer.get(player).getPetometer());

		// The host saves the player and builds it again from that tag for the next login.
		NBTTagCompound tag = new NBTTagCompound();
		player.func_70109_d(tag);
		Start.serverWorld.func_72900_e(player);
		EntityPlayerMP again = new EntityPlayerMP(Start.serverWorld, "Tester");
		again.func_70020_e(tag);
		again.func_70012_b(player.field_70165_t, player.field_70163_u, player.field_70161_v, 0.0F, 0.0F);
		Start.serverWorld.func_72838_d(again);
		FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedInEvent(again));
		assertEquals(1, metersBeside(again).size());
		assertEquals(0, meterLines(again));

		// A new player (no saved flag) elsewhere gets one of their own.
		EntityPlayerMP newcomer = Start.login("Newcomer", 40.5D, 64.0D, 40.5D);
		assertEquals(1, metersBeside(newcomer).size());
		assertEquals(1, meterLines(newcomer));

		// After a death the respawned player logs in again with the flag of the old one.
		EntityPlayerMP respawned = new EntityPlayerMP(Start.serverWorld, "Newcomer");
		MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.PlayerEvent.Clone(respawned, newcomer, true));
		FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedInEvent(respawned));
		assertEquals(0, meterLines(respawned));
	}
}
