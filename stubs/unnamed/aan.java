/*
 * Stand-in for the host game client's local player (aan): plain fields with the host's starting
 * values, and its net handler ci, to which sendChatMessage hands each line.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.Minecraft;

public class aan {
    /** Health bz, previous health bA, hurt time aa, air ab, experience aX and its level aY. */
    public int bz = 20;
    public int bA = 20;
    public int aa;
    public int ab = 300;
    public int aX;
    public int aY;
    /** Portal time aU and its previous value aV; yaw u; position o, p, q. */
    public float aU;
    public float aV;
    public float u;
    public double o;
    public double p;
    public double q;
    public final ui as = new ui();
    public final wt ci;
    public final Set<ud> effects = new HashSet<ud>();
    public wa insideMaterial;
    public float brightness = 1.0F;
    public int armorValue;
    public int experienceCap = 7;
    public int sleepTimer;
    private final kc foodStats = new kc();

    public aan(Minecraft minecraft, String username) {
        this.ci = new wt(minecraft, username);
    }

    public boolean a(ud effect) {
        return this.effects.contains(effect);
    }

    public boolean a(wa material) {
        return this.insideMaterial == material;
    }

    public float b(float partialTick) {
        return this.brightness;
    }

    public int V() {
        return this.armorValue;
    }

    public kc at() {
        return this.foodStats;
    }

    public int as() {
        return this.experienceCap;
    }

    public int ap() {
        return this.sleepTimer;
    }

    public void sendChatMessage(String s) {
        this.ci.addToSendQueue(s);
    }
}
