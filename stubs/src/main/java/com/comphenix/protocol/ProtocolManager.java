// Stand-in for ProtocolLib's ProtocolManager: hands each client packet to the packet listeners.
package com.comphenix.protocol;

import com.comphenix.protocol.events.*;
import java.util.*;
import org.bukkit.entity.Player;

public class ProtocolManager {
    private final List<PacketAdapter> listeners = new ArrayList<>();

    public void addPacketListener(PacketAdapter listener) { listeners.add(listener); }

    // Tells whether a listener cancelled the packet.
    public boolean receiveClientPacket(Player player, PacketContainer packet) {
        PacketEvent event = new PacketEvent(packet, player);
        for (PacketAdapter listener : listeners) {
            listener.onPacketReceiving(event);
        }
        return event.isCancelled();
    }
}
