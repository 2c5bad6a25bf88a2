// Stand-in for Forge's class net.minecraftforge.oredict.ShapelessOreRecipe: a shapeless recipe whose ingredients may be ore names; held, not matched.
package net.minecraftforge.oredict;

import java.util.ArrayList;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;

public class ShapelessOreRecipe implements IRecipe
{
    private final ItemStack output;
    private final ArrayList<Object> input = new ArrayList<Object>();

    public ShapelessOreRecipe(ItemStack output, Object... recipe)
    {
        this.output = output.func_77946_l();
        for (Object in : recipe)
        {
            input.add(ShapedOreRecipe.ingredient(in));
        }
    }

    public ItemStack func_77571_b()
    {
        return output;
    }

    public ArrayList<Object> getInput()
    {
        return input;
    }
}
