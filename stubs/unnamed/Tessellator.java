/*
 * Stand-in for the host game client's tessellator: collects vertices with texture coordinates
 * and draws them as quads. The host's short name xe is a subclass that hands on to it, and xe.a is
 * this same one instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class Tessellator {
    public static final xe a = new xe();
    public static final Tessellator instance = a;
    private final List<double[]> vertices = new ArrayList<double[]>();

    public void startDrawingQuads() {
        this.vertices.clear();
    }

    public void addVertexWithUV(double x, double y, double z, double u, double v) {
        this.vertices.add(new double[] {x, y, z, u, v});
    }

    public void draw() {
        GL11.glBegin(GL11.GL_QUADS);
        for (double[] vertex : this.vertices) {
            GL11.glTexCoord2d(vertex[3], vertex[4]);
            GL11.glVertex3d(vertex[0], vertex[1], vertex[2]);
        }
        GL11.glEnd();
        this.vertices.clear();
    }
}
