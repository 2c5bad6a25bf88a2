// Stand-in for the host's class net.minecraft.client.Minecraft: the client, its player and world, the open screen, textures and sounds.
package net.minecraft.client;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.item.Item;

public class Minecraft
{
    private static final Minecraft INSTANCE = new Minecraft();
    public EntityClientPlayerMP field_71439_g;
    public WorldClient field_71441_e;
    public TextureManager field_71446_o = new TextureManager();
    public GuiScreen field_71462_r;
    public FontRenderer field_71466_p = new FontRenderer();
    /** The screen size in GUI units (854 x 480 at scale 2). */
    public int scaledWidth = 427, scaledHeight = 240;
    private final SoundHandler soundHandler = new SoundHandler();

    public static Minecraft func_71410_x()
    {
        return INSTANCE;
    }

    public TextureManager func_110434_K()
    {
        return field_71446_o;
    }

    public SoundHandler func_147118_V()
    {
        return soundHandler;
    }

    public boolean func_71356_B()
    {
        return true;
    }

    /** Loads the resources: every item registers its icons on the item sheet. */
    public void func_110436_a()
    {
        TextureMap items = (TextureMap)field_71446_o.func_110581_b(TextureMap.locationItemsTexture);
        for (Item item : Item.itemsById)
        {
            item.func_94581_a(items);
        }
    }

    public void func_147108_a(GuiScreen screen)
    {
        if (field_71462_r != null)
        {
            field_71462_r.func_146281_b();
        }
        field_71462_r = screen;
        if (screen != null)
        {
            screen.func_146280_a(this, scaledWidth, scaledHeight);
        }
    }
}
