/*
 * Stand-in for the host game client's item stack (ul): item id c, count a, pop animation time b.
 */
package unnamed;

public class ul {
    public int a;
    public int b;
    public int c;

    public ul(int id, int count) {
        this.c = id;
        this.a = count;
    }
}
