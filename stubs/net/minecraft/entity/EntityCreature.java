// Stand-in for the host's class net.minecraft.entity.EntityCreature: a mob that can chase an entity.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class EntityCreature extends EntityLiving
{
    private Entity entityToAttack;

    public EntityCreature(World world)
    {
        super(world);
    }

    public Entity func_70777_m()
    {
        return entityToAttack;
    }

    public void func_70784_b(Entity target)
    {
        this.entityToAttack = target;
    }
}
