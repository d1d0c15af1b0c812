/*
 * Stand-in for the host game client's key binding: e is true while the key is held.
 */
package unnamed;

public class KeyBinding {
    public boolean e = false;
}
