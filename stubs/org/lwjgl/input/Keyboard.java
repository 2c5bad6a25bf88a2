// Stand-in for LWJGL 2's class org.lwjgl.input.Keyboard: no keyboard here; repeat is a held flag.
package org.lwjgl.input;

public class Keyboard
{
    public static boolean repeatEvents;

    public static void enableRepeatEvents(boolean enable)
    {
        repeatEvents = enable;
    }
}
