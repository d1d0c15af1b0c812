/*
 * Stand-in for the host game client's item: registers itself in itemsList by id with its max use
 * duration.
 */
package unnamed;

public class Item {
    public static final Item[] itemsList = new Item[32000];
    public final int itemID;
    private final int maxUseDuration;

    public Item(int itemID, int maxUseDuration) {
        this.itemID = itemID;
        this.maxUseDuration = maxUseDuration;
        itemsList[itemID] = this;
    }

    public int getMaxUseDuration(ItemStack stack) {
        return this.maxUseDuration;
    }
}
