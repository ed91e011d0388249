// Stand-in for the Bukkit 1.8 API (see the README): only the members that the plugin or the stand-in server call.
package org.bukkit;

public enum Material {
    AIR(0), STONE(1), DIRT(3), COBBLESTONE(4), LAPIS_BLOCK(22), TNT(46), TORCH(50), FIRE(51), WORKBENCH(58),
    REDSTONE_TORCH_OFF(75), REDSTONE_TORCH_ON(76), PUMPKIN(86), EMERALD_BLOCK(133), REDSTONE_BLOCK(152), ARROW(262),
    REDSTONE(331), PAPER(339), SLIME_BALL(341), WATCH(347), BED(355), EYE_OF_ENDER(381), SKULL_ITEM(397);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
