package org.bukkit.command;

/**
 * Stand-in for the Paper API's PluginCommand: a command declared in plugin.yml, with its
 * permission and the executor the plug-in sets.
 */
public class PluginCommand extends Command {
    private final String permission;
    private CommandExecutor executor;

    public PluginCommand(String permission) { this.permission = permission; }

    public String getPermission() { return permission; }
    public CommandExecutor getExecutor() { return executor; }
    public void setExecutor(CommandExecutor executor) { this.executor = executor; }
}
