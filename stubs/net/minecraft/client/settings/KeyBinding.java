// Stand-in for the host's class net.minecraft.client.settings.KeyBinding: a named key; pressing it counts presses that isPressed uses up.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

public class KeyBinding
{
    private static final List<KeyBinding> keybindArray = new ArrayList<KeyBinding>();
    public final String description;
    public final String category;
    private final int keyCode;
    private int pressTime;

    public KeyBinding(String description, int keyCode, String category)
    {
        this.description = description;
        this.keyCode = keyCode;
        this.category = category;
        keybindArray.add(this);
    }

    /** The host's key press: every binding on that key counts one press. */
    public static void func_74507_a(int keyCode)
    {
        for (KeyBinding binding : keybindArray)
        {
            if (binding.keyCode == keyCode)
            {
                ++binding.pressTime;
            }
        }
    }

    public int func_151463_i()
    {
        return keyCode;
    }

    public boolean func_151468_f()
    {
        if (pressTime == 0)
        {
            return false;
        }
        --pressTime;
        return true;
    }
}
