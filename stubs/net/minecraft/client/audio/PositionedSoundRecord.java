// Stand-in for the host's class net.minecraft.client.audio.PositionedSoundRecord: a sound and its pitch.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

public class PositionedSoundRecord implements ISound
{
    private final ResourceLocation location;
    public final float pitch;

    private PositionedSoundRecord(ResourceLocation location, float pitch)
    {
        this.location = location;
        this.pitch = pitch;
    }

    /**
     * Keeps location and pitch only; the host's also sets volume.
     */
    public static PositionedSoundRecord func_147674_a(ResourceLocation location, float pitch)
    {
        return new PositionedSoundRecord(location, pitch);
    }

    public ResourceLocation func_147650_b()
    {
        return location;
    }
}
