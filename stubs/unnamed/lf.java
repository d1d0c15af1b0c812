/*
 * Stand-in for the host game client's Gui class (lf): filled rectangles, regions of the bound
 * 256x256 texture and strings, drawn with real GL11.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class lf {
    /** Depth of the quads that b(x, y, u, v, w, h) draws. */
    protected float e = 0.0F;

    /** Fills the rectangle from (x1, y1) to (x2, y2) with an ARGB colour. */
    protected void a(int x1, int y1, int x2, int y2, int color) {
        fill(x1, y1, x2, y2, color);
    }

    static void fill(int x1, int y1, int x2, int y2, int color) {
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4f((color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F, (color >>> 24) / 255.0F);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glVertex2f(x1, y2);
        GL11.glVertex2f(x2, y2);
        GL11.glVertex2f(x2, y1);
        GL11.glVertex2f(x1, y1);
        GL11.glEnd();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_BLEND);
    }

    /** Draws the w x h region at (u, v) of the bound 256x256 texture at (x, y), depth e. */
    protected void b(int x, int y, int u, int v, int w, int h) {
        float s = 1.0F / 256.0F;
        xe t = xe.a;
        t.b();
        t.a(x, y + h, this.e, u * s, (v + h) * s);
        t.a(x + w, y + h, this.e, (u + w) * s, (v + h) * s);
        t.a(x + w, y, this.e, (u + w) * s, v * s);
        t.a(x, y, this.e, u * s, v * s);
        t.a();
    }

    protected void b(kh font, String s, int x, int y, int color) {
        font.b(s, x, y, color);
    }
}
