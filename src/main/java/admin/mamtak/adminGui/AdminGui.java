/*
 * Plugin entry point that builds each manager once at enable and hands the same instances to the
 * GUI manager, the command executor and three event listeners. All of them therefore share one
 * copy of the vanish, freeze, mute, pending-prompt and location-history state. onDisable only
 * logs, so none of that state is saved on shutdown.
 */
package admin.mamtak.adminGui;

import admin.mamtak.adminGui.commands.AdminGuiCommand;
import admin.mamtak.adminGui.core.BackManager;
import admin.mamtak.adminGui.core.GuiManager;
import admin.mamtak.adminGui.core.InputManager;
import admin.mamtak.adminGui.core.ModerationManager;
import admin.mamtak.adminGui.core.VanishManager;
import admin.mamtak.adminGui.listeners.ChatListener;
import admin.mamtak.adminGui.listeners.CommandListener;
import admin.mamtak.adminGui.listeners.PlayerListener;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public final class AdminGui extends JavaPlugin {

    private InputManager inputManager;
    private VanishManager vanishManager;
    private BackManager backManager;
    private ModerationManager moderationManager;
    private GuiManager guiManager;

    @Override
    public void onEnable() {
        // The managers are built first because GuiManager and the listeners take them as
        // constructor arguments.
        inputManager = new InputManager(this);
        vanishManager = new VanishManager(this);
        backManager = new BackManager(this);
        moderationManager = new ModerationManager(this);

        guiManager = new GuiManager(this, inputManager, vanishManager, backManager, moderationManager);

        // getCommand returns null when plugin.yml does not declare the command. Checking first
        // avoids a NullPointerException, and the listeners below are still registered.
        if (getCommand("admingui") != null) {
            getCommand("admingui").setExecutor(new AdminGuiCommand(guiManager));
        } else {
            getLogger().severe("Command 'admingui' missing from plugin.yml");
        }


        Bukkit.getPluginManager().registerEvents(new PlayerListener(guiManager, inputManager, vanishManager, backManager, moderationManager), this);
        Bukkit.getPluginManager().registerEvents(new ChatListener(inputManager, guiManager, vanishManager, moderationManager), this);
        Bukkit.getPluginManager().registerEvents(new CommandListener(vanishManager), this);

        getLogger().info("AdminGui enabled.");
    }

    @Override
    public void onDisable() {
        getLogger().info("AdminGui disabled.");
    }
}
