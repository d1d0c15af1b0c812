/*
 * Draws the in-game heads-up display and keeps the chat and timed overlay text it shows.
 * renderGameOverlay is the per-frame entry point. It layers full-screen effects, the hotbar with
 * its status icons, a debug or title text block, the fading overlay message, recent chat and the
 * player list over the world, calling the private render helpers along the way. tick must run once
 * per game tick to age chat lines, count down the overlay and advance the counter that seeds icon
 * jitter. addChatMessage takes incoming text and also catches role messages, storing them in the
 * static role maps that the player list reads to color names.
 */
package unnamed;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

public class IngameHud extends lf {
   private static pj itemRenderer = new pj();
   /**
    * Holds kq entries with the newest at index 0. addChatMessage caps the list at 50 entries, and
    * tick ages every entry once per tick.
    */
   public List chatLines = new ArrayList();
   private Random random = new Random();
   private Minecraft minecraft;
   public String lastMessage = null;
   /**
    * Counts calls to tick. It seeds the per-tick jitter and picks which heart is raised.
    */
   private int ticks = 0;
   private String overlayMessage = "";
   /**
    * Remaining ticks of the overlay message. setOverlayMessage sets it to 60 and tick counts it
    * down to 0.
    */
   private int overlayTime = 0;
   private boolean overlayRainbow = false;
   public float portalIntensity;
   /**
    * Eased toward the target that renderVignette computes, so the vignette shade changes gradually
    * across frames instead of jumping.
    */
   float vignetteBrightness = 1.0F;
   /**
    * Both role maps are static, so every instance shares them. Keys are always lower-cased player
    * names, so lookups ignore case.
    */
   public static final Map cc_roles = new HashMap();
   public static final Map cc_roleColors = new HashMap();

   /**
    * Returns null for a null name and for a player with no stored roles.
    */
   public static String cc_getRoles(String playerName) {
      if(playerName == null) {
         return null;
      } else {
         return (String)cc_roles.get(playerName.toLowerCase());
      }
   }

   public static String cc_getRoleColor(String playerName) {
      if(playerName == null) {
         return null;
      } else {
         return (String)cc_roleColors.get(playerName.toLowerCase());
      }
   }

   /**
    * A null or empty roles string removes the entry rather than storing an empty one.
    */
   public static void cc_setRoles(String playerName, String roles) {
      if(playerName == null) {
         return;
      }
      if(roles == null || roles.length() == 0) {
         cc_roles.remove(playerName.toLowerCase());
         return;
      }
      cc_roles.put(playerName.toLowerCase(), roles);
   }

   /**
    * Same rule as cc_setRoles: a null or empty color clears the player's color.
    */
   public static void cc_setRoleColor(String playerName, String color) {
      if(playerName == null) {
         return;
      }
      if(color == null || color.length() == 0) {
         cc_roleColors.remove(playerName.toLowerCase());
         return;
      }
      cc_roleColors.put(playerName.toLowerCase(), color);
   }

   /**
    * Only these exact, case-sensitive names count, so ":Smile:" is drawn as plain text.
    */
   private boolean cc_isEmoji(String name) {
      if(name == null) {
         return false;
      }
      return name.equals("angry") || name.equals("blush") || name.equals("cool") || name.equals("sad") || name.equals("smile") || name.equals("smirk") || name.equals("sob") || name.equals("upside_down");
   }

   // Draws a chat line, replacing :name: tokens of known emojis with their icons
   private void cc_drawChatLine(kh fontRenderer, String line, int x, int y, int alpha) {
      if(line == null) {
         return;
      }
      // The alpha argument is the 0–255 value from the chat loop. It goes into the top byte
      // over a fixed RGB, so every segment fades together.
      int textColor = 16777215 + (alpha << 24);
      int cursorX = x;
      int i = 0;
      // Each pass either draws the rest of the line and returns, or draws up to an emoji or a lone
      // colon and moves i forward. For example, "a:b:smile:" first draws "a:" because "b" is no
      // emoji, then "b", then the smile icon, and ends at i = 10.
      while(i < line.length()) {
         int start = line.indexOf(':', i);
         if(start < 0) {
            String part = line.substring(i);
            fontRenderer.a(part, cursorX, y, textColor);
            return;
         }
         int end = line.indexOf(':', start + 1);
         // end > start + 1 rejects "::", since an empty name can never match.
         if(end > start + 1) {
            String emojiName = line.substring(start + 1, end);
            if(this.cc_isEmoji(emojiName)) {
               if(start > i) {
                  String prefix = line.substring(i, start);
                  fontRenderer.a(prefix, cursorX, y, textColor);
                  cursorX += fontRenderer.a(prefix);
               }

               this.cc_drawEmoji(emojiName, cursorX, y, alpha);
               // The icon is 8 pixels wide, and the extra 2 pixels leave a gap before the
               // following text.
               cursorX += 10;
               i = end + 1;
               continue;
            }
         }

         // When no emoji matches, only the text up to and including this colon is drawn. Scanning
         // resumes just after it, so the closing colon of a non-emoji can still open a real emoji
         // token.
         String one = line.substring(i, start + 1);
         fontRenderer.a(one, cursorX, y, textColor);
         cursorX += fontRenderer.a(one);
         i = start + 1;
      }

   }

