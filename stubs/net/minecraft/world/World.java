// Stand-in for the host's class net.minecraft.world.World: entities by id, blocks by position, time, sounds and explosions recorded.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

public abstract class World
{
    public final boolean field_72995_K;
    public Random field_73012_v = new Random();
    public final WorldProvider field_73011_w;
    public List field_72996_f = new ArrayList();
    public BiomeGenBase biome = BiomeGenBase.plains;
    private final Map<Integer, Entity> entitiesById = new HashMap<Integer, Entity>();
    private final Map<String, Block> blocks = new HashMap<String, Block>();
    private final GameRules gameRules = new GameRules();
    /** Sounds played, as "name@x,y,z volume pitch"; particles, aux effects and explosions likewise. */
    public final List<String> sounds = new ArrayList<String>();
    public final List<String> effects = new ArrayList<String>();
    public final List<Explosion> explosions = new ArrayList<Explosion>();

    public World(boolean isRemote, int dimension)
    {
        this.field_72995_K = isRemote;
        this.field_73011_w = new WorldProvider(dimension);
    }

    public boolean func_72838_d(Entity entity)
    {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this)))
        {
            return false;
        }
        entity.field_70170_p = this;
        field_72996_f.add(entity);
        entitiesById.put(entity.func_145782_y(), entity);
        return true;
    }

    public void func_72900_e(Entity entity)
    {
        field_72996_f.remove(entity);
        entitiesById.remove(entity.func_145782_y());
    }

    public Entity func_73045_a(int id)
    {
        return entitiesById.get(id);
    }

    private static String key(int x, int y, int z)
    {
        return x + "," + y + "," + z;
    }

    public Block func_147439_a(int x, int y, int z)
    {
        Block block = blocks.get(key(x, y, z));
        return block == null ? Blocks.field_150350_a : block;
    }

    public boolean func_147437_c(int x, int y, int z)
    {
        return func_147439_a(x, y, z) == Blocks.field_150350_a;
    }

    /**
     * Meta and flags are ignored and any position is stored, returning true; the host rejects
     * heights outside the world with false.
     */
    public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags)
    {
        if (block == Blocks.field_150350_a)
        {
            blocks.remove(key(x, y, z));
        }
        else
        {
            blocks.put(key(x, y, z), block);
        }
        return true;
    }

    public boolean func_147449_b(int x, int y, int z, Block block)
    {
        return func_147465_d(x, y, z, block, 0, 3);
    }

    public boolean func_147468_f(int x, int y, int z)
    {
        return func_147449_b(x, y, z, Blocks.field_150350_a);
    }

    /**
     * Drops and the host's break sound and particles are skipped; only a "break" note is recorded,
     * whatever drop is.
     */
    public boolean func_147480_a(int x, int y, int z, boolean drop)
    {
        if (func_147437_c(x, y, z))
        {
            return false;
        }
        effects.add("break@" + key(x, y, z));
        return func_147468_f(x, y, z);
    }

    public boolean func_72962_a(EntityPlayer player, int x, int y, int z)
    {
        return true;
    }

    public BiomeGenBase func_72807_a(int x, int z)
    {
        return biome;
    }

    public GameRules func_82736_K()
    {
        return gameRules;
    }

    /**
     * Day here is ticks 0 to 11999 of each 24000; the host judges by sky light instead.
     */
    public boolean func_72935_r()
    {
        return field_73011_w.getWorldTime() % 24000L < 12000L;
    }

    public void func_72908_a(double x, double y, double z, String sound, float volume, float pitch)
    {
        sounds.add(sound + "@" + MathHelper.func_76128_c(x) + "," + MathHelper.func_76128_c(y) + "," + MathHelper.func_76128_c(z) + " " + volume + " " + pitch);
    }

    public void func_72956_a(Entity entity, String sound, float volume, float pitch)
    {
        func_72908_a(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, sound, volume, pitch);
    }

    public void func_72889_a(EntityPlayer player, int type, int x, int y, int z, int data)
    {
        effects.add("aux " + type + "@" + key(x, y, z));
    }

    public void func_72926_e(int type, int x, int y, int z, int data)
    {
        func_72889_a(null, type, x, y, z, data);
    }

    public void func_72869_a(String particle, double x, double y, double z, double dx, double dy, double dz)
    {
        effects.add("particle " + particle);
    }

    /**
     * Only recorded: unlike the host, no blocks break and no entity is hurt.
     */
    public Explosion func_72876_a(Entity exploder, double x, double y, double z, float size, boolean smoking)
    {
        Explosion explosion = new Explosion(this, exploder, x, y, z, size);
        explosions.add(explosion);
        return explosion;
    }

    /** Walks the segment in small steps and answers the first block that stops it. */
    public MovingObjectPosition func_147447_a(Vec3 from, Vec3 to, boolean stopOnLiquid, boolean ignoreBlockWithoutBoundingBox, boolean returnLastUncollidableBlock)
    {
        double dx = to.field_72450_a - from.field_72450_a, dy = to.field_72448_b - from.field_72448_b, dz = to.field_72449_c - from.field_72449_c;
        // Each non-air block it stops at counts as a whole cube, unlike the host's bounding boxes;
        // a 2.5-block ray takes 50 samples.
        int steps = (int)Math.ceil(Math.sqrt(dx * dx + dy * dy + dz * dz) * 20.0D);
        int px = MathHelper.func_76128_c(from.field_72450_a), py = MathHelper.func_76128_c(from.field_72448_b), pz = MathHelper.func_76128_c(from.field_72449_c);
        for (int i = 0; i <= steps; i++)
        {
            double t = steps == 0 ? 0.0D : (double)i / steps;
            double hx = from.field_72450_a + dx * t, hy = from.field_72448_b + dy * t, hz = from.field_72449_c + dz * t;
            int x = MathHelper.func_76128_c(hx), y = MathHelper.func_76128_c(hy), z = MathHelper.func_76128_c(hz);
            Block block = func_147439_a(x, y, z);
            boolean liquid = block.func_149688_o().func_76224_d();
            if (block != Blocks.field_150350_a && (!liquid || stopOnLiquid))
            {
                int side = y < py ? 1 : y > py ? 0 : z < pz ? 3 : z > pz ? 2 : x < px ? 5 : 4;
                return new MovingObjectPosition(x, y, z, side, Vec3.func_72443_a(hx, hy, hz));
            }
            px = x;
            py = y;
            pz = z;
        }
        return null;
    }
}
