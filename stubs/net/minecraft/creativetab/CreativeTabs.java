// Stand-in for the host's class net.minecraft.creativetab.CreativeTabs: a tab of the creative inventory.
package net.minecraft.creativetab;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;

public abstract class CreativeTabs
{
    public static final List<CreativeTabs> creativeTabArray = new ArrayList<CreativeTabs>();
    private final int index;
    private final String label;

    public CreativeTabs(int index, String label)
    {
        this.index = index;
        this.label = label;
        // Appends whatever the index; the host stores the tab at that index.
        creativeTabArray.add(this);
    }

    public static int getNextID()
    {
        return creativeTabArray.size();
    }

    public String func_78024_c()
    {
        return "itemGroup." + label;
    }

    public abstract Item func_78016_d();
}
