// Stand-in for LWJGL 2's class org.lwjgl.opengl.GL11: no GL context here; calls do nothing but hold the current colour.
package org.lwjgl.opengl;

public class GL11
{
    public static final int GL_ALPHA_TEST = 3008;
    public static final int GL_BLEND = 3042;
    public static final int GL_CULL_FACE = 2884;
    public static final int GL_GEQUAL = 518;
    public static final int GL_GREATER = 516;
    public static final int GL_LIGHTING = 2896;
    public static final int GL_SRC_ALPHA = 770;
    public static final int GL_ONE_MINUS_SRC_ALPHA = 771;

    /** The colour set last, red, green, blue, alpha. */
    public static final float[] color = {1.0F, 1.0F, 1.0F, 1.0F};

    public static void glColor3f(float red, float green, float blue)
    {
        glColor4f(red, green, blue, 1.0F);
    }

    public static void glColor4f(float red, float green, float blue, float alpha)
    {
        color[0] = red;
        color[1] = green;
        color[2] = blue;
        color[3] = alpha;
    }

    /**
     * This and the later methods have empty bodies here, unlike LWJGL, which passes each call to
     * the current OpenGL context.
     */
    public static void glAlphaFunc(int func, float ref)
    {
    }

    public static void glEnable(int cap)
    {
    }

    public static void glDisable(int cap)
    {
    }

    public static void glPushMatrix()
    {
    }

    public static void glPopMatrix()
    {
    }

    public static void glRotatef(float angle, float x, float y, float z)
    {
    }

    public static void glScalef(float x, float y, float z)
    {
    }

    public static void glTranslatef(float x, float y, float z)
    {
    }
}
