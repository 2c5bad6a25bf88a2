/*
 * Registers the mod with NEI under the name and version read from its @Mod annotation, and hides
 * eight of its items from NEI's item list.
 */
package com.obraria;

import codechicken.nei.api.API;
import codechicken.nei.api.IConfigureNEI;

import cpw.mods.fml.common.Mod;

import net.minecraft.item.ItemStack;

public class NEICPConfig implements IConfigureNEI {

	@Override
	public String getName() {
		return ObraRia.class.getAnnotation(Mod.class).name();
	}

	@Override
	public String getVersion() {
		return ObraRia.class.getAnnotation(Mod.class).version();
	}

	@Override
	public void loadConfig() {
		// Each stack is built from the item alone, so it has count 1 and damage 0.
		API.hideItem(new ItemStack(ObraRia.dice));
		API.hideItem(new ItemStack(ObraRia.purpCow));
		API.hideItem(new ItemStack(ObraRia.cena));
		API.hideItem(new ItemStack(ObraRia.cardActive));
		API.hideItem(new ItemStack(ObraRia.cardAOE));
		API.hideItem(new ItemStack(ObraRia.cardOnAttack));
		API.hideItem(new ItemStack(ObraRia.cardPassive));
		API.hideItem(new ItemStack(ObraRia.cardWorld));
	}

}
