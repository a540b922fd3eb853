package admin.mamtak.adminGui.commands;

import admin.mamtak.adminGui.core.GuiManager;
import admin.mamtak.adminGui.core.MenuType;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Executor of /admingui. The admingui.use permission is checked by the server from plugin.yml.
 */
public class AdminGuiCommand implements CommandExecutor {
    private final GuiManager gui;

    public AdminGuiCommand(GuiManager gui) {
        this.gui = gui;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // The menus are chest inventories, so the console has nothing to open them in.
        if (!(sender instanceof Player p)) { sender.sendMessage("§cOnly players can use this command."); return true; }
        gui.open(p, MenuType.MAIN);
        return true;
    }
}
