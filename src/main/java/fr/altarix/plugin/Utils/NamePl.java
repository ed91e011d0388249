/*
 * Returns the name used to look up this plugin and its config.
 */
package fr.altarix.plugin.Utils;

public class NamePl {
    public static String PluginName(){
        return "FkPluginV1.0";
    }
}
