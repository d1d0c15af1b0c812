package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.DataInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import net.minecraft.client.Minecraft;

import org.junit.Test;

public class ChatInputScreenTest {
    private static void type(ChatInputScreen screen, String text) {
        for (char c : text.toCharArray()) {
            screen.keyTyped(c, 0);
        }
    }

    @Test
    public void typedLineIsEditedCappedAndSentThroughThePlayerOnEnter() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Minecraft minecraft = new Minecraft(854, 480, "Steve");
            minecraft.h.ci.connect(new Socket(InetAddress.getLoopbackAddress(), server.getLocalPort()));
            DataInputStream in = new DataInputStream(server.accept().getInputStream());
            assertEquals("Steve", in.readUTF());

            ChatInputScreen screen = new ChatInputScreen();
            minecraft.displayGuiScreen(screen);
            type(screen, "x");
            screen.keyTyped((char) 27, 1);
            assertNull(minecraft.r);
            minecraft.displayGuiScreen(screen = new ChatInputScreen());
            type(screen, "   ");
            screen.keyTyped('\r', 28);
            assertNull(minecraft.r);

            minecraft.displayGuiScreen(screen = new ChatInputScreen());
            assertSame(screen, minecraft.r);
            type(screen, "  hi\u00e9 thereX");
            screen.keyTyped('\b', 14);
            assertEquals("  hi there", screen.inputText);
            for (int i = 0; i < 120; ++i) {
                screen.keyTyped('a', 30);
            }
            assertEquals(100, screen.inputText.length());
            screen.keyTyped('\r', 28);
            assertNull(minecraft.r);
            assertEquals(screen.inputText.trim(), in.readUTF());
        }
    }
}
