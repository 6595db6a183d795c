// Stand-in for ProtocolLib's StructureModifier: reads a packet's fields of one type.
package com.comphenix.protocol.reflect;

import java.util.List;

public record StructureModifier<T>(List<T> fields) {
    public T read(int index) { return fields.get(index); }
}
