// Stand-in for the server (see the README): a plain console server that loads the plugin jar and plays what its players do.
package stub;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.ScoreboardManager;

/** Loads one plugin jar, enables it, and reads the players' actions from its console, a line each. */
public class ConsoleServer implements ConsoleCommandSender {
    private final File folder;
    private final File jar;
    private final PrintStream out;
    private final StubPluginManager pluginManager = new StubPluginManager();
    private final StubScheduler scheduler = new StubScheduler();
    private final StubWorld world = new StubWorld("world");
    private final Map<String, StubPlayer> players = new LinkedHashMap<>();
    private PluginLoader loader;
    private JavaPlugin plugin;

    /** A server in the folder, for the plugin jar, printing to out. */
    public ConsoleServer(File folder, File jar, PrintStream out) {
        this.folder = folder;
        this.jar = jar;
        this.out = out;
        Bukkit.setServer(this);
    }

    /** Usage: java -jar stubs.jar plugin.jar; the server's folder is the current one. */
    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        ConsoleServer server = new ConsoleServer(new File("."), new File(args[0]), out);
        server.enable();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            server.run(line);
        }
        server.disable();
    }

    /** Loads the jar with a new class loader, registers the plugin under its name, then enables it. */
    public void enable() throws IOException, ReflectiveOperationException {
        loader = new PluginLoader(jar, new File(folder, "plugins"), getClass().getClassLoader());
        plugin = loader.createPlugin();
        pluginManager.add(loader.getName(), plugin);
        plugin.onEnable();
    }

    /** Disables the plugin and drops its listeners and tasks. */
    public void disable() throws IOException {
        plugin.onDisable();
        pluginManager.remove(loader.getName(), plugin);
        scheduler.cancelTasks(plugin);
        loader.close();
    }

    /** Plays one console line; see the README for the syntax. */
    public void run(String line) {
        String[] words = line.trim().split(" +");
        try {
            switch (words[0]) {
                case "join":
                    join(words[1], words.length > 2 && words[2].equals("op"));
                    break;
                case "say":
                    say(player(words[1]), line.trim().split(" +", 3)[2]);
                    break;
                case "console":
                    command(this, line.trim().split(" +", 2)[1]);
                    break;
                case "move":
                    move(player(words[1]), new Location(world, number(words[2]), number(words[3]), number(words[4])));
                    break;
                case "place":
                    place(player(words[1]), block(words), Material.valueOf(words[5].toUpperCase()));
                    break;
                case "break":
                    breakBlock(player(words[1]), block(words));
                    break;
                case "damage":
                    damage(player(words[1]));
                    break;
                case "click":
                    click(player(words[1]), Integer.parseInt(words[2]));
                    break;
                case "tick":
                    for (int n = Integer.parseInt(words[1]); n > 0; n--) {
                        scheduler.tick();
                        world.tick();
                    }
                    break;
                case "reload":
                    disable();
                    enable();
                    break;
                case "show":
                    print("[show " + words[1] + "] " + player(words[1]) + "\n  world time " + world.getTime());
                    break;
                case "":
                    break;
                default:
                    print("[server] unknown: " + line);
            }
        } catch (Exception e) {
            print("[server] " + e);
        }
    }

    private void join(String name, boolean op) {
        if (getPlayer(name) != null) {
            throw new IllegalArgumentException(name + " is online already");
        }
        StubPlayer player = new StubPlayer(this, name, op, new Location(world, 0, 64, 0));
        players.put(name.toLowerCase(), player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
    }

    /** A text starting with / runs that command; any other is a chat line to every player. */
    private void say(StubPlayer player, String text) {
        if (text.startsWith("/")) {
            command(player, text);
            return;
        }
        // Every player gets the line, on the console's thread; a Bukkit server fires chat
        // asynchronously, sends the line only to the event's recipients (whom handlers may change)
        // and logs it to the console.
        AsyncPlayerChatEvent chat = pluginManager.callEvent(new AsyncPlayerChatEvent(player, text));
        if (!chat.isCancelled()) {
            String shown = String.format(chat.getFormat(), player.getDisplayName(), chat.getMessage());
            for (StubPlayer to : players.values()) {
                to.sendMessage(shown);
            }
        }
    }

    /** Runs the command, a text starting with /, as the sender. */
    private void command(CommandSender sender, String text) {
        String[] words = text.substring(1).split(" ");
        PluginCommand command = loader.getCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command.");
            return;
        }
        try {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (RuntimeException e) {
            sender.sendMessage("An internal error occurred");
            e.printStackTrace();
        }
    }

    /** The player is still at the old place during the event, and moves after unless it is cancelled. */
    private void move(StubPlayer player, Location to) {
        // The event here carries no from or to, so a handler can only cancel the move; in Bukkit
        // it can also change where the player ends up.
        if (!pluginManager.callEvent(new PlayerMoveEvent(player)).isCancelled()) {
            player.teleport(to);
        }
        print("[at " + player.getName() + "] " + player.getLocation());
    }

    private void place(StubPlayer player, StubWorld.StubBlock block, Material type) {
        Material before = block.getType();
        block.setType(type);
        boolean cancelled = pluginManager.callEvent(new BlockPlaceEvent(player, block)).isCancelled();
        if (cancelled) {
            block.setType(before);
        }
        print(block + ", the " + type + (cancelled ? " stays in hand" : " is used"));
    }

    private void breakBlock(StubPlayer player, StubWorld.StubBlock block) {
        if (!pluginManager.callEvent(new BlockBreakEvent(player, block)).isCancelled()) {
            // The block just turns to air, with no drops, where a Bukkit server would drop its
            // items.
            block.setType(Material.AIR);
        }
        print(block.toString());
    }

    private void damage(StubPlayer player) {
        // The event names no entity, cause or amount, unlike Bukkit's, which says who is hurt and
        // by how much.
        boolean cancelled = pluginManager.callEvent(new EntityDamageEvent()).isCancelled();
        print("[damage " + player.getName() + "] " + (cancelled ? "cancelled" : "taken"));
    }

    /** A click on a slot of the open menu, -999 outside it; unless cancelled, its item is taken out. */
    private void click(StubPlayer player, int slot) {
        StubInventory menu = player.getOpenInventory();
        if (menu == null) {
            throw new IllegalStateException(player.getName() + " has no open menu");
        }
        ItemStack item = slot == -999 ? null : menu.getItem(slot);
        boolean cancelled = pluginManager.callEvent(new InventoryClickEvent(player, menu, item)).isCancelled();
        if (item == null) {
            print("[click " + player.getName() + "] outside");
            return;
        }
        if (!cancelled) {
            menu.setItem(slot, null);
        }
        print("[click " + player.getName() + "] " + item.getType() + (cancelled ? " stays" : " taken"));
    }

    private StubWorld.StubBlock block(String[] words) {
        return world.getBlockAt(Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]));
    }

    private static double number(String word) {
        return Double.parseDouble(word);
    }

    private StubPlayer player(String name) {
        StubPlayer player = getPlayer(name);
        if (player == null) {
            throw new IllegalArgumentException("no player " + name + " online");
        }
        return player;
    }

    /** Prints a line with its colour codes removed. */
    void print(String text) {
        out.println(text.replaceAll("\u00A7.", ""));
    }

    public void sendMessage(String message) {
        print("[console] " + message);
    }

    public String getName() {
        return "CONSOLE";
    }

    public boolean isOp() {
        return true;
    }

    public StubPluginManager getPluginManager() {
        return pluginManager;
    }

    public Collection<StubPlayer> getOnlinePlayers() {
        return players.values();
    }

    /**
     * Only an exact name matches here, in any case; Bukkit's getPlayer also accepts the start of a
     * name.
     */
    public StubPlayer getPlayer(String name) {
        return players.get(name.toLowerCase());
    }

    /** To every player, and to the console. */
    public int broadcastMessage(String message) {
        for (StubPlayer player : players.values()) {
            player.sendMessage(message);
        }
        sendMessage(message);
        return players.size();
    }

    public StubScheduler getScheduler() {
        return scheduler;
    }

    public ScoreboardManager getScoreboardManager() {
        return StubScoreboard::new;
    }

    public StubWorld getWorld(String name) {
        return world.getName().equals(name) ? world : null;
    }

    /**
     * The owner is dropped and any size is taken; Bukkit keeps the owner as the inventory's holder
     * and rejects a size that is not a multiple of 9.
     */
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new StubInventory(size, title);
    }
}
