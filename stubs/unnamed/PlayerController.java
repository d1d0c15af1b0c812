/*
 * Stand-in for the host game client's player controller, in survival: status icons shown (d()),
 * hotbar shown (e() false), f() false.
 */
package unnamed;

public class PlayerController {
    public boolean d() {
        return true;
    }

    public boolean e() {
        return false;
    }

    public boolean f() {
        return false;
    }
}
