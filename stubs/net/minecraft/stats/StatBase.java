// Stand-in for the host's class net.minecraft.stats.StatBase: a statistic known by its id.
package net.minecraft.stats;

import java.util.ArrayList;
import java.util.List;

public class StatBase
{
    public static final List<StatBase> registered = new ArrayList<StatBase>();
    public final String field_75975_e;

    public StatBase(String id)
    {
        this.field_75975_e = id;
    }

    public StatBase func_75971_g()
    {
        registered.add(this);
        return this;
    }

    public String toString()
    {
        return field_75975_e;
    }
}
