// Stand-in for the host's class net.minecraft.block.Block: a block type with its material and name.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;

public class Block
{
    private final Material material;
    private String unlocalizedName = "null";

    /**
     * This stub only stores the material, unlike the host's constructor, which also sets default
     * bounds, step sound and opacity.
     */
    public Block(Material material)
    {
        this.material = material;
    }

    public static Block func_149634_a(Item item)
    {
        return item instanceof ItemBlock ? ((ItemBlock)item).field_150939_a : Blocks.field_150350_a;
    }

    public Block func_149663_c(String name)
    {
        this.unlocalizedName = name;
        return this;
    }

    public String func_149739_a()
    {
        return "tile." + unlocalizedName;
    }

    public Material func_149688_o()
    {
        return material;
    }

    public int func_149645_b()
    {
        return 0;
    }

    public int func_149701_w()
    {
        return 0;
    }
}
