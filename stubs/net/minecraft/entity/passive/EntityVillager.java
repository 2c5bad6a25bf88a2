// Stand-in for the host's class net.minecraft.entity.passive.EntityVillager: a villager.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityCreature;
import net.minecraft.world.World;

public class EntityVillager extends EntityCreature
{
    public EntityVillager(World world)
    {
        super(world);
    }
}
