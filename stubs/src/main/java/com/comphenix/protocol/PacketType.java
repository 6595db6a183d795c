// Stand-in for ProtocolLib's PacketType: the one packet type handled here, the client's chat.
package com.comphenix.protocol;

public class PacketType {
    public static class Play {
        public static class Client {
            public static final PacketType CHAT = new PacketType();
        }
    }
}
