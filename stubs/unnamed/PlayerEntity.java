/*
 * Stand-in for the host game client's player entity: plain fields, an inventory and the item in
 * use. updateMovement runs the living update, updateRemotePosition, after keeping the last
 * position; isUsingItem reads the flag the host sets from the network.
 */
package unnamed;

public class PlayerEntity extends Entity {
    public String username;
    public String skinUrl;
    public float turnFactor;
    public float limbSwing;
    public float limbSwingAmount;
    public float prevLimbSwingAmount;
    public float cameraYaw;
    public float prevCameraYaw;
    public float cameraPitch;
    public int health = 20;
    public final InventoryPlayer inventory = new InventoryPlayer();
    public boolean usingItem;
    public ItemStack itemInUse;
    public int itemInUseCount;

    public PlayerEntity(World world) {
        super(world);
    }

    protected void resetYOffset() {
    }

    @Override
    public void updateMovement() {
        super.updateMovement();
        this.updateRemotePosition();
    }

    public void updateRemotePosition() {
        this.updateActionState();
    }

    protected void updateActionState() {
    }

    public boolean isUsingItem() {
        return this.usingItem;
    }

    public void setItemInUse(ItemStack stack, int duration) {
        this.itemInUse = stack;
        this.itemInUseCount = duration;
    }

    public void clearItemInUse() {
        this.itemInUse = null;
        this.itemInUseCount = 0;
    }

    public void setHeldItem(int slot, int itemId, int damage) {
    }
}
