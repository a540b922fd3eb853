/*
 * Builds and navigates each admin's six-row menu system, keeping per-player state (a stack of
 * opened menu types and a chosen target name) in a map keyed by player UUID. open pushes a menu
 * type unless it is already on top, then fills the inventory with background, a shared top bar,
 * that type's buttons and a back button; goBack pops the stack and redraws whatever is now on top.
 * Every button carries an action name and an optional value under the two namespaced keys. Typed
 * input (target name, coordinates, messages, reasons) goes through the input manager with a
 * callback, which in most cases reopens a menu afterwards. The remaining helpers perform the
 * actual effects: teleport with back history, fly, vanish, heal, feed, confirm and time-picker
 * dialogs, and name bans.
 */
package admin.mamtak.adminGui.core;

import admin.mamtak.adminGui.AdminGui;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class GuiManager {
    private final AdminGui plugin;
    /**
     * Collaborators supplied by the constructor: input collects typed chat text for prompts,
     * vanish and back hold per-player vanish state and saved locations, and mod is only handed out
     * through moderation().
     */
    private final InputManager input;
    private final VanishManager vanish;
    private final BackManager back;
    private final ModerationManager mod;

    /**
     * Built once in the constructor from the plugin and the GuiKeys names and passed to every
     * button, so all menus tag items with the same key pair that actionKey() and valueKey()
     * expose.
     */
    private final NamespacedKey kAction;
    private final NamespacedKey kValue;

    /**
     * Filled lazily by session(); nothing in this class removes an entry, so a player's menu stack
     * and target survive between openings.
     */
    private final Map<UUID, GuiSession> sessions = new HashMap<>();

    public GuiManager(AdminGui plugin, InputManager input, VanishManager vanish, BackManager back, ModerationManager mod) {
        this.plugin = plugin;
        this.input = input;
        this.vanish = vanish;
        this.back = back;
        this.mod = mod;
        this.kAction = new NamespacedKey(plugin, GuiKeys.ACTION);
        this.kValue = new NamespacedKey(plugin, GuiKeys.VALUE);
    }

    public AdminGui getPlugin() { return plugin; }
    public NamespacedKey actionKey() { return kAction; }
    public NamespacedKey valueKey() { return kValue; }

    /**
     * computeIfAbsent returns the same GuiSession object on every later call, so changes made
     * through it (stack pushes, target name) persist.
     */
    public GuiSession session(Player p) { return sessions.computeIfAbsent(p.getUniqueId(), k -> new GuiSession()); }

    public void open(Player p, MenuType type) {
        GuiSession s = session(p);
        // Only the top is compared, so repeating the current menu does not grow the stack: opening
        // MAIN twice leaves [MAIN], but MAIN then TP then MAIN gives [MAIN, TP, MAIN].
        if (s.getMenuStack().isEmpty() || s.getMenuStack().peek() != type) s.getMenuStack().push(type);

        // 54 slots is six rows of nine; the holder records which menu type this inventory shows.
        Inventory inv = Bukkit.createInventory(new GuiHolder(type), 54, title(type));
        // Background goes in first; the top bar and buttons placed afterwards replace it in their
        // slots because setItem overwrites a slot.
        GuiUtil.paint(inv);
        putTopBar(inv, p);

        switch (type) {
            case MAIN -> buildMain(inv);
            case TARGET_QUICK -> buildTargetQuick(inv);
            case PUNISH -> buildPunish(inv);
            case TP -> buildTp(inv);
            case INVENTORY -> buildInv(inv);
            case MODERATION -> buildMod(inv);
            case SERVER -> buildServer(inv);
            case WORLD -> buildWorld(inv);
            case CHAT -> buildChat(inv);
            // Types without a build method still get the top bar and the back button.
            default -> { }
        }

        // Slot 49 is the middle of the bottom row (row six starts at 45, plus 4).
        inv.setItem(49, GuiUtil.btn(kAction, kValue, Material.BARRIER, "§cBack", List.of("§7Go back"), "BACK", null));
        p.openInventory(inv);
    }

    /**
     * Redraws the previous menu rather than calling open, and never pushes.
     */
    public void goBack(Player p) {
        GuiSession s = session(p);
        // An empty stack means there is nothing to return to, so the inventory is simply closed.
        if (s.getMenuStack().isEmpty()) { p.closeInventory(); return; }
        // Removes the menu being shown; with [MAIN, TP] this leaves [MAIN] and MAIN is redrawn
        // below, while with just [MAIN] the stack empties and the inventory closes.
        s.getMenuStack().pop();
        if (s.getMenuStack().isEmpty()) { p.closeInventory(); return; }
        // peek, not pop, so the previous menu stays as the new top and a later goBack steps back
        // one more level.
        MenuType prev = s.getMenuStack().peek();
        Inventory inv = Bukkit.createInventory(new GuiHolder(prev), 54, title(prev));
        GuiUtil.paint(inv);
        putTopBar(inv, p);
        switch (prev) {
            case MAIN -> buildMain(inv);
            case TARGET_QUICK -> buildTargetQuick(inv);
            case PUNISH -> buildPunish(inv);
            case TP -> buildTp(inv);
            case INVENTORY -> buildInv(inv);
            case MODERATION -> buildMod(inv);
            case SERVER -> buildServer(inv);
            case WORLD -> buildWorld(inv);
            case CHAT -> buildChat(inv);
            default -> { }
        }
        inv.setItem(49, GuiUtil.btn(kAction, kValue, Material.BARRIER, "§cBack", List.of("§7Go back"), "BACK", null));
        p.openInventory(inv);
    }

    /**
     * Titles use a section-sign color code prefix; any type without its own case falls back to the
     * main title.
     */
    private String title(MenuType t) {
        return switch (t) {
            case MAIN -> "§0AdminGUI";
            case TARGET_QUICK -> "§0Target & Quick";
            case PUNISH -> "§0Punishments";
            case TP -> "§0Teleport";
            case INVENTORY -> "§0Inventory";
            case MODERATION -> "§0Moderation";
            case SERVER -> "§0Server Controls";
            case WORLD -> "§0World Tools";
            case CHAT -> "§0Chat Tools";
            default -> "§0AdminGUI";
        };
    }

    /**
     * Top row layout: Home at 0, teleport-back at 3, target picker at 4, clear target at 5, vanish
     * at 8; the remaining top slots keep the background.
     */
    private void putTopBar(Inventory inv, Player p) {
        GuiSession s = session(p);
        // Shows gray "None" when no target is chosen, otherwise the stored name in aqua, so the
        // picker button always reflects session state.
        String t = s.getTargetName() == null ? "§7None" : "§b" + s.getTargetName();
        inv.setItem(0, GuiUtil.btn(kAction, kValue, Material.NETHER_STAR, "§fHome", List.of("§7Main menu"), "OPEN", MenuType.MAIN.name()));
        inv.setItem(3, GuiUtil.btn(kAction, kValue, Material.ENDER_PEARL, "§aBack (Teleport)", List.of("§7Back to last saved spot", "§7(teleports + deaths)"), "BACK_TP", null));
        inv.setItem(4, GuiUtil.btn(kAction, kValue, Material.PAPER, "§eTarget: " + t, List.of("§7Click to type a player name"), "PICK_TARGET", null));
        inv.setItem(5, GuiUtil.btn(kAction, kValue, Material.BARRIER, "§cClear Target", List.of("§7Clear current target"), "CLEAR_TARGET", null));
        inv.setItem(8, GuiUtil.btn(kAction, kValue, Material.GRAY_DYE, "§7Vanish (Self)", List.of("§7Hidden from tab + players", "§7Chat blocked, commands allowed"), "TOGGLE_VANISH", null));
    }

    // Buttons

    private void buildMain(Inventory inv) {
        // Navigation buttons use action OPEN with the MenuType name as value; this menu fills
        // slots 20 to 24 on row three and 30 to 32 on row four.
        inv.setItem(20, GuiUtil.btn(kAction, kValue, Material.COMPASS, "§aTarget & Quick", List.of("§7Fast tools"), "OPEN", MenuType.TARGET_QUICK.name()));
        inv.setItem(21, GuiUtil.btn(kAction, kValue, Material.IRON_SWORD, "§cPunishments", List.of("§7Ban / TempBan / Kick / Mute"), "OPEN", MenuType.PUNISH.name()));
        inv.setItem(22, GuiUtil.btn(kAction, kValue, Material.ENDER_PEARL, "§bTeleport", List.of("§7TP + coords"), "OPEN", MenuType.TP.name()));
        inv.setItem(23, GuiUtil.btn(kAction, kValue, Material.CHEST, "§eInventory", List.of("§7View/Edit Inv + EC"), "OPEN", MenuType.INVENTORY.name()));
        inv.setItem(24, GuiUtil.btn(kAction, kValue, Material.PACKED_ICE, "§9Moderation", List.of("§7Freeze + inspect"), "OPEN", MenuType.MODERATION.name()));
        inv.setItem(30, GuiUtil.btn(kAction, kValue, Material.CLOCK, "§6Server Controls", List.of("§7Time/Weather/Difficulty"), "OPEN", MenuType.SERVER.name()));
        inv.setItem(31, GuiUtil.btn(kAction, kValue, Material.GRASS_BLOCK, "§2World Tools", List.of("§7Kill mobs + lag info"), "OPEN", MenuType.WORLD.name()));
        inv.setItem(32, GuiUtil.btn(kAction, kValue, Material.WRITABLE_BOOK, "§dChat Tools", List.of("§7Mute chat + clear chat"), "OPEN", MenuType.CHAT.name()));
    }

    private void buildTargetQuick(Inventory inv) {
        inv.setItem(20, GuiUtil.btn(kAction, kValue, Material.GOLDEN_APPLE, "§aHeal Target", List.of("§7Needs target"), "HEAL_TARGET", null));
        inv.setItem(21, GuiUtil.btn(kAction, kValue, Material.COOKED_BEEF, "§aFeed Target", List.of("§7Needs target"), "FEED_TARGET", null));
        // Destructive operations use action CONFIRM with the real operation as value, the same
        // string openConfirm later re-attaches to its Confirm button under CONFIRMED.
        inv.setItem(22, GuiUtil.btn(kAction, kValue, Material.LAVA_BUCKET, "§cClear Target Inventory", List.of("§7Needs target", "§cConfirm required"), "CONFIRM", "CLEAR_INV"));
        inv.setItem(23, GuiUtil.btn(kAction, kValue, Material.FEATHER, "§bToggle Fly (Target)", List.of("§7Needs target"), "FLY_TARGET", null));
        inv.setItem(24, GuiUtil.btn(kAction, kValue, Material.FEATHER, "§bToggle Fly (Self)", List.of("§7Toggle your fly"), "FLY_SELF", null));
    }

    private void buildPunish(Inventory inv) {
        // Punishments fill slots 20 to 23 and 29 to 32; prompt actions ask for a reason, and the
        // temp actions open the time picker.
        inv.setItem(20, GuiUtil.btn(kAction, kValue, Material.FEATHER, "§eKick", List.of("§7Reason prompt"), "KICK_PROMPT", null));
        inv.setItem(21, GuiUtil.btn(kAction, kValue, Material.REDSTONE_BLOCK, "§cBan", List.of("§7Reason prompt", "§cConfirm required"), "BAN_PROMPT", null));
        inv.setItem(22, GuiUtil.btn(kAction, kValue, Material.CLOCK, "§cTempBan", List.of("§7Pick time GUI"), "OPEN_TEMPBAN_TIME", null));
        inv.setItem(23, GuiUtil.btn(kAction, kValue, Material.LIME_CONCRETE, "§aUnban", List.of("§7Uses typed target", "§cConfirm required"), "CONFIRM", "UNBAN"));
        inv.setItem(29, GuiUtil.btn(kAction, kValue, Material.PAPER, "§eMute", List.of("§7Reason prompt"), "MUTE_PROMPT", null));
        inv.setItem(30, GuiUtil.btn(kAction, kValue, Material.CLOCK, "§eTempMute", List.of("§7Pick time GUI"), "OPEN_TEMPMUTE_TIME", null));
        inv.setItem(31, GuiUtil.btn(kAction, kValue, Material.LIME_CONCRETE, "§aUnmute", List.of("§7Unmute target"), "UNMUTE", null));
        inv.setItem(32, GuiUtil.btn(kAction, kValue, Material.NAME_TAG, "§6Warn", List.of("§7Reason prompt"), "WARN_PROMPT", null));
    }

    private void buildTp(Inventory inv) {
        // Teleport actions that need a target say so in their lore; coordinates are typed via
        // promptTpCoords.
        inv.setItem(20, GuiUtil.btn(kAction, kValue, Material.ENDER_PEARL, "§bTP to Target", List.of("§7Needs target"), "TP_TO_TARGET", null));
        inv.setItem(21, GuiUtil.btn(kAction, kValue, Material.LEAD, "§bTP Target to You", List.of("§7Needs target"), "TP_HERE_TARGET", null));
        inv.setItem(22, GuiUtil.btn(kAction, kValue, Material.COMPASS, "§bTP to Spawn", List.of("§7World spawn"), "TP_SPAWN", null));
        inv.setItem(23, GuiUtil.btn(kAction, kValue, Material.MAP, "§bTP to Coords", List.of("§7Prompt: x y z [world]"), "TP_COORDS_PROMPT", null));
    }

    private void buildInv(Inventory inv) {
        // View and edit variants share materials and differ only in name color, lore and action
        // string.
        inv.setItem(20, GuiUtil.btn(kAction, kValue, Material.CHEST, "§eView Target Inventory", List.of("§7View-only"), "VIEW_INV", null));
        inv.setItem(21, GuiUtil.btn(kAction, kValue, Material.CHEST, "§aEdit Target Inventory", List.of("§7Edits saved on close"), "EDIT_INV", null));
        inv.setItem(22, GuiUtil.btn(kAction, kValue, Material.ENDER_CHEST, "§eView Target EnderChest", List.of("§7View-only"), "VIEW_EC", null));
        inv.setItem(23, GuiUtil.btn(kAction, kValue, Material.ENDER_CHEST, "§aEdit Target EnderChest", List.of("§7Edits live"), "EDIT_EC", null));
        inv.setItem(24, GuiUtil.btn(kAction, kValue, Material.LAVA_BUCKET, "§cClear Target Inventory", List.of("§cConfirm required"), "CONFIRM", "CLEAR_INV"));
        inv.setItem(25, GuiUtil.btn(kAction, kValue, Material.BUCKET, "§cClear Target EnderChest", List.of("§cConfirm required"), "CONFIRM", "CLEAR_EC"));
    }

    private void buildMod(Inventory inv) {
        // Only two moderation buttons, at slots 20 and 21.
        inv.setItem(20, GuiUtil.btn(kAction, kValue, Material.PACKED_ICE, "§9Freeze / Unfreeze", List.of("§7No move, no break, no fall dmg"), "TOGGLE_FREEZE", null));
        inv.setItem(21, GuiUtil.btn(kAction, kValue, Material.SPYGLASS, "§9Inspect Target", List.of("§7Shows info"), "INSPECT", null));
    }

    private void buildServer(Inventory inv) {
        // Time buttons are on row three, weather on row four, difficulty on row five (40 to 43),
        // and broadcast sits alone at 33; the value names the chosen setting.
        inv.setItem(20, GuiUtil.btn(kAction, kValue, Material.SUNFLOWER, "§6Time: Day", List.of("§7Set day"), "TIME", "DAY"));
        inv.setItem(21, GuiUtil.btn(kAction, kValue, Material.CLOCK, "§6Time: Night", List.of("§7Set night"), "TIME", "NIGHT"));
        inv.setItem(29, GuiUtil.btn(kAction, kValue, Material.WATER_BUCKET, "§6Weather: Clear", List.of("§7Clear weather"), "WEATHER", "CLEAR"));
        inv.setItem(30, GuiUtil.btn(kAction, kValue, Material.WATER_BUCKET, "§6Weather: Rain", List.of("§7Rain"), "WEATHER", "RAIN"));
        inv.setItem(31, GuiUtil.btn(kAction, kValue, Material.WATER_BUCKET, "§6Weather: Thunder", List.of("§7Thunder"), "WEATHER", "THUNDER"));
        inv.setItem(40, GuiUtil.btn(kAction, kValue, Material.IRON_HELMET, "§6Difficulty: Peaceful", List.of("§7Set peaceful"), "DIFF", "PEACEFUL"));
        inv.setItem(41, GuiUtil.btn(kAction, kValue, Material.STONE_SWORD, "§6Difficulty: Easy", List.of("§7Set easy"), "DIFF", "EASY"));
        inv.setItem(42, GuiUtil.btn(kAction, kValue, Material.IRON_SWORD, "§6Difficulty: Normal", List.of("§7Set normal"), "DIFF", "NORMAL"));
        inv.setItem(43, GuiUtil.btn(kAction, kValue, Material.DIAMOND_SWORD, "§6Difficulty: Hard", List.of("§7Set hard"), "DIFF", "HARD"));
        inv.setItem(33, GuiUtil.btn(kAction, kValue, Material.BOOK, "§6Broadcast", List.of("§7Prompt message"), "BROADCAST_PROMPT", null));
    }

    private void buildWorld(Inventory inv) {
        // All three mob-kill variants go through the confirm dialog, while lag info at 24 acts
        // immediately.
        inv.setItem(20, GuiUtil.btn(kAction, kValue, Material.ZOMBIE_SPAWN_EGG, "§2Kill Mobs (All)", List.of("§cConfirm required"), "CONFIRM", "KILL_MOBS_ALL"));
        inv.setItem(21, GuiUtil.btn(kAction, kValue, Material.CREEPER_SPAWN_EGG, "§2Kill Mobs (Hostile)", List.of("§cConfirm required"), "CONFIRM", "KILL_MOBS_HOSTILE"));
        inv.setItem(22, GuiUtil.btn(kAction, kValue, Material.COW_SPAWN_EGG, "§2Kill Mobs (Passive)", List.of("§cConfirm required"), "CONFIRM", "KILL_MOBS_PASSIVE"));
        inv.setItem(24, GuiUtil.btn(kAction, kValue, Material.REDSTONE, "§2Lag Info", List.of("§7Entity counts"), "LAG_INFO", null));
    }

    private void buildChat(Inventory inv) {
        // Slot 22 is left empty between the mute toggle and the announce prompt.
        inv.setItem(20, GuiUtil.btn(kAction, kValue, Material.PAPER, "§dClear Chat", List.of("§7Silent clear"), "CLEAR_CHAT", null));
        inv.setItem(21, GuiUtil.btn(kAction, kValue, Material.BARRIER, "§dMute Chat Toggle", List.of("§7Toggle global mute"), "TOGGLE_CHAT_MUTE", null));
        inv.setItem(23, GuiUtil.btn(kAction, kValue, Material.BOOK, "§dAdmin Announce", List.of("§7Prompt message"), "ANNOUNCE_PROMPT", null));
    }

    /**
     * Returns null after messaging the actor when no usable target is set (null or only
     * whitespace), so callers must stop on null.
     */
    public String requireTarget(Player actor) {
        String t = session(actor).getTargetName();
        if (t == null || t.isBlank()) { actor.sendMessage("§cPick a player first."); return null; }
        return t;
    }

    /**
     * Starts a typed-name prompt; whatever the player types becomes the session target and
     * returnMenu is reopened.
     */
    public void startPickTarget(Player p, MenuType returnMenu) {
        input.requestText(p, returnMenu, "§bPick Player", "§7Type a name (or §ccancel§7)", text -> {
            // All whitespace is removed, not just the ends: " Steve 99 " becomes "Steve99"; the
            // name is not checked against online players.
            String name = text.trim().replaceAll("\\s+", "");
            // Input that was only spaces ends up empty here and is rejected without changing the
            // current target.
            if (name.isEmpty()) { p.sendMessage("§cInvalid name."); open(p, returnMenu); return; }
            session(p).setTargetName(name);
            p.sendMessage("§aTarget set to §b" + name);
            open(p, returnMenu);
        }, 30);
    }

    public void promptTpCoords(Player p) {
        input.requestText(p, MenuType.TP, "§bTP Coords", "§7x y z [world] (or cancel)", text -> {
            // Splitting on runs of whitespace makes "100  64 -20 world_nether" four tokens; tokens
            // after the fourth are ignored.
            String[] a = text.trim().split("\\s+");
            if (a.length < 3) { p.sendMessage("§cUse: x y z [world]"); open(p, MenuType.TP); return; }
            try {
                double x = Double.parseDouble(a[0]);
                double y = Double.parseDouble(a[1]);
                double z = Double.parseDouble(a[2]);
                // A fourth token picks a world by name; without it the player's current world is
                // used.
                World w = a.length >= 4 ? Bukkit.getWorld(a[3]) : p.getWorld();
                if (w == null) { p.sendMessage("§cWorld not found."); open(p, MenuType.TP); return; }
                // Going through teleportRemember stores the current spot first, so Back (Teleport)
                // can return here.
                teleportRemember(p, new Location(w, x, y, z));
                open(p, MenuType.TP);
            } catch (NumberFormatException ex) {
                p.sendMessage("§cInvalid numbers.");
                open(p, MenuType.TP);
            }
        }, 30);
    }

    public void promptBroadcast(Player p) {
        input.requestText(p, MenuType.SERVER, "§6Broadcast", "§7Type message (or cancel)", text -> {
            // The typed text is broadcast as-is after a gold prefix, then the server menu is
            // reopened.
            Bukkit.broadcastMessage("§6[Broadcast] §f" + text);
            open(p, MenuType.SERVER);
        }, 30);
    }

    public void promptAnnounce(Player p) {
        input.requestText(p, MenuType.CHAT, "§dAnnounce", "§7Type message (or cancel)", text -> {
            // Same as promptBroadcast but with an admin prefix and the chat menu as the return
            // point.
            Bukkit.broadcastMessage("§d[Admin] §f" + text);
            open(p, MenuType.CHAT);
        }, 30);
    }

    /**
     * Unlike the other prompts, no menu is reopened here; the caller's consumer gets the raw text
     * and decides what follows.
     */
    public void promptReason(Player p, MenuType returnMenu, String title, Consumer<String> onReason) {
        input.requestText(p, returnMenu, title, "§7Type reason (or cancel)", onReason, 30);
    }

    public void teleportRemember(Player p, Location to) {
        // The current location is pushed before moving, so back.pop later yields the spot the
        // player left.
        back.push(p, p.getLocation());
        p.teleport(to);
    }

    public void doBackTeleport(Player p) {
        // A null result means no saved location; this teleport is not itself pushed, so repeated
        // presses walk further back through history.
        Location loc = back.pop(p);
        if (loc == null) { p.sendMessage("§cNo back location saved."); return; }
        p.teleport(loc);
        p.sendMessage("§aTeleported back.");
    }

    public void toggleFly(Player p) {
        boolean now = !p.getAllowFlight();
        p.setAllowFlight(now);
        // Without clearing the flying flag, a player who was in the air when fly is disabled would
        // keep hovering until landing.
        if (!now && p.isFlying()) p.setFlying(false);
        p.sendMessage(now ? "§aFly enabled." : "§cFly disabled.");
    }

    public void toggleVanishSelf(Player p) {
        // Checked here as well, so the vanish toggle requires admingui.vanish wherever it is
        // called from.
        if (!p.hasPermission("admingui.vanish")) { p.sendMessage("§cNo permission."); return; }
        vanish.setVanished(p, !vanish.isVanished(p));
    }

    /**
     * Heal restores health to the maximum and also does everything feed does: food and saturation
     * to 20.
     */
    public void heal(Player t) { t.setHealth(t.getMaxHealth()); t.setFoodLevel(20); t.setSaturation(20f); }
    public void feed(Player t) { t.setFoodLevel(20); t.setSaturation(20f); }

    /**
     * Three-row dialog: Confirm at 11 carries confirmValue under CONFIRMED, and Cancel at 15
     * reuses the BACK action; the holder also stores the value.
     */
    public void openConfirm(Player p, String confirmValue) {
        Inventory inv = Bukkit.createInventory(new ConfirmHolder(confirmValue), 27, "§0Confirm");
        GuiUtil.paintSmall(inv);
        inv.setItem(11, GuiUtil.btn(kAction, kValue, Material.LIME_CONCRETE, "§aConfirm", List.of("§7Do it."), "CONFIRMED", confirmValue));
        inv.setItem(15, GuiUtil.btn(kAction, kValue, Material.RED_CONCRETE, "§cCancel", List.of("§7Go back."), "BACK", null));
        p.openInventory(inv);
    }

    /**
     * mode is kept in the TimeHolder, and each button's value is a duration in milliseconds as a
     * decimal string.
     */
    public void openTimePicker(Player p, String mode) {
        Inventory inv = Bukkit.createInventory(new TimeHolder(mode), 27, "§0Pick Time");
        GuiUtil.paintSmall(inv);
        // Long literals keep the products from overflowing int: 5 minutes is 300000, but 30 days
        // is 2592000000, which is above the int maximum 2147483647.
        inv.setItem(10, GuiUtil.btn(kAction, kValue, Material.CLOCK, "§e5 minutes", List.of(), "PICK_TIME", String.valueOf(5L * 60L * 1000L)));
        inv.setItem(11, GuiUtil.btn(kAction, kValue, Material.CLOCK, "§e15 minutes", List.of(), "PICK_TIME", String.valueOf(15L * 60L * 1000L)));
        inv.setItem(12, GuiUtil.btn(kAction, kValue, Material.CLOCK, "§e1 hour", List.of(), "PICK_TIME", String.valueOf(60L * 60L * 1000L)));
        inv.setItem(13, GuiUtil.btn(kAction, kValue, Material.CLOCK, "§e6 hours", List.of(), "PICK_TIME", String.valueOf(6L * 60L * 60L * 1000L)));
        inv.setItem(14, GuiUtil.btn(kAction, kValue, Material.CLOCK, "§e1 day", List.of(), "PICK_TIME", String.valueOf(24L * 60L * 60L * 1000L)));
        inv.setItem(15, GuiUtil.btn(kAction, kValue, Material.CLOCK, "§e7 days", List.of(), "PICK_TIME", String.valueOf(7L * 24L * 60L * 60L * 1000L)));
        inv.setItem(16, GuiUtil.btn(kAction, kValue, Material.CLOCK, "§e30 days", List.of(), "PICK_TIME", String.valueOf(30L * 24L * 60L * 60L * 1000L)));
        inv.setItem(22, GuiUtil.btn(kAction, kValue, Material.BARRIER, "§cBack", List.of("§7Go back"), "BACK", null));
        p.openInventory(inv);
    }

    /**
     * Adds a name ban with the actor's name as source; a null expires makes it permanent under
     * Bukkit's BanList rules.
     */
    public void banName(Player actor, String name, String reason, Date expires) {
        Bukkit.getBanList(BanList.Type.NAME).addBan(name, reason, expires, actor.getName());
        Player online = Bukkit.getPlayerExact(name);
        // Only an online player whose name matches exactly is kicked; a null reason falls back to
        // "Banned.".
        if (online != null) online.kickPlayer(reason == null ? "Banned." : reason);
    }

    public void unbanName(String name) {
        // Lifts a ban by name only; an online player is not affected.
        Bukkit.getBanList(BanList.Type.NAME).pardon(name);
    }

    /**
     * Exposes the moderation manager from the constructor.
     */
    public ModerationManager moderation() { return mod; }
}
