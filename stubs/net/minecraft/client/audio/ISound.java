// Stand-in for the host's interface net.minecraft.client.audio.ISound: a sound to play.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

public interface ISound
{
    ResourceLocation func_147650_b();
}
