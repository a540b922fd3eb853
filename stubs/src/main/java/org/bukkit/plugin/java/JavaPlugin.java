package org.bukkit.plugin.java;

import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

/**
 * Stand-in for the Paper API's JavaPlugin: the base class of a plug-in's main class.
 */
public abstract class JavaPlugin implements Plugin {
    private String name;
    private Map<String, PluginCommand> commands = Map.of();

    /** Stand-in only: what the server hands a plug-in it loads from plugin.yml. */
    public void init(String name, Map<String, PluginCommand> commands) { this.name = name; this.commands = commands; }

    @Override public String getName() { return name; }
    public Logger getLogger() { return Logger.getLogger(name); }
    /** Null for a command that plugin.yml does not declare. */
    public PluginCommand getCommand(String name) { return commands.get(name); }
    public void onEnable() {}
    public void onDisable() {}
}
