// Stand-in for the host's class net.minecraft.init.Blocks: the vanilla blocks the mod names.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class Blocks
{
    public static final Block field_150350_a = new Block(Material.field_151579_a).func_149663_c("air");
    public static final Block field_150346_d = new Block(Material.field_151578_c).func_149663_c("dirt");
    public static final Block field_150358_i = new Block(Material.field_151586_h).func_149663_c("water");
    public static final Block field_150355_j = new Block(Material.field_151586_h).func_149663_c("water");
    public static final Block field_150356_k = new Block(Material.field_151587_i).func_149663_c("lava");
    public static final Block field_150353_l = new Block(Material.field_151587_i).func_149663_c("lava");
    public static final Block field_150480_ab = new Block(Material.field_151581_o).func_149663_c("fire");
    public static final Block field_150343_Z = new Block(Material.field_151576_e).func_149663_c("obsidian");
    /**
     * Bookshelf and the gold, diamond and emerald blocks share obsidian's material here; the real
     * game gives wood and iron.
     */
    public static final Block field_150342_X = new Block(Material.field_151576_e).func_149663_c("bookshelf");
    public static final Block field_150340_R = new Block(Material.field_151576_e).func_149663_c("blockGold");
    public static final Block field_150484_ah = new Block(Material.field_151576_e).func_149663_c("blockDiamond");
    public static final Block field_150475_bE = new Block(Material.field_151576_e).func_149663_c("blockEmerald");
}
