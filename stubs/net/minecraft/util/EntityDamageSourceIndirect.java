// Stand-in for the host's class net.minecraft.util.EntityDamageSourceIndirect: damage by a thing (an arrow) that an entity sent.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class EntityDamageSourceIndirect extends EntityDamageSource
{
    private final Entity indirectEntity;

    public EntityDamageSourceIndirect(String type, Entity direct, Entity indirect)
    {
        super(type, direct);
        this.indirectEntity = indirect;
    }

    public Entity func_76364_f()
    {
        return damageSourceEntity;
    }

    public Entity func_76346_g()
    {
        return indirectEntity;
    }
}
