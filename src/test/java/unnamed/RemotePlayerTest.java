/*
 * Checks RemotePlayer on a world with seed 0: smooth movement toward a position received over the
 * network, limb swing and item use following the sent state, and where each equipment slot puts
 * its item. JUnit builds a fresh player for each test.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class RemotePlayerTest {
    private final RemotePlayer player = new RemotePlayer(new World(0L), "Alex");

    @Test
    public void movesToTheNetworkPositionOverItsStepsTurningTheShortWay() {
        this.player.rotationYaw = 170.0F;
        // From yaw 170 toward -170, the short way is +20 (to 190), taken in 3 steps of 20/3. x
        // goes from 0 to 6 in steps of 2.
        this.player.setPositionAndRotationSmooth(6.0D, 3.0D, -6.0D, -170.0F, 30.0F, 3);
        this.player.updateMovement();
        assertEquals(2.0D, this.player.posX, 1.0E-9D);
        assertEquals(170.0F + 20.0F / 3.0F, this.player.rotationYaw, 1.0E-4F);
        this.player.updateMovement();
        this.player.updateMovement();
        this.player.updateMovement();
        assertArrayEquals(new double[] {6.0D, 3.0D, -6.0D}, new double[] {this.player.posX, this.player.posY, this.player.posZ}, 1.0E-9D);
        // After the three steps the yaw stays at 190. It is not wrapped back to -170, and a fourth
        // update changes nothing.
        assertEquals(190.0F, this.player.rotationYaw, 1.0E-4F);
        assertEquals(30.0F, this.player.rotationPitch, 1.0E-4F);
    }

    @Test
    public void limbSwingFollowsTheDistanceMovedAndItemUseIsMirrored() {
        this.player.setPositionAndRotationSmooth(0.1D, 0.0D, 0.0D, 0.0F, 0.0F, 1);
        this.player.updateMovement();
        // One step of 0.1 gives 0.16 for both limbSwingAmount and limbSwing.
        assertEquals(0.16F, this.player.limbSwingAmount, 1.0E-6F);
        assertEquals(0.16F, this.player.limbSwing, 1.0E-6F);

        // Item id 300 is registered here so that setHeldItem can build it. Its 32 is the count
        // that item use starts from.
        new Item(300, 32);
        this.player.setHeldItem(0, 300, 0);
        this.player.usingItem = true;
        this.player.updateMovement();
        assertSame(this.player.inventory.mainInventory[0], this.player.itemInUse);
        assertEquals(32, this.player.itemInUseCount);
        this.player.itemInUseCount = 5;
        this.player.updateMovement();
        // While usingItem stays true, the count is not reset.
        assertEquals(5, this.player.itemInUseCount);
        this.player.usingItem = false;
        this.player.updateMovement();
        assertNull(this.player.itemInUse);
    }

    @Test
    public void equipmentGoesToTheHandOrArmourBySlot() {
        this.player.inventory.currentItem = 2;
        this.player.setHeldItem(0, 276, 0);
        // Slot 0 goes to the current hotbar slot, here 2.
        assertEquals(276, this.player.inventory.mainInventory[2].itemID);
        for (int slot = 1; slot <= 4; ++slot) {
            this.player.setHeldItem(slot, 300 + slot, slot);
            // Slots 1 to 4 fill armour indices 0 to 3.
            assertEquals(300 + slot, this.player.inventory.armorInventory[slot - 1].itemID);
        }
        this.player.setHeldItem(5, 1, 0);
        // Slot 5 changes nothing, so index 3 still holds 304.
        assertEquals(304, this.player.inventory.armorInventory[3].itemID);
        this.player.setHeldItem(0, -1, 0);
        this.player.setHeldItem(4, -1, 0);
        assertNull(this.player.inventory.mainInventory[2]);
        // Id -1 empties both the hand and the armour slot.
        assertNull(this.player.inventory.armorInventory[3]);
    }
}
