// Stand-in for FML's class cpw.mods.fml.common.network.FMLEventChannel: a named channel whose listeners are held.
package cpw.mods.fml.common.network;

import java.util.ArrayList;
import java.util.List;

public class FMLEventChannel
{
    public final String name;
    public final List<Object> listeners = new ArrayList<Object>();

    public FMLEventChannel(String name)
    {
        this.name = name;
    }

    public void register(Object listener)
    {
        listeners.add(listener);
    }
}
