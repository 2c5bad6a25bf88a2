/*
 * Client-only item renderer that draws the custom pet item tinted by red, green and blue integers
 * stored in the stack's tag compound. handleRenderType claims the equipped, first-person,
 * inventory and entity cases, and shouldUseRenderHelper declines every helper, so renderItem sets
 * up all of its own GL transforms. Each path reads the three channels (default 50 each) and
 * divides them by 100 for glColor3f. It then draws the icon as a flat 16x16 quad in the inventory,
 * or as an extruded sprite scaled by the constructor's factor for the entity and equipped cases.
 * Every path pushes and pops the matrix around its transforms.
 */
package com.obraria;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.IIcon;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RenderCustomPet implements IItemRenderer
{
	/**
	 * Size factor for the entity and equipped paths, used both in glScalef and inside their
	 * translation offsets; the inventory path ignores it.
	 */
	private final float scale;

	public RenderCustomPet(float scale)
	{
		this.scale = scale;
	}

	@Override
	public boolean handleRenderType(ItemStack item, ItemRenderType type)
	{
		// Any other type, such as the first-person map, returns false, so this renderer is not
		// asked to draw it.
		return type == ItemRenderType.EQUIPPED || type == ItemRenderType.EQUIPPED_FIRST_PERSON || type == ItemRenderType.INVENTORY || type == ItemRenderType.ENTITY;
	}

	@Override
	public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper)
	{
		// No helper transforms are requested, so each case below applies its own translation,
		// scale and rotation.
		return false;
	}

	@Override
	public void renderItem(ItemRenderType type, ItemStack itemstack, Object... data)
	{
		switch (type)
		{
			case INVENTORY:
			{
				int red, green, blue;
				GL11.glPushMatrix();
				IIcon icon = itemstack.func_77954_c();
				red = 50;
				green = 50;
				blue = 50;

				// A stack with no tag compound gets an empty one attached here so the key checks
				// below don't dereference null; rendering therefore changes the stack.
				if( itemstack.field_77990_d == null)
				{
					itemstack.func_77982_d(new NBTTagCompound());
				}
				if( itemstack.field_77990_d.func_74764_b("petRed"))
				{
					red = itemstack.func_77978_p().func_74762_e("petRed");
				}
				if( itemstack.field_77990_d.func_74764_b("petGreen"))
				{
					green = itemstack.func_77978_p().func_74762_e("petGreen");
				}
				if( itemstack.field_77990_d.func_74764_b("petBlue"))
				{
					blue = itemstack.func_77978_p().func_74762_e("petBlue");
				}

				// Channels are percentages: the default 50 gives 0.5, and a stored 100 gives full
				// intensity 1.0.
				float colorred = (float)red/100;
				float colorgreen = (float)green/100;
				float colorblue = (float)blue/100;

				GL11.glColor3f(colorred, colorgreen, colorblue);
				// Alpha test and blending let the icon's transparent pixels show through; blending
				// is switched off again after the pop because the matrix stack does not save it.
				GL11.glAlphaFunc(GL11.GL_GEQUAL, 0.1f);
				GL11.glEnable(GL11.GL_BLEND);
				OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, 1, 0);
				
				RenderItem.getInstance().func_94149_a(0, 0, icon, 16, 16);
				GL11.glPopMatrix();
				GL11.glDisable(GL11.GL_BLEND);
				break;
			}
			case ENTITY:
			{
				GL11.glPushMatrix();
				// With scale 1.0 the offset is (0.55, -0.1, 0.05). The 180-degree turn about Y
				// then makes the sprite face the opposite way.
				GL11.glTranslatef(scale - 0.45f, -0.1F * scale, 0.05F * scale);
				GL11.glScalef(scale, scale, scale);
				GL11.glRotatef(-180F, 0.0F, 1.0F, 0.0F);

				IIcon icon = itemstack.func_77954_c();
				Tessellator tessellator = Tessellator.field_78398_a;
				
				int red, green, blue;
				red = 50;
				green = 50;
				blue = 50;
				
				if( itemstack.field_77990_d == null)
				{
					itemstack.func_77982_d(new NBTTagCompound());
				}
				if( itemstack.field_77990_d.func_74764_b("petRed"))
				{
					red = itemstack.func_77978_p().func_74762_e("petRed");
				}
				if( itemstack.field_77990_d.func_74764_b("petGreen"))
				{
					green = itemstack.func_77978_p().func_74762_e("petGreen");
				}
				if( itemstack.field_77990_d.func_74764_b("petBlue"))
				{
					blue = itemstack.func_77978_p().func_74762_e("petBlue");
				}

				float colorred = (float)red/100;
				float colorgreen = (float)green/100;
				float colorblue = (float)blue/100;

				GL11.glColor3f(colorred, colorgreen, colorblue);
				// Passes the icon's four texture coordinates to build a 255x255 sprite with 0.0625
				// thickness.
				ItemRenderer.func_78439_a(tessellator, icon.func_94212_f(), icon.func_94206_g(), icon.func_94209_e(), icon.func_94210_h(), 255, 255, 0.0625F);
				GL11.glPopMatrix();

				break;
			}
			case EQUIPPED_FIRST_PERSON:
				// For the equipped types data[1] holds the entity holding the item, cast here to
				// EntityLivingBase.
				this.renderEquippedItem(itemstack, (EntityLivingBase) data[1], true);
				break;
			case EQUIPPED:
				this.renderEquippedItem(itemstack, (EntityLivingBase) data[1], false);
				break;
			// No other type reaches this point, because handleRenderType rejects it.
			default:
		}
	}

	/**
	 * Shared by both equipped views: only the first translation differs, followed by the same tint
	 * and extruded sprite as the entity path but without the 180-degree turn.
	 */
	private void renderEquippedItem(ItemStack itemstack, EntityLivingBase entity, boolean firstperson)
	{
		GL11.glPushMatrix();
		if(firstperson)
		{
			// At scale 1.0 this shifts by (-0.35, -0.125, 0).
			GL11.glTranslatef(-0.35F * scale, -0.125F * scale, 0.0F);
		}
		else
		{
			// At scale 1.0 the x shift is 0; at scale 0.5 it is 0.5, with y at -0.0625 and z at
			// 0.025.
			GL11.glTranslatef(1.0f - scale, -0.125F * scale, 0.05F * scale);
		}
		GL11.glScalef(scale, scale, scale);

		IIcon icon = itemstack.func_77954_c();
		Tessellator tessellator = Tessellator.field_78398_a;

		int red, green, blue;
		red = 50;
		green = 50;
		blue = 50;
		
		if( itemstack.field_77990_d == null)
		{
			itemstack.func_77982_d(new NBTTagCompound());
		}
		if( itemstack.field_77990_d.func_74764_b("petRed"))
		{
			red = itemstack.func_77978_p().func_74762_e("petRed");
		}
		if( itemstack.field_77990_d.func_74764_b("petGreen"))
		{
			green = itemstack.func_77978_p().func_74762_e("petGreen");
		}
		if( itemstack.field_77990_d.func_74764_b("petBlue"))
		{
			blue = itemstack.func_77978_p().func_74762_e("petBlue");
		}
		
		float colorred = (float)red/100;
		float colorgreen = (float)green/100;
		float colorblue = (float)blue/100;
		GL11.glColor3f(colorred, colorgreen, colorblue);
		
		ItemRenderer.func_78439_a(tessellator, icon.func_94212_f(), icon.func_94206_g(), icon.func_94209_e(), icon.func_94210_h(), 255, 255, 0.0625F);
		GL11.glPopMatrix();
	}

}
