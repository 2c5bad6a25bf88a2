// Stand-in for the host's enum net.minecraft.item.EnumAction: how an item is used over time.
package net.minecraft.item;

public enum EnumAction
{
    none, eat, drink, block, bow;
}
