// Stand-in for FML's class cpw.mods.fml.common.registry.GameRegistry: items by name, recipes and fuel handlers.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cpw.mods.fml.common.IFuelHandler;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.ShapelessRecipes;

public class GameRegistry
{
    public static final Map<String, Item> items = new LinkedHashMap<String, Item>();
    private static final List<IFuelHandler> fuelHandlers = new ArrayList<IFuelHandler>();

    public static void registerItem(Item item, String name)
    {
        items.put(name, item);
    }

    public static void registerFuelHandler(IFuelHandler handler)
    {
        fuelHandlers.add(handler);
    }

    /** What the furnace asks: the longest burn time any handler gives. */
    public static int getFuelValue(ItemStack stack)
    {
        int burnTime = 0;
        for (IFuelHandler handler : fuelHandlers)
        {
            burnTime = Math.max(burnTime, handler.getBurnTime(stack));
        }
        return burnTime;
    }

    public static void addRecipe(IRecipe recipe)
    {
        CraftingManager.func_77594_a().func_77592_b().add(recipe);
    }

    public static void addShapelessRecipe(ItemStack output, Object... inputs)
    {
        List<ItemStack> items = new ArrayList<ItemStack>();
        for (Object input : inputs)
        {
            // Any input that is not an ItemStack or Item is cast to Block, so a wrong type throws
            // ClassCastException here; the host throws RuntimeException.
            items.add(input instanceof ItemStack ? ((ItemStack)input).func_77946_l() : input instanceof Item ? new ItemStack((Item)input) : new ItemStack((Block)input));
        }
        addRecipe(new ShapelessRecipes(output, items));
    }
}
