/*
 * Stand-in for the host game client's item renderer (pj): the item as a 16x16 quad of the items
 * texture, and its count as text.
 */
package unnamed;

public class pj {
    public void a(kh font, RenderEngine engine, ul stack, int x, int y) {
        engine.b(engine.b("/gui/items.png"));
        xe t = xe.a;
        t.b();
        t.a(x, y + 16, 0.0D, 0.0D, 1.0D);
        t.a(x + 16, y + 16, 0.0D, 1.0D, 1.0D);
        t.a(x + 16, y, 0.0D, 1.0D, 0.0D);
        t.a(x, y, 0.0D, 0.0D, 0.0D);
        t.a();
    }

    public void b(kh font, RenderEngine engine, ul stack, int x, int y) {
        if (stack.a > 1) {
            String count = "" + stack.a;
            font.b(count, x + 17 - font.a(count), y + 9, 16777215);
        }
    }
}
