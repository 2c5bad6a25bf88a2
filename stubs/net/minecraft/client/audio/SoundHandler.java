// Stand-in for the host's class net.minecraft.client.audio.SoundHandler: records the sounds the client plays.
package net.minecraft.client.audio;

import java.util.ArrayList;
import java.util.List;

public class SoundHandler
{
    public final List<ISound> played = new ArrayList<ISound>();
    public int stops;

    public void func_147682_a(ISound sound)
    {
        played.add(sound);
    }

    public void func_147690_c()
    {
        stops++;
    }
}
