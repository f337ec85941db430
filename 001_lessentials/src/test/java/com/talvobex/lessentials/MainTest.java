/*
 * Drives /heal, /nick and /tphere through the type and list helpers of SharedCommandsTest, which
 * also runs the shared start, /gm and /fly tests for this class; each test first makes Alice an op
 * so the commands answer.
 */
package com.talvobex.lessentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class MainTest extends SharedCommandsTest {
    /**
     * The notice that ends every successful nick message, both to the renamed player and to
     * whoever renamed them.
     */
    private static final String NICKED = ". §4WICHTIG: Dies bezieht sich nur auf den Chat.\n";

    @Test
    void healGivesTheSenderAndANamedPlayerFullHealth() {
        // Only Alice is healed here, so Bob keeps 20 minus 6, which is 14.
        type("op Alice", "damage Alice 5", "damage Bob 6", "Alice /heal");
        assertTrue(list("Alice").contains(" health=20.0 "));
        assertTrue(list("Bob").contains(" health=14.0 "));
        type("Alice /heal Bob");
        assertTrue(list("Bob").contains(" health=20.0 "));
        // Carol never joined, yet Alice goes from 15 back to 20, so an unknown name heals the
        // sender instead.
        type("damage Alice 5", "Alice /heal Carol");
        assertTrue(list("Alice").contains(" health=20.0 "));
    }

    @Test
    void nickRenamesTheSenderOrANamedPlayer() {
        assertEquals("[Alice] " + PREFIX + "§6Du heißt nun: Ali" + NICKED,
                type("op Alice", "Alice /nick Ali"));
        assertTrue(list("Alice").contains(" display=Ali custom=Ali "));
        assertEquals("[Bob] " + PREFIX + "§6Du heißt nun: Bobby" + NICKED
                + "[Alice] " + PREFIX + "§6Bob heißt nun: Bobby" + NICKED,
                type("damage Bob 0", "Alice /nick Bobby Bob"));
        assertTrue(list("Bob").contains(" display=Bobby custom=Bobby "));
        // An unknown target makes the command return false, which the server answers with the bare
        // /nick.
        assertEquals("[Alice] /nick\n", type("Alice /nick X Carol"));
        assertEquals("[Alice] " + PREFIX + "§4FEHLERCODE §l01§4: §cFALSCHE ANZAHL AN ARGUMENTEN!\n"
                + "[Alice] " + PREFIX + "§6BENUTZUNG DES BEFEHLS /nick: /nick <NickName> [Name des zu Nickenden Spielers]\n",
                type("Alice /nick"));
    }

    @Test
    void tphereMovesTheNamedPlayerToTheSender() {
        assertEquals("[Alice] " + PREFIX + "§6Du hast Bob zu dir Teleportiert!\n"
                + "[Bob] " + PREFIX + "§6Du wurdest von Alice zu ihm Teleportiert!\n",
                type("op Alice", "damage Bob 0", "Alice /tphere Bob"));
        // Alice joined first, so her place is x 0, y 64, z 0; Bob started at x 10.
        assertTrue(list("Bob").endsWith(" at (0.0, 64.0, 0.0)"));
        assertEquals("[Alice] /tphere\n[Alice] /tphere\n", type("Alice /tphere", "Alice /tphere Carol"));
    }
}
