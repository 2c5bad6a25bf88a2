// Stand-in for the host's class net.minecraft.util.EntityDamageSource: damage caused by an entity.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class EntityDamageSource extends DamageSource
{
    protected Entity damageSourceEntity;

    public EntityDamageSource(String type, Entity source)
    {
        super(type);
        this.damageSourceEntity = source;
    }

    public Entity func_76346_g()
    {
        return damageSourceEntity;
    }
}
