// Stand-in for NEI's class codechicken.nei.api.API: records the items a mod hides from NEI's list.
package codechicken.nei.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class API
{
    public static final List<ItemStack> hidden = new ArrayList<ItemStack>();

    public static void hideItem(ItemStack item)
    {
        hidden.add(item);
    }
}
