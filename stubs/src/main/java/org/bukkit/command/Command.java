package org.bukkit.command;

/**
 * Stand-in for the Paper API's Command, the type an executor is handed.
 */
public class Command {
    protected Command() {}
}
