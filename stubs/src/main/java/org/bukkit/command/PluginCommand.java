// Stand-in for the Bukkit 1.8 API (see the README): only the members that the plugin or the stand-in server call.
package org.bukkit.command;

public final class PluginCommand extends Command {
    private CommandExecutor executor;

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** Hands the command to its executor; a command with none does nothing. A false result sends
     * the usage, /label, to the sender. */
    @Override
    public boolean execute(CommandSender sender, String label, String[] args) {
        boolean done = executor != null && executor.onCommand(sender, this, label, args);
        if (!done) {
            sender.sendMessage("/" + label);
        }
        return done;
    }
}
