// Stand-in for the Bukkit 1.8 API (see the README): only the members that the plugin or the stand-in server call.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

import stub.PluginLoader;

public abstract class JavaPlugin implements Plugin {
    /** The loader that the server made for this plugin: it knows the name, data folder and commands
     * before the subclass's fields are set. */
    private final PluginLoader loader = (PluginLoader) getClass().getClassLoader();
    private final File configFile = new File(loader.getDataFolder(), "config.yml");
    private FileConfiguration config;

    public void onEnable() {
    }

    public void onDisable() {
    }

    /** Read on first use from the data folder, with the jar's own config.yml as defaults. */
    public FileConfiguration getConfig() {
        if (config == null) {
            config = new FileConfiguration() {
            };
            URL defaults = loader.findResource("config.yml");
            try {
                if (defaults != null) {
                    try (InputStream in = defaults.openStream()) {
                        config.loadDefaults(in);
                    }
                }
                config.load(configFile);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return config;
    }

    public void saveConfig() {
        try {
            getConfig().save(configFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public PluginCommand getCommand(String name) {
        return loader.getCommand(name);
    }
}
