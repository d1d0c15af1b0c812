/*
 * Represents another player whose position comes from the network rather than from local input.
 * setPositionAndRotationSmooth stores the received position as a target, and updateRemotePosition
 * approaches it step by step. updateMovement derives limb swing from the distance moved and
 * mirrors item use into the held-item state. Equipment arrives through setHeldItem.
 */
package unnamed;

public class RemotePlayer extends PlayerEntity {
    /**
     * Records whether setItemInUse has been applied, so item use is started and cleared only when
     * the state changes.
     */
    private boolean holdingItem = false;
    private int interpSteps;
    private double targetX;
    private double targetY;
    private double targetZ;
    private double targetYaw;
    private double targetPitch;
    float swingOffset = 0.0F;

    public RemotePlayer(World world, String username) {
        super(world);
        this.username = username;
        this.yOffset = 0.0F;
        this.stepHeight = 0.0F;
        if (username != null && username.length() > 0) {
            this.skinUrl = "http://s3.amazonaws.com/MinecraftSkins/" + username + ".png";
        }

        this.noClip = true;
        this.turnFactor = 0.25F;
        this.renderDistanceWeight = 10.0D;
    }

    @Override
    protected void resetYOffset() {
        this.yOffset = 0.0F;
    }

    @Override
    public boolean canInteract(Entity source, int amount) {
        return true;
    }

    @Override
    public void setPositionAndRotationSmooth(double x, double y, double z, float yaw, float pitch, int steps) {
        this.targetX = x;
        this.targetY = y;
        this.targetZ = z;
        this.targetYaw = yaw;
        this.targetPitch = pitch;
        this.interpSteps = steps;
    }

    @Override
    public void updateMovement() {
        this.turnFactor = 0.0F;
        super.updateMovement();
        this.prevLimbSwingAmount = this.limbSwingAmount;
        double dx = this.posX - this.prevPosX;
        double dz = this.posZ - this.prevPosZ;
        // Horizontal distance moved this tick times four, capped at 1. For example, a move of 0.1
        // gives 0.4.
        float speed = MathHelper.sqrt(dx * dx + dz * dz) * 4.0F;
        if (speed > 1.0F) {
            speed = 1.0F;
        }

        // Eases the swing amount 40 percent of the way toward the new speed each tick, so going
        // from 0 toward 0.4 gives 0.16.
        this.limbSwingAmount += (speed - this.limbSwingAmount) * 0.4F;
        this.limbSwing += this.limbSwingAmount;
        ItemStack stack;
        // Only the first tick of use calls setItemInUse, with the item's maximum use duration.
        // Later ticks skip it until use stops.
        if (!this.holdingItem && this.isUsingItem() && this.inventory.mainInventory[this.inventory.currentItem] != null) {
            stack = this.inventory.mainInventory[this.inventory.currentItem];
            this.setItemInUse(this.inventory.mainInventory[this.inventory.currentItem], Item.itemsList[stack.itemID].getMaxUseDuration(stack));
            this.holdingItem = true;
        } else if (this.holdingItem && !this.isUsingItem()) {
            this.clearItemInUse();
            this.holdingItem = false;
        }

    }

    @Override
    public float getEyeHeight() {
        return 0.0F;
    }

    @Override
    public void updateRemotePosition() {
        super.updateActionState();
        // Step towards the target position and rotation over the remaining interpolation steps
        if (this.interpSteps > 0) {
            // Each step covers 1/interpSteps of the remaining gap. With 3 steps left and a gap of
            // 6, the position moves 2, and the last step lands exactly on the target.
            double newX = this.posX + (this.targetX - this.posX) / this.interpSteps;
            double newY = this.posY + (this.targetY - this.posY) / this.interpSteps;
            double newZ = this.posZ + (this.targetZ - this.posZ) / this.interpSteps;

            double yawDelta;
            // The yaw difference is wrapped into [-180, 180) so the player turns the short way.
            // For example, 350 becomes -10.
            for(yawDelta = this.targetYaw - this.rotationYaw; yawDelta < -180.0D; yawDelta += 360.0D) {
            }

            while (yawDelta >= 180.0D) {
                yawDelta -= 360.0D;
            }

            this.rotationYaw = (float) (this.rotationYaw + yawDelta / this.interpSteps);
            this.rotationPitch = (float) (this.rotationPitch + (this.targetPitch - this.rotationPitch) / this.interpSteps);
            --this.interpSteps;
            this.setPosition(newX, newY, newZ);
            this.setRotation(this.rotationYaw, this.rotationPitch);
        }

        this.prevCameraYaw = this.cameraYaw;
        float horizontalSpeed = MathHelper.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ);
        // Tilt follows vertical motion. With motionY of -0.5, this gives atan(0.1)*15, about 1.5.
        float tilt = (float) Math.atan(-this.motionY * 0.2F) * 15.0F;
        if (horizontalSpeed > 0.1F) {
            horizontalSpeed = 0.1F;
        }

        // Bob strength is zero in the air or when dead, and tilt is zero on the ground or when
        // dead.
        if (!this.onGround || this.health <= 0) {
            horizontalSpeed = 0.0F;
        }

        if (this.onGround || this.health <= 0) {
            tilt = 0.0F;
        }

        this.cameraYaw += (horizontalSpeed - this.cameraYaw) * 0.4F;
        this.cameraPitch += (tilt - this.cameraPitch) * 0.8F;
    }

    @Override
    public void setHeldItem(int slot, int itemId, int damage) {
        ItemStack stack = null;
        // A negative item id leaves the stack null, which clears the slot.
        if (itemId >= 0) {
            stack = new ItemStack(itemId, 1, damage);
        }

        // Slot 0 is the current hotbar item, higher slots are armor
        if (slot == 0) {
            this.inventory.mainInventory[this.inventory.currentItem] = stack;
        } else if (slot > 0 && slot <= this.inventory.armorInventory.length) {
            // Slot n maps to armor index n-1. Slots above the armor count are ignored.
            this.inventory.armorInventory[slot - 1] = stack;
        }

    }

    @Override
    public void onRemoved() {
    }

    @Override
    public float getHeight() {
        return 1.82F;
    }
}
