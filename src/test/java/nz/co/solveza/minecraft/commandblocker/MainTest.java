/*
 * Enables the plugin once on the stub server, whose Bukkit server and protocol manager are static
 * singletons, so the listeners it registers there serve every test. The tests then ask, through
 * Server.tab and Server.chat, which commands three players may complete or send, and expect the
 * default group to allow help and list but not stop.
 */
package nz.co.solveza.minecraft.commandblocker;

import static org.junit.Assert.*;

import java.io.File;
import java.util.List;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.BeforeClass;
import org.junit.Test;

public class MainTest {
    private static final File config = new File("target/plugins/CommandBlocker/config.yml");
    private static final Player member = new Player("alice", List.of("CommandBlocker.default"));
    private static final Player stranger = new Player("bob", List.of());
    private static final Player operator = new Player("carol", List.of("op"));

    // A fresh server: no config.yml yet, so the groups come from the jar's defaults.
    @BeforeClass
    public static void enable() {
        // Removing any file left by an earlier run makes onEnable start with no config, so
        // enablingWritesTheDefaultConfig checks that enabling itself writes one.
        config.delete();
        Main main = new Main();
        main.setDataFolder(config.getParentFile());
        main.onEnable();
    }

    @Test
    public void enablingWritesTheDefaultConfig() {
        assertTrue(config.exists());
    }

    @Test
    public void tabKeepsOnlyTheGroupsCommands() throws Exception {
        List<String> commands = List.of("help", "list", "stop");
        assertEquals(List.of("help", "list"), Server.tab(member, commands));
        assertEquals(List.of(), Server.tab(stranger, commands));
        // Holding op, carol keeps every command even though none of her permissions names a group.
        assertEquals(commands, Server.tab(operator, commands));
    }

    @Test
    public void chatPassesOnlyTheGroupsCommands() {
        assertTrue(Server.chat(member, "/list"));
        assertTrue(Server.chat(member, "hello"));
        assertFalse(Server.chat(member, "/stop"));
        assertFalse(Server.chat(stranger, "/help"));
        assertTrue(Server.chat(operator, "/stop"));
    }
}
