package nz.co.solveza.minecraft.commandblocker;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.ProtocolManager;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandSendEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {


    private static Main instance;


    @Override
    public void onEnable() {
        sendConsole(ChatColor.RED + "Plugin is Loading");
        // Set before packetListener() registers, because the packet handler reads the config
        // through getInstance().
        instance = this;
        sendConsole(ChatColor.YELLOW + "Loading Config");
        getConfig().options().copyDefaults(true);
        sendConsole(ChatColor.YELLOW + "Registering Listeners");
        this.getServer().getPluginManager().registerEvents(this, this);
        packetListener();
        saveDefaultConfig();
        sendConsole(ChatColor.GREEN + "Plugin has Loaded ok");
    }

    @Override
    public void onDisable() {
    }

    public static Main getInstance(){
        return instance;
    }

    //Send Message to Console
    public static void sendConsole(String message) {
        Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + "{CommandBlocker} " + ChatColor.RESET +  message);
    }


    /*
    Bukkit way: filters the commands sent to the client for tab completion
     */
    @EventHandler
    public void onPlayerTab(PlayerCommandSendEvent e) {
        Player p = e.getPlayer();
        // Operators skip all filtering and keep every command.
        if (!p.isOp()) {
            boolean found = false;
            // Deep keys, so a nested section "a.b" is checked as permission "CommandBlocker.a.b".
            Set<String> perms = getConfig().getConfigurationSection("").getKeys(true); //Get All Keys for the permissions
            for (String perm : perms) {
                if (p.hasPermission("CommandBlocker." + perm)) {
                    found = true;
                    // Each matched group strips whatever its own list lacks, so a player with
                    // several groups keeps only commands allowed by all of them. With groups a
                    // [spawn, home] and b [spawn], only spawn remains.
                    Collection<String> commands = e.getCommands(); //Get all commands the Bukkit level recognizes
                    List<String> AllowedCommands = this.getConfig().getStringList(perm); //Get the List of commands allowed
                    List<String> blockedCommands = new ArrayList<String>(); //create a blank array list
                    for(Iterator<String> iterator = commands.iterator(); iterator.hasNext(); ) {
                        String Command = iterator.next().toLowerCase();
                        // Names are lowercased before lookup, so config entries only match when
                        // written in lowercase.
                        if (!AllowedCommands.contains(Command)) {
                            blockedCommands.add(Command); //Add command to the blocked list if it isnt in our allowed list
                        }
                    }
                    e.getCommands().removeAll(blockedCommands); //remove all the commands that are not in the allowed list
                }
            }
            // A player with no CommandBlocker permission is sent an empty command list.
            if (!found) {
                Collection<String> commands = e.getCommands(); //Get all commands the Bukkit level recognizes
                List<String> blockedCommands = new ArrayList<String>(); //create a blank array list
                for(Iterator<String> iterator = commands.iterator(); iterator.hasNext(); ) {
                    String Command = iterator.next().toLowerCase();
                    blockedCommands.add(Command); //No permission found, so every command is blocked
                }
                e.getCommands().removeAll(blockedCommands); //remove all the blocked commands
            }
        }
    }

    /*
    Packet Listener that catches chat packets bypassing bukkits API
     */
    private void packetListener(){
        ProtocolManager manager = ProtocolLibrary.getProtocolManager();
        manager.addPacketListener(new PacketAdapter(this, PacketType.Play.Client.CHAT) {
            @Override
            public void onPacketReceiving(PacketEvent event) {
                PacketContainer packet = event.getPacket();
                String message = packet.getStrings().read(0);
                // Only chat starting with "/" counts as a command; ordinary chat passes through.
                if (message.startsWith("/")){
                    // Every slash is removed, not just the leading one, then the first word is
                    // checked. "/home set" gives "home".
                    String command = message.replace("/","");
                    String[] split = command.split("\\s+");
                    Player p = event.getPlayer();
                    if (!p.isOp()){
                        boolean found = false;
                        Set<String> perms = Main.getInstance().getConfig().getConfigurationSection("").getKeys(true); //Get All Keys for the permissions
                        for (String perm : perms) {
                            if (p.hasPermission("CommandBlocker." + perm)) {
                                found = true;
                                List<String> commands = Main.getInstance().getConfig().getStringList(perm); //Get the List of commands allowed
                                // Exact-case match against the config list, unlike the tab filter,
                                // which lowercases.
                                if (!commands.contains(split[0])){
                                    // The packet is cancelled, so the server never runs the
                                    // command. The reply is the same text used when no permission
                                    // matches.
                                    event.setCancelled(true);
                                    event.getPlayer().sendMessage("Unknown command. Type \"/help\" for help.");
                                    break;
                                }
                            }
                        }
                        if (!found){ //No permission Found
                            event.setCancelled(true);
                            event.getPlayer().sendMessage("Unknown command. Type \"/help\" for help.");
                        }
                    }
                }
            }
        });
    }

}
