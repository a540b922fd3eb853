/*
 * Checks each chat message in a fixed order, and each step cancels the event and returns. A
 * pending text prompt captures the message first; then vanished senders, name-muted senders and
 * finally the global chat mute are blocked. Because of this order, a player answering a prompt
 * while vanished or muted still gets the reply through. The handler runs on the async chat thread,
 * so prompt replies are passed to the main thread.
 */
package admin.mamtak.adminGui.listeners;

import admin.mamtak.adminGui.core.GuiManager;
import admin.mamtak.adminGui.core.InputManager;
import admin.mamtak.adminGui.core.ModerationManager;
import admin.mamtak.adminGui.core.VanishManager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatListener implements Listener {
    private final InputManager input;
    private final GuiManager gui;
    private final VanishManager vanish;
    private final ModerationManager mod;

    public ChatListener(InputManager input, GuiManager gui, VanishManager vanish, ModerationManager mod) {
        this.input = input;
        this.gui = gui;
        this.vanish = vanish;
        this.mod = mod;
    }

    @EventHandler
    public void onChat(AsyncPlayerChatEvent e) {
        Player p = e.getPlayer();

        // first: input capture
        InputManager.PendingInput pi = input.getPending(p);
        if (pi != null) {
            // Cancelling keeps the reply from being broadcast as chat.
            e.setCancelled(true);
            String msg = e.getMessage().trim();
            // The prompt is cleared before scheduling, so a second message sent before the task
            // runs is treated as ordinary chat.
            input.clear(p);

            // onValue and gui.open act on Bukkit state, so they run on the main thread through
            // runTask.
            Bukkit.getScheduler().runTask(gui.getPlugin(), () -> {
                // The match ignores case and the message is already trimmed, so " Cancel " counts;
                // it reopens the prompt's menu instead of calling onValue.
                if (msg.equalsIgnoreCase("cancel")) {
                    p.sendMessage("§7Cancelled.");
                    gui.open(p, pi.returnMenu());
                    return;
                }
                pi.onValue().accept(msg);
            });
            return;
        }

        // vanished: STILL block chat (only commands allowed)
        if (vanish.isVanished(p)) {
            e.setCancelled(true);
            p.sendMessage("§cYou can't chat while vanished. Commands are allowed.");
            return;
        }

        // isMuted may also remove an expired mute entry as a side effect.
        if (mod.isMuted(p.getName())) {
            e.setCancelled(true);
            p.sendMessage("§cYou are muted.");
            return;
        }

        // Only the global mute honours the bypass permission; vanish and name mutes block chat
        // regardless.
        if (mod.isChatMuted() && !p.hasPermission("admingui.chat.bypass")) {
            e.setCancelled(true);
            p.sendMessage("§cChat is muted.");
        }
    }
}
