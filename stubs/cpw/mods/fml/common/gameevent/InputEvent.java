// Stand-in for FML's class cpw.mods.fml.common.gameevent.InputEvent: posted on FML's bus when a key is pressed.
package cpw.mods.fml.common.gameevent;

import cpw.mods.fml.common.eventhandler.Event;

public class InputEvent extends Event
{
    public static class KeyInputEvent extends InputEvent
    {
    }
}