   /**
    * Turns a stored role color into a § prefix, or "" when it can't be read. "&c" becomes "§c",
    * names such as "red" or "Dark_Grey" map to fixed codes, and a single character x becomes "§x".
    */
   private String cc_colorCode(String roleColor) {
      if(roleColor == null) {
         return "";
      }
      String text = roleColor.trim();
      if(text.length() == 0) {
         return "";
      }
      if(text.startsWith("&")) {
         text = "§" + text.substring(1);
      }
      // A two-character string already starting with § is passed through unchanged.
      if(text.length() == 2 && text.charAt(0) == '§') {
         return text;
      }
      String upper = text.toUpperCase();
      if(upper.equals("BLACK")) {
         return "§0";
      }
      if(upper.equals("DARK_BLUE")) {
         return "§1";
      }
      if(upper.equals("DARK_GREEN")) {
         return "§2";
      }
      if(upper.equals("DARK_AQUA")) {
         return "§3";
      }
      if(upper.equals("DARK_RED")) {
         return "§4";
      }
      if(upper.equals("DARK_PURPLE")) {
         return "§5";
      }
      if(upper.equals("GOLD")) {
         return "§6";
      }
      if(!upper.equals("GRAY") && !upper.equals("GREY")) {
         if(!upper.equals("DARK_GRAY") && !upper.equals("DARK_GREY")) {
            if(upper.equals("BLUE")) {
               return "§9";
            } else if(upper.equals("GREEN")) {
               return "§a";
            } else if(upper.equals("AQUA")) {
               return "§b";
            } else if(upper.equals("RED")) {
               return "§c";
            } else if(!upper.equals("LIGHT_PURPLE") && !upper.equals("PURPLE")) {
               if(upper.equals("YELLOW")) {
                  return "§e";
               } else if(upper.equals("WHITE")) {
                  return "§f";
               } else {
                  // Any other unknown word longer than one character gives "", so the name is
                  // drawn uncolored.
                  return text.length() == 1 ? "§" + text : "";
               }
            } else {
               return "§d";
            }
         } else {
            return "§8";
         }
      } else {
         return "§7";
      }
   }

   /**
    * Dividing u, v and the size by the texture size w1 × h1 turns pixel coordinates into 0–1
    * texture coordinates. The corners go bottom-left, bottom-right, top-right, top-left at depth
    * this.e.
    */
   private void cc_drawSkinRect(int x, int y, int w, int h, int u, int v, int w1, int h1) {
      float texW = 1.0F / (float)w1;
      float texH = 1.0F / (float)h1;
      xe t = xe.a;
      t.b();
      t.a((double)(x + 0), (double)(y + h), (double)this.e, (double)((float)(u + 0) * texW), (double)((float)(v + h) * texH));
      t.a((double)(x + w), (double)(y + h), (double)this.e, (double)((float)(u + w) * texW), (double)((float)(v + h) * texH));
      t.a((double)(x + w), (double)(y + 0), (double)this.e, (double)((float)(u + w) * texW), (double)((float)(v + 0) * texH));
      t.a((double)(x + 0), (double)(y + 0), (double)this.e, (double)((float)(u + 0) * texW), (double)((float)(v + 0) * texH));
      t.a();
   }

   private void cc_drawPlayerHead(String playerName, int x, int y) {
      try {
         this.minecraft.p.b(this.minecraft.p.b("/mob/char.png"));
         GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
         GL11.glEnable(3553);
         GL11.glDisable(3042);
         // The first 8×8 region at (8,8) of the 64×32 texture is drawn with blending off, then the
         // region at (40,8) is blended over it.
         this.cc_drawSkinRect(x, y, 8, 8, 8, 8, 64, 32);
         GL11.glEnable(3042);
         GL11.glBlendFunc(770, 771);
         this.cc_drawSkinRect(x, y, 8, 8, 40, 8, 64, 32);
         GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      } catch (Throwable ignored) {
         ;
      }
   }

