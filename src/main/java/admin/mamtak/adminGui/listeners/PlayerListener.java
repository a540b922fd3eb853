/*
 * Routes Bukkit player and inventory events into the admin GUI: joins go to the vanish manager,
 * deaths and teleports record a return point, frozen players are held in place, and clicks on the
 * plugin's own menus are turned into moderation, teleport, world and inventory actions. Each menu
 * item carries an action string and an optional value in its persistent data, which onClick reads
 * and dispatches by string comparison, mostly through GuiManager helpers that first need a chosen
 * target name. Live inventory editors tie a 54-slot copy of a target's inventory to an
 * EditorHolder; each edit is pushed to the target one tick later, and again on close. Read-only
 * viewers are blocked outright.
 */
package admin.mamtak.adminGui.listeners;

import admin.mamtak.adminGui.core.BackManager;
import admin.mamtak.adminGui.core.ConfirmHolder;
import admin.mamtak.adminGui.core.EditorHolder;
import admin.mamtak.adminGui.core.GuiHolder;
import admin.mamtak.adminGui.core.GuiManager;
import admin.mamtak.adminGui.core.InputManager;
import admin.mamtak.adminGui.core.MenuType;
import admin.mamtak.adminGui.core.ModerationManager;
import admin.mamtak.adminGui.core.TimeHolder;
import admin.mamtak.adminGui.core.VanishManager;
import admin.mamtak.adminGui.core.ViewHolder;

import java.util.Date;
import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.Difficulty;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataType;

public class PlayerListener implements Listener {

    /**
     * Collaborators passed in by the constructor; the listener keeps no fields beyond these, so
     * session, freeze, mute and return-point data all live in the managers.
     */
    private final GuiManager gui;
    private final InputManager input;
    private final VanishManager vanish;
    private final BackManager back;
    private final ModerationManager mod;

    public PlayerListener(GuiManager gui, InputManager input, VanishManager vanish, BackManager back, ModerationManager mod) {
        this.gui = gui;
        this.input = input;
        this.vanish = vanish;
        this.back = back;
        this.mod = mod;
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        vanish.applyVanishForJoiner(e.getPlayer());
    }

    @EventHandler
    public void onDeath(PlayerDeathEvent e) {
        // Records the death spot in the same history that teleports feed, so a return point exists
        // after dying.
        back.push(e.getEntity(), e.getEntity().getLocation());
    }

    @EventHandler
    public void onTeleport(PlayerTeleportEvent e) {
        // Every teleport stores its starting point, including teleports the GUI itself starts.
        if (e.getFrom() != null) back.push(e.getPlayer(), e.getFrom());
    }

    @EventHandler
    public void onMove(PlayerMoveEvent e) {
        if (!mod.isFrozen(e.getPlayer())) return;
        if (e.getTo() == null) return;

        // Only horizontal change is reverted: a move from (10.0, 64, 5.0) to (10.0, 63.5, 5.0) is
        // allowed, while one to (10.2, 64, 5.0) is reset to the start point, which also undoes any
        // turn made in that same move.
        if (e.getFrom().getX() != e.getTo().getX() || e.getFrom().getZ() != e.getTo().getZ()) {
            e.setTo(e.getFrom());
        }
    }

    @EventHandler
    public void onBreak(BlockBreakEvent e) {
        if (mod.isFrozen(e.getPlayer())) e.setCancelled(true);
    }

    @EventHandler
    public void onDamage(EntityDamageEvent e) {
        if (!(e.getEntity() instanceof Player p)) return;
        if (!mod.isFrozen(p)) return;

        // Only fall damage is cancelled, since vertical movement is still allowed while frozen;
        // every other damage cause still applies to a frozen player.
        if (e.getCause() == EntityDamageEvent.DamageCause.FALL) {
            e.setCancelled(true);
        }
    }

