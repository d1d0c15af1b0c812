/*
 * Stand-in for the host game client's potion effects (ud): constants compared by identity.
 */
package unnamed;

public class ud {
    public static final ud k = new ud();
    public static final ud l = new ud();
    public static final ud s = new ud();
    public static final ud u = new ud();
}
