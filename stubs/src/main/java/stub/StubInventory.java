// Stand-in for the server (see the README): a plain console server that loads the plugin jar and plays what its players do.
package stub;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class StubInventory implements Inventory {
    private final ItemStack[] slots;
    private final String title;

    StubInventory(int size, String title) {
        slots = new ItemStack[size];
        this.title = title;
    }

    public void setItem(int index, ItemStack item) {
        slots[index] = item;
    }

    /** The item in the slot; an empty slot gives air. */
    ItemStack getItem(int index) {
        return slots[index] == null ? new ItemStack(Material.AIR, 0) : slots[index];
    }

    /** Each item goes into the first empty slot; those that find none are given back by their index. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int k = 0; k < items.length; k++) {
            int free = 0;
            while (free < slots.length && slots[free] != null) {
                free++;
            }
            if (free < slots.length) {
                slots[free] = items[k];
            } else {
                left.put(k, items[k]);
            }
        }
        return left;
    }

    public String getTitle() {
        return title;
    }

    /** The title, then each filled slot. */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("menu \"" + title + "\"");
        for (int k = 0; k < slots.length; k++) {
            if (slots[k] != null) {
                text.append("\n  slot ").append(k).append(": ").append(slots[k]);
            }
        }
        return text.toString();
    }
}