    // Editor layout: slots 0-35 storage, 45-48 boots..helmet, 50 off hand.
    private void syncEditorToTarget(Inventory editorInv, Player target) {
        // Slots the admin left as they stood at the last sync take the target's current items, so
        // what the target picked up or used meanwhile is not overwritten by the older copy.
        EditorHolder eh = (EditorHolder) editorInv.getHolder();
        // Sized 54 like the editor so indexes line up; slots 36-44, 49 and 51-53 stay null,
        // matching the empty unused editor slots.
        ItemStack[] current = new ItemStack[54];
        System.arraycopy(target.getInventory().getStorageContents(), 0, current, 0, 36);
        current[45] = target.getInventory().getBoots();
        current[46] = target.getInventory().getLeggings();
        current[47] = target.getInventory().getChestplate();
        current[48] = target.getInventory().getHelmet();
        current[50] = target.getInventory().getItemInOffHand();
        for (int i = 0; i < 54; i++) {
            // Example: slot 3 held 16 dirt at the last sync and the target now has 10; the admin
            // left it alone, so it matches the baseline and becomes 10 dirt, which is then written
            // back unchanged. Had the admin placed a diamond there, the mismatch keeps the diamond
            // and it overwrites the target's slot.
            if (Objects.equals(editorInv.getItem(i), eh.synced()[i])) editorInv.setItem(i, current[i]);
        }

        // Storage is rebuilt only from editor slots 0-35; armour and off hand come from their
        // fixed slots below.
        ItemStack[] storage = new ItemStack[36];
        for (int i = 0; i < 36; i++) storage[i] = editorInv.getItem(i);

        target.getInventory().setStorageContents(storage);
        target.getInventory().setBoots(editorInv.getItem(45));
        target.getInventory().setLeggings(editorInv.getItem(46));
        target.getInventory().setChestplate(editorInv.getItem(47));
        target.getInventory().setHelmet(editorInv.getItem(48));
        target.getInventory().setItemInOffHand(editorInv.getItem(50));
        // Called after the writes so the baseline that the next call compares with matches what
        // the target now holds.
        eh.remember(editorInv);

        // Sends the changed contents to the target's client.
        target.updateInventory();
    }

    // No sync reads these editor slots back, so an item placed in one would vanish on close.
    private static boolean unusedEditorSlot(int slot) { return (slot >= 36 && slot <= 44) || slot == 49 || (slot >= 51 && slot <= 53); }

    @EventHandler
    public void onDrag(InventoryDragEvent e) {
        if (!(e.getWhoClicked() instanceof Player admin)) return;

        if (!(e.getInventory().getHolder() instanceof EditorHolder eh)) return;
        // Raw slots 54 and up belong to the admin's own inventory and never count as unused, so
        // only drags touching the editor's unused slots are refused, and the whole drag is
        // cancelled if any one slot is.
        if (e.getRawSlots().stream().anyMatch(PlayerListener::unusedEditorSlot)) { e.setCancelled(true); return; }

        Player target = Bukkit.getPlayer(eh.targetUuid());
        // Cancelling here keeps the items where they were instead of letting the admin edit a copy
        // that cannot be applied.
        if (target == null) {
            admin.sendMessage("§cTarget went offline.");
            e.setCancelled(true);
            return;
        }

        // The drag has not yet changed the editor when this handler runs, so the sync waits one
        // tick to read the result.
        Bukkit.getScheduler().runTask(gui.getPlugin(), () -> syncEditorToTarget(e.getInventory(), target));
    }

