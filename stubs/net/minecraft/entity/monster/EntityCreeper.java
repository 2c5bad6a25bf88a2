// Stand-in for the host's class net.minecraft.entity.monster.EntityCreeper: a creeper and its fuse state (-1 idle, 1 swelling).
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntityCreeper extends EntityMob
{
    private int creeperState = -1;

    public EntityCreeper(World world)
    {
        super(world);
    }

    public int func_70832_p()
    {
        return creeperState;
    }

    public void func_70829_a(int state)
    {
        this.creeperState = state;
    }
}
