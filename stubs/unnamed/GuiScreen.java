/*
 * Stand-in for the host game client's screen base class: a Gui (lf) with the game, the font
 * renderer and the scaled size, and empty hooks that a screen overrides.
 */
package unnamed;

import net.minecraft.client.Minecraft;

public class GuiScreen extends lf {
    public Minecraft minecraft;
    public kh fontRenderer;
    public int width;
    public int height;

    public void onOpen() {
    }

    public void onClose() {
    }

    public void updateScreen() {
    }

    public void drawScreen(int mouseX, int mouseY, float partialTick) {
    }

    protected void keyTyped(char c, int key) {
    }

    protected void mouseClicked(int x, int y, int button) {
    }

    /** The host's input entry points: hand a key or a click on to the screen. */
    public void handleKey(char c, int key) {
        this.keyTyped(c, key);
    }

    public void handleClick(int x, int y, int button) {
        this.mouseClicked(x, y, button);
    }

    protected void drawRect(int x1, int y1, int x2, int y2, int color) {
        this.a(x1, y1, x2, y2, color);
    }

    public void drawString(kh font, String s, int x, int y, int color) {
        this.b(font, s, x, y, color);
    }
}
