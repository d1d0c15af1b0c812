/*
 * Provides a one-line chat input overlay: key presses edit inputText, Enter submits the trimmed
 * text to handleClientCommand and sends it as chat only if that returns false, and both submitting
 * and Escape close the screen. Each frame draws the input bar with a blinking cursor driven by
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
    protected void keyTyped(final char typedChar, final int keyCode) {
        // Escape closes without sending anything.
        if (keyCode == Keyboard.KEY_ESCAPE) {
            this.minecraft.displayGuiScreen(null);
            return;
        }
        if (keyCode == Keyboard.KEY_RETURN) {
            // Blank or whitespace-only input closes the screen without sending.
            if (this.inputText.trim().length() > 0) {
                final String message = this.inputText.trim();
                if (!this.minecraft.handleClientCommand(message)) {
                    this.minecraft.player.sendChatMessage(message);
                }
            }
            this.minecraft.displayGuiScreen(null);
            return;
        }
        // There is no return here, so the typed char still goes through the allowedChars check
        // below.
        if (keyCode == Keyboard.KEY_BACK && this.inputText.length() > 0) {
            this.inputText = this.inputText.substring(0, this.inputText.length() - 1);
        }
        // Characters outside ChatAllowedCharacters are dropped silently, as is any char once the
        // text holds 100.
        if (ChatInputScreen.allowedChars.indexOf(typedChar) >= 0 && this.inputText.length() < 100) {
            this.inputText += typedChar;
        }
    }
    
    @Override
    public void drawScreen(final int mouseX, final int mouseY, final float partialTicks) {

        // Order matters: bar, then input text, then super's widgets, and the tooltip last so it is
        // drawn over all of them.
        drawRect(2, this.height - 14, this.width - 2, this.height - 2, Integer.MIN_VALUE);
        this.cc_drawInputLine();
        super.drawScreen(mouseX, mouseY, partialTicks);
        this.cc_drawRoleTooltip(mouseX, mouseY);
    }
    
    private void cc_drawInputLine() {
        // Ticks 0-5 show "_", ticks 6-11 show nothing, so the cursor toggles every 6 updates.
        final String cursor = this.tickCount / 6 % 2 == 0 ? "_" : "";
        this.cc_drawEmojiText("> " + this.inputText + cursor, 4, this.height - 12, 14737632);
    }
    
    private boolean cc_isEmoji(final String name) {
        if (name == null) {
            return false;
        }
        return name.equals("angry") || name.equals("blush") || name.equals("cool") || name.equals("sad") || name.equals("smile") || name.equals("smirk") || name.equals("sob") || name.equals("upside_down");
    }
    
    // Draws text, replacing known ":name:" tokens with emoji images.
    private void cc_drawEmojiText(final String text, final int x, final int y, final int color) {
        if (text == null) {
            return;
        }
        int i = 0;
        int cursorX = x;
        // Example "x:foo:smile:": the colon at 1 pairs with the one at 5, "foo" is not an emoji,
        // so "x:" is drawn and scanning resumes at 2; the colon at 5 then pairs with 11, so "foo"
        // is drawn followed by the smile image.
        while (i < text.length()) {
            final int start = text.indexOf(':', i);
            if (start < 0) {
                this.drawString(this.fontRenderer, text.substring(i), cursorX, y, color);
                return;
            }
            final int end = text.indexOf(':', start + 1);
            // Requires at least one char between the colons, so "::" draws the first colon as
            // plain text.
            if (end > start + 1) {
                final String emojiName = text.substring(start + 1, end);
                if (this.cc_isEmoji(emojiName)) {
                    if (start > i) {
                        final String prefix = text.substring(i, start);
                        this.drawString(this.fontRenderer, prefix, cursorX, y, color);
                        cursorX += this.fontRenderer.getStringWidth(prefix);
                    }
                    this.cc_drawEmoji(emojiName, cursorX, y);
                    // The 8-pixel image plus a 2-pixel gap.
                    cursorX += 10;
                    i = end + 1;
                    continue;
                }
            }
            // Draws up to and including the unmatched colon; that closing colon can still open the
            // next token.
            final String part = text.substring(i, start + 1);
            this.drawString(this.fontRenderer, part, cursorX, y, color);
            cursorX += this.fontRenderer.getStringWidth(part);
            i = start + 1;
        }
    }
    
    private void cc_drawEmoji(final String name, final int x, final int y) {
        // Any failure, such as a missing texture, is caught and leaves that emoji undrawn without
        // stopping the frame.
        try {
            GL11.glEnable(GL11.GL_BLEND);
            GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
            GL11.glBindTexture(GL11.GL_TEXTURE_2D, this.minecraft.renderEngine.getTexture("/emojis/" + name + ".png"));
            final Tessellator instance = Tessellator.instance;
            instance.startDrawingQuads();
            // An 8x8 quad mapping the full texture (UV 0 to 1), with y growing downward.
            instance.addVertexWithUV(x, y + 8, 0.0, 0.0, 1.0);
            instance.addVertexWithUV(x + 8, y + 8, 0.0, 1.0, 1.0);
            instance.addVertexWithUV(x + 8, y, 0.0, 1.0, 0.0);
            instance.addVertexWithUV(x, y, 0.0, 0.0, 0.0);
            instance.draw();
        }
        catch (Throwable t) {}
    }
    
    private void cc_drawRoleTooltip(final int mouseX, final int mouseY) {
        try {
            final IngameHud ingameGUI = this.minecraft.ingameGUI;
            if (ingameGUI == null || ingameGUI.chatLines == null) {
                return;
            }
            final int maxLines = 20;
            final int baseY = this.height - 48;
            int i = 0;
            // At most 20 lines are checked; entries that are not ChatLine are skipped.
            while (i < ingameGUI.chatLines.size() && i < maxLines) {
                final Object entry = ingameGUI.chatLines.get(i);
                if (entry instanceof ChatLine) {
                    final ChatLine chatLine = (ChatLine)entry;
                    final int lineY = baseY - i * 9;
                    if (mouseY >= lineY - 1 && mouseY <= lineY + 8) {
                        final String text = this.cc_stripColors(chatLine.text);
                        final NamePos namePos = this.cc_findName(text);
                        if (namePos != null) {
                            // The name's x span is measured on the color-stripped text, starting
                            // from x = 2.
                            final int nameX = 2 + this.fontRenderer.getStringWidth(text.substring(0, namePos.start));
                            if (mouseX >= nameX && mouseX <= nameX + this.fontRenderer.getStringWidth(text.substring(namePos.start, namePos.end))) {
                                final String roles = IngameHud.cc_getRoles(namePos.name);
                                if (roles != null && roles.length() != 0) {
                                    this.cc_drawTooltipBox(mouseX, mouseY, roles);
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
    
    private void cc_drawTooltipBox(final int mouseX, final int mouseY, final String text) {
        // Box is text width plus 8 wide and 12 high, placed 10 right of and 14 above the cursor.
        final int boxWidth = this.fontRenderer.getStringWidth(text) + 8;
        final int boxHeight = 12;
        int boxX = mouseX + 10;
        int boxY = mouseY - 14;
        // Example: width 320, text 100 wide gives a box of 108; mouse x 250 puts it at 260, which
        // overruns 318, so it moves to 210.
        if (boxX + boxWidth > this.width - 2) {
            boxX = this.width - boxWidth - 2;
        }
        if (boxX < 2) {
            boxX = 2;
        }
        if (boxY < 2) {
            boxY = 2;
        }
        final int fillColor = -267386864;
        final int borderColor = -5592406;
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glDisable(GL11.GL_ALPHA_TEST);
        GL11.glEnable(GL11.GL_BLEND);
        // These three rects fill the box, leaving its four corner pixels empty.
        drawRect(boxX + 1, boxY, boxX + boxWidth - 1, boxY + 1, fillColor);
        drawRect(boxX + 1, boxY + boxHeight - 1, boxX + boxWidth - 1, boxY + boxHeight, fillColor);
        drawRect(boxX, boxY + 1, boxX + boxWidth, boxY + boxHeight - 1, fillColor);
        // The outline is drawn over the fill's edges, again skipping the corners.
        drawRect(boxX + 1, boxY, boxX + boxWidth - 1, boxY + 1, borderColor);
        drawRect(boxX + 1, boxY + boxHeight - 1, boxX + boxWidth - 1, boxY + boxHeight, borderColor);
        drawRect(boxX, boxY + 1, boxX + 1, boxY + boxHeight - 1, borderColor);
        drawRect(boxX + boxWidth - 1, boxY + 1, boxX + boxWidth, boxY + boxHeight - 1, borderColor);
        GL11.glDisable(GL11.GL_BLEND);
        this.drawString(this.fontRenderer, text, boxX + 4, boxY + 2, 16777215);
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
    }
    
    // Locates the sender name in a chat line of the form "<name> ..." or "name: ...".
    private NamePos cc_findName(final String text) {
        if (text == null) {
            return null;
        }
        final String trim = text.trim();
        // indent is the leading whitespace count, used to search for the name past any
        // indentation.
        int indent = text.indexOf(trim);
        if (trim.startsWith("<")) {
            // Example "<Steve> hi": '>' is at 6, giving the name "Steve"; "<>" is rejected by the
            // > 1 test.
            final int close = trim.indexOf('>');
            if (close > 1) {
                final String name = trim.substring(1, close).trim();
                if (this.cc_isName(name)) {
                    final int start = text.indexOf(name, indent);
                    return new NamePos(name, start, start + name.length());
                }
            }
        }
        final int colon = trim.indexOf(':');
        // The colon must be within the first 21 chars, so "Alex: hi" yields "Alex" at 0 to 4 but
        // colons deep inside a message are ignored.
        if (colon > 0 && colon <= 20) {
            String name = trim.substring(0, colon).trim();
            if (name.startsWith("<") && name.endsWith(">") && name.length() > 2) {
                name = name.substring(1, name.length() - 1).trim();
            }
            if (this.cc_isName(name)) {
                // Offsets refer to the stripped text that the caller measures widths on.
                final int start = text.indexOf(name, indent);
                return new NamePos(name, start, start + name.length());
            }
        }
        return null;
    }
    
    private boolean cc_isName(final String name) {
        if (name == null) {
            return false;
        }
        final int length = name.length();
        // Names are 2 to 16 ASCII letters, digits or underscores.
        if (length < 2 || length > 16) {
            return false;
        }
        for (int i = 0; i < length; ++i) {
            final char c = name.charAt(i);
            if (c < 'a' || c > 'z') {
                if (c < 'A' || c > 'Z') {
                    if (c < '0' || c > '9') {
                        if (c != '_') {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }
    
    private String cc_stripColors(final String text) {
        if (text == null) {
            return null;
        }
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); ++i) {
            final char c = text.charAt(i);
            // Drops '§' and the char after it, so "§aHi" becomes "Hi"; a trailing lone '§' is
            // kept.
            if (c == '§' && i + 1 < text.length()) {
                ++i;
            }
            else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
    
    @Override
    protected void mouseClicked(final int mouseX, final int mouseY, final int button) {
        // Only button 0 does anything; other buttons are ignored, not passed to super.
        if (button == 0) {
            if (this.minecraft.ingameGUI.lastMessage != null) {
                // Adds a separating space unless the input is empty or already ends with one.
                if (this.inputText.length() > 0 && !this.inputText.endsWith(" ")) {
                    this.inputText += " ";
                }
                this.inputText += this.minecraft.ingameGUI.lastMessage;
                // Cut to the same 100-character limit that keyTyped enforces.
                if (this.inputText.length() > 100) {
                    this.inputText = this.inputText.substring(0, 100);
                }
            }
            else {
                super.mouseClicked(mouseX, mouseY, button);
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
