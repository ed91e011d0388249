/*
 * Runs the pre-game countdown and then the in-game clock, each as a synchronous task repeating
 * every 20 ticks. startGame counts down from Timer.time with broadcasts and a sidebar. At zero it
 * starts startTimer, teleports everyone, sets Game.pause to true and cancels itself. The clock
 * task then ticks only while PauseManager.isPause() is true, saves its counters to config and
 * redraws the sidebar. All state lives in static fields shared by both tasks.
 */
package fr.altarix.plugin.Timer;

import fr.altarix.plugin.Pause.PauseManager;
import fr.altarix.plugin.Utils.NamePl;
import fr.altarix.plugin.Utils.Prefix;
import fr.altarix.plugin.Utils.UtilFkMethode;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class Timer {

    static String plName = NamePl.PluginName();
    static FileConfiguration config = Bukkit.getPluginManager().getPlugin(plName).getConfig();
    public static int secondes = 0;
    public static int minutes = 0;
    public static int jours = 1;
    /**
     * Read once at class load; startGame reads it again before each countdown.
     */
    public static int timer = config.getInt("Timer.time");
    public static int taskId;
    public static int countdownTaskId;
    public static boolean isRun = config.getBoolean("Game.pause");

    public static void startTimer(Plugin plug, Player p){
        taskId = Bukkit.getScheduler().scheduleSyncRepeatingTask(plug, new Runnable() {
            @Override
            public void run() {
                // Game.pause true means running, so while paused the counters, the save and the
                // sidebar all freeze.
                if(PauseManager.isPause()) {
                    // The values are saved before the increment below, so the saved time trails
                    // the shown time by one second.
                    config.set("Timer.secondes", secondes);
                    config.set("Timer.minutes", minutes);
                    config.set("Timer.jours", jours);
                    Bukkit.getPluginManager().getPlugin(plName).saveConfig();
                    // Game.isRun is a separate gate: when it is false, the values are still saved
                    // and redrawn but do not advance.
                    if(config.getBoolean("Game.isRun")) {
                        secondes++;
                        if (secondes == 60) {
                            minutes++;
                            secondes = 0;
                            // Twenty minutes matches one Minecraft day. From day 1, 19 min, 59 s,
                            // the next tick gives day 2, 0 min, 0 s and resets the world to dawn.
                            if (minutes == 20) {
                                Bukkit.getWorld(p.getWorld().getName()).setTime(0);
                                jours++;
                                minutes = 0;
                            }
                        }
                    }
                    setScoreboard();
                }
            }
        }, 0L, 20L);
    }

    public static void setScoreboard(){
        ScoreboardManager sm = Bukkit.getScoreboardManager();
        // A fresh scoreboard on every call replaces each online player's current board.
        Scoreboard b = sm.getNewScoreboard();
        Objective o = b.registerNewObjective("name", "dummy");
        o.setDisplayName( "" + ChatColor.GREEN + ChatColor.BOLD + "Jour: " + jours + " min: " + minutes + " s: " + secondes);
        o.setDisplaySlot(DisplaySlot.SIDEBAR);
        // A blank entry with score 1 keeps the sidebar visible; the title carries the actual time.
        Score score = o.getScore(" ");
        score.setScore(1);
        for(Player pls : Bukkit.getOnlinePlayers()){
            pls.setScoreboard(b);
        }
    }
    public static void setCountdownScoreboard(){
        ScoreboardManager sm = Bukkit.getScoreboardManager();
        Scoreboard b = sm.getNewScoreboard();
        Objective o = b.registerNewObjective("name", "dummy");
        o.setDisplayName( "    "+ Prefix.getPrefix()+"    ");
        o.setDisplaySlot(DisplaySlot.SIDEBAR);
        Score score = o.getScore("" + ChatColor.YELLOW + "Début dans: ");
        // The remaining seconds show as the score next to the label.
        score.setScore(timer);
        for(Player pls : Bukkit.getOnlinePlayers()){
            pls.setScoreboard(b);
        }
    }

    public static void startGame(Plugin plug, Player p){
        timer = config.getInt("Timer.time");
        countdownTaskId = Bukkit.getScheduler().scheduleSyncRepeatingTask(plug, new Runnable() {
            @Override
            public void run() {
                    // With Timer.time 10, the task announces 10 down to 1 over ten seconds and
                    // starts the game on the eleventh tick. A negative value matches neither
                    // branch.
                    if (timer > 0) {
                        Bukkit.broadcastMessage(Prefix.getPrefix() + ChatColor.YELLOW + "La partie commance dans: " + ChatColor.RED + timer);
                        // Only the player who started the game hears the sound.
                        p.playSound(p.getLocation(), Sound.CAT_MEOW, 20, 20);
                        setCountdownScoreboard();
                        timer--;
                    } else if (timer == 0) {
                        startTimer(plug, p);
                        p.getWorld().setTime(0L);
                        for (Player pls : Bukkit.getOnlinePlayers()) {
                            new UtilFkMethode().teleport(pls);
                        }
                        // Setting this lets the clock task start counting; that task's saveConfig
                        // persists it.
                        config.set("Game.pause", true);
                        Bukkit.getScheduler().cancelTask(countdownTaskId);
                    }
            }
        }, 0L, 20L);
    }
}
