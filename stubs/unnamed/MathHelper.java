/*
 * Stand-in for the host game client's math helper under its readable name.
 */
package unnamed;

public class MathHelper {
    public static float sqrt(double d) {
        return (float) Math.sqrt(d);
    }
}
