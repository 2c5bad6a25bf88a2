// Stand-in for the host's class net.minecraft.entity.SharedMonsterAttributes: the attributes every mob has.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.IAttribute;

public class SharedMonsterAttributes
{
    public static final IAttribute field_111264_e = new IAttribute()
    {
        public String func_111108_a()
        {
            return "generic.attackDamage";
        }
    };
}
