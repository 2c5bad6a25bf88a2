// Stand-in for the host's class net.minecraft.entity.passive.EntityPig: a pig.
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public class EntityPig extends EntityAnimal
{
    public EntityPig(World world)
    {
        super(world);
    }
}
