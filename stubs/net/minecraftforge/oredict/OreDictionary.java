// Stand-in for Forge's class net.minecraftforge.oredict.OreDictionary: item stacks held under ore names.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class OreDictionary
{
    public static final int WILDCARD_VALUE = 32767;
    private static final Map<String, ArrayList<ItemStack>> ores = new HashMap<String, ArrayList<ItemStack>>();

    public static void registerOre(String name, Item item)
    {
        registerOre(name, new ItemStack(item));
    }

    public static void registerOre(String name, ItemStack stack)
    {
        getOres(name).add(stack.func_77946_l());
    }

    public static ArrayList<ItemStack> getOres(String name)
    {
        ArrayList<ItemStack> list = ores.get(name);
        if (list == null)
        {
            list = new ArrayList<ItemStack>();
            ores.put(name, list);
        }
        return list;
    }

    /** Same item, and the same damage unless the target is a wildcard and the match not strict. */
    public static boolean itemMatches(ItemStack target, ItemStack input, boolean strict)
    {
        if (target == null || input == null)
        {
            return false;
        }
        return target.func_77973_b() == input.func_77973_b() && (target.func_77960_j() == WILDCARD_VALUE && !strict || target.func_77960_j() == input.func_77960_j());
    }
}
