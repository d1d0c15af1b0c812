/*
 * Stand-in for the host game client's player inventory (ui): stacks a (the hotbar first),
 * selected slot c, and armour slot e(i).
 */
package unnamed;

public class ui {
    public final ul[] a = new ul[36];
    public final ul[] armor = new ul[4];
    public int c;

    public ul e(int slot) {
        return this.armor[slot];
    }
}
