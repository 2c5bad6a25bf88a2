// Stand-in for Forge's class net.minecraftforge.common.util.FakePlayer: a server player with no person behind it.
package net.minecraftforge.common.util;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;

public class FakePlayer extends EntityPlayerMP
{
    public FakePlayer(World world, String name)
    {
        super(world, name);
    }
}
