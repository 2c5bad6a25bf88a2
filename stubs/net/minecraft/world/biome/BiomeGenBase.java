// Stand-in for the host's class net.minecraft.world.biome.BiomeGenBase: a biome, known by its name.
package net.minecraft.world.biome;

public class BiomeGenBase
{
    public static final BiomeGenBase plains = new BiomeGenBase("Plains");

    public String field_76791_y;

    public BiomeGenBase(String name)
    {
        this.field_76791_y = name;
    }
}
