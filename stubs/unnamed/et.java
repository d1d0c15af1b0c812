/*
 * Stand-in for the host game client's math helper (et): b(d) is the floor of d.
 */
package unnamed;

public class et {
    public static int b(double d) {
        return (int) Math.floor(d);
    }
}
