/*
 * Builds colored chat prefixes: a gold Fk tag and a red Security(Fk) tag, both in gray brackets.
 */
package fr.altarix.plugin.Utils;

import net.md_5.bungee.api.ChatColor;

public class Prefix {

    public static String getPrefix(){
        return ChatColor.GRAY + "[" + ChatColor.GOLD + "Fk" + ChatColor.GRAY + "] ";
    }
    public static String getPrefixOp(){
        return ChatColor.GRAY + "[" + ChatColor.RED + "Security(Fk)" + ChatColor.GRAY + "] ";
    }
}