   private void cc_drawEmoji(String name, int x, int y, int alpha) {
      try {
         GL11.glPushMatrix();
         GL11.glEnable(3042);
         GL11.glBlendFunc(770, 771);
         // The alpha argument is the chat line's 0–255 alpha, so the icon fades with its line.
         GL11.glColor4f(1.0F, 1.0F, 1.0F, alpha / 255.0F);
         GL11.glBindTexture(3553, this.minecraft.p.b("/emojis/" + name + ".png"));
         xe t = xe.a;
         t.b();
         t.a((double)x, (double)(y + 8), 0.0D, 0.0D, 1.0D);
         t.a((double)(x + 8), (double)(y + 8), 0.0D, 1.0D, 1.0D);
         t.a((double)(x + 8), (double)y, 0.0D, 1.0D, 0.0D);
         t.a((double)x, (double)y, 0.0D, 0.0D, 0.0D);
         t.a();
         GL11.glPopMatrix();
      } catch (Throwable ignored) {
         ;
      }

   }

   public IngameHud(Minecraft minecraft) {
      this.minecraft = minecraft;
   }

   /**
    * partialTicks interpolates the animated values between ticks. width and height
    * come from za and are used for all layout.
    */
   public void renderGameOverlay(float partialTicks, boolean hasScreen, int mouseX, int mouseY) {
      za scaledresolution = new za(this.minecraft.z, this.minecraft.d, this.minecraft.e);
      int width = scaledresolution.a();
      int height = scaledresolution.b();
      kh fontrenderer = this.minecraft.q;
      this.minecraft.t.b();
      GL11.glEnable(3042);
      float brightness;
      if(Minecraft.u()) {
         brightness = this.minecraft.h.b(partialTicks);
         this.renderVignette(brightness, width, height);
      }

      // Gets the stack returned by as.e(3). The blur overlay is drawn only when z.D is false and
      // that stack's c equals lr.bb.bA.
      ul helmet = this.minecraft.h.as.e(3);
      if(!this.minecraft.z.D && helmet != null && helmet.c == lr.bb.bA) {
         this.renderPumpkinBlur(width, height);
      }

      float portalTime;
      if(!this.minecraft.h.a(ud.k)) {
         // Interpolates between the previous value aV and the current aU by the partial tick. With
         // aV = 0.2, aU = 0.4 and partialTicks = 0.5 this gives 0.3.
         portalTime = this.minecraft.h.aV + (this.minecraft.h.aU - this.minecraft.h.aV) * partialTicks;
         if(portalTime > 0.0F) {
            this.renderPortalOverlay(portalTime, width, height);
         }
      }

      if(!this.minecraft.c.e()) {
         GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
         GL11.glBindTexture(3553, this.minecraft.p.b("/gui/gui.png"));
         ui inventory = this.minecraft.h.as;
         // this.e is the depth at which the following b(...) quads are drawn.
         this.e = -90.0F;
         this.b(width / 2 - 91, height - 22, 0, 0, 182, 22);
         // Moves the 24×22 selection frame by 20 pixels per selected slot index, matching the
         // 20-pixel slot spacing of the bar.
         this.b(width / 2 - 91 - 1 + inventory.c * 20, height - 22 - 1, 0, 22, 24, 22);
         GL11.glBindTexture(3553, this.minecraft.p.b("/gui/icons.png"));
         GL11.glEnable(3042);
         GL11.glBlendFunc(775, 769);
         this.b(width / 2 - 7, height / 2 - 7, 0, 0, 16, 16);
         GL11.glDisable(3042);
         // Blinks on a 6-tick cycle and never while aa is below 10. For example, aa = 10 gives 3 %
         // 2 = 1, which is on, and aa = 12 gives 4 % 2 = 0, which is off.
         boolean heartBlink = this.minecraft.h.aa / 3 % 2 == 1;
         if(this.minecraft.h.aa < 10) {
            heartBlink = false;
         }

         int health = this.minecraft.h.bz;
         int prevHealth = this.minecraft.h.bA;
         // Reseeding from ticks makes the heart and food jitter identical for every frame within
         // one tick, so icons shake once per tick instead of every frame.
         this.random.setSeed((long)(this.ticks * 312871));
         boolean foodBlink = false;
         kc foodstats = this.minecraft.h.at();
         int foodLevel = foodstats.a();
         int prevFoodLevel = foodstats.b();
         if(this.minecraft.c.d()) {
            int left = width / 2 - 91;
            int right = width / 2 + 91;
            // This check guards the division below. For example, aX = 5 and as() = 10 fills 5 ×
            // 183 / 10 = 91 pixels of the 182-pixel bar.
            if(this.minecraft.h.as() > 0) {
               int barWidth = 182;
               int filled = this.minecraft.h.aX * (barWidth + 1) / this.minecraft.h.as();
               int barY = height - 32 + 3;
               this.b(left, barY, 0, 64, barWidth, 5);
               if(filled > 0) {
                  this.b(left, barY, 0, 69, filled, 5);
               }
            }

            int healthY = height - 39;
            int armorY = healthY - 10;
            int armor = this.minecraft.h.V();
            int regenIndex = -1;
            if(this.minecraft.h.a(ud.l)) {
               // The loop below covers only n = 0..9, so for 15 of every 25 ticks no heart is
               // raised.
               regenIndex = this.ticks % 25;
            }

            // Each icon stands for 2 points. With armor = 5, icons 0 and 1 are full, icon 2 is
            // half (2·2+1 = 5) and icons 3–9 are empty. Hearts and food use the same full/half
            // test.
            for(int n = 0; n < 10; ++n) {
               if(armor > 0) {
                  int armorX = left + n * 8;
                  if(n * 2 + 1 < armor) {
                     this.b(armorX, armorY, 34, 9, 9, 9);
                  }

                  if(n * 2 + 1 == armor) {
                     this.b(armorX, armorY, 25, 9, 9, 9);
                  }

                  if(n * 2 + 1 > armor) {
                     this.b(armorX, armorY, 16, 9, 9, 9);
                  }
               }

               int iconU = 16;
               if(this.minecraft.h.a(ud.u)) {
                  iconU += 36;
               }

               int background = 0;
               if(heartBlink) {
                  background = 1;
               }

               int heartX = left + n * 8;
               int heartY = healthY;
               if(health <= 4) {
                  // At 4 health or less each heart shifts down 0 or 1 pixel, chosen by the
                  // tick-seeded random.
                  heartY = healthY + this.random.nextInt(2);
               }

               if(n == regenIndex) {
                  heartY -= 2;
               }

               this.b(heartX, heartY, 16 + background * 9, 0, 9, 9);
               if(heartBlink) {
                  // While blinking, prevHealth draws a second layer from the blink columns behind
                  // the current health icons.
                  if(n * 2 + 1 < prevHealth) {
                     this.b(heartX, heartY, iconU + 54, 0, 9, 9);
                  }

                  if(n * 2 + 1 == prevHealth) {
                     this.b(heartX, heartY, iconU + 63, 0, 9, 9);
                  }
               }

               if(n * 2 + 1 < health) {
                  this.b(heartX, heartY, iconU + 36, 0, 9, 9);
               }

               if(n * 2 + 1 == health) {
                  this.b(heartX, heartY, iconU + 45, 0, 9, 9);
               }
            }

            for(int n = 0; n < 10; ++n) {
               int foodY = healthY;
               int iconU = 16;
               int background = 0;
               if(this.minecraft.h.a(ud.s)) {
                  iconU += 36;
                  background = 13;
               }

               // When foodLevel is 0, the modulus is 1 and the icons jitter every tick. Higher
               // levels jitter less often, for example every 61 ticks at 20.
               if(this.minecraft.h.at().d() <= 0.0F && this.ticks % (foodLevel * 3 + 1) == 0) {
                  foodY = healthY + (this.random.nextInt(3) - 1);
               }

               if(foodBlink) {
                  background = 1;
               }

               // Food icons run right to left from the right end of the bar.
               int foodX = right - n * 8 - 9;
               this.b(foodX, foodY, 16 + background * 9, 27, 9, 9);
               if(foodBlink) {
                  if(n * 2 + 1 < prevFoodLevel) {
                     this.b(foodX, foodY, iconU + 54, 27, 9, 9);
                  }

                  if(n * 2 + 1 == prevFoodLevel) {
                     this.b(foodX, foodY, iconU + 63, 27, 9, 9);
                  }
               }

               if(n * 2 + 1 < foodLevel) {
                  this.b(foodX, foodY, iconU + 36, 27, 9, 9);
               }

               if(n * 2 + 1 == foodLevel) {
                  this.b(foodX, foodY, iconU + 45, 27, 9, 9);
               }
            }

            if(this.minecraft.h.a(wa.g)) {
               // Each bubble is 30 air units. With ab = 151 there are 5 full bubbles and
               // ceil(5.03) − 5 = 1 popping bubble, while ab = 150 gives 5 full and 0 popping.
               int fullBubbles = (int)Math.ceil((double)(this.minecraft.h.ab - 2) * 10.0D / 300.0D);
               int poppingBubbles = (int)Math.ceil((double)this.minecraft.h.ab * 10.0D / 300.0D) - fullBubbles;

               for(int n = 0; n < fullBubbles + poppingBubbles; ++n) {
                  if(n < fullBubbles) {
                     this.b(right - n * 8 - 9, armorY, 16, 18, 9, 9);
                  } else {
                     this.b(right - n * 8 - 9, armorY, 25, 18, 9, 9);
                  }
               }
            }
         }

         GL11.glDisable(3042);
         GL11.glEnable(32826);
         GL11.glPushMatrix();
         // This push/pop only wraps ow.b(). The slots are drawn after the matrix is restored, and
         // ow.a() follows them.
         GL11.glRotatef(120.0F, 1.0F, 0.0F, 0.0F);
         ow.b();
         GL11.glPopMatrix();

         for(int slot = 0; slot < 9; ++slot) {
            // Slots are 20 pixels apart, 2 pixels inside the bar's left edge at width/2 − 91.
            int slotX = width / 2 - 90 + slot * 20 + 2;
            int slotY = height - 16 - 3;
            this.renderInventorySlot(slot, slotX, slotY, partialTicks);
         }

         ow.a();
         GL11.glDisable(32826);
      }

      if(this.minecraft.h.ap() > 0) {
         GL11.glDisable(2929);
         GL11.glDisable(3008);
         int sleepTimer = this.minecraft.h.ap();
         // The fade rises from 0 to 1 over the first 100 ticks, then drops by 0.1 per tick. At
         // sleepTimer 105 it is 1 − 0.5 = 0.5.
         float sleepFade = (float)sleepTimer / 100.0F;
         if(sleepFade > 1.0F) {
            sleepFade = 1.0F - (float)(sleepTimer - 100) / 10.0F;
         }

         // Scales the alpha to at most 220 in the top byte over a fixed RGB, giving a full-screen
         // tinted rectangle.
         int sleepColor = (int)(220.0F * sleepFade) << 24 | 1052704;
         this.a(0, 0, width, height, sleepColor);
         GL11.glEnable(3008);
         GL11.glEnable(2929);
      }

      if(this.minecraft.c.f() && this.minecraft.h.aY > 0) {
         ;
      }

      if(this.minecraft.z.E) {
         GL11.glPushMatrix();
         if(Minecraft.I > 0L) {
            // Shifts the debug block 32 pixels down while Minecraft.I is positive.
            GL11.glTranslatef(0.0F, 32.0F, 0.0F);
         }

         fontrenderer.a("Minecraft Beta 1.8.1 (" + this.minecraft.L + ")", 2, 2, 16777215);
         fontrenderer.a(this.minecraft.o(), 2, 12, 16777215);
         fontrenderer.a(this.minecraft.p(), 2, 22, 16777215);
         fontrenderer.a(this.minecraft.r(), 2, 32, 16777215);
         fontrenderer.a(this.minecraft.q(), 2, 42, 16777215);
         long maxMemory = Runtime.getRuntime().maxMemory();
         long totalMemory = Runtime.getRuntime().totalMemory();
         long usedMemory = totalMemory - Runtime.getRuntime().freeMemory();
         // Integer division, so percentages and MB values are truncated. Used memory is measured
         // against maxMemory, not against the allocated total.
         String memoryText = "Used memory: " + usedMemory * 100L / maxMemory + "% (" + usedMemory / 1024L / 1024L + "MB) of " + maxMemory / 1024L / 1024L + "MB";
         this.b(fontrenderer, memoryText, width - fontrenderer.a(memoryText) - 2, 2, 14737632);
         memoryText = "Allocated memory: " + totalMemory * 100L / maxMemory + "% (" + totalMemory / 1024L / 1024L + "MB)";
         this.b(fontrenderer, memoryText, width - fontrenderer.a(memoryText) - 2, 12, 14737632);
         this.b(fontrenderer, "x: " + this.minecraft.h.o, 2, 64, 14737632);
         this.b(fontrenderer, "y: " + this.minecraft.h.p, 2, 72, 14737632);
         this.b(fontrenderer, "z: " + this.minecraft.h.q, 2, 80, 14737632);
         // u·4/360 + 0.5 turns the value into quarter turns offset by half a step, and & 3 keeps
         // the printed value in 0..3.
         this.b(fontrenderer, "f: " + (et.b((double)(this.minecraft.h.u * 4.0F / 360.0F) + 0.5D) & 3), 2, 88, 14737632);
         this.b(fontrenderer, "Seed: " + this.minecraft.f.s(), 2, 104, 14737632);
         GL11.glPopMatrix();
      } else {
         fontrenderer.a("Minecraft Beta 1.8.1", 2, 2, 16777215);
      }

      if(this.overlayTime > 0) {
         float overlayFade = this.overlayTime - partialTicks;
         // The alpha stays at 255 while more than about 20 ticks remain, then fades linearly. With
         // overlayTime 10 and partialTicks = 0 it is 128.
         int alpha = (int)(overlayFade * 256.0F / 20.0F);
         if(alpha > 255) {
            alpha = 255;
         }

         if(alpha > 0) {
            GL11.glPushMatrix();
            GL11.glTranslatef((float)(width / 2), (float)(height - 48), 0.0F);
            GL11.glEnable(3042);
            GL11.glBlendFunc(770, 771);
            int overlayColor = 16777215;
            if(this.overlayRainbow) {
               // The hue follows the remaining time, so the color cycles as the message fades.
               // Masking to 24 bits frees the top byte for the alpha added below.
               overlayColor = Color.HSBtoRGB(overlayFade / 50.0F, 0.7F, 0.6F) & 16777215;
            }

            // Centered by shifting left half of the string's width from the translated middle
            // point.
            fontrenderer.b(this.overlayMessage, -fontrenderer.a(this.overlayMessage) / 2, -4, overlayColor + (alpha << 24));
            GL11.glDisable(3042);
            GL11.glPopMatrix();
         }
      }

      byte maxLines = 10;
      boolean chatOpen = false;
      // While minecraft.r is a ChatInputScreen, up to 20 lines are shown at full alpha whatever
      // their age.
      if(this.minecraft.r instanceof ChatInputScreen) {
         maxLines = 20;
         chatOpen = true;
      }

      GL11.glEnable(3042);
      GL11.glBlendFunc(770, 771);
      GL11.glDisable(3008);
      GL11.glPushMatrix();
      GL11.glTranslatef(0.0F, (float)(height - 48), 0.0F);

      for(int line = 0; line < this.chatLines.size() && line < maxLines; ++line) {
         if(((kq)this.chatLines.get(line)).b < 200 || chatOpen) {
            // A line stays opaque until age 180, then fades over 20 ticks. At age 190 the fade is
            // (1 − 0.95) × 10 = 0.5, squared to 0.25, which gives alpha 63.
            double fade = 1.0D - (double)((kq)this.chatLines.get(line)).b / 200.0D;
            fade *= 10.0D;
            if(fade < 0.0D) {
               fade = 0.0D;
            }

            if(fade > 1.0D) {
               fade = 1.0D;
            }

            int alpha = (int)(255.0D * (fade * fade));
            if(chatOpen) {
               alpha = 255;
            }

            if(alpha > 0) {
               byte lineX = 2;
               int lineY = -line * 9;
               String text = ((kq)this.chatLines.get(line)).a;
               // The backing strip is 320 pixels wide, the same limit addChatMessage wraps at, and
               // uses half the text alpha.
               this.a(lineX, lineY - 1, lineX + 320, lineY + 8, alpha / 2 << 24);
               GL11.glEnable(3042);
               this.cc_drawChatLine(fontrenderer, text, lineX, lineY, alpha);
            }
         }
      }

      GL11.glPopMatrix();
      if(this.minecraft.h instanceof aan && this.minecraft.z.x.e) {
         wt netHandler = ((aan)this.minecraft.h).ci;
         List players = netHandler.c;
         int maxPlayers = netHandler.d;
         int rows = maxPlayers;

         int columns;
         // Adds columns until no column has more than 20 rows, recomputing rows as a rounded-up
         // division. For 50 slots: 1 column gives 50 rows, 2 give 25, 3 give 17.
         for(columns = 1; rows > 20; rows = (maxPlayers + columns - 1) / columns) {
            ++columns;
         }

         // 300 pixels are split among the columns, capped at 150. With 3 columns each is 100 wide.
         int columnWidth = 300 / columns;
         if(columnWidth > 150) {
            columnWidth = 150;
         }

         int listX = (width - columns * columnWidth) / 2;
         byte listY = 10;
         this.a(listX - 1, listY - 1, listX + columnWidth * columns, listY + 9 * rows, Integer.MIN_VALUE);

         // Every slot up to maxPlayers gets a cell, filled row by row, and only indexes below
         // players.size() get a name and icon.
         for(int slot = 0; slot < maxPlayers; ++slot) {
            int slotX = listX + slot % columns * columnWidth;
            int slotY = listY + slot / columns * 9;
            this.a(slotX, slotY, slotX + columnWidth - 1, slotY + 8, 553648127);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            GL11.glEnable(3008);
            if(slot < players.size()) {
               ab playerInfo = (ab)players.get(slot);
               String displayName = playerInfo.a;
               // The role color is looked up by the player's name. A prefix is added only when
               // cc_colorCode yields one, so unknown colors leave the name uncolored.
               String roleColor = this.cc_colorCode(cc_getRoleColor(playerInfo.a));
               if(roleColor.length() > 0) {
                  displayName = roleColor + playerInfo.a;
               }
               fontrenderer.a(displayName, slotX, slotY, 16777215);
               GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
               this.minecraft.p.b(this.minecraft.p.b("/gui/icons.png"));
               byte pingIcon = 0;
               int iconColumn = 0;
               // Picks the icon row from the value b. A negative value uses row 5, and for example
               // b = 200 falls in the under-300 band and uses row 1.
               if(playerInfo.b < 0) {
                  pingIcon = 5;
               } else if(playerInfo.b < 150) {
                  pingIcon = 0;
               } else if(playerInfo.b < 300) {
                  pingIcon = 1;
               } else if(playerInfo.b < 600) {
                  pingIcon = 2;
               } else if(playerInfo.b < 1000) {
                  pingIcon = 3;
               } else {
                  pingIcon = 4;
               }

               // Temporarily raises the draw depth for the icon, then restores this.e so later
               // quads keep their depth.
               this.e += 100.0F;
               this.b(slotX + columnWidth - 12, slotY, 0 + iconColumn * 10, 176 + pingIcon * 8, 10, 8);
               this.e -= 100.0F;
            }
         }
      }

      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      GL11.glDisable(2896);
      GL11.glEnable(3008);
   }

