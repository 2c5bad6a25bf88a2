/*
 * Potion whose attribute modifier amount scales with amplifier + 1. It is -0.5 per level when its
 * field_76415_H equals Potion.field_76437_t's and +0.7 otherwise, so amplifier 1 gives -1.0 or
 * 1.4.
 */
package com.obraria;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.potion.Potion;

/**
 * Custom potion damage values
 */
public class ObraRiaPotionAttackDamage extends Potion
{	
	protected ObraRiaPotionAttackDamage(int id, boolean isBadEffect, int iconIndex)
	{
		super(id, isBadEffect, iconIndex);
		
		this.func_76399_b(4, 0);
	}
	
    public double func_111183_a(int amplifier, AttributeModifier modifier)
    {
        return this.field_76415_H == Potion.field_76437_t.field_76415_H ? -0.5F * (amplifier + 1) : 0.7D * (amplifier + 1);
    }
	
    @SideOnly(Side.CLIENT)
    public boolean func_76400_d()
    {
        return true;
    }
}
