/*
 * Loads the plug-in named in plugin.yml, then turns each typed line into the events and command
 * calls a Paper server would make.
 */
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Consumer;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for a Paper server, which no registry here serves: loads the plug-in from its
 * plugin.yml and runs it against the in-memory org.bukkit stand-in, driven by typed lines (see
 * the README). Everything players receive, and what each line shows, goes to one output.
 */
public class StandInServer {
    private static final String USAGE = "Lines: join NAME [op|PERMISSION...] | quit NAME | NAME /COMMAND | console /COMMAND | NAME chat TEXT"
            + " | NAME click|drag SLOT | NAME close | NAME move X Y Z | NAME break | NAME fall DAMAGE | give NAME MATERIAL [AMOUNT]"
            + " | spawn WORLD zombie|cow|villager|item X Y Z | wait TICKS | show NAME | look NAME | world NAME";

    public final Map<String, Player> players = new LinkedHashMap<>();
    public final Map<String, World> worlds = new LinkedHashMap<>();
    public final BanList bans = new BanList();
    public final PluginManager pluginManager = new PluginManager();
    public final BukkitScheduler scheduler = new BukkitScheduler();
    public final JavaPlugin plugin;
    private final Consumer<String> out;

    /** The console holds every permission. */
    private final CommandSender console = new CommandSender() {
        @Override public String getName() { return "console"; }
        @Override public void sendMessage(String message) { print("[console] " + message); }
        @Override public boolean hasPermission(String permission) { return true; }
    };

