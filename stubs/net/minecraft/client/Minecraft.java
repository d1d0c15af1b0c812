/*
 * Stand-in for the host game client's main class: creates the stand-ins, the HUD and the local
 * player, and opens and closes screens. Its fields keep the host's short names; renderEngine and
 * player are the same objects as p and h.
 */
package net.minecraft.client;

import java.util.Random;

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
}
