/*
 * Stand-in for the host game client's blocks (lr): the pumpkin bb with its id bA, and the portal
 * bf with its texture index bz.
 */
package unnamed;

public class lr {
    public static final lr bb = new lr(86, 102);
    public static final lr bf = new lr(90, 14);
    public final int bA;
    public final int bz;

    public lr(int id, int textureIndex) {
        this.bA = id;
        this.bz = textureIndex;
    }
}
