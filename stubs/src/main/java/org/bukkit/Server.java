// Stand-in for a Minecraft server, not the real thing: loads plug-ins and runs console lines, clicks and ticks.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    /** Each timer task with its next tick and its period. */
    private final Map<Runnable, long[]> timers = new LinkedHashMap<>();
    private final File pluginsFolder;
    private long currentTick;

    public Server(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
        Bukkit.server = this;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    /** A player joins at his first mention. */
    public Player getPlayer(String name) {
        return players.computeIfAbsent(name, Player::new);
    }

    /** Loads and enables the plug-in whose plugin.yml the loader holds. */
    public void load(ClassLoader loader) throws Exception {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        Map<String, PluginCommand> declared = new HashMap<>();
        for (Object command : ((Map<?, ?>) description.getOrDefault("commands", Map.of())).keySet()) {
            declared.put((String) command, new PluginCommand((String) command));
        }
        commands.putAll(declared);
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, name), declared);
        pluginManager.addPlugin(name, plugin);
        plugin.onEnable();
    }

    /** Runs a command line, without its slash, for the sender. */
    public void dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" ", -1);
        PluginCommand command = commands.get(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command");
            return;
        }
        try {
            // The executor's result is ignored; Bukkit sends the command's usage when it returns
            // false.
            command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (RuntimeException e) {
            sender.sendMessage("An internal error occurred while attempting to perform this command");
            e.printStackTrace(System.out);
        }
    }

    /** What the command's completer offers for the last word of the line; null when it offers nothing of its own. */
    public List<String> tabComplete(CommandSender sender, String line) {
        String[] words = line.split(" ", -1);
        PluginCommand command = commands.get(words[0]);
        // A null list stays null here; Bukkit then offers player names instead.
        return command == null ? null : command.getTabCompleter().onTabComplete(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /** The player clicks a slot of the inventory he has open; returns the event as the listeners left it. */
    public InventoryClickEvent click(Player player, int slot) {
        InventoryClickEvent event = new InventoryClickEvent(player, player.getOpenInventory(), slot);
        pluginManager.callEvent(event);
        return event;
    }

    /** A delay of 0 runs the task on the next tick. */
    public void scheduleTimer(Runnable task, long delay, long period) {
        timers.put(task, new long[] {currentTick + Math.max(delay, 1), period});
    }

    /** Lets the ticks pass, running each task whose tick has come. */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            currentTick++;
            timers.forEach((task, timer) -> {
                if (timer[0] > currentTick) return;
                timer[0] += timer[1];
                try {
                    task.run();
                } catch (RuntimeException e) {
                    System.out.println("WARNING: a task threw " + e);
                }
            });
        }
    }

    /** Starts with the plug-in jars named and runs each line of standard input. */
    public static void main(String[] jars) throws Exception {
        Server server = new Server(new File("plugins"));
        for (String jar : jars) {
            server.load(new URLClassLoader(new URL[] {new File(jar).toURI().toURL()}, Server.class.getClassLoader()));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            System.out.println("> " + line);
            String[] said = line.trim().split(": ", 2);
            if (said[0].startsWith("tick ")) {
                server.tick(Integer.parseInt(said[0].substring(5)));
            } else if (said.length == 1) {
                server.dispatchCommand(server.console, said[0]);
            } else {
                Player player = server.getPlayer(said[0]);
                if (said[1].startsWith("/")) {
                    server.dispatchCommand(player, said[1].substring(1));
                } else if (said[1].startsWith("click ")) {
                    InventoryClickEvent event = server.click(player, Integer.parseInt(said[1].substring(6)));
                    System.out.println(said[0] + " clicks " + event.getCurrentItem() + (event.isCancelled() ? ": cancelled" : ": not cancelled"));
                } else if (said[1].startsWith("tab ")) {
                    System.out.println(said[0] + " is offered " + server.tabComplete(player, said[1].substring(4) + " "));
                }
            }
        }
    }
}
