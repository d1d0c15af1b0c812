/*
 * Stand-in for the host game client's chat line under its short name (kq): a ChatLine whose
 * text is a, with its age b in ticks.
 */
package unnamed;

public class kq extends ChatLine {
    public final String a;
    public int b = 0;

    public kq(String text) {
        super(text);
        this.a = text;
    }
}
