/*
 * Stand-in for the host game client's chat line under its readable name: its text.
 */
package unnamed;

public class ChatLine {
    public final String text;

    public ChatLine(String text) {
        this.text = text;
    }
}