   private void renderPumpkinBlur(int i, int j) {
      GL11.glDisable(2929);
      // Depth writes are turned off so the full-screen quad at depth −90 doesn't block anything
      // drawn after it. They are turned back on at the end.
      GL11.glDepthMask(false);
      GL11.glBlendFunc(770, 771);
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      GL11.glDisable(3008);
      GL11.glBindTexture(3553, this.minecraft.p.b("%blur%/misc/pumpkinblur.png"));
      xe tessellator = xe.a;
      tessellator.b();
      tessellator.a(0.0D, (double)j, -90.0D, 0.0D, 1.0D);
      tessellator.a((double)i, (double)j, -90.0D, 1.0D, 1.0D);
      tessellator.a((double)i, 0.0D, -90.0D, 1.0D, 0.0D);
      tessellator.a(0.0D, 0.0D, -90.0D, 0.0D, 0.0D);
      tessellator.a();
      GL11.glDepthMask(true);
      GL11.glEnable(2929);
      GL11.glEnable(3008);
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
   }

   private void renderVignette(float f, int i, int j) {
      float f1;
      // Clamps the target 1 − f to the range 0..1.
      for(f1 = 1.0F - f; f1 < 0.0F; f1 = 0.0F) {
         ;
      }

      while(f1 > 1.0F) {
         f1 = 1.0F;
      }

      // Moves 1% of the remaining distance per call. Going from 1.0 toward 0, the next value is
      // 0.99.
      this.vignetteBrightness = (float)((double)this.vignetteBrightness + (double)(f1 - this.vignetteBrightness) * 0.01D);
      GL11.glDisable(2929);
      GL11.glDepthMask(false);
      GL11.glBlendFunc(0, 769);
      GL11.glColor4f(this.vignetteBrightness, this.vignetteBrightness, this.vignetteBrightness, 1.0F);
      GL11.glBindTexture(3553, this.minecraft.p.b("%blur%/misc/vignette.png"));
      xe tessellator = xe.a;
      tessellator.b();
      tessellator.a(0.0D, (double)j, -90.0D, 0.0D, 1.0D);
      tessellator.a((double)i, (double)j, -90.0D, 1.0D, 1.0D);
      tessellator.a((double)i, 0.0D, -90.0D, 1.0D, 0.0D);
      tessellator.a(0.0D, 0.0D, -90.0D, 0.0D, 0.0D);
      tessellator.a();
      GL11.glDepthMask(true);
      GL11.glEnable(2929);
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      // Ends by setting the blend pair that other methods here set before their blended drawing.
      GL11.glBlendFunc(770, 771);
   }

