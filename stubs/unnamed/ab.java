/*
 * Stand-in for the host game client's player list entry (ab): name a, ping b.
 */
package unnamed;

public class ab {
    public final String a;
    public int b;

    public ab(String name, int ping) {
        this.a = name;
        this.b = ping;
    }
}
