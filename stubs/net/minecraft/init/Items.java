// Stand-in for the host's class net.minecraft.init.Items: the vanilla items the mod names.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemDye;

public class Items
{
    /**
     * Each a plain item with an id set by creation order, unlike the real subclasses and registry
     * ids.
     */
    public static final Item field_151034_e = new Item().func_77655_b("apple");
    public static final Item field_151042_j = new Item().func_77655_b("ingotIron");
    public static final Item field_151043_k = new Item().func_77655_b("ingotGold");
    public static final Item field_151044_h = new Item().func_77655_b("coal");
    public static final Item field_151045_i = new Item().func_77655_b("diamond");
    public static final Item field_151072_bj = new Item().func_77655_b("blazeRod");
    public static final Item field_151073_bk = new Item().func_77655_b("ghastTear");
    public static final Item field_151074_bl = new Item().func_77655_b("goldNugget");
    public static final Item field_151079_bi = new Item().func_77655_b("enderPearl");
    public static final Item field_151100_aR = new ItemDye().func_77655_b("dyePowder");
    public static final Item field_151137_ax = new Item().func_77655_b("redstone");
    public static final Item field_151156_bN = new Item().func_77655_b("netherStar");
    public static final Item field_151166_bC = new Item().func_77655_b("emerald");
}
