/*
 * Stand-in for the host game client's texture loader: loads the image at a classpath path into a
 * GL texture once (a leading %blur% is dropped); a path with no image gets a blank white texture.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

/**
 * Caches one GL texture id for each path string and binds textures by id.
 */
public class RenderEngine {
    private final Map<String, Integer> textures = new HashMap<String, Integer>();

    public int b(String path) {
        Integer id = this.textures.get(path);
        if (id != null) {
            return id;
        }
        BufferedImage image = null;
        try (InputStream in = RenderEngine.class.getResourceAsStream(path.startsWith("%blur%") ? path.substring(6) : path)) {
            if (in != null) {
                image = ImageIO.read(in);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        int width = image == null ? 1 : image.getWidth();
        int height = image == null ? 1 : image.getHeight();
        ByteBuffer pixels = BufferUtils.createByteBuffer(width * height * 4);
        for (int y = 0; y < height; ++y) {
            for (int x = 0; x < width; ++x) {
                int argb = image == null ? -1 : image.getRGB(x, y);
                pixels.put((byte) (argb >> 16)).put((byte) (argb >> 8)).put((byte) argb).put((byte) (argb >>> 24));
            }
        }
        pixels.flip();
        id = GL11.glGenTextures();
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
        // Nearest filtering is set even for a %blur% path, unlike the game's loader, which gives
        // blurred textures linear filtering.
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, width, height, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixels);
        this.textures.put(path, id);
        return id;
    }

    public void b(int id) {
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
    }

    public int getTexture(String path) {
        return this.b(path);
    }
}
