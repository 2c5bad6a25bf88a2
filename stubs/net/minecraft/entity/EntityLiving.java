// Stand-in for the host's class net.minecraft.entity.EntityLiving: a mob with an attack target and a move goal.
package net.minecraft.entity;

import net.minecraft.entity.ai.EntityMoveHelper;
import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase
{
    private final EntityMoveHelper moveHelper = new EntityMoveHelper();
    private EntityLivingBase attackTarget;

    public EntityLiving(World world)
    {
        super(world);
    }

    public EntityMoveHelper func_70605_aq()
    {
        return moveHelper;
    }

    public EntityLivingBase func_70638_az()
    {
        return attackTarget;
    }

    public void func_70624_b(EntityLivingBase target)
    {
        this.attackTarget = target;
    }
}
