// Stand-in for the host's interface net.minecraft.util.IIcon: a picture's place on the texture sheet.
package net.minecraft.util;

public interface IIcon
{
    float func_94209_e();

    float func_94212_f();

    float func_94206_g();

    float func_94210_h();
}
