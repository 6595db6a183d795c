// Stand-in for Bukkit's PlayerCommandSendEvent: the commands that the server then sends the player.
package org.bukkit.event.player;

import java.util.Collection;
import org.bukkit.entity.Player;

public record PlayerCommandSendEvent(Player getPlayer, Collection<String> getCommands) {}
