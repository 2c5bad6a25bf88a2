// Stand-in for the host's class net.minecraft.util.DamageSource: a kind of damage and what caused it.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class DamageSource
{
    /**
     * The game's magic and generic sources also bypass armour, but this stub has no such flag.
     */
    public static final DamageSource field_76376_m = new DamageSource("magic").func_82726_p();
    public static final DamageSource field_76377_j = new DamageSource("generic");

    public String field_76373_n;
    private boolean projectile;
    private boolean explosion;
    private boolean magicDamage;

    public DamageSource(String type)
    {
        this.field_76373_n = type;
    }

    public static DamageSource func_76365_a(EntityPlayer player)
    {
        return new EntityDamageSource("player", player);
    }

    public static DamageSource func_76358_a(EntityLivingBase mob)
    {
        return new EntityDamageSource("mob", mob);
    }

    public DamageSource func_76349_b()
    {
        projectile = true;
        return this;
    }

    public DamageSource func_94540_d()
    {
        explosion = true;
        return this;
    }

    public DamageSource func_82726_p()
    {
        magicDamage = true;
        return this;
    }

    public boolean func_76352_a()
    {
        return projectile;
    }

    public boolean func_94541_c()
    {
        return explosion;
    }

    public boolean func_82725_o()
    {
        return magicDamage;
    }

    public String func_76355_l()
    {
        return field_76373_n;
    }

    public Entity func_76364_f()
    {
        return func_76346_g();
    }

    public Entity func_76346_g()
    {
        return null;
    }
}
