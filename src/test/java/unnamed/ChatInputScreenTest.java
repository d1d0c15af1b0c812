package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.DataInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import net.minecraft.client.Minecraft;

import org.junit.Before;
import org.junit.Test;

public class ChatInputScreenTest {
    @Before
    public void forgetRoles() {
        // The role tables are static, so roles added by one test would otherwise still be there in
        // the next one, and the hover and click checks would depend on run order.
        IngameHud.cc_roles.clear();
        IngameHud.cc_roleColors.clear();
    }

    private static void type(ChatInputScreen screen, String text) {
        // Every character goes in with key code 0, so only the character path of keyTyped is used.
        // Escape, Enter and Backspace are sent separately with their own key codes.
        for (char c : text.toCharArray()) {
            screen.keyTyped(c, 0);
        }
    }

    @Test
    public void typedLineIsEditedCappedAndSentThroughThePlayerOnEnter() throws Exception {
        // Port 0 lets the system pick a free port, and the backlog is 1 because only the host
        // connects. try-with-resources closes the server when the test ends.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Minecraft minecraft = new Minecraft(854, 480, "Steve");
            minecraft.h.ci.connect(new Socket(InetAddress.getLoopbackAddress(), server.getLocalPort()));
            DataInputStream in = new DataInputStream(server.accept().getInputStream());
            // Connecting writes the username as the first packet, so it has to be read here before
            // the chat packet can be checked.
            assertEquals("Steve", in.readUTF());

            ChatInputScreen screen = new ChatInputScreen();
            minecraft.displayGuiScreen(screen);
            type(screen, "x");
            // Character 27 with key code 1 closes the screen. The final readUTF on the last line
            // of this test shows that the "x" typed here was never sent.
            screen.keyTyped((char) 27, 1);
            assertNull(minecraft.r);
            minecraft.displayGuiScreen(screen = new ChatInputScreen());
            type(screen, "   ");
            // Enter on a line of only spaces also closes the screen, and nothing reaches the
            // server for it, because the next packet read is the last line.
            screen.keyTyped('\r', 28);
            assertNull(minecraft.r);

            minecraft.displayGuiScreen(screen = new ChatInputScreen());
            assertSame(screen, minecraft.r);
            type(screen, "  hi\u00e9 thereX");
            screen.keyTyped('\b', 14);
            // The accented character is dropped and Backspace removes the trailing X. The two
            // leading spaces are kept while editing.
            assertEquals("  hi there", screen.inputText);
            for (int i = 0; i < 120; ++i) {
                screen.keyTyped('a', 30);
            }
            // 10 characters plus 120 more would make 130, but the line stops at 100, so only 90 of
            // the 'a' characters are kept.
            assertEquals(100, screen.inputText.length());
            screen.keyTyped('\r', 28);
            assertNull(minecraft.r);
            // The packet is the trimmed text, so the two leading spaces are not sent.
            assertEquals(screen.inputText.trim(), in.readUTF());
        }
    }

    @Test
    public void inputLineDrawsBarBlinkingCursorAndEmojiImages() throws Exception {
        // A white background, so the bar shows as a darkened grey.
        Minecraft minecraft = TestDisplay.open(1.0F);
        ChatInputScreen screen = new ChatInputScreen();
        minecraft.displayGuiScreen(screen);
        type(screen, ":smile:");
        screen.drawScreen(0, 0, 0.0F);
        int y = TestDisplay.HEIGHT - 12;
        // Blending over white leaves the blue channel at about 127 on the bar's row, well away
        // from the text. The check allows 1 either way.
        assertEquals(127, TestDisplay.pixel(300, y) & 255, 1);
        // "> " is 12 pixels, so the 8x8 image stands at x 16 and the cursor after it at 26.
        assertEquals(0xFFFFFF, TestDisplay.pixel(23, y + 7));
        assertEquals(0xE0E0E0, TestDisplay.pixel(27, y + 1));
        for (int i = 0; i < 6; ++i) {
            // After six updateScreen calls the blinking cursor is off, so the same pixel then
            // shows only the bar.
            screen.updateScreen();
        }
        // drawScreen does not clear the screen, so the cursor from the earlier frame has to be
        // wiped before drawing again.
        TestDisplay.clear(1.0F);
        screen.drawScreen(0, 0, 0.0F);
        assertEquals(127, TestDisplay.pixel(27, y + 1) & 255, 1);
    }

    @Test
    public void hoveringASenderNameInOpenChatShowsTheirRoles() throws Exception {
        // A black background, so any white pixel comes from drawn text.
        Minecraft minecraft = TestDisplay.open(0.0F);
        minecraft.ingameGUI.addChatMessage("§[CCROLES]§Steve§Admin§red");
        minecraft.ingameGUI.addChatMessage("§e<Steve> hi");
        ChatInputScreen screen = new ChatInputScreen();
        minecraft.displayGuiScreen(screen);
        // The newest line stands at y 192; "Steve" spans x 8 to 38, the tooltip text starts 14
        // right of the mouse.
        screen.drawScreen(10, 195, 0.0F);
        // With the mouse at x 10 the tooltip text starts at x 24, so x 25 on row 184 is white.
        assertEquals(0xFFFFFF, TestDisplay.pixel(25, 184));
        TestDisplay.clear(0.0F);
        screen.drawScreen(45, 195, 0.0F);
        // x 45 is past the end of the name at 38, so nothing is drawn where a tooltip would start
        // (45 + 14 = 59).
        assertEquals(0, TestDisplay.pixel(60, 184));
    }

    @Test
    public void nameBeforeAColonIsFoundAndTheTooltipIsKeptOnScreen() throws Exception {
        Minecraft minecraft = TestDisplay.open(0.0F);
        // Six "Builder " pieces plus "xy" make the 50-character role text.
        minecraft.ingameGUI.addChatMessage("§[CCROLES]§Alex§" + "Builder ".repeat(6) + "xy");
        minecraft.ingameGUI.addChatMessage("Alex: hi");
        ChatInputScreen screen = new ChatInputScreen();
        minecraft.displayGuiScreen(screen);
        // A 50-character role line gives a 308-pixel box that would overrun the right edge.
        screen.drawScreen(20, 195, 0.0F);
        // With the mouse at x 20 the text would start at 34. Finding white at x 15 shows the box
        // was moved left to stay inside the 320-pixel width.
        assertEquals(0xFFFFFF, TestDisplay.pixel(15, 184));
        TestDisplay.clear(0.0F);
        minecraft.ingameGUI.addChatMessage("<> Alex: hi");
        screen.drawScreen(20, 195, 0.0F);
        // This new line becomes the one under the mouse. The test expects no tooltip for it, with
        // empty angle brackets in front of the name.
        assertNotEquals(0xFFFFFF, TestDisplay.pixel(15, 184));
    }

    @Test
    public void leftClickAppendsTheHudsLastWholeMessage() {
        Minecraft minecraft = new Minecraft(854, 480, "Steve");
        ChatInputScreen screen = new ChatInputScreen();
        minecraft.displayGuiScreen(screen);
        type(screen, "re");
        // With no chat lines yet, a left click leaves the input unchanged.
        screen.mouseClicked(5, 5, 0);
        assertEquals("re", screen.inputText);
        minecraft.ingameGUI.addChatMessage("<Alex> hello");
        // The role line is taken and not shown, so the last whole message is still "<Alex> hello".
        minecraft.ingameGUI.addChatMessage("§[CCROLES]§Steve§Admin§red");
        screen.mouseClicked(5, 5, 1);
        assertEquals("re", screen.inputText);
        screen.mouseClicked(5, 5, 0);
        // The message is added after a single space.
        assertEquals("re <Alex> hello", screen.inputText);
        String wrapped = "<Alex> " + "word ".repeat(60);
        minecraft.ingameGUI.addChatMessage(wrapped);
        screen.mouseClicked(5, 5, 0);
        // The 307-character line is wrapped on the HUD but added whole, then cut at 100. Since "re
        // <Alex> hello " is 16 characters, 84 characters of it fit.
        assertEquals(("re <Alex> hello " + wrapped).substring(0, 100), screen.inputText);
    }
}
