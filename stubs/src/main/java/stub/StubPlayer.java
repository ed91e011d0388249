// Stand-in for the server (see the README): a plain console server that loads the plugin jar and plays what its players do.
package stub;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.scoreboard.Scoreboard;

public class StubPlayer implements Player {
    private final ConsoleServer server;
    private final String name;
    private final boolean op;
    private String displayName;
    private String listName;
    private Location location;
    private Scoreboard scoreboard;
    private StubInventory open;

    StubPlayer(ConsoleServer server, String name, boolean op, Location location) {
        this.server = server;
        this.name = name;
        this.op = op;
        this.location = location;
        displayName = name;
        listName = name;
    }

    public void sendMessage(String message) {
        server.print("[to " + name + "] " + message);
    }

    public String getName() {
        return name;
    }

    public boolean isOp() {
        return op;
    }

    public InventoryView openInventory(Inventory inventory) {
        open = (StubInventory) inventory;
        server.print("[menu " + name + "] " + inventory.getTitle());
        return new InventoryView() {
        };
    }

    public void closeInventory() {
        open = null;
    }

    StubInventory getOpenInventory() {
        return open;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        displayName = name;
    }

    public void setPlayerListName(String name) {
        listName = name;
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    /**
     * Always moves and gives true, with no event; Bukkit fires a teleport event and gives false if
     * it is cancelled.
     */
    public boolean teleport(Location to) {
        location = to;
        return true;
    }

    /**
     * Only prints the sound; the place, volume and pitch are ignored.
     */
    public void playSound(Location at, Sound sound, float volume, float pitch) {
        server.print("[sound " + name + "] " + sound);
    }

    public void setScoreboard(Scoreboard board) {
        scoreboard = board;
    }

    /** What show prints: names, place, sidebar and open menu. */
    @Override
    public String toString() {
        return "display \"" + displayName + "\", list \"" + listName + "\", at " + location
                + "\n  " + (scoreboard == null ? "no sidebar" : scoreboard) + "\n  " + (open == null ? "no menu" : open);
    }
}
