// Stand-in for the server (see the README): a plain console server that loads the plugin jar and plays what its players do.
package stub;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Loads a plugin jar (or a folder of its classes) as a server does: its plugin.yml, then its main class. */
public class PluginLoader extends URLClassLoader {
    private final String name;
    private final String main;
    private final File dataFolder;
    private final Map<String, PluginCommand> commands = new HashMap<>();

    public PluginLoader(File jar, File pluginsFolder, ClassLoader parent) throws IOException {
        super(new URL[] {jar.toURI().toURL()}, parent);
        URL yml = findResource("plugin.yml");
        if (yml == null) {
            throw new FileNotFoundException("no plugin.yml in " + jar);
        }
        Map<String, Object> description;
        try (InputStream in = yml.openStream()) {
            description = new Yaml().load(in);
        }
        name = (String) description.get("name");
        main = (String) description.get("main");
        dataFolder = new File(pluginsFolder, name);
        Object declared = description.get("commands");
        if (declared instanceof Map) {
            for (Object command : ((Map<?, ?>) declared).keySet()) {
                commands.put(command.toString().toLowerCase(), new PluginCommand());
            }
        }
    }

    public String getName() {
        return name;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public PluginCommand getCommand(String command) {
        return commands.get(command.toLowerCase());
    }

    /** Makes the main class's instance; its constructor runs with this loader as its class's. */
    JavaPlugin createPlugin() throws ReflectiveOperationException {
        return Class.forName(main, true, this).asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
    }

    /** Takes the plugin's own classes from its jar first, so that each load gets them afresh even
     * where the parent sees them too (as in the tests). */
    @Override
    protected Class<?> loadClass(String className, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(className)) {
            Class<?> loaded = findLoadedClass(className);
            if (loaded != null) {
                return loaded;
            }
            try {
                return findClass(className);
            } catch (ClassNotFoundException notInJar) {
                return super.loadClass(className, resolve);
            }
        }
    }
}
