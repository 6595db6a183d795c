// Stand-in for a Minecraft server: loads one plugin jar as a server does, then plays the players' typed actions.
package org.bukkit;

import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketContainer;
import java.io.*;
import java.net.*;
import java.util.*;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandSendEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Unlike Bukkit's Server, an interface that the server software implements, this is a concrete
 * class with its own main method, and tab and chat fire the plugin's listeners directly for a
 * given player instead of reacting to a connected client.
 */
public class Server {
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final PluginManager pluginManager = new PluginManager();

    public ConsoleCommandSender getConsoleSender() { return console; }

    public PluginManager getPluginManager() { return pluginManager; }

    public static void main(String[] args) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader());
        YamlConfiguration description = YamlConfiguration.loadConfiguration(new InputStreamReader(loader.findResource("plugin.yml").openStream()));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getString("main")).getDeclaredConstructor().newInstance();
        plugin.setDataFolder(new File("plugins", description.getString("name")));
        plugin.onEnable();
        List<String> commands = Arrays.asList(args).subList(1, args.length);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] action = line.split(" ", 3);
            Player player = new Player(action[0], List.of(action[1].split(",")));
            if (action[2].equals("TAB")) {
                System.out.println(action[0] + " can tab-complete " + tab(player, commands));
            } else if (chat(player, action[2])) {
                System.out.println(action[0] + " sent the server: " + action[2]);
            }
        }
        plugin.onDisable();
    }

    public static Collection<String> tab(Player player, Collection<String> commands) throws ReflectiveOperationException {
        PlayerCommandSendEvent event = new PlayerCommandSendEvent(player, new ArrayList<>(commands));
        Bukkit.getServer().getPluginManager().callEvent(event);
        return event.getCommands();
    }

    // Tells whether the chat reached the server, that is, no packet listener cancelled it.
    public static boolean chat(Player player, String text) {
        return !ProtocolLibrary.getProtocolManager().receiveClientPacket(player, new PacketContainer(text));
    }
}
