/*
 * Integration tests for the flags inventory, read from the server's dump of each slot as "slot:
 * MATERIAL "name" [lore]". They check the layout, page turning, and how clicks change boolean,
 * three-state and string flags, reading the stored values back from the plot's flag map.
 */
package de.syvonor.p2inventory;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import standin.StandInServer;

class FlagsInventoryIT extends ServerIT {

    @Test
    void opensWithOnePanePerSettableFlag() throws Exception {
        String inventory = start().line("/psettings");
        // pvp shows the configured German name and lore, while pve falls back to its key and the
        // description from captions.properties.
        assertTrue(inventory.contains("0: IRON_SWORD \"§cPvP\" [§7Spieler dürfen einander angreifen]"), inventory);
        assertTrue(inventory.contains("1: DIAMOND_SWORD \"pve\" [Set to `true` to allow players to fight mobs on the plot.]"), inventory);
        // Slot 9 is the state button under pvp; slot 26 is the next button.
        assertTrue(inventory.contains("9: GRAY_DYE \"§7Deaktiviert\""), inventory);
        assertTrue(inventory.contains("26: ARROW \"§eNächste Seite\""), inventory);
    }

    @Test
    void pagesTurn() throws Exception {
        StandInServer server = start();
        server.line("/psettings");
        // Page two holds the four remaining settable flags in columns 0 to 3, so column 4 stays
        // empty.
        String second = server.line("click 26");
        assertTrue(second.contains("0: VINE \"vine-grow\""), second);
        assertTrue(second.contains("3: PAPER \"farewell\""), second);
        // No "On the cursor" line means the click left nothing on the cursor.
        assertFalse(second.contains("4: ") || second.contains("On the cursor"), second);
        // Next on the last page keeps it. Previous (slot 18) goes back, and pressing previous
        // again on the first page stays there.
        assertTrue(server.line("click 26").contains("0: VINE"));
        assertTrue(server.line("click 18").contains("0: IRON_SWORD"));
        assertTrue(server.line("click 18").contains("0: IRON_SWORD"));
    }

    @Test
    void booleanFlagSwapsOnLeftClick() throws Exception {
        StandInServer server = start();
        server.line("/psettings");
        // A left click on pvp's state button stores true on the plot and redraws the button as
        // active.
        String on = server.line("click 9");
        assertTrue(on.contains("flags {pvp=true}") && on.contains("9: LIME_DYE \"§aAktiviert\""), on);
        assertFalse(on.contains("On the cursor"), on);
        // A right click leaves a boolean flag unchanged.
        String right = server.line("click 9 right");
        assertTrue(right.contains("flags {pvp=true}") && right.contains("9: LIME_DYE"), right);
        String off = server.line("click 9");
        assertTrue(off.contains("flags {pvp=false}") && off.contains("9: GRAY_DYE"), off);
    }

    @Test
    void flyFlagCycles() throws Exception {
        StandInServer server = start();
        server.line("/psettings");
        // fly is the second flag on page two, so its state button is slot 10; it starts at
        // DEFAULT.
        assertTrue(server.line("click 26").contains("10: GRAY_DYE \"§7Standard\""));
        // Each left click steps ENABLED, DISABLED, DEFAULT and back again, storing the value on
        // the plot each time.
        String enabled = server.line("click 10");
        assertTrue(enabled.contains("flags {fly=ENABLED}") && enabled.contains("10: LIME_DYE"), enabled);
        String disabled = server.line("click 10");
        assertTrue(disabled.contains("flags {fly=DISABLED}") && disabled.contains("10: RED_DYE"), disabled);
        String standard = server.line("click 10");
        assertTrue(standard.contains("flags {fly=DEFAULT}") && standard.contains("10: GRAY_DYE"), standard);
    }

    @Test
    void stringFlagSuggestsCommandAndClears() throws Exception {
        StandInServer server = start();
        // The flag is set through the command first, so the button shows a current value.
        server.line("/p flag set greeting Hallo Welt");
        server.line("/psettings");
        assertTrue(server.line("click 26").contains("11: NAME_TAG \"§fWert: Hallo Welt\""));
        // A left click sends a chat message that suggests the set command with the current value,
        // and the inventory does not reopen.
        String suggested = server.line("click 11");
        assertTrue(suggested.contains("§4Klick mich! (click: SUGGEST_COMMAND /p flag set greeting Hallo Welt)"), suggested);
        assertFalse(suggested.contains("Open inventory"), suggested);

        // The inventory is opened again so that the right click can be tested.
        server.line("/psettings");
        server.line("click 26");
        // A right click removes the flag, which leaves the plot's flag map empty and the button
        // off.
        String cleared = server.line("click 11 right");
        assertTrue(cleared.contains("flags {}") && cleared.contains("11: GRAY_DYE \"§7Deaktiviert\""), cleared);
    }
}
