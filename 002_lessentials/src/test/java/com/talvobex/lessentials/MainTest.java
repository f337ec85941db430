/*
 * Checks this part's /heal and /nick, which differ from the other part's: /heal heals the sender
 * even when a player is named, and /nick accepts only a nickname.
 */
package com.talvobex.lessentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class MainTest extends SharedCommandsTest {
    @Test
    void healGivesTheSenderAndANamedPlayerFullHealth() {
        type("op Alice", "damage Alice 5", "damage Bob 6", "Alice /heal Bob");
        assertTrue(list("Alice").contains(" health=20.0 "));
        assertTrue(list("Bob").contains(" health=20.0 "));
        // An unknown name prints nothing and still brings Alice from 15 to 20.
        assertEquals("", type("damage Alice 5", "Alice /heal Nobody"));
        assertTrue(list("Alice").contains(" health=20.0 "));
    }

    @Test
    void nickRenamesTheSender() {
        assertEquals("[Alice] " + PREFIX + "§6Du heißt nun: Ali. §4WICHTIG: Dies bezieht sich nur auf den Chat.\n",
                type("op Alice", "Alice /nick Ali"));
        assertTrue(list("Alice").contains(" display=Ali custom=Ali "));
        // A second argument counts as the wrong number of arguments here.
        assertEquals("[Alice] " + PREFIX + "§4FEHLERCODE §l01§4: §cFALSCHE ANZAHL AN ARGUMENTEN!\n"
                + "[Alice] " + PREFIX + "§6BENUTZUNG DES BEFEHLS /nick: /nick <NickName>\n",
                type("Alice /nick Bobby Bob"));
    }
}
