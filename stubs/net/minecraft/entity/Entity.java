// Stand-in for the host's class net.minecraft.entity.Entity: id, position, motion, fire, sneaking and Forge's extended properties.
package net.minecraft.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.material.Material;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityEvent;

public abstract class Entity
{
    private static int nextEntityID;
    private int entityId = nextEntityID++;
    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v;
    public double field_70169_q, field_70167_r, field_70166_s;
    public double field_70142_S, field_70137_T, field_70136_U;
    public double field_70159_w, field_70181_x, field_70179_y;
    public float field_70177_z, field_70125_A, field_70126_B, field_70127_C;
    public float field_70143_R;
    public boolean field_70128_L;
    public boolean field_70160_al;
    public boolean field_70123_F;
    public int field_71093_bK;
    public final AxisAlignedBB field_70121_D = new AxisAlignedBB();
    public int fire;
    private boolean sneaking;
    private final Map<String, IExtendedEntityProperties> extendedProperties = new LinkedHashMap<String, IExtendedEntityProperties>();

    public Entity(World world)
    {
        this.field_70170_p = world;
        if (world != null)
        {
            this.field_71093_bK = world.field_73011_w.field_76574_g;
        }
        MinecraftForge.EVENT_BUS.post(new EntityEvent.EntityConstructing(this));
    }

    public int func_145782_y()
    {
        return entityId;
    }

    public void func_145769_d(int id)
    {
        this.entityId = id;
    }

    public void func_70107_b(double x, double y, double z)
    {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
        // Only the box's lower y follows; the host rebuilds the full bounding box.
        field_70121_D.field_72338_b = y;
    }

    /** Places the entity and its previous position and turn at once, as the host does on spawning. */
    public void func_70012_b(double x, double y, double z, float yaw, float pitch)
    {
        field_70169_q = field_70142_S = x;
        field_70167_r = field_70137_T = y;
        field_70166_s = field_70136_U = z;
        field_70126_B = field_70177_z = yaw;
        field_70127_C = field_70125_A = pitch;
        func_70107_b(x, y, z);
    }

    public void func_70091_d(double dx, double dy, double dz)
    {
        // Adds the offset with no block collision, unlike the host.
        func_70107_b(field_70165_t + dx, field_70163_u + dy, field_70161_v + dz);
    }

    public void func_70016_h(double x, double y, double z)
    {
        field_70159_w = x;
        field_70181_x = y;
        field_70179_y = z;
    }

    public void func_70060_a(float strafe, float forward, float friction)
    {
        float f = strafe * strafe + forward * forward;
        if (f >= 1.0E-4F)
        {
            f = Math.max(1.0F, (float)Math.sqrt(f));
            f = friction / f;
            strafe *= f;
            forward *= f;
            float sin = MathHelper.func_76126_a(field_70177_z * (float)Math.PI / 180.0F);
            float cos = MathHelper.func_76134_b(field_70177_z * (float)Math.PI / 180.0F);
            field_70159_w += strafe * cos - forward * sin;
            field_70179_y += forward * cos + strafe * sin;
        }
    }

    public Vec3 func_70040_Z()
    {
        float yaw = -field_70177_z * 0.017453292F - (float)Math.PI;
        float pitch = -field_70125_A * 0.017453292F;
        float horizontal = -MathHelper.func_76134_b(pitch);
        return Vec3.func_72443_a(MathHelper.func_76126_a(yaw) * horizontal, MathHelper.func_76126_a(pitch), MathHelper.func_76134_b(yaw) * horizontal);
    }

    public float func_70047_e()
    {
        return 0.0F;
    }

    public void func_70015_d(int seconds)
    {
        fire = Math.max(fire, seconds * 20);
    }

    public boolean func_70090_H()
    {
        // Tests only the block at the floored position, not the bounding box as the host does.
        return field_70170_p.func_147439_a(MathHelper.func_76128_c(field_70165_t), MathHelper.func_76128_c(field_70163_u), MathHelper.func_76128_c(field_70161_v)).func_149688_o() == Material.field_151586_h;
    }

    public boolean func_70026_G()
    {
        // Rain does not count here, unlike the host.
        return func_70090_H();
    }

    public boolean func_70055_a(Material material)
    {
        int y = MathHelper.func_76128_c(field_70163_u + func_70047_e());
        // Liquid fill level is not checked, unlike the host.
        return field_70170_p.func_147439_a(MathHelper.func_76128_c(field_70165_t), y, MathHelper.func_76128_c(field_70161_v)).func_149688_o() == material;
    }

    public boolean func_70093_af()
    {
        return sneaking;
    }

    public void func_70095_a(boolean sneaking)
    {
        this.sneaking = sneaking;
    }

    public boolean func_70097_a(DamageSource source, float amount)
    {
        return false;
    }

    public void func_70062_b(int slot, ItemStack stack)
    {
    }

    public EntityItem func_145779_a(Item item, int count)
    {
        // No null-item or zero-count check and no pickup delay, unlike the host.
        EntityItem drop = new EntityItem(field_70170_p, field_70165_t, field_70163_u, field_70161_v, new ItemStack(item, count, 0));
        field_70170_p.func_72838_d(drop);
        return drop;
    }

    public String registerExtendedProperties(String identifier, IExtendedEntityProperties properties)
    {
        // A repeated identifier replaces the old entry and init runs at once; Forge adds a number
        // to make it unique and calls init after the constructing event.
        extendedProperties.put(identifier, properties);
        properties.init(this, field_70170_p);
        return identifier;
    }

    public IExtendedEntityProperties getExtendedProperties(String identifier)
    {
        return extendedProperties.get(identifier);
    }

    /** Saves the entity as the host does when the world is saved: here, its extended properties. */
    public void func_70109_d(NBTTagCompound tag)
    {
        for (IExtendedEntityProperties properties : extendedProperties.values())
        {
            properties.saveNBTData(tag);
        }
    }

    public void func_70020_e(NBTTagCompound tag)
    {
        for (IExtendedEntityProperties properties : extendedProperties.values())
        {
            properties.loadNBTData(tag);
        }
    }
}
