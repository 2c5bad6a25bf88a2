// Stand-in for Forge's class net.minecraftforge.oredict.ShapedOreRecipe: a shaped recipe whose ingredients may be ore names; held, not matched.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;

public class ShapedOreRecipe implements IRecipe
{
    private final ItemStack output;
    /** Row by row: null, an ItemStack, or the ore name's list of stacks. */
    private final Object[] input;
    public final int width, height;

    public ShapedOreRecipe(ItemStack output, Object... recipe)
    {
        this.output = output.func_77946_l();
        List<String> rows = new ArrayList<String>();
        int i = 0;
        // Unlike Forge, this stub takes the pattern only as separate String rows, not as a
        // String[] array, and reads no leading Boolean for the mirrored flag.
        while (recipe[i] instanceof String)
        {
            rows.add((String)recipe[i++]);
        }
        Map<Character, Object> keys = new HashMap<Character, Object>();
        for (; i + 1 < recipe.length; i += 2)
        {
            keys.put((Character)recipe[i], ingredient(recipe[i + 1]));
        }
        this.height = rows.size();
        this.width = rows.get(0).length();
        this.input = new Object[width * height];
        for (int r = 0; r < height; r++)
        {
            for (int c = 0; c < width; c++)
            {
                input[r * width + c] = keys.get(rows.get(r).charAt(c));
            }
        }
    }

    static Object ingredient(Object in)
    {
        if (in instanceof String)
        {
            return OreDictionary.getOres((String)in);
        }
        if (in instanceof Item)
        {
            return new ItemStack((Item)in);
        }
        if (in instanceof Block)
        {
            return new ItemStack((Block)in, 1, OreDictionary.WILDCARD_VALUE);
        }
        return ((ItemStack)in).func_77946_l();
    }

    public ItemStack func_77571_b()
    {
        return output;
    }

    public Object[] getInput()
    {
        return input;
    }
}
