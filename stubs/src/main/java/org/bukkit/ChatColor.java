// Stand-in for the Bukkit 1.8 API (see the README): only the members that the plugin or the stand-in server call.
package org.bukkit;

public enum ChatColor {
    GOLD('6'), YELLOW('e'), RED('c'), GREEN('a'), BLUE('9'), DARK_BLUE('1'), DARK_RED('4'),
    DARK_GREEN('2'), GRAY('7'), DARK_GRAY('8'), AQUA('b'), BOLD('l');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    /** The section sign followed by the colour code, as the game reads it in a text. */
    @Override
    public String toString() {
        return "\u00A7" + code;
    }
}
