// Stand-in for the host's class net.minecraft.item.ItemDye: dyes, told apart by damage (4 is lapis).
package net.minecraft.item;

public class ItemDye extends Item
{
    public String func_77667_c(ItemStack stack)
    {
        return func_77658_a() + "." + stack.func_77960_j();
    }
}