    @EventHandler
    public void onClose(InventoryCloseEvent e) {
        if (!(e.getPlayer() instanceof Player admin)) return;
        if (!(e.getInventory().getHolder() instanceof EditorHolder eh)) return;

        // On close with the target offline, the editor's contents are not written anywhere.
        Player target = Bukkit.getPlayer(eh.targetUuid());
        if (target == null) {
            admin.sendMessage("§cTarget went offline, couldn't save edits.");
            return;
        }

        // Final sync so edits made since the last click or drag reach the target.
        syncEditorToTarget(e.getInventory(), target);
        admin.sendMessage("§aSaved inventory edits to §b" + target.getName());
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        if (!(e.getWhoClicked() instanceof Player p)) return;

        Inventory inv = e.getInventory();
        InventoryHolder rawHolder = inv.getHolder();

        // Viewer inventories are snapshots; cancelling every click, in either the top or bottom
        // inventory, keeps them read-only.
        if (rawHolder instanceof ViewHolder) {
            e.setCancelled(true);
            return;
        }

        if (rawHolder instanceof EditorHolder eh) {
            // Clicks in the admin's own inventory pass without a sync, so a shift-click that moves
            // items into the editor is applied only at the next editor click, drag or close.
            if (e.getClickedInventory() != null && e.getClickedInventory().equals(inv)) {
                // e.getSlot() is the editor slot here because the clicked inventory is the editor.
                if (unusedEditorSlot(e.getSlot())) { e.setCancelled(true); return; }
                Player target = Bukkit.getPlayer(eh.targetUuid());
                if (target == null) {
                    p.sendMessage("§cTarget went offline.");
                    e.setCancelled(true);
                    return;
                }
                // Same one-tick delay as for drags: the click has not yet changed the editor when
                // this runs.
                Bukkit.getScheduler().runTask(gui.getPlugin(), () -> syncEditorToTarget(inv, target));
            }
            return;
        }

        boolean isOurGui = rawHolder instanceof GuiHolder
                || rawHolder instanceof ConfirmHolder
                || rawHolder instanceof TimeHolder;

        if (!isOurGui) return;

        // Cancelled before any decoding, so items in plugin menus can't be taken even when the
        // click maps to no action.
        e.setCancelled(true);

        // Stays null for confirm and time-picker menus; actions that reopen the current menu fall
        // back to MAIN then.
        MenuType menu = null;
        if (rawHolder instanceof GuiHolder gh) menu = gh.getType();

        ItemStack it = e.getCurrentItem();
        // Items without meta cannot carry the action tags, so empty slots and plain items are
        // ignored.
        if (it == null || it.getType() == Material.AIR || !it.hasItemMeta()) return;

        String action = it.getItemMeta().getPersistentDataContainer().get(gui.actionKey(), PersistentDataType.STRING);
        String value = it.getItemMeta().getPersistentDataContainer().get(gui.valueKey(), PersistentDataType.STRING);

        if (action == null) return;

        // Where BACK leads depends on the holder: the time picker returns to PUNISH, a confirm
        // menu to MAIN, and GUI menus use the GuiManager history.
        if (action.equals("BACK")) {
            if (rawHolder instanceof TimeHolder) gui.open(p, MenuType.PUNISH);
            else if (rawHolder instanceof ConfirmHolder) gui.open(p, MenuType.MAIN);
            else gui.goBack(p);
            return;
        }

        if (action.equals("OPEN") && value != null) {
            // The value must name a MenuType constant exactly, since valueOf accepts only exact
            // names.
            gui.open(p, MenuType.valueOf(value));
            return;
        }

        if (action.equals("PICK_TARGET")) {
            gui.startPickTarget(p, menu == null ? MenuType.MAIN : menu);
            return;
        }

        if (action.equals("CLEAR_TARGET")) {
            gui.session(p).setTargetName(null);
            p.sendMessage("§aTarget cleared.");
            gui.open(p, menu == null ? MenuType.MAIN : menu);
            return;
        }

        if (action.equals("BACK_TP")) {
            gui.doBackTeleport(p);
            return;
        }

        if (action.equals("TOGGLE_VANISH")) {
            gui.toggleVanishSelf(p);
            gui.open(p, menu == null ? MenuType.MAIN : menu);
            return;
        }

        if (action.equals("CONFIRM")) {
            gui.openConfirm(p, value);
            return;
        }

        if (action.equals("CONFIRMED")) {
            handleConfirmed(p, value);
            // MAIN is reopened whatever handleConfirmed did, including when it returned early.
            gui.open(p, MenuType.MAIN);
            return;
        }

        if (action.equals("OPEN_TEMPBAN_TIME")) {
            gui.openTimePicker(p, "TEMPBAN");
            return;
        }
        if (action.equals("OPEN_TEMPMUTE_TIME")) {
            gui.openTimePicker(p, "TEMPMUTE");
            return;
        }

        if (action.equals("PICK_TIME")) {
            if (!(rawHolder instanceof TimeHolder th)) return;

            String tn = gui.requireTarget(p);
            if (tn == null) return;

            long millis;
            // A missing value also lands in the catch, since parsing null throws; "3600000" gives
            // an hour.
            try { millis = Long.parseLong(value); } catch (Exception ex) { p.sendMessage("§cBad time value."); return; }

            // Any mode other than TEMPBAN, ignoring case, is handled as a mute.
            if (th.mode().equalsIgnoreCase("TEMPBAN")) {
                gui.promptReason(p, MenuType.PUNISH, "§cTempBan Reason", reason -> {
                    // The expiry is computed when the reason is entered, not at the click, so time
                    // spent typing does not shorten the ban.
                    Date exp = new Date(System.currentTimeMillis() + millis);
                    gui.banName(p, tn, reason, exp);
                    p.sendMessage("§aTempbanned §b" + tn);
                    gui.open(p, MenuType.PUNISH);
                });
            } else {
                gui.promptReason(p, MenuType.PUNISH, "§eTempMute Reason", reason -> {
                    // Like the tempban, the mute's expiry counts from when the reason is entered.
                    mod.muteName(tn, System.currentTimeMillis() + millis);
                    p.sendMessage("§aTempmuted §b" + tn);
                    gui.open(p, MenuType.PUNISH);
                });
            }
            return;
        }

        if (action.equals("FLY_SELF")) { gui.toggleFly(p); return; }
        if (action.equals("FLY_TARGET")) {
            String tn = gui.requireTarget(p); if (tn == null) return;
            Player t = Bukkit.getPlayerExact(tn);
            if (t == null) { p.sendMessage("§cTarget not online."); return; }
            gui.toggleFly(t);
            p.sendMessage("§aToggled fly for §b" + t.getName());
            return;
        }
        if (action.equals("HEAL_TARGET")) {
            String tn = gui.requireTarget(p); if (tn == null) return;
            Player t = Bukkit.getPlayerExact(tn);
            if (t == null) { p.sendMessage("§cTarget not online."); return; }
            gui.heal(t);
            p.sendMessage("§aHealed §b" + t.getName());
            return;
        }
        if (action.equals("FEED_TARGET")) {
            String tn = gui.requireTarget(p); if (tn == null) return;
            Player t = Bukkit.getPlayerExact(tn);
            if (t == null) { p.sendMessage("§cTarget not online."); return; }
            gui.feed(t);
            p.sendMessage("§aFed §b" + t.getName());
            return;
        }

        if (action.equals("KICK_PROMPT")) {
            String tn = gui.requireTarget(p); if (tn == null) return;
            Player t = Bukkit.getPlayerExact(tn);
            if (t == null) { p.sendMessage("§cTarget not online."); return; }
            // The Player found at click time is the one kicked once the reason arrives.
            gui.promptReason(p, MenuType.PUNISH, "§eKick Reason", reason -> {
                t.kickPlayer(reason);
                p.sendMessage("§aKicked §b" + tn);
                gui.open(p, MenuType.PUNISH);
            });
            return;
        }

        if (action.equals("BAN_PROMPT")) {
            String tn = gui.requireTarget(p); if (tn == null) return;
            // A permanent ban goes through a confirm menu, with the reason embedded after the
            // "BAN:" prefix that handleConfirmed strips; the target name is looked up again at
            // confirm time.
            gui.promptReason(p, MenuType.PUNISH, "§cBan Reason", reason -> gui.openConfirm(p, "BAN:" + reason));
            return;
        }

        if (action.equals("MUTE_PROMPT")) {
            String tn = gui.requireTarget(p); if (tn == null) return;
            gui.promptReason(p, MenuType.PUNISH, "§eMute Reason", reason -> {
                // Passes 0 where the tempmute passes an absolute expiry in milliseconds.
                mod.muteName(tn, 0L);
                p.sendMessage("§aMuted §b" + tn);
                gui.open(p, MenuType.PUNISH);
            });
            return;
        }

        if (action.equals("UNMUTE")) {
            String tn = gui.requireTarget(p); if (tn == null) return;
            mod.unmuteName(tn);
            p.sendMessage("§aUnmuted §b" + tn);
            return;
        }

        if (action.equals("WARN_PROMPT")) {
            String tn = gui.requireTarget(p); if (tn == null) return;
            gui.promptReason(p, MenuType.PUNISH, "§6Warn Reason", reason -> {
                // The target is looked up when the reason arrives; if offline, no warning is
                // delivered but the admin is still told it was sent.
                Player t = Bukkit.getPlayerExact(tn);
                if (t != null) t.sendMessage("§eWarning: §f" + reason);
                p.sendMessage("§aWarned §b" + tn);
                gui.open(p, MenuType.PUNISH);
            });
            return;
        }

        if (action.equals("TP_TO_TARGET")) {
            String tn = gui.requireTarget(p); if (tn == null) return;
            Player t = Bukkit.getPlayerExact(tn);
            if (t == null) { p.sendMessage("§cTarget not online."); return; }
            gui.teleportRemember(p, t.getLocation());
            return;
        }

        if (action.equals("TP_HERE_TARGET")) {
            String tn = gui.requireTarget(p); if (tn == null) return;
            Player t = Bukkit.getPlayerExact(tn);
            if (t == null) { p.sendMessage("§cTarget not online."); return; }
            // The target's current spot is stored before moving, giving the target a return point.
            back.push(t, t.getLocation());
            t.teleport(p.getLocation());
            p.sendMessage("§aTeleported §b" + t.getName() + " §ato you.");
            return;
        }

        if (action.equals("TP_SPAWN")) {
            gui.teleportRemember(p, p.getWorld().getSpawnLocation());
            return;
        }

        if (action.equals("TP_COORDS_PROMPT")) {
            gui.promptTpCoords(p);
            return;
        }

        if (action.equals("VIEW_INV")) {
            String tn = gui.requireTarget(p); if (tn == null) return;
            Player t = Bukkit.getPlayerExact(tn);
            if (t == null) { p.sendMessage("§cTarget not online."); return; }
            // The view copies the target's contents once and is not refreshed while open.
            Inventory view = Bukkit.createInventory(new ViewHolder(), 54, "§0Inv: " + t.getName());
            view.setContents(t.getInventory().getContents());
            p.openInventory(view);
            return;
        }

        if (action.equals("EDIT_INV")) {
            String tn = gui.requireTarget(p); if (tn == null) return;
            Player t = Bukkit.getPlayerExact(tn);
            if (t == null) { p.sendMessage("§cTarget not online."); return; }

            // The holder keeps only the target's UUID, so each later sync looks the player up
            // again and finds the editor's owner through it.
            Inventory edit = Bukkit.createInventory(new EditorHolder(t.getUniqueId()), 54, "§0Edit Inv: " + t.getName());

            ItemStack[] storage = t.getInventory().getStorageContents();
            // Slots 0-35 mirror the 36 storage slots; the fixed slots below match the layout that
            // syncEditorToTarget reads back.
            for (int i = 0; i < 36; i++) edit.setItem(i, storage[i]);

            edit.setItem(45, t.getInventory().getBoots());
            edit.setItem(46, t.getInventory().getLeggings());
            edit.setItem(47, t.getInventory().getChestplate());
            edit.setItem(48, t.getInventory().getHelmet());
            edit.setItem(50, t.getInventory().getItemInOffHand());

            ((EditorHolder) edit.getHolder()).remember(edit);
            p.openInventory(edit);
            p.sendMessage("§aEditing inventory of §b" + t.getName() + " §a(live)");
            return;
        }

        if (action.equals("VIEW_EC")) {
            String tn = gui.requireTarget(p); if (tn == null) return;
            Player t = Bukkit.getPlayerExact(tn);
            if (t == null) { p.sendMessage("§cTarget not online."); return; }
            // The copy takes the ender chest's own size so setContents fits it exactly.
            Inventory copy = Bukkit.createInventory(new ViewHolder(), t.getEnderChest().getSize(), "§0EC: " + t.getName());
            copy.setContents(t.getEnderChest().getContents());
            p.openInventory(copy);
            return;
        }

        if (action.equals("EDIT_EC")) {
            String tn = gui.requireTarget(p); if (tn == null) return;
            Player t = Bukkit.getPlayerExact(tn);
            if (t == null) { p.sendMessage("§cTarget not online."); return; }
            // Opens the target's real ender chest, so edits apply directly with no sync step.
            p.openInventory(t.getEnderChest());
            p.sendMessage("§aEditing EnderChest of §b" + t.getName());
            return;
        }

        if (action.equals("TOGGLE_FREEZE")) {
            String tn = gui.requireTarget(p); if (tn == null) return;
            Player t = Bukkit.getPlayerExact(tn);
            if (t == null) { p.sendMessage("§cTarget not online."); return; }
            // Flips the current state; the same action both freezes and unfreezes.
            boolean now = !mod.isFrozen(t);
            mod.setFrozen(t, now);
            t.sendMessage(now ? "§cYou have been frozen." : "§aYou have been unfrozen.");
            p.sendMessage(now ? "§aFrozen §b" + t.getName() : "§aUnfrozen §b" + t.getName());
            return;
        }

        if (action.equals("INSPECT")) {
            String tn = gui.requireTarget(p); if (tn == null) return;
            Player t = Bukkit.getPlayerExact(tn);
            if (t == null) { p.sendMessage("§cTarget not online."); return; }

            Location loc = t.getLocation();
            p.sendMessage("§bInspect §f" + t.getName()
                    + "§7 HP=" + t.getHealth() + "/" + t.getMaxHealth()
                    + " Food=" + t.getFoodLevel()
                    + " GM=" + t.getGameMode()
                    + " XYZ=" + loc.getBlockX() + "," + loc.getBlockY() + "," + loc.getBlockZ());
            return;
        }

        // Values are world times in ticks; any other value leaves the time unchanged.
        if (action.equals("TIME")) {
            switch (value) {
                case "DAY" -> p.getWorld().setTime(1000L);
                case "NIGHT" -> p.getWorld().setTime(13000L);
            }
            return;
        }

        // Each weather mode sets both the storm and thunder flags so no earlier state carries
        // over; unknown values change nothing.
        if (action.equals("WEATHER")) {
            World w = p.getWorld();
            switch (value) {
                case "CLEAR" -> { w.setStorm(false); w.setThundering(false); }
                case "RAIN" -> { w.setStorm(true); w.setThundering(false); }
                case "THUNDER" -> { w.setStorm(true); w.setThundering(true); }
            }
            return;
        }

        if (action.equals("DIFF")) {
            // Unknown names map to null and leave the world's difficulty as it is.
            Difficulty d = switch (value) {
                case "PEACEFUL" -> Difficulty.PEACEFUL;
                case "EASY" -> Difficulty.EASY;
                case "NORMAL" -> Difficulty.NORMAL;
                case "HARD" -> Difficulty.HARD;
                default -> null;
            };
            if (d != null) p.getWorld().setDifficulty(d);
            return;
        }

        if (action.equals("BROADCAST_PROMPT")) { gui.promptBroadcast(p); return; }
        if (action.equals("ANNOUNCE_PROMPT")) { gui.promptAnnounce(p); return; }

        if (action.equals("LAG_INFO")) {
            // Counts every entity in the admin's world, players and dropped items included, not
            // just mobs.
            p.sendMessage("§aEntities in world: §b" + p.getWorld().getEntities().size());
            return;
        }

        if (action.equals("CLEAR_CHAT")) {
            // 200 blank lines go to every player, pushing earlier messages out of view.
            for (int i = 0; i < 200; i++) Bukkit.broadcastMessage(" ");
            return;
        }

        if (action.equals("TOGGLE_CHAT_MUTE")) {
            // The broadcast reads the state after the flip, so the message names the new setting.
            mod.setChatMuted(!mod.isChatMuted());
            Bukkit.broadcastMessage(mod.isChatMuted() ? "§cChat has been muted." : "§aChat has been unmuted.");
        }
    }

