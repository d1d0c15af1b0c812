/*
 * Stand-in for the host game client's world: s() gives its seed.
 */
package unnamed;

public class World {
    private final long seed;

    public World(long seed) {
        this.seed = seed;
    }

    public long s() {
        return this.seed;
    }
}
