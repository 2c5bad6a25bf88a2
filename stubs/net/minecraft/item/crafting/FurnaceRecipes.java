// Stand-in for the host's class net.minecraft.item.crafting.FurnaceRecipes: what each item smelts into.
package net.minecraft.item.crafting;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class FurnaceRecipes
{
    private static final FurnaceRecipes INSTANCE = new FurnaceRecipes();
    private final Map<Item, ItemStack> smelting = new HashMap<Item, ItemStack>();

    public static FurnaceRecipes func_77602_a()
    {
        return INSTANCE;
    }

    public void func_151396_a(Item input, ItemStack output, float experience)
    {
        // The experience is dropped here, but the game stores it per result.
        smelting.put(input, output);
    }

    public ItemStack func_151395_a(ItemStack input)
    {
        return smelting.get(input.func_77973_b());
    }
}
