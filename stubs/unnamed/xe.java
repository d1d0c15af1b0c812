/*
 * Stand-in for the host game client's tessellator under its short name: hands on to Tessellator.
 */
package unnamed;

public class xe extends Tessellator {
    public void b() {
        this.startDrawingQuads();
    }

    public void a(double x, double y, double z, double u, double v) {
        this.addVertexWithUV(x, y, z, u, v);
    }

    public void a() {
        this.draw();
    }
}