   private void renderPortalOverlay(float f, int i, int j) {
      // Values below 1 are eased as f⁴·0.8 + 0.2, so 0.5 becomes 0.25 and the overlay never starts
      // below 0.2. Values of 1 or more pass through unchanged.
      if(f < 1.0F) {
         f *= f;
         f *= f;
         f = f * 0.8F + 0.2F;
      }

      GL11.glDisable(3008);
      GL11.glDisable(2929);
      GL11.glDepthMask(false);
      GL11.glBlendFunc(770, 771);
      GL11.glColor4f(1.0F, 1.0F, 1.0F, f);
      GL11.glBindTexture(3553, this.minecraft.p.b("/terrain.png"));
      // lr.bf.bz is read as an index into a 16×16 grid of tiles. Column index % 16 and row index /
      // 16 give the tile's texture corners in sixteenths.
      float f1 = (float)(lr.bf.bz % 16) / 16.0F;
      float f2 = (float)(lr.bf.bz / 16) / 16.0F;
      float f3 = (float)(lr.bf.bz % 16 + 1) / 16.0F;
      float f4 = (float)(lr.bf.bz / 16 + 1) / 16.0F;
      xe tessellator = xe.a;
      tessellator.b();
      tessellator.a(0.0D, (double)j, -90.0D, (double)f1, (double)f4);
      tessellator.a((double)i, (double)j, -90.0D, (double)f3, (double)f4);
      tessellator.a((double)i, 0.0D, -90.0D, (double)f3, (double)f2);
      tessellator.a(0.0D, 0.0D, -90.0D, (double)f1, (double)f2);
      tessellator.a();
      GL11.glDepthMask(true);
      GL11.glEnable(2929);
      GL11.glEnable(3008);
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
   }

