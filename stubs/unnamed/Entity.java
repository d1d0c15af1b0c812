/*
 * Stand-in for the host game client's entity: plain position, motion and rotation fields.
 */
package unnamed;

/**
 * Plain position, motion and rotation fields that the setters and the per-tick update copy
 * between.
 */
public class Entity {
    public final World worldObj;
    public double posX;
    public double posY;
    public double posZ;
    public double prevPosX;
    public double prevPosY;
    public double prevPosZ;
    public double motionX;
    public double motionY;
    public double motionZ;
    public float rotationYaw;
    public float rotationPitch;
    public float yOffset;
    public float stepHeight;
    public boolean onGround;
    public boolean noClip;
    public double renderDistanceWeight = 1.0D;

    public Entity(World world) {
        this.worldObj = world;
    }

    /**
     * Only the coordinates are stored here, unlike the game's Entity, which also moves its
     * bounding box to them.
     */
    public void setPosition(double x, double y, double z) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
    }

    public void setRotation(float yaw, float pitch) {
        this.rotationYaw = yaw;
        this.rotationPitch = pitch;
    }

    public void setPositionAndRotationSmooth(double x, double y, double z, float yaw, float pitch, int steps) {
        this.setPosition(x, y, z);
        this.setRotation(yaw, pitch);
    }

    public boolean canInteract(Entity source, int amount) {
        return false;
    }

    /** The per-tick update the host's world calls: keeps the last position. */
    public void updateMovement() {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
    }

    public float getEyeHeight() {
        return 0.0F;
    }

    public float getHeight() {
        return 0.0F;
    }

    public void onRemoved() {
    }
}
