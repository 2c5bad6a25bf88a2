// Stand-in for Forge's class net.minecraftforge.event.entity.player.BonemealEvent: bonemeal is used on a block.
package net.minecraftforge.event.entity.player;

import cpw.mods.fml.common.eventhandler.Cancelable;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

@Cancelable
public class BonemealEvent extends PlayerEvent
{
    public final World world;
    public final Block block;
    public final int x, y, z;

    public BonemealEvent(EntityPlayer player, World world, Block block, int x, int y, int z)
    {
        super(player);
        this.world = world;
        this.block = block;
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