    /** Starts a fresh server with the plug-in enabled; it becomes the one Bukkit answers for. */
    @SuppressWarnings("unchecked")
    public StandInServer(Consumer<String> out) throws ReflectiveOperationException {
        this.out = out;
        Bukkit.setServer(this);
        worlds.put("world", new World("world"));
        worlds.put("world_nether", new World("world_nether"));
        Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
        Map<String, PluginCommand> commands = new HashMap<>();
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) yml.getOrDefault("commands", Map.of());
        // Only each command's permission is read, so plugin.yml aliases, usage and permission
        // messages have no effect here.
        declared.forEach((name, c) -> commands.put(name, new PluginCommand(c == null ? null : (String) c.get("permission"))));
        plugin.init((String) yml.get("name"), commands);
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(System.out::println);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) server.line(line);
    }

    /** Prints with the colour codes stripped. */
    public void print(String text) { out.accept(text.replaceAll("§.", "")); }

    /** Removes a player who quits or is kicked, closing what they had open first. */
    public void leave(Player p, String kickReason) {
        p.closeInventory();
        players.remove(p.getName().toLowerCase());
        print(p.getName() + (kickReason == null ? " left." : " was kicked: " + kickReason));
    }

    /** Carries out one line, then runs one scheduler tick (or as many as a wait line asks). */
    public void line(String line) {
        String[] a = line.trim().split(" +", 3);
        long ticks = 1;
        try {
            switch (a[0]) {
                case "" -> { }
                case "join" -> join(a[1], a.length > 2 ? Set.of(a[2].split(" +")) : Set.of());
                case "wait" -> ticks = Long.parseLong(a[1]);
                case "console" -> command(console, String.join(" ", Arrays.copyOfRange(a, 1, a.length)));
                case "spawn" -> spawn(a[1], line.trim().split(" +"));
                case "world" -> world(Bukkit.getWorld(a[1]));
                case "quit", "show", "look", "give" -> {
                    Player p = online(a[1]);
                    if (p == null) return;
                    switch (a[0]) {
                        case "quit" -> leave(p, null);
                        case "show" -> show(p);
                        case "look" -> look(p);
                        default -> give(p, a[2].split(" +"));
                    }
                }
                default -> {
                    String verb = a[1];
                    Player p = online(a[0]);
                    if (p == null) return;
                    if (verb.startsWith("/")) playerCommand(p, String.join(" ", Arrays.copyOfRange(a, 1, a.length)));
                    else act(p, verb, a.length > 2 ? a[2] : "");
                }
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException ex) {
            print(USAGE);
        } finally {
            // A real server ticks twenty times a second on its own, but here ticks run only after
            // each line, so scheduled tasks wait for input.
            for (long i = 0; i < ticks; i++) scheduler.tick();
        }
    }

    private Player online(String name) {
        Player p = Bukkit.getPlayerExact(name);
        if (p == null) print(name + " is not online.");
        return p;
    }

    private void join(String name, Set<String> permissions) {
        String reason = bans.banReason(name);
        if (reason != null) { print(name + " can't join: " + reason); return; }
        // Every join starts at the main world's spawn with empty inventories, whereas a real
        // server restores the player's saved location and data.
        Player p = new Player(name, permissions, worlds.get("world").getSpawnLocation());
        players.put(name.toLowerCase(), p);
        print(name + " joined.");
        pluginManager.callEvent(new PlayerJoinEvent(p));
    }

    private void playerCommand(Player p, String message) {
        if (pluginManager.callEvent(new PlayerCommandPreprocessEvent(p, message)).isCancelled()) return;
        command(p, message);
    }

    /** A command from plugin.yml, else the server's own private message, else unknown. */
    private void command(CommandSender sender, String message) {
        String[] parts = message.substring(1).split(" +");
        String label = parts[0].toLowerCase();
        String[] args = Arrays.copyOfRange(parts, 1, parts.length);
        PluginCommand cmd = plugin.getCommand(label);
        if (cmd != null) {
            if (cmd.getPermission() != null && !sender.hasPermission(cmd.getPermission())) { sender.sendMessage("§cYou do not have permission to use this command."); return; }
            // The executor's boolean result is ignored, whereas Paper sends the plugin.yml usage
            // text when it is false.
            cmd.getExecutor().onCommand(sender, cmd, label, args);
        } else if (label.matches("msg|w|tell") && args.length >= 2) {
            Player to = Bukkit.getPlayerExact(args[0]);
            if (to == null) { sender.sendMessage("No player was found."); return; }
            to.sendMessage(sender.getName() + " whispers to you: " + String.join(" ", Arrays.copyOfRange(args, 1, args.length)));
        } else {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
        }
    }

    private void act(Player p, String verb, String rest) {
        String name = p.getName();
        switch (verb) {
            case "chat" -> {
                AsyncPlayerChatEvent e = pluginManager.callEvent(new AsyncPlayerChatEvent(p, rest));
                if (!e.isCancelled()) Bukkit.broadcastMessage("<" + name + "> " + e.getMessage());
            }
            case "click", "drag" -> {
                Inventory top = p.getTopInventory();
                if (top == null) { print(name + " has no inventory open."); return; }
                int raw = Integer.parseInt(rest);
                // Raw slots past the open inventory reach into the player's own storage.
                Inventory clicked = raw < top.getSize() ? top : p.getInventory();
                // In Paper, raw slots after the top inventory start at storage slot 9 and end with
                // hotbar slots 0 to 8, but here they map straight to slots 0 onward.
                int slot = raw < top.getSize() ? raw : raw - top.getSize();
                if (verb.equals("drag")) {
                    if (pluginManager.callEvent(new InventoryDragEvent(p, top, Set.of(raw))).isCancelled()) return;
                    clicked.setItem(slot, p.getItemOnCursor());
                    p.setItemOnCursor(null);
                    return;
                }
                if (pluginManager.callEvent(new InventoryClickEvent(p, top, clicked, slot)).isCancelled()) return;
                // Each click swaps the cursor and the slot whole, with none of Paper's click
                // types, stack merging or shift-moves.
                ItemStack held = p.getItemOnCursor();
                p.setItemOnCursor(clicked.getItem(slot));
                clicked.setItem(slot, held);
            }
            case "close" -> p.closeInventory();
            case "move" -> {
                String[] xyz = rest.split(" +");
                Location from = p.getLocation();
                Location to = new Location(from.getWorld(), Double.parseDouble(xyz[0]), Double.parseDouble(xyz[1]), Double.parseDouble(xyz[2]));
                PlayerMoveEvent e = pluginManager.callEvent(new PlayerMoveEvent(p, from, to));
                if (!e.isCancelled()) p.setLocation(e.getTo());
            }
            case "break" -> print(name + (pluginManager.callEvent(new BlockBreakEvent(p)).isCancelled() ? " could not break the block." : " broke the block."));
            case "fall" -> {
                double damage = Double.parseDouble(rest);
                if (pluginManager.callEvent(new EntityDamageEvent(p, EntityDamageEvent.DamageCause.FALL)).isCancelled()) { print(name + " took no damage."); return; }
                // Armour does not reduce the damage, and a death here drops no items and fires no
                // respawn event before the player is moved back to spawn.
                p.setHealth(Math.max(0, p.getHealth() - damage));
                print(name + " took " + damage + " damage.");
                if (p.getHealth() > 0) return;
                pluginManager.callEvent(new PlayerDeathEvent(p));
                print(name + " died and respawned.");
                p.setLocation(worlds.get("world").getSpawnLocation());
                p.setHealth(p.getMaxHealth());
                p.setFoodLevel(20);
            }
            default -> print(USAGE);
        }
    }

    private void give(Player p, String[] a) {
        ItemStack item = new ItemStack(Material.valueOf(a[0].toUpperCase()), a.length > 1 ? Integer.parseInt(a[1]) : 1);
        // The stack goes whole into the first empty storage slot and never merges with a like
        // stack, as Paper's /give does.
        for (int i = 0; i < 36; i++) {
            if (p.getInventory().getItem(i) == null) { p.getInventory().setItem(i, item); return; }
        }
        print(p.getName() + "'s inventory is full.");
    }

    private void spawn(String worldName, String[] a) {
        Location l = new Location(Bukkit.getWorld(worldName), Double.parseDouble(a[3]), Double.parseDouble(a[4]), Double.parseDouble(a[5]));
        if (l.getWorld() == null) { print("No such world."); return; }
        l.getWorld().mobs.add(switch (a[2]) {
            case "zombie" -> new Monster("zombie", l);
            case "cow" -> new Animals("cow", l);
            case "villager" -> new LivingEntity("villager", l);
            case "item" -> new Entity("item", l);
            default -> throw new IllegalArgumentException(a[2]);
        });
    }

    private void show(Player p) {
        StringBuilder seen = new StringBuilder();
        for (Player o : players.values()) if (o != p && p.canSee(o)) seen.append(' ').append(o.getName());
        print(p.getName() + ": " + p.getLocation() + ", health " + p.getHealth() + "/" + p.getMaxHealth() + ", food " + p.getFoodLevel()
                + ", saturation " + p.getSaturation() + ", " + p.getGameMode() + ", allow-flight " + p.getAllowFlight() + ", flying " + p.isFlying()
                + ", sees:" + seen + ", inventory " + slots(p.getInventory()) + ", ender chest " + slots(p.getEnderChest()));
    }

    private static String slots(Inventory inv) {
        StringBuilder s = new StringBuilder("{");
        for (int i = 0; i < inv.getSize(); i++) {
            ItemStack it = inv.getItem(i);
            if (it != null) s.append(s.length() > 1 ? ", " : "").append(i).append('=').append(it.getType()).append(" x").append(it.getAmount());
        }
        return s.append('}').toString();
    }

    /** Lists the open inventory's items, leaving out blank-named filler. */
    private void look(Player p) {
        Inventory top = p.getTopInventory();
        if (top == null) { print(p.getName() + " has no inventory open."); return; }
        print(p.getName() + " looks at: " + top.getTitle());
        for (int i = 0; i < top.getSize(); i++) {
            ItemStack it = top.getItem(i);
            if (it == null) continue;
            ItemMeta m = it.getItemMeta();
            String name = m.getDisplayName() == null ? "" : m.getDisplayName();
            if (name.isBlank() && m.getPersistentDataContainer().getKeys().isEmpty() && it.hasItemMeta()) continue;
            StringBuilder s = new StringBuilder("  " + i + " " + it.getType() + " x" + it.getAmount() + " \"" + name + "\"");
            for (NamespacedKey k : m.getPersistentDataContainer().getKeys()) {
                s.append(' ').append(k.getKey()).append('=').append(m.getPersistentDataContainer().get(k, PersistentDataType.STRING));
            }
            print(s.toString());
        }
    }

    private void world(World w) {
        if (w == null) { print("No such world."); return; }
        Map<String, Integer> kinds = new TreeMap<>();
        for (Entity e : w.getEntities()) kinds.merge(e.kind, 1, Integer::sum);
        print(w.getName() + ": time " + w.getTime() + ", storm " + w.hasStorm() + ", thundering " + w.isThundering()
                + ", difficulty " + w.getDifficulty() + ", entities " + kinds);
    }
}
