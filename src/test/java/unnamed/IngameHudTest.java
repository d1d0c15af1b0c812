/*
 * Checks IngameHud on its own: how incoming chat is wrapped, capped and aged, how role lines are
 * parsed into static tables, and, through pixels read from TestDisplay, how chat, emoji images,
 * the hotbar and status rows, the screen covers, the now-playing overlay and the tab list are
 * drawn. render clears to a chosen grey first, so each check can read a pixel against a known
 * background.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import net.minecraft.client.Minecraft;

import org.junit.Before;
import org.junit.Test;

public class IngameHudTest {
    /**
     * The ends of a 182-pixel span centred on the 320-pixel screen: x 69 and x 251. The status
     * icons checked below sit at these two ends.
     */
    private static final int LEFT = TestDisplay.WIDTH / 2 - 91;
    private static final int RIGHT = TestDisplay.WIDTH / 2 + 91;
    /**
     * Row 201. The extra status rows are checked 9 pixels above it.
     */
    private static final int HEALTH_Y = TestDisplay.HEIGHT - 39;

    @Before
    public void forgetRoles() {
        IngameHud.cc_roles.clear();
        IngameHud.cc_roleColors.clear();
    }

    private static void render(Minecraft minecraft, float clear) {
        TestDisplay.clear(clear);
        // The second argument says whether a screen is open. The fade test shows that an open chat
        // draws lines that stay hidden while it is closed.
        minecraft.ingameGUI.renderGameOverlay(0.0F, minecraft.r != null, 0, 0);
    }

    private static String line(IngameHud hud, int index) {
        // Index 0 is the newest line, as the cap check further down shows.
        return ((kq) hud.chatLines.get(index)).a;
    }

    @Test
    public void incomingChatIsWrappedCappedAgedAndRoleLinesAreTakenNotShown() {
        IngameHud hud = new Minecraft(854, 480, "Steve").ingameGUI;
        hud.addChatMessage("§[CCROLES]§Steve§Admin§red");
        // The role line adds no chat line. The lookups below use "STEVE" and "steve", so names are
        // matched without regard to case.
        assertEquals(0, hud.chatLines.size());
        assertEquals("Admin", IngameHud.cc_getRoles("STEVE"));
        assertEquals("red", IngameHud.cc_getRoleColor("steve"));
        // 60 characters are 360 pixels: 53 fit in 320, and the first piece ends up above.
        hud.addChatMessage("a".repeat(60));
        // The 53-character piece is added first and the 7-character rest after it, so the rest is
        // newest at index 0.
        assertEquals("a".repeat(7), line(hud, 0));
        assertEquals("a".repeat(53), line(hud, 1));
        hud.tick();
        hud.tick();
        // Each tick adds one to the age of every line, so after two ticks this line reads 2.
        assertEquals(2, ((kq) hud.chatLines.get(1)).b);
        for (int i = 0; i < 60; ++i) {
            hud.addChatMessage("line " + i);
        }
        assertEquals(50, hud.chatLines.size());
        assertEquals("line 10", line(hud, 49));
        hud.clearChat();
        hud.addTranslatedChatMessage("disconnect.closed");
        assertEquals(1, hud.chatLines.size());
        // Here the key is added as the line's text unchanged.
        assertEquals("disconnect.closed", line(hud, 0));
    }

    @Test
    public void roleLinesNeedASecondSectionSignAndEmptyRolesClear() {
        IngameHud hud = new Minecraft(854, 480, "Steve").ingameGUI;
        // Without a second section sign after the name, no roles are stored.
        hud.addChatMessage("§[CCROLES]§Steve");
        assertNull(IngameHud.cc_getRoles("Steve"));
        hud.addChatMessage("§[CCROLES]§Steve§Admin§Mod§gold");
        assertEquals("Admin", IngameHud.cc_getRoles("Steve"));
        // The roles end at the next section sign. Everything after it, further section signs
        // included, becomes the colour.
        assertEquals("Mod§gold", IngameHud.cc_getRoleColor("Steve"));
        hud.addChatMessage("§[CCROLES]§Steve§Builder");
        assertEquals("Builder", IngameHud.cc_getRoles("Steve"));
        // A role line with no colour part clears the earlier colour.
        assertNull(IngameHud.cc_getRoleColor("Steve"));
        hud.addChatMessage("§[CCROLES]§Steve§§blue");
        // Empty roles clear the stored roles while the colour is still set.
        assertNull(IngameHud.cc_getRoles("Steve"));
        assertEquals("blue", IngameHud.cc_getRoleColor("Steve"));
        // None of the four role lines were shown as chat.
        assertEquals(0, hud.chatLines.size());
    }

    @Test
    public void chatLinesFadeWithAgeAndShowFullWhileTheChatIsOpen() throws Exception {
        // A black background, so lit pixels are drawn chat.
        Minecraft minecraft = TestDisplay.open(0.0F);
        IngameHud hud = minecraft.ingameGUI;
        hud.addChatMessage(":smile: old");
        for (int i = 0; i < 190; ++i) {
            hud.tick();
        }
        hud.addChatMessage("new");
        render(minecraft, 0.0F);
        // The newest line stands at y 192, the one above at 183; age 190 gives alpha 63.
        assertEquals(0xFFFFFF, TestDisplay.pixel(3, 193));
        // The blue channel is checked with a tolerance of 2 for blending.
        assertEquals(63, TestDisplay.pixel(9, 190) & 255, 2);
        for (int i = 0; i < 10; ++i) {
            hud.addChatMessage("more");
        }
        render(minecraft, 0.0F);
        // With ten more lines the old line stands 11 places above the newest. While the chat is
        // closed it is not drawn.
        assertEquals(0, TestDisplay.pixel(9, 192 - 11 * 9 + 7));
        minecraft.displayGuiScreen(new ChatInputScreen());
        render(minecraft, 0.0F);
        // Opening ChatInputScreen makes render draw that same old line in full white despite its
        // age.
        assertEquals(0xFFFFFF, TestDisplay.pixel(9, 192 - 11 * 9 + 7));
    }

    @Test
    public void emojiTokensSkipDoubleColonsAndUnknownNames() throws Exception {
        Minecraft minecraft = TestDisplay.open(0.0F);
        minecraft.ingameGUI.addChatMessage(":foo:smile:");
        minecraft.ingameGUI.addChatMessage("::smile:");
        render(minecraft, 0.0F);
        // "::smile:" draws ":" then the image at x 8; ":foo:smile:" draws ":" and "foo", then the
        // image at x 26. Text boxes are 7 high, images 8.
        assertEquals(0xFFFFFF, TestDisplay.pixel(15, 199));
        assertEquals(0xFFFFFF, TestDisplay.pixel(33, 190));
        // Black at x 15 on row 190 shows that the "foo" between the colons was drawn as 7-high
        // text, not as an image.
        assertEquals(0, TestDisplay.pixel(15, 190));
    }

    @Test
    public void hudDrawsHotbarStatusIconsAndDebugText() throws Exception {
        Minecraft minecraft = TestDisplay.open(0.0F);
        render(minecraft, 0.0F);
        // With no armour and the debug flag off, the hotbar, the status row at both ends and a row
        // above the hotbar are drawn.
        assertEquals(0xFFFFFF, TestDisplay.pixel(100, TestDisplay.HEIGHT - 10));
        assertEquals(0xFFFFFF, TestDisplay.pixel(LEFT + 1, HEALTH_Y + 1));
        assertEquals(0xFFFFFF, TestDisplay.pixel(RIGHT - 8, HEALTH_Y + 1));
        assertEquals(0xFFFFFF, TestDisplay.pixel(100, TestDisplay.HEIGHT - 27));
        assertEquals(0, TestDisplay.pixel(LEFT + 1, HEALTH_Y - 9));
        assertEquals(0, TestDisplay.pixel(RIGHT - 8, HEALTH_Y - 9));
        // Rows 9 above the status row and the debug text stay empty until the values below are
        // set.
        assertEquals(0, TestDisplay.pixel(3, 65));
        minecraft.h.armorValue = 5;
        minecraft.h.insideMaterial = wa.g;
        // This is the flag the host's F3 key flips in Minecraft.run.
        minecraft.z.E = true;
        render(minecraft, 0.0F);
        assertEquals(0xFFFFFF, TestDisplay.pixel(LEFT + 1, HEALTH_Y - 9));
        assertEquals(0xFFFFFF, TestDisplay.pixel(RIGHT - 8, HEALTH_Y - 9));
        // The debug text is drawn in 0xE0E0E0.
        assertEquals(0xE0E0E0, TestDisplay.pixel(3, 65));
    }

    @Test
    public void vignettePumpkinPortalAndSleepCoverTheScreen() throws Exception {
        // A white background, so any darkening is visible.
        Minecraft minecraft = TestDisplay.open(1.0F);
        render(minecraft, 1.0F);
        // Even on white, the middle of the screen comes out near black with no other setting.
        assertTrue(TestDisplay.pixel(100, 50) < 0x0A0A0A);
        minecraft.h.as.armor[3] = new ul(lr.bb.bA, 1);
        // With this item in armour slot 3, the same pixel turns white.
        render(minecraft, 1.0F);
        assertEquals(0xFFFFFF, TestDisplay.pixel(100, 50));
        minecraft.h.as.armor[3] = null;
        minecraft.h.aU = minecraft.h.aV = 1.0F;
        render(minecraft, 1.0F);
        assertEquals(0xFFFFFF, TestDisplay.pixel(100, 50));
        // Both values are reset so that only the sleep timer decides the last frame.
        minecraft.h.aU = minecraft.h.aV = 0.0F;
        minecraft.h.sleepTimer = 100;
        render(minecraft, 0.0F);
        // Over a black clear, the sleep cover gives this dark blue.
        assertEquals(0x0E0E1C, TestDisplay.pixel(100, 50));
    }

    @Test
    public void overlayShowsNowPlayingThenFadesOverTheLastTwentyTicks() throws Exception {
        Minecraft minecraft = TestDisplay.open(0.0F);
        IngameHud hud = minecraft.ingameGUI;
        hud.setOverlayMessage("song");
        // "Now playing: song" is 102 pixels, centred on x 160 at y 188.
        render(minecraft, 0.0F);
        // The green channel at full strength is taken as the reference for the fade.
        int full = TestDisplay.pixel(110, 189) >> 8 & 255;
        assertTrue(full > 100);
        for (int i = 0; i < 50; ++i) {
            hud.tick();
        }
        render(minecraft, 0.0F);
        // After 50 ticks, 10 of the last 20 remain, so green drops to about half (128 of 255),
        // within 2.
        assertEquals(full * 128 / 255, TestDisplay.pixel(110, 189) >> 8 & 255, 2);
        for (int i = 0; i < 10; ++i) {
            hud.tick();
        }
        render(minecraft, 0.0F);
        // After 60 ticks the overlay is gone.
        assertEquals(0, TestDisplay.pixel(110, 189));
    }

    @Test
    public void tabListColoursNamesByRoleWithPingIconsInColumns() throws Exception {
        Minecraft minecraft = TestDisplay.open(0.0F);
        // This is the flag the host sets while Tab is held.
        minecraft.z.x.e = true;
        minecraft.h.ci.c.add(new ab("Alex", 200));
        minecraft.ingameGUI.addChatMessage("§[CCROLES]§Steve§Admin§red");
        render(minecraft, 0.0F);
        // 20 slots make one 150-pixel column from x 85; the ping icon is 12 from its right end.
        assertEquals(0xFF5555, TestDisplay.pixel(86, 11));
        // Alex has no role, so his name on the second row is white.
        assertEquals(0xFFFFFF, TestDisplay.pixel(86, 20));
        assertEquals(0xFFFFFF, TestDisplay.pixel(224, 11));
        minecraft.h.ci.d = 50;
        render(minecraft, 0.0F);
        // 50 slots make three 100-pixel columns from x 10, filled row by row.
        assertEquals(0xFF5555, TestDisplay.pixel(11, 11));
        assertEquals(0xFFFFFF, TestDisplay.pixel(111, 11));
    }

    @Test
    public void roleColoursTakeCodesNamesAndSingleCharacters() throws Exception {
        Minecraft minecraft = TestDisplay.open(0.0F);
        minecraft.z.x.e = true;
        // Four colour forms: an ampersand code, a name written with capital letters and an
        // underscore, a single code character, and an unknown name, which the expected colours
        // show comes out white.
        String[][] roles = {{"Steve", "&c"}, {"Alex", "Dark_Grey"}, {"Bob", "e"}, {"Eve", "pink"}};
        for (String[] role : roles) {
            // Steve is already listed first, as the tab test above shows, so only the others are
            // added.
            if (!role[0].equals("Steve")) {
                minecraft.h.ci.c.add(new ab(role[0], 0));
            }
            minecraft.ingameGUI.addChatMessage("§[CCROLES]§" + role[0] + "§Member§" + role[1]);
        }
        render(minecraft, 0.0F);
        int[] expected = {0xFF5555, 0x555555, 0xFFFF55, 0xFFFFFF};
        for (int slot = 0; slot < expected.length; ++slot) {
            // Names stand 9 rows apart in the order they were added.
            assertEquals(expected[slot], TestDisplay.pixel(86, 11 + slot * 9));
        }
    }
}
