// Stand-in for the host's class net.minecraft.entity.EntityLivingBase: health and potion effects; hurting posts Forge's LivingHurtEvent.
package net.minecraft.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class EntityLivingBase extends Entity
{
    /**
     * A plain field; the real entity takes max health from its attribute.
     */
    public float maxHealth = 20.0F;
    private float health;
    private final Map<Integer, PotionEffect> activePotionsMap = new LinkedHashMap<Integer, PotionEffect>();

    public EntityLivingBase(World world)
    {
        super(world);
        this.health = maxHealth;
    }

    public float func_110143_aJ()
    {
        return health;
    }

    public float func_110138_aP()
    {
        return maxHealth;
    }

    public void func_70606_j(float health)
    {
        this.health = Math.max(0.0F, Math.min(health, func_110138_aP()));
    }

    public void func_70634_a(double x, double y, double z)
    {
        func_70107_b(x, y, z);
    }

    public boolean func_82165_m(int potionId)
    {
        return activePotionsMap.containsKey(potionId);
    }

    public PotionEffect func_70660_b(Potion potion)
    {
        return activePotionsMap.get(potion.field_76415_H);
    }

    /** A stronger effect replaces a weaker one; an equal one only lengthens it. */
    public void func_70690_d(PotionEffect effect)
    {
        PotionEffect old = activePotionsMap.get(effect.func_76456_a());
        if (old == null || effect.func_76458_c() > old.func_76458_c() || effect.func_76458_c() == old.func_76458_c() && effect.func_76459_b() > old.func_76459_b())
        {
            activePotionsMap.put(effect.func_76456_a(), effect);
        }
    }

    public boolean func_70097_a(DamageSource source, float amount)
    {
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event) || event.ammount <= 0.0F)
        {
            return false;
        }
        // Subtracts the event's amount directly, with no armour, resistance or hurt cooldown as
        // the real entity applies.
        func_70606_j(health - event.ammount);
        return true;
    }
}
