// Stand-in for ProtocolLib's PacketContainer: a chat packet, its text the one string field.
package com.comphenix.protocol.events;

import com.comphenix.protocol.reflect.StructureModifier;
import java.util.List;

public record PacketContainer(String text) {
    public StructureModifier<String> getStrings() { return new StructureModifier<>(List.of(text)); }
}
