/*
 * Before each test it deletes the plug-in's config file and builds a fresh Server printing into
 * one buffer; type feeds lines to Server.handle and returns only what those lines printed, and
 * list picks one player's line out of the list output.
 */
package com.talvobex.lessentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The start, /gm and /fly, which both parts share; each part's MainTest adds its own commands. */
abstract class SharedCommandsTest {
    /**
     * Relative to the working directory; deleting it before each start makes the plug-in begin
     * from its defaults.
     */
    private static final Path CONFIG = Path.of("plugins/UsefulCommands/config.yml");
    static final String PREFIX = "§6[§cUsefulCMDs§6] §r";
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private Server server;

    @BeforeEach
    void startWithoutConfiguration() throws Exception {
        Files.deleteIfExists(CONFIG);
        start();
    }

    private void start() throws Exception {
        // A new Server drops all players and creates and enables the plug-in again, so the config
        // file is read anew.
        server = new Server(new PrintStream(output, true, StandardCharsets.UTF_8));
    }

    /** Hands the lines to the server as typed, and returns what it printed. */
    String type(String... lines) {
        // Cleared first so the result holds only what these lines printed, not what earlier calls
        // printed.
        output.reset();
        for (String line : lines) {
            server.handle(line);
        }
        return output.toString(StandardCharsets.UTF_8);
    }

    /** What "list" prints of that player. */
    String list(String name) {
        // Matching the name plus a space keeps Al from matching Alice; a player who never joined
        // makes orElseThrow fail the test.
        return type("list").lines().filter(line -> line.startsWith(name + " ")).findFirst().orElseThrow();
    }

    @Test
    void startReadsTheConfigurationElseGivesTheDefaultsToOpsOnly() throws Exception {
        assertEquals("[Alice] " + PREFIX + "§6Unser Teamspeak: §cts.example.com\n"
                + "[Alice] " + PREFIX + "§6Unser Discord: §cdiscord.youdomain.whatever\n",
                type("op Alice", "Alice /ts", "Alice /discord"));
        assertTrue(Files.exists(CONFIG));
        // Bob is no op, so both commands print nothing at all.
        assertEquals("", type("Bob /ts", "Bob /discord"));
        // The & codes in the file must come back as § codes, and the prefix from the file replaces
        // the default one.
        Files.writeString(CONFIG, "prefix: '&1P '\ntsmessage: '&2ts'\ndiscordmsg: '&3dc'\n");
        start();
        assertEquals("[Alice] §1P §2ts\n[Alice] §1P §3dc\n",
                type("op Alice", "Alice /ts", "Alice /discord"));
    }

    @Test
    void gmSetsTheFourModesForAnOpPlayerOnly() {
        String[] modes = {"SURVIVAL", "CREATIVE", "ADVENTURE", "SPECTATOR"};
        type("op Alice");
        // Counting down from 3 makes the first step leave the default SURVIVAL and the last step
        // set it back explicitly.
        for (int mode = 3; mode >= 0; mode--) {
            assertEquals("[Alice] " + PREFIX + " §6Du bist nun im " + modes[mode] + " Mode!\n",
                    type("Alice /gm " + mode));
            assertTrue(list("Alice").contains(" mode=" + modes[mode] + " "));
        }
        assertEquals("[Alice] " + PREFIX + " §6Dieser GameMode existiert nicht! §5Mögliche GameModes sind: "
                + "§c 0 (SURVIVIAL), 1 (CREATIVE), 2 (ADVENTURE), 3 (SPECTATOR)\n", type("Alice /gm 4"));
        assertEquals("§cDu musst ein Spieler sein!\n", type("console /gm 1"));
        assertEquals("", type("Bob /gm 1"));
        assertTrue(list("Bob").contains(" mode=SURVIVAL "));
    }

    @Test
    void flyTurnsFlightOnThenOffAndFlightStaysAllowed() {
        type("op Alice", "Alice /fly");
        assertTrue(list("Alice").contains(" allowFlight=true flying=true "));
        type("Alice /fly");
        assertTrue(list("Alice").contains(" allowFlight=true flying=false "));
    }
}
