/*
 * Checks that, for each view in DRAWN, Forge hands back a RenderCustomPet that wants no entity
 * bobbing, draws the pet exactly once and leaves the pet's tint as the GL colour. draw reads that
 * colour from the GL11 colour array. The tests compare it with the pet's petRed, petGreen and
 * petBlue values divided by 100, using 50 for any channel that is not set.
 */
package com.obraria;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.opengl.GL11;

import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.IItemRenderer.ItemRenderType;
import net.minecraftforge.client.IItemRenderer.ItemRendererHelper;
import net.minecraftforge.client.MinecraftForgeClient;

/** The host asks for the pet's renderer for each view and draws the pet tinted by its colours. */
public class RenderPetTest extends LoadedMod
{
	/**
	 * These are the views the pet is drawn in; the map view gets no renderer.
	 */
	private static final ItemRenderType[] DRAWN = {ItemRenderType.INVENTORY, ItemRenderType.ENTITY, ItemRenderType.EQUIPPED,
			ItemRenderType.EQUIPPED_FIRST_PERSON};

	@BeforeClass
	public static void setUp() throws Exception
	{
		load(null);
	}

	/** Draws the stack as the host does for that view; returns the colour set. */
	private static float[] draw(ItemStack stack, ItemRenderType type)
	{
		IItemRenderer renderer = MinecraftForgeClient.getItemRenderer(stack, type);
		assertTrue(type.name(), renderer instanceof RenderCustomPet);
		assertFalse(renderer.shouldUseRenderHelper(type, stack, ItemRendererHelper.ENTITY_BOBBING));
		// Counts draws through both RenderItem and ItemRenderer, so the call passes whichever one
		// it uses, but it must add exactly one draw.
		int before = RenderItem.getInstance().drawn + ItemRenderer.drawn;
		// Reset to white so that a tint left by an earlier draw cannot pass the check.
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		renderer.renderItem(type, stack, new RenderBlocks(), client);
		assertEquals(type.name(), before + 1, RenderItem.getInstance().drawn + ItemRenderer.drawn);
		// Only red, green and blue are returned, so alpha is never compared.
		return new float[] {GL11.color[0], GL11.color[1], GL11.color[2]};
	}

	@Test
	public void petIsDrawnInEachViewTintedByItsColours()
	{
		ItemStack pet = pet(0, 1, 0, 0, 0, 0);
		pet.func_77978_p().func_74768_a("petRed", 80);
		pet.func_77978_p().func_74768_a("petGreen", 20);
		pet.func_77978_p().func_74768_a("petBlue", 100);
		for (ItemRenderType type : DRAWN)
		{
			// 80, 20 and 100 divided by 100 give 0.8, 0.2 and 1.0.
			assertArrayEquals(type.name(), new float[] {0.8F, 0.2F, 1.0F}, draw(pet, type), 1e-6F);
		}
		assertNull(MinecraftForgeClient.getItemRenderer(pet, ItemRenderType.FIRST_PERSON_MAP));
	}

	@Test
	public void unsetColoursAre50()
	{
		for (ItemRenderType type : DRAWN)
		{
			// A pet with no tag, and one with an unknown shape and only its green set.
			ItemStack bare = new ItemStack(ObraRia.petCustom);
			ItemStack green = new ItemStack(ObraRia.petCustom);
			green.func_77982_d(new NBTTagCompound());
			// An unknown shape still draws; green 70 gives 0.7, and the unset red and blue fall
			// back to 0.5.
			green.func_77978_p().func_74768_a("petTemplate", 99);
			green.func_77978_p().func_74768_a("petGreen", 70);
			assertArrayEquals(type.name(), new float[] {0.5F, 0.5F, 0.5F}, draw(bare, type), 1e-6F);
			assertArrayEquals(type.name(), new float[] {0.5F, 0.7F, 0.5F}, draw(green, type), 1e-6F);
		}
	}
}
