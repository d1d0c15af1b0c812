package unnamed;

import java.nio.ByteBuffer;

import net.minecraft.client.Minecraft;

import org.lwjgl.BufferUtils;
import org.lwjgl.LWJGLException;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

/** A 320x240 Display (scale 1) created once, and the stand-in host drawing into it. */
final class TestDisplay {
    static final int WIDTH = 320;
    static final int HEIGHT = 240;

    /** A new host with the overlay projection set and the screen cleared to the given colour. */
    static Minecraft open(float clear) throws LWJGLException {
        if (!Display.isCreated()) {
            Display.setDisplayMode(new DisplayMode(WIDTH, HEIGHT));
            Display.create();
        }
        Minecraft minecraft = new Minecraft(WIDTH, HEIGHT, "Steve");
        minecraft.t.b();
        clear(clear);
        return minecraft;
    }

    static void clear(float grey) {
        GL11.glClearColor(grey, grey, grey, 1.0F);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
    }

    /** The RGB of the pixel at (x, y), counted from the top left. */
    static int pixel(int x, int y) {
        ByteBuffer rgb = BufferUtils.createByteBuffer(4);
        GL11.glReadPixels(x, HEIGHT - 1 - y, 1, 1, GL11.GL_RGB, GL11.GL_UNSIGNED_BYTE, rgb);
        return (rgb.get(0) & 255) << 16 | (rgb.get(1) & 255) << 8 | rgb.get(2) & 255;
    }
}
