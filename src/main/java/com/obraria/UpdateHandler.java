/*
 * Checks once, through init, whether another release is published, and leaves the result in static
 * fields for other code to show. getNewestVersion reads the first whitespace-separated token of a
 * remote text file. init compares that token case-insensitively with the built-in version string
 * and sets updateStatus and show. Any mismatch, older or newer, is reported as available. A failed
 * read leaves newestVersion null, which is reported as a connection failure and also sets show.
 */
package com.obraria;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;

import net.minecraft.util.EnumChatFormatting;

public class UpdateHandler
{
	private static String currentVersion = "1.0.5";
	private static String newestVersion;
	public static String updateStatus = "NULL";
	public static String updateLink = "http://www.minecraft.curseforge.com/mc-mods/229380-inventory-pets/files/latest";
	public static boolean show = false;

	public static void init()
	{
		getNewestVersion();

		if(newestVersion != null)
		{
			if(!newestVersion.equalsIgnoreCase(currentVersion))
			{
				show = true;
				updateStatus = EnumChatFormatting.WHITE + "Version " + newestVersion + " of "+ EnumChatFormatting.GOLD + "Custom Pets" + EnumChatFormatting.WHITE + " is now available. ";
			}
			else
			{
				updateStatus = EnumChatFormatting.GOLD +"[Custom Pets]"+ EnumChatFormatting.WHITE +" is up to date";
			}
		}
		else
		{
			show = true;
			updateStatus = "Failed to connect to see if an update to "+EnumChatFormatting.GOLD +"[Custom Pets]"+ EnumChatFormatting.WHITE +" is available";
		}
	}

	private static void getNewestVersion()
	{
		try
		{
			URL url = new URL("http://www.modsite.example/obraria/1.7.10/versionchecker.txt");
			Scanner scanner = new Scanner(url.openStream());
			// Blocks the calling thread until the remote stream answers or fails.
			newestVersion = scanner.next();
			scanner.close();
		}
		catch(IOException ex)
		{
			ex.printStackTrace();
		}
	}
}