    /**
     * Runs the action named by a CONFIRMED item; a null value does nothing.
     */
    private void handleConfirmed(Player p, String value) {
        if (value == null) return;

        // The ban form is checked before the switch because its value carries free reason text
        // after the prefix and can match no fixed case.
        if (value.startsWith("BAN:")) {
            String tn = gui.requireTarget(p); if (tn == null) return;
            String reason = value.substring("BAN:".length());
            // A null expiry here stands for the permanent ban, while the tempban path passes a
            // Date.
            gui.banName(p, tn, reason, null);
            p.sendMessage("§aBanned §b" + tn);
            return;
        }

        switch (value) {
            case "UNBAN" -> {
                String tn = gui.requireTarget(p); if (tn == null) return;
                gui.unbanName(tn);
                p.sendMessage("§aUnbanned §b" + tn);
            }
            case "CLEAR_INV" -> {
                String tn = gui.requireTarget(p); if (tn == null) return;
                Player t = Bukkit.getPlayerExact(tn);
                if (t == null) { p.sendMessage("§cTarget not online."); return; }
                t.getInventory().clear();
                p.sendMessage("§aCleared inventory of §b" + t.getName());
            }
            case "CLEAR_EC" -> {
                String tn = gui.requireTarget(p); if (tn == null) return;
                Player t = Bukkit.getPlayerExact(tn);
                if (t == null) { p.sendMessage("§cTarget not online."); return; }
                t.getEnderChest().clear();
                p.sendMessage("§aCleared EnderChest of §b" + t.getName());
            }
            case "KILL_MOBS_ALL", "KILL_MOBS_HOSTILE", "KILL_MOBS_PASSIVE" -> {
                int killed = 0;
                // Players are always skipped; KILL_MOBS_ALL removes any other living entity,
                // including ones that are neither Monster nor Animals.
                for (Entity ent : p.getWorld().getEntities()) {
                    if (ent instanceof Player) continue;
                    boolean ok = switch (value) {
                        case "KILL_MOBS_ALL" -> ent instanceof LivingEntity;
                        case "KILL_MOBS_HOSTILE" -> ent instanceof Monster;
                        case "KILL_MOBS_PASSIVE" -> ent instanceof Animals;
                        default -> false;
                    };
                    // remove() despawns the entity rather than killing it, and the count covers
                    // only what matched the chosen filter.
                    if (ok) { ent.remove(); killed++; }
                }
                p.sendMessage("§aRemoved mobs: §b" + killed);
            }
        }
    }
}
