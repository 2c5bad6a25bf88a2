// Stand-in for the host's interface net.minecraft.entity.boss.IBossDisplayData: a boss with a health bar.
package net.minecraft.entity.boss;

public interface IBossDisplayData
{
    float func_110138_aP();

    float func_110143_aJ();
}
