/*
 * Stand-in for the host game client's settings: D (false), E the debug text (off at first) and
 * x the player-list key.
 */
package unnamed;

public class GameSettings {
    public boolean D = false;
    public boolean E = false;
    public final KeyBinding x = new KeyBinding();
}
