// Stand-in for the Bukkit server that loads the plug-in and reads players' actions from standard input; not a real server.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final PrintStream out;
    private final PluginManager pluginManager;
    private final CommandSender console;
    private final Map<String, Player> players = new LinkedHashMap<>();
    private JavaPlugin plugin;
    private Set<String> commands;

    public Server(PrintStream out) {
        this.out = out;
        this.pluginManager = new PluginManager(out);
        this.console = message -> out.println("console: " + message);
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new PrintStream(System.out, true, StandardCharsets.UTF_8));
        server.load(new URLClassLoader(new URL[] {Path.of(args[0]).toUri().toURL()}, Server.class.getClassLoader()));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank()) {
                server.handle(line.trim());
            }
        }
        server.plugin.onDisable();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /** Reads plugin.yml from the loader, creates its main class and enables it. */
    @SuppressWarnings("unchecked")
    public void load(ClassLoader loader) throws Exception {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        commands = ((Map<String, Object>) description.get("commands")).keySet();
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.setServer(this);
        plugin.onEnable();
        out.println("Enabled " + description.get("name") + " " + description.get("version"));
    }

    /** One action: "join NAME [op]", "NAME /COMMAND [ARGS]", "NAME click SLOT", "NAME chat TEXT" or "NAME inv". */
    public void handle(String line) {
        String[] words = line.split(" ", 3);
        Player player = players.get(words[0]);
        CommandSender sender = words[0].equals("console") ? console : player;
        if (words[0].equals("join") && words.length > 1) {
            players.put(words[1], new Player(words[1], words.length > 2 && words[2].equals("op"), out));
            out.println(words[1] + " joined");
        } else if (sender != null && words.length > 1 && words[1].startsWith("/")) {
            command(sender, line.substring(words[0].length() + 2).split(" "));
        } else if (player != null && words.length > 2 && words[1].equals("click")) {
            click(player, Integer.parseInt(words[2]));
        } else if (player != null && words.length > 2 && words[1].equals("chat")) {
            chat(player, words[2]);
        } else if (player != null && line.equals(words[0] + " inv")) {
            player.show("has", player.getInventory());
        } else {
            out.println("Not understood: " + line);
        }
    }

    private void command(CommandSender sender, String[] typed) {
        // Unlike Bukkit, commands match only by lower-cased name, with no aliases or plugin.yml
        // permission checks, and an unknown one gets a fixed reply.
        if (!commands.contains(typed[0].toLowerCase())) {
            sender.sendMessage("Unknown command");
            return;
        }
        try {
            // The result is ignored, while Bukkit sends the command's usage text from plugin.yml
            // when onCommand returns false.
            plugin.onCommand(sender, new Command(), typed[0], Arrays.copyOfRange(typed, 1, typed.length));
        } catch (RuntimeException e) {
            out.println("Could not pass command /" + typed[0] + " to the plug-in");
            e.printStackTrace(out);
        }
    }

    private void click(Player player, int slot) {
        Inventory top = player.getOpenInventory();
        Inventory clicked = top;
        if (top == null || slot >= top.getSize()) {
            clicked = player.getInventory();
            slot -= top == null ? 0 : top.getSize();
        }
        InventoryClickEvent event = new InventoryClickEvent(player, clicked, top, clicked.getItem(slot));
        pluginManager.callEvent(event);
        out.println(player.getName() + " click " + (event.isCancelled() ? "cancelled" : "allowed"));
    }

    private void chat(Player player, String text) {
        PlayerChatEvent event = new PlayerChatEvent(player, text);
        pluginManager.callEvent(event);
        if (!event.isCancelled()) {
            for (Player each : players.values()) {
                // Sends the typed text in a fixed <name> form to every player, while Bukkit uses
                // the event's format, message and recipients.
                each.sendMessage("<" + player.getName() + "> " + text);
            }
        }
    }
}
