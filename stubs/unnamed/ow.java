/*
 * Stand-in for the host game client's item lighting (ow): a() turns lighting off, b() on.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class ow {
    public static void a() {
        GL11.glDisable(GL11.GL_LIGHTING);
    }

    public static void b() {
        GL11.glEnable(GL11.GL_LIGHTING);
    }
}
