/*
 * Stand-in for the host game client's allowed chat characters: printable ASCII from space to '~'.
 */
package unnamed;

public class ChatAllowedCharacters {
    public static final String allowedCharacters;

    static {
        StringBuilder sb = new StringBuilder();
        for (char c = ' '; c <= '~'; ++c) {
            sb.append(c);
        }
        allowedCharacters = sb.toString();
    }
}
