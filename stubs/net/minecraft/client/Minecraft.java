/*
 * Stand-in for the host game client's main class: creates the stand-ins, the HUD and the local
 * player, opens and closes screens, and runs the host's part of the game loop: main(username
 * [host [port]]) connects to the server, ticks 20 times a second and routes keys and clicks. Its fields keep the host's short names; renderEngine and
 * player are the same objects as p and h.
 */
package net.minecraft.client;

import java.net.Socket;
import java.util.Random;

import org.lwjgl.LWJGLException;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

import unnamed.ChatInputScreen;
import unnamed.EntityRenderer;
import unnamed.GameSettings;
import unnamed.GuiScreen;
import unnamed.IngameHud;
import unnamed.PlayerController;
import unnamed.RenderEngine;
import unnamed.World;
import unnamed.aan;
import unnamed.kh;
import unnamed.za;

public class Minecraft {
    /** Time left of the host's achievement banner; the debug text moves down while it is positive. */
    public static long I = 0L;
    /** Display width d and height e. */
    public int d;
    public int e;
    public final GameSettings z = new GameSettings();
    public final kh q = new kh();
    public final RenderEngine p = new RenderEngine();
    public final RenderEngine renderEngine = this.p;
    public final EntityRenderer t = new EntityRenderer(this);
    public final PlayerController c = new PlayerController();
    public final World f = new World(new Random().nextLong());
    public final aan h;
    public final aan player;
    public final IngameHud ingameGUI;
    /** The open screen, or null. */
    public GuiScreen r;
    /** The frame rate line of the debug text. */
    public String L = "";

    public Minecraft(int width, int height, String username) {
        this.d = width;
        this.e = height;
        this.h = new aan(this, username);
        this.player = this.h;
        this.ingameGUI = new IngameHud(this);
    }

    /** Fancy graphics: the vignette is drawn. */
    public static boolean u() {
        return true;
    }

    /** The renderer, entity, particle and world lines of the debug text: none in this stand-in. */
    public String o() {
        return "";
    }

    public String p() {
        return "";
    }

    public String q() {
        return "";
    }

    public String r() {
        return "";
    }

    /** This stand-in host has no client-side commands, so every line goes to the server. */
    public boolean handleClientCommand(String s) {
        return false;
    }

    public void displayGuiScreen(GuiScreen screen) {
        if (this.r != null) {
            this.r.onClose();
        }
        this.r = screen;
        if (screen != null) {
            za scaled = new za(this.z, this.d, this.e);
            screen.minecraft = this;
            screen.fontRenderer = this.q;
            screen.width = scaled.a();
            screen.height = scaled.b();
            screen.onOpen();
        }
    }

    public static void main(String[] args) throws Exception {
        Display.setDisplayMode(new DisplayMode(854, 480));
        Display.setTitle(args[0]);
        Display.create();
        Minecraft minecraft = new Minecraft(854, 480, args[0]);
        minecraft.h.ci.connect(new Socket(args.length > 1 ? args[1] : "localhost", args.length > 2 ? Integer.parseInt(args[2]) : 25565));
        minecraft.run();
    }

    private void run() throws LWJGLException {
        long nextTick = System.nanoTime();
        long second = System.currentTimeMillis();
        int frames = 0;
        while (!Display.isCloseRequested()) {
            long now = System.nanoTime();
            for (; now - nextTick >= 0L; nextTick += 50000000L) {
                this.ingameGUI.tick();
                if (this.r != null) {
                    this.r.updateScreen();
                }
                this.h.ci.netManager.processReadPackets();
            }
            float partialTick = 1.0F - (float) (nextTick - now) / 5.0E7F;
            while (Keyboard.next()) {
                if (!Keyboard.getEventKeyState()) {
                    continue;
                }
                if (this.r != null) {
                    this.r.handleKey(Keyboard.getEventCharacter(), Keyboard.getEventKey());
                } else if (Keyboard.getEventKey() == Keyboard.KEY_T) {
                    this.displayGuiScreen(new ChatInputScreen());
                } else if (Keyboard.getEventKey() == Keyboard.KEY_F3) {
                    this.z.E = !this.z.E;
                }
            }
            this.z.x.e = Keyboard.isKeyDown(Keyboard.KEY_TAB);
            za scaled = new za(this.z, this.d, this.e);
            int mouseX = Mouse.getX() * scaled.a() / this.d;
            int mouseY = scaled.b() - Mouse.getY() * scaled.b() / this.e - 1;
            while (Mouse.next()) {
                if (this.r != null && Mouse.getEventButton() == 0 && Mouse.getEventButtonState()) {
                    this.r.handleClick(mouseX, mouseY, 0);
                }
            }
            GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
            this.t.b();
            this.ingameGUI.renderGameOverlay(partialTick, this.r != null, mouseX, mouseY);
            if (this.r != null) {
                this.r.drawScreen(mouseX, mouseY, partialTick);
            }
            Display.update();
            Display.sync(60);
            ++frames;
            if (System.currentTimeMillis() >= second + 1000L) {
                this.L = frames + " fps";
                frames = 0;
                second += 1000L;
            }
        }
        this.h.ci.netManager.closeDelayed();
        Display.destroy();
    }
}
