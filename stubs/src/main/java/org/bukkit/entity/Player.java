// Stand-in for a Bukkit player: a name and the permissions it was given, "op" making it an operator.
package org.bukkit.entity;

import java.util.List;

public record Player(String name, List<String> permissions) {
    public boolean isOp() { return permissions.contains("op"); }

    public boolean hasPermission(String permission) { return permissions.stream().anyMatch(permission::equalsIgnoreCase); }

    public void sendMessage(String message) { System.out.println("to " + name + ": " + message); }
}
