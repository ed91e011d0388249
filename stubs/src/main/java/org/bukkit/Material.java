// Stand-in for the Bukkit 1.8 API (see the README): only the members that the plugin or the stand-in server call.
package org.bukkit;

public enum Material {
    AIR, STONE, DIRT, COBBLESTONE, LAPIS_BLOCK, TNT, TORCH, FIRE, WORKBENCH, REDSTONE_TORCH_OFF, REDSTONE_TORCH_ON, PUMPKIN,
    EMERALD_BLOCK, REDSTONE_BLOCK, ARROW, REDSTONE, PAPER, SLIME_BALL, WATCH, BED, EYE_OF_ENDER, SKULL_ITEM
}
