/*
 * Stand-in for the host game client's font renderer (kh): 6 pixels a character, each visible
 * character drawn as a filled 5x7 box (a blank stand-in for glyphs). '§' and the character after it
 * take no room; '§' with a hex digit switches the box colour to that entry of the CGA palette.
 */
package unnamed;

public class kh {
    private static final int[] PALETTE = {
        0x000000, 0x0000AA, 0x00AA00, 0x00AAAA, 0xAA0000, 0xAA00AA, 0xAA5500, 0xAAAAAA,
        0x555555, 0x5555FF, 0x55FF55, 0x55FFFF, 0xFF5555, 0xFF55FF, 0xFFFF55, 0xFFFFFF
    };

    public int a(String s) {
        int width = 0;
        for (int i = 0; i < s.length(); ++i) {
            if (s.charAt(i) == '§') {
                ++i;
            } else {
                width += 6;
            }
        }
        return width;
    }

    /** Draws s at (x, y) in an ARGB colour; an alpha of 0 means opaque. */
    public void a(String s, int x, int y, int color) {
        if ((color & 0xFF000000) == 0) {
            color |= 0xFF000000;
        }
        for (int i = 0; i < s.length(); ++i) {
            char c = s.charAt(i);
            if (c == '§') {
                int code = i + 1 < s.length() ? "0123456789abcdef".indexOf(Character.toLowerCase(s.charAt(i + 1))) : -1;
                if (code >= 0) {
                    color = color & 0xFF000000 | PALETTE[code];
                }
                ++i;
                continue;
            }
            if (c != ' ') {
                lf.fill(x, y, x + 5, y + 7, color);
            }
            x += 6;
        }
    }

    public void b(String s, int x, int y, int color) {
        this.a(s, x, y, color);
    }

    public int getStringWidth(String s) {
        return this.a(s);
    }
}
