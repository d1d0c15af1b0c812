/*
 * Stand-in for the host game client's materials (wa): g, the water a player can be inside.
 */
package unnamed;

public class wa {
    public static final wa g = new wa();
}
