// Stand-in for the server (see the README): a plain console server that loads the plugin jar and plays what its players do.
package stub;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;

/** Repeating tasks run on the server's ticks, 20 a second. */
public class StubScheduler implements BukkitScheduler {
    private final List<Task> tasks = new ArrayList<>();
    private int lastId;
    private long tick;

    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        tasks.add(new Task(++lastId, plugin, task, tick + delay, period));
        return lastId;
    }

    public void cancelTask(int taskId) {
        tasks.removeIf(task -> task.id == taskId);
    }

    void cancelTasks(Plugin plugin) {
        tasks.removeIf(task -> task.plugin == plugin);
    }

    /** One tick: each task that is due and not cancelled meanwhile runs, in the order they were scheduled. */
    void tick() {
        for (Task task : new ArrayList<>(tasks)) {
            if (task.next <= tick && tasks.contains(task)) {
                task.next = tick + task.period;
                try {
                    task.run.run();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
        tick++;
    }

    private static final class Task {
        final int id;
        final Plugin plugin;
        final Runnable run;
        final long period;
        long next;

        Task(int id, Plugin plugin, Runnable run, long next, long period) {
            this.id = id;
            this.plugin = plugin;
            this.run = run;
            this.next = next;
            this.period = period;
        }
    }
}