   private void renderInventorySlot(int i, int j, int k, float f) {
      ul itemstack = this.minecraft.h.as.a[i];
      if(itemstack != null) {
         // The pop animation runs while the stack's b minus the partial tick is positive. With b =
         // 5 and f = 0, f2 = 2, so the item is drawn at half width and 1.5× height around the
         // point (j+8, k+12).
         float f1 = (float)itemstack.b - f;
         if(f1 > 0.0F) {
            GL11.glPushMatrix();
            float f2 = 1.0F + f1 / 5.0F;
            GL11.glTranslatef((float)(j + 8), (float)(k + 12), 0.0F);
            GL11.glScalef(1.0F / f2, (f2 + 1.0F) / 2.0F, 1.0F);
            GL11.glTranslatef((float)(-(j + 8)), (float)(-(k + 12)), 0.0F);
         }

         itemRenderer.a(this.minecraft.q, this.minecraft.p, itemstack, j, k);
         // The pop must match the conditional push above. The second renderer call is made outside
         // the scaling, so its output isn't stretched.
         if(f1 > 0.0F) {
            GL11.glPopMatrix();
         }

         itemRenderer.b(this.minecraft.q, this.minecraft.p, itemstack, j, k);
      }
   }

   /**
    * Must run once per game tick. Overlay fading, chat fading and jitter timing all count these
    * calls.
    */
   public void tick() {
      if(this.overlayTime > 0) {
         --this.overlayTime;
      }

      ++this.ticks;

      for(int i = 0; i < this.chatLines.size(); ++i) {
         ((kq)this.chatLines.get(i)).b++;
      }

   }

