// Stand-in of the game's ItemStack: an item with a count.
package net.minecraft.world.item;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
    private final Item item;
    private int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public boolean isEmpty() {
        return count <= 0;
    }

    public boolean is(Item other) {
        return !isEmpty() && item == other;
    }

    public void shrink(int amount) {
        count -= amount;
    }
}
