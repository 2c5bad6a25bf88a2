// Stand-in for the host's class net.minecraft.entity.passive.EntityTameable: an animal that can be tamed.
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public class EntityTameable extends EntityAnimal
{
    public EntityTameable(World world)
    {
        super(world);
    }
}
