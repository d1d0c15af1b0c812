/*
 * Provides a one-line chat input overlay: key presses edit inputText, Enter submits the trimmed
 * text to handleClientCommand and sends it as chat only if that returns false, and both submitting
 * and key code 1 close the screen. Each frame draws the input bar with a blinking cursor driven by
 * the tickCount that updateScreen advances, and turns known :name: tokens into 8-pixel images. It
 * then looks for a sender name under the mouse in the visible chat lines and, if IngameHud reports
 * roles for it, draws a tooltip on top. A left click can append the HUD's lastMessage to the
 * input.
 */
package unnamed;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public class ChatInputScreen extends GuiScreen
{
    /**
     * Typed input; both keyTyped and mouseClicked keep it at no more than 100 characters.
     */
    protected String inputText;
    /**
     * Counts updateScreen calls; used only for the cursor blink.
     */
    private int tickCount;
    private static final String allowedChars;
    
    public ChatInputScreen() {
        this.inputText = "";
        this.tickCount = 0;
    }
    
    @Override
    public void onOpen() {
        Keyboard.enableRepeatEvents(true);
    }
    
    @Override
    public void onClose() {
        Keyboard.enableRepeatEvents(false);
    }
    
    @Override
    public void updateScreen() {
        ++this.tickCount;
    }
    
    @Override
    protected void keyTyped(final char c, final int n) {
        // Key code 1 closes without sending anything.
        if (n == 1) {
            this.minecraft.displayGuiScreen((GuiScreen)null);
            return;
        }
        if (n == 28) {
            // Blank or whitespace-only input closes the screen without sending.
            if (this.inputText.trim().length() > 0) {
                final String s;
                if (!this.minecraft.handleClientCommand(s = this.inputText.trim())) {
                    this.minecraft.player.sendChatMessage(s);
                }
            }
            this.minecraft.displayGuiScreen((GuiScreen)null);
            return;
        }
        // There is no return here, so the typed char still goes through the allowedChars check
        // below.
        if (n == 14 && this.inputText.length() > 0) {
            this.inputText = this.inputText.substring(0, this.inputText.length() - 1);
        }
        // Characters outside ChatAllowedCharacters are dropped silently, as is any char once the
        // text holds 100.
        if (ChatInputScreen.allowedChars.indexOf(c) >= 0 && this.inputText.length() < 100) {
            this.inputText += c;
        }
    }
    
    @Override
    public void drawScreen(final int n, final int n2, final float n3) {

        // Order matters: bar, then input text, then super's widgets, and the tooltip last so it is
        // drawn over all of them.
        drawRect(2, this.height - 14, this.width - 2, this.height - 2, Integer.MIN_VALUE);
        this.cc_drawInputLine();
        super.drawScreen(n, n2, n3);
        this.cc_drawRoleTooltip(n, n2);
    }
    
    private void cc_drawInputLine() {
        // Ticks 0-5 show "_", ticks 6-11 show nothing, so the cursor toggles every 6 updates.
        final String s = this.tickCount / 6 % 2 == 0 ? "_" : "";
        this.cc_drawEmojiText("> " + this.inputText + s, 4, this.height - 12, 14737632);
    }
    
    private boolean cc_isEmoji(final String s) {
        if (s == null) {
            return false;
        }
        return s.equals("angry") || s.equals("blush") || s.equals("cool") || s.equals("sad") || s.equals("smile") || s.equals("smirk") || s.equals("sob") || s.equals("upside_down");
    }
    
    // Draws text, replacing known ":name:" tokens with emoji images.
    private void cc_drawEmojiText(final String s, final int n, final int n2, final int n3) {
        if (s == null) {
            return;
        }
        int n4 = 0;
        int n5 = n;
        // Example "x:foo:smile:": the colon at 1 pairs with the one at 5, "foo" is not an emoji,
        // so "x:" is drawn and scanning resumes at 2; the colon at 5 then pairs with 11, so "foo"
        // is drawn followed by the smile image.
        while (n4 < s.length()) {
            final int index = s.indexOf(':', n4);
            if (index < 0) {
                this.drawString(this.fontRenderer, s.substring(n4), n5, n2, n3);
                return;
            }
            final int index2 = s.indexOf(':', index + 1);
            // Requires at least one char between the colons, so "::" draws the first colon as
            // plain text.
            if (index2 > index + 1) {
                final String substring = s.substring(index + 1, index2);
                if (this.cc_isEmoji(substring)) {
                    if (index > n4) {
                        final String substring2 = s.substring(n4, index);
                        this.drawString(this.fontRenderer, substring2, n5, n2, n3);
                        n5 += this.fontRenderer.getStringWidth(substring2);
                    }
                    this.cc_drawEmoji(substring, n5, n2);
                    // The 8-pixel image plus a 2-pixel gap.
                    n5 += 10;
                    n4 = index2 + 1;
                    continue;
                }
            }
            // Draws up to and including the unmatched colon; that closing colon can still open the
            // next token.
            final String substring3 = s.substring(n4, index + 1);
            this.drawString(this.fontRenderer, substring3, n5, n2, n3);
            n5 += this.fontRenderer.getStringWidth(substring3);
            n4 = index + 1;
        }
    }
    
    private void cc_drawEmoji(final String s, final int n, final int n2) {
        // Any failure, such as a missing texture, is caught and leaves that emoji undrawn without
        // stopping the frame.
        try {
            GL11.glEnable(3042);
            GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
            GL11.glBindTexture(3553, this.minecraft.renderEngine.getTexture("/emojis/" + s + ".png"));
            final Tessellator instance = Tessellator.instance;
            instance.startDrawingQuads();
            // An 8x8 quad mapping the full texture (UV 0 to 1), with y growing downward.
            instance.addVertexWithUV(n, n2 + 8, 0.0, 0.0, 1.0);
            instance.addVertexWithUV(n + 8, n2 + 8, 0.0, 1.0, 1.0);
            instance.addVertexWithUV((double)(n + 8), (double)n2, 0.0, 1.0, 0.0);
            instance.addVertexWithUV((double)n, (double)n2, 0.0, 0.0, 0.0);
            instance.draw();
        }
        catch (Throwable t) {}
    }
    
    private void cc_drawRoleTooltip(final int n, final int n2) {
        try {
            final IngameHud ingameGUI = this.minecraft.ingameGUI;
            if (ingameGUI == null || ingameGUI.chatLines == null) {
                return;
            }
            final int n3 = 20;
            final int n4 = this.height - 48;
            int i = 0;
            // At most 20 lines are checked; entries that are not ChatLine are skipped.
            while (i < ingameGUI.chatLines.size() && i < n3) {
                final Object value;
                if ((value = ingameGUI.chatLines.get(i)) instanceof ChatLine) {
                    final ChatLine chatLine = (ChatLine)value;
                    final int n5 = n4 + -i * 9;
                    if (n2 >= n5 - 1 && n2 <= n5 + 8) {
                        final String cc_stripColors = this.cc_stripColors(chatLine.text);
                        final NamePos cc_findName = this.cc_findName(cc_stripColors);
                        if (cc_findName != null) {
                            // The name's x span is measured on the color-stripped text, starting
                            // from x = 2.
                            final int n6 = 2 + this.fontRenderer.getStringWidth(cc_stripColors.substring(0, cc_findName.start));
                            if (n >= n6 && n <= n6 + this.fontRenderer.getStringWidth(cc_stripColors.substring(cc_findName.start, cc_findName.end))) {
                                final String cc_getRoles = IngameHud.cc_getRoles(cc_findName.name);
                                if (cc_getRoles != null && cc_getRoles.length() != 0) {
                                    this.cc_drawTooltipBox(n, n2, cc_getRoles);
                                    // Only the first matching line with non-empty roles gets a
                                    // tooltip.
                                    return;
                                }
                            }
                        }
                    }
                }
                ++i;
            }
        }
        catch (Throwable t) {}
    }
    
    private void cc_drawTooltipBox(final int n, final int n2, final String s) {
        // Box is text width plus 8 wide and 12 high, placed 10 right of and 14 above the cursor.
        final int n3 = this.fontRenderer.getStringWidth(s) + 8;
        final int n4 = 12;
        int n5 = n + 10;
        int n6 = n2 - 14;
        // Example: width 320, text 100 wide gives a box of 108; mouse x 250 puts it at 260, which
        // overruns 318, so it moves to 210.
        if (n5 + n3 > this.width - 2) {
            n5 = this.width - n3 - 2;
        }
        if (n5 < 2) {
            n5 = 2;
        }
        if (n6 < 2) {
            n6 = 2;
        }
        final int n7 = -267386864;
        final int n8 = -5592406;
        GL11.glDisable(2896);
        GL11.glDisable(2929);
        GL11.glDisable(3008);
        GL11.glEnable(3042);
        // These three rects fill the box, leaving its four corner pixels empty.
        drawRect(n5 + 1, n6, n5 + n3 - 1, n6 + 1, n7);
        drawRect(n5 + 1, n6 + n4 - 1, n5 + n3 - 1, n6 + n4, n7);
        drawRect(n5, n6 + 1, n5 + n3, n6 + n4 - 1, n7);
        // The outline is drawn over the fill's edges, again skipping the corners.
        drawRect(n5 + 1, n6, n5 + n3 - 1, n6 + 1, n8);
        drawRect(n5 + 1, n6 + n4 - 1, n5 + n3 - 1, n6 + n4, n8);
        drawRect(n5, n6 + 1, n5 + 1, n6 + n4 - 1, n8);
        drawRect(n5 + n3 - 1, n6 + 1, n5 + n3, n6 + n4 - 1, n8);
        GL11.glDisable(3042);
        this.drawString(this.fontRenderer, s, n5 + 4, n6 + 2, 16777215);
        GL11.glEnable(3008);
        GL11.glEnable(2929);
    }
    
    // Locates the sender name in a chat line of the form "<name> ..." or "name: ...".
    private NamePos cc_findName(final String s) {
        if (s == null) {
            return null;
        }
        final String trim;
        // trim is a substring of s, so indexOf always finds it; index is the leading whitespace
        // count, used to search for the name past any indentation.
        int index = (s.indexOf(trim = s.trim()) >= 0) ? s.indexOf(trim) : 0;
        if (trim.startsWith("<")) {
            final int index2;
            // Example "<Steve> hi": '>' is at 6, giving the name "Steve"; "<>" is rejected by the
            // > 1 test.
            if ((index2 = trim.indexOf('>')) > 1) {
                final String trim2 = trim.substring(1, index2).trim();
                if (this.cc_isName(trim2)) {
                    final int index3 = s.indexOf(trim2, index);
                    return new NamePos(trim2, index3, index3 + trim2.length());
                }
            }
        }
        final int index4;
        // The colon must be within the first 21 chars, so "Alex: hi" yields "Alex" at 0 to 4 but
        // colons deep inside a message are ignored.
        if ((index4 = trim.indexOf(':')) > 0 && index4 <= 20) {
            String s2 = trim.substring(0, index4).trim();
            if (s2.startsWith("<") && s2.endsWith(">") && s2.length() > 2) {
                s2 = s2.substring(1, s2.length() - 1).trim();
            }
            if (this.cc_isName(s2)) {
                // Offsets refer to the stripped text that the caller measures widths on.
                final int index5 = s.indexOf(s2, index);
                return new NamePos(s2, index5, index5 + s2.length());
            }
        }
        return null;
    }
    
    private boolean cc_isName(final String s) {
        if (s == null) {
            return false;
        }
        final int length;
        // Names are 2 to 16 ASCII letters, digits or underscores.
        if ((length = s.length()) < 2 || length > 16) {
            return false;
        }
        for (int i = 0; i < length; ++i) {
            final char char1;
            if ((char1 = s.charAt(i)) < 'a' || char1 > 'z') {
                if (char1 < 'A' || char1 > 'Z') {
                    if (char1 < '0' || char1 > '9') {
                        if (char1 != '_') {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }
    
    private String cc_stripColors(final String s) {
        if (s == null) {
            return null;
        }
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); ++i) {
            final char char1;
            // Drops '§' and the char after it, so "§aHi" becomes "Hi"; a trailing lone '§' is
            // kept.
            if ((char1 = s.charAt(i)) == '§' && i + 1 < s.length()) {
                ++i;
            }
            else {
                sb.append(char1);
            }
        }
        return sb.toString();
    }
    
    @Override
    protected void mouseClicked(final int n, final int n2, final int n3) {
        // Only button 0 does anything; other buttons are ignored, not passed to super.
        if (n3 == 0) {
            if (this.minecraft.ingameGUI.lastMessage != null) {
                // Adds a separating space unless the input is empty or already ends with one.
                if (this.inputText.length() > 0 && !this.inputText.endsWith(" ")) {
                    this.inputText += " ";
                }
                this.inputText += this.minecraft.ingameGUI.lastMessage;
                final int n4;
                // Cut to the same 100-character limit that keyTyped enforces.
                if (this.inputText.length() > (n4 = 100)) {
                    this.inputText = this.inputText.substring(0, n4);
                }
            }
            else {
                super.mouseClicked(n, n2, n3);
            }
        }
    }
    
    static {
        allowedChars = ChatAllowedCharacters.allowedCharacters;
    }
    
    /**
     * Sender name with start and exclusive end offsets in the color-stripped chat text.
     */
    private static class NamePos
    {
        public final String name;
        public final int start;
        public final int end;
        
        public NamePos(final String name, final int start, final int end) {
            this.name = name;
            this.start = start;
            this.end = end;
        }
    }
}
