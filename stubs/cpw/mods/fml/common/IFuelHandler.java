// Stand-in for FML's interface cpw.mods.fml.common.IFuelHandler: tells the furnace how long an item burns.
package cpw.mods.fml.common;

import net.minecraft.item.ItemStack;

public interface IFuelHandler
{
    int getBurnTime(ItemStack fuel);
}
