package org.bukkit.command;

/**
 * Stand-in for the Paper API's Command: a named command.
 */
public class Command {
    private final String name;
    protected Command(String name) { this.name = name; }
    public String getName() { return name; }
}
