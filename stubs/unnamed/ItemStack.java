/*
 * Stand-in for the host game client's item stack under its readable name.
 */
package unnamed;

public class ItemStack {
    public final int itemID;
    public int stackSize;
    public int itemDamage;

    public ItemStack(int itemID, int stackSize, int itemDamage) {
        this.itemID = itemID;
        this.stackSize = stackSize;
        this.itemDamage = itemDamage;
    }
}
