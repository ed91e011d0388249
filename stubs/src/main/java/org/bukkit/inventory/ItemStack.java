// Stand-in for the Bukkit 1.8 API (see the README): only the members that the plugin or the stand-in server call.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {
    private final Material type;
    private Meta meta;

    public ItemStack(Material type, int amount) {
        this(type, amount, (short) 0);
    }

    /**
     * The amount and damage are dropped here, unlike Bukkit, whose item keeps both.
     */
    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        meta = type == Material.SKULL_ITEM ? new Skull() : new Meta();
    }

    public Material getType() {
        return type;
    }

    /** A copy: changes reach the item only through setItemMeta. */
    public ItemMeta getItemMeta() {
        return meta.copy();
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        // A null meta throws here, whereas Bukkit takes null as resetting the item to no meta.
        meta = ((Meta) itemMeta).copy();
        return true;
    }

    /** The type, then the name, lore and owner that the meta holds. */
    @Override
    public String toString() {
        return type + meta.toString();
    }

    private static class Meta implements ItemMeta, Cloneable {
        String displayName;
        List<String> lore;

        public void setDisplayName(String name) {
            displayName = name;
        }

        public void setLore(List<String> lore) {
            this.lore = lore == null ? null : new ArrayList<>(lore);
        }

        Meta copy() {
            try {
                Meta copy = (Meta) clone();
                copy.setLore(lore);
                return copy;
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }

        @Override
        public String toString() {
            return (displayName == null ? "" : " \"" + displayName + "\"") + (lore == null ? "" : " " + lore);
        }
    }

    private static class Skull extends Meta implements SkullMeta {
        String owner;

        public boolean setOwner(String owner) {
            this.owner = owner;
            return true;
        }

        @Override
        public String toString() {
            return super.toString() + (owner == null ? "" : " owner " + owner);
        }
    }
}