   public void clearChat() {
      this.chatLines.clear();
   }

   /**
    * Messages whose width is over 320 are split into pieces that fit. Each piece is added
    * recursively before the remainder, so earlier pieces end up above later ones.
    */
   public void addChatMessage(String s) {
      // Role updates arrive as "§[CCROLES]§name§roles§color" and are not shown in chat
      if(s != null && s.startsWith("§[CCROLES]§")) {
         String payload = s.substring("§[CCROLES]§".length());
         int split = payload.indexOf("§");
         // Without a second § the payload is ignored. With no third §, everything after the name
         // becomes the roles and the color is cleared. For example, "§[CCROLES]§Steve§Admin§red"
         // stores roles "Admin" and color "red" for "steve".
         if(split >= 0) {
            String name = payload.substring(0, split);
            String data = payload.substring(split + 1);
            String roles = data;
            String color = "";
            int split2 = data.indexOf("§");
            if(split2 >= 0) {
               roles = data.substring(0, split2);
               color = data.substring(split2 + 1);
            }
            cc_setRoles(name, roles);
            cc_setRoleColor(name, color);
         }
         return;
      }
      String message = s;
      while(this.minecraft.q.a(s) > 320) {
         int i;
         // Finds the longest prefix that still fits in 320 pixels, always taking at least one
         // character, so a single over-wide character still makes progress.
         for(i = 1; i < s.length() && this.minecraft.q.a(s.substring(0, i + 1)) <= 320; ++i) {
            ;
         }

         this.addChatMessage(s.substring(0, i));
         s = s.substring(i);
      }

      this.chatLines.add(0, new kq(s));

      // Drops the oldest lines from the end once more than 50 are held.
      while(this.chatLines.size() > 50) {
         this.chatLines.remove(this.chatLines.size() - 1);
      }

      // The whole message, not a wrapped piece, is what ChatInputScreen's left click appends.
      this.lastMessage = message;
   }

   public void setOverlayMessage(String s) {
      this.overlayMessage = "Now playing: " + s;
      // 60 ticks of display. The last 20 of them fade out in renderGameOverlay.
      this.overlayTime = 60;
      this.overlayRainbow = true;
   }

   public void addTranslatedChatMessage(String s) {
      this.addChatMessage(wv.a().a(s));
   }
}
