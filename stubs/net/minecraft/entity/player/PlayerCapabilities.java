// Stand-in for the host's class net.minecraft.entity.player.PlayerCapabilities: creative mode, flight and fly speed.
package net.minecraft.entity.player;

import net.minecraft.nbt.NBTTagCompound;

public class PlayerCapabilities
{
    public boolean field_75098_d;
    public boolean field_75100_b;
    public boolean field_75101_c;
    private float flySpeed = 0.05F;

    public float func_75093_a()
    {
        return flySpeed;
    }

    public void func_75092_a(float speed)
    {
        this.flySpeed = speed;
    }

    public void func_75095_b(NBTTagCompound tag)
    {
        // Reads three flags only; the real class also reads invulnerable, mayBuild and both
        // speeds.
        if (tag.func_74764_b("abilities"))
        {
            NBTTagCompound abilities = tag.func_74775_l("abilities");
            field_75100_b = abilities.func_74767_n("flying");
            field_75101_c = abilities.func_74767_n("mayfly");
            field_75098_d = abilities.func_74767_n("instabuild");
        }
    }
}
