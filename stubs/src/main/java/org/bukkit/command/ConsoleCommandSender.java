// Stand-in for Bukkit's console: prints each message without colour codes.
package org.bukkit.command;

import net.md_5.bungee.api.ChatColor;

public class ConsoleCommandSender {
    public void sendMessage(String message) { System.out.println(ChatColor.stripColor(message)); }
}
