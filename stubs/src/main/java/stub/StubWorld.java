// Stand-in for the server (see the README): a plain console server that loads the plugin jar and plays what its players do.
package stub;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;

/** A world of blocks, all air until set, with its time of day in ticks. */
public class StubWorld implements World {
    private final String name;
    private final Map<String, StubBlock> blocks = new HashMap<>();
    private long time;

    StubWorld(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setTime(long time) {
        this.time = time;
    }

    long getTime() {
        return time;
    }

    void tick() {
        time = (time + 1) % 24000;
    }

    StubBlock getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(x + " " + y + " " + z, at -> new StubBlock(new Location(this, x, y, z)));
    }

    static final class StubBlock implements Block {
        private final Location location;
        private Material type = Material.AIR;

        StubBlock(Location location) {
            this.location = location;
        }

        public Location getLocation() {
            return location;
        }

        public Material getType() {
            return type;
        }

        public void setType(Material type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return "[block " + (int) location.getX() + " " + (int) location.getY() + " " + (int) location.getZ() + "] " + type;
        }
    }
}
