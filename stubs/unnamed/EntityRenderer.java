/*
 * Stand-in for the host game client's entity renderer: b() sets up an orthographic projection of
 * the scaled screen size for the overlay.
 */
package unnamed;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

public class EntityRenderer {
    private final Minecraft minecraft;

    public EntityRenderer(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public void b() {
        za scaled = new za(this.minecraft.z, this.minecraft.d, this.minecraft.e);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDepthFunc(GL11.GL_LEQUAL);
        GL11.glClear(GL11.GL_DEPTH_BUFFER_BIT);
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GL11.glOrtho(0.0D, scaled.a(), scaled.b(), 0.0D, 1000.0D, 3000.0D);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glTranslatef(0.0F, 0.0F, -2000.0F);
    }
}
