/*
 * Makes vanished players appear absent to private messages. When /msg, /w or /tell names a
 * vanished online player, the command is cancelled and the sender is told no player was found. The
 * check applies to every sender.
 */
package admin.mamtak.adminGui.listeners;

import admin.mamtak.adminGui.core.VanishManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class CommandListener implements Listener {
    private final VanishManager vanish;

    public CommandListener(VanishManager vanish) {
        this.vanish = vanish;
    }

    @EventHandler
    public void onCmd(PlayerCommandPreprocessEvent e) {
        String[] parts = e.getMessage().split("\\s+");
        // The check needs at least a command and a target name, so "/msg" on its own passes
        // through.
        if (parts.length < 2) return;

        String cmd = parts[0].toLowerCase();
        // Only these three exact labels are matched; any other command passes through untouched.
        if (!(cmd.equals("/msg") || cmd.equals("/w") || cmd.equals("/tell"))) return;

        String targetName = parts[1];
        // getPlayerExact returns null for offline names, and those commands proceed unchanged.
        Player target = Bukkit.getPlayerExact(targetName);
        if (target != null && vanish.isVanished(target)) {
            e.setCancelled(true);
            e.getPlayer().sendMessage(ChatColor.RED + "No player was found.");
        }
    }


}
