// Stand-in for ProtocolLib's PacketAdapter: a packet listener of a plugin.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class PacketAdapter {
    public PacketAdapter(JavaPlugin plugin, PacketType... types) {}

    public abstract void onPacketReceiving(PacketEvent event);
}
