/*
 * Integration tests for starting the plug-in and for the checks /psettings makes. They cover
 * writing the config on first start, the old flag-item format, a required item type and locale
 * files. They also cover the location, ownership and permission checks, and whether PlotSquared is
 * present and compatible.
 */
package de.syvonor.p2inventory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

import standin.StandInServer;

class StartIT extends ServerIT {

    @Test
    void startWritesConfigAndRegistersCommand() throws Exception {
        StandInServer server = start();
        // take() returns the log so far, and the enable line carries the jar's version.
        assertTrue(server.take().contains("Enabling PlotSquaredInventory v1.3.1-rc2"));
        assertTrue(new File(folder, "plugins/PlotSquaredInventory/config.yml").isFile());
        // The bundled language is de, so the title is the German inventory name.
        assertTrue(server.line("/psettings").contains("Open inventory: §2Plot-Settings"));
        assertTrue(server.line("stop").contains("Disabling PlotSquaredInventory"));
    }

    @Test
    void oldStyleFlagItemsLoadWithOneWarning() throws Exception {
        // Everything from flag-items to the end is replaced with the old form, one material name
        // per flag. SNOWBAL is not a material.
        write("config.yml", bundledConfig().replaceAll("(?s)flag-items:.*", "flag-items:\n  pve: DIAMOND_SWORD\n  snow-melt: SNOWBAL\n  ice-melt: ICE\n"));
        StandInServer server = start();
        String log = server.take();
        // Counts the German outdated-config warning. Splitting with limit -1 keeps trailing empty
        // parts, so the number of pieces minus one is the number of matches, and it must be
        // exactly one for the three entries.
        assertEquals(1, log.split("veraltete Version der Konfiguration", -1).length - 1, log);
        String inventory = server.line("/psettings");
        assertTrue(inventory.contains("0: DIAMOND_SWORD \"pve\""), inventory);
        // With snow-melt dropped for its invalid material, ice-melt moves up to column 1.
        assertTrue(inventory.contains("1: ICE \"ice-melt\""), inventory);
        assertFalse(inventory.contains("snow-melt"), inventory);
    }

    @Test
    void itemWithoutTypeStopsLoading() throws Exception {
        // Removes the type line under the boolean active item and leaves an empty section.
        write("config.yml", bundledConfig().replaceFirst("active:\n      type: LIME_DYE\n", "active:\n"));
        String log = start().take();
        // Loading stops, and the exception naming the path appears in the log.
        assertTrue(log.contains("IllegalArgumentException: Missing type for setting items.boolean.active"), log);
    }

    @Test
    void localeSetsTitleAndNamedMessages() throws Exception {
        write("config.yml", bundledConfig().replace("language: de", "language: xx"));
        // The xx file gives only the title and the no-plot text; the permission message below
        // still comes out in German.
        write("translations/messages.xx.yaml", "inventory-name: '&9Grundstück'\nchat:\n  no-plot: Not on a plot\n");
        StandInServer server = start();
        assertTrue(server.line("/psettings").contains("Open inventory: §9Grundstück"));
        server.line("tp world 0 0");
        assertTrue(server.line("/psettings").contains("[Chat] Not on a plot"));
        server.line("perm plots.flag false");
        assertTrue(server.line("/psettings").contains("[Chat] §4Du besitzt dafür nicht die nötigen Rechte!"));
    }

    @Test
    void settingsCommandChecks() throws Exception {
        StandInServer server = start();
        // Without the slash the line goes to the console, and the reply is sent there rather than
        // to a player's chat.
        assertTrue(server.line("psettings").contains("[Console] /psettings"));
        // x 35 is on a road: 35 mod (32 + 7) = 35, which is past the 32-block plot.
        server.line("tp plotworld 35 5");
        assertTrue(server.line("/psettings").contains("[Chat] Do stehst auf keinem Plot!"));
        server.line("tp world 10 10");
        assertTrue(server.line("/psettings").contains("[Chat] Do stehst auf keinem Plot!"));
        // x 50 gives 50 mod 39 = 11 and z 5 gives 5, both inside plot 1;0.
        server.line("tp plotworld 50 5");
        assertTrue(server.line("/psettings").contains("Open inventory"));
        server.getPlayer().closeInventory();
        // Without the right to set flags on other players' plots, a plot the player does not own
        // is refused.
        server.line("perm plots.set.flag.other false");
        String notOwner = server.line("/psettings");
        assertTrue(notOwner.contains("[Chat] Du bist nicht der Plot-Besitzer!"), notOwner);
        assertFalse(notOwner.contains("Open inventory"));
        // On plot 0;0 the refusal comes from the general plots.flag permission.
        server.line("tp plotworld 5 5");
        server.line("perm plots.flag false");
        assertTrue(server.line("/psettings").contains("[Chat] §4Du besitzt dafür nicht die nötigen Rechte!"));
    }

    @Test
    void flagNeedsPermissionItemAndCategory() throws Exception {
        // done is an internal flag and time is in the integer category, so neither is shown even
        // though both have items; pvp is shown.
        write("config.yml", bundledConfig().replaceAll("(?s)flag-items:.*", "flag-items:\n  done:\n    type: BARRIER\n"
                + "  time:\n    type: CLOCK\n  pvp:\n    type: IRON_SWORD\n"));
        StandInServer server = start();
        String inventory = server.line("/psettings");
        assertTrue(inventory.contains("0: IRON_SWORD"), inventory);
        assertFalse(inventory.contains("BARRIER") || inventory.contains("CLOCK"), inventory);
        server.getPlayer().closeInventory();
        // Without pvp's own permission no flag is left to set, which produces a warning in the log
        // and the no-permission message in chat.
        server.line("perm plots.set.flag.pvp false");
        String denied = server.line("/psettings");
        assertTrue(denied.contains("[WARNING] Tried to get user settable flags"), denied);
        assertTrue(denied.contains("[Chat] §4Du besitzt dafür nicht die nötigen Rechte!"), denied);
    }

    @Test
    void plotSquaredDetection() throws Exception {
        // null starts the server without PlotSquared; 5.13.0 is a version the plug-in rejects as
        // incompatible.
        assertTrue(start(null).line("/psettings").contains("[SEVERE] [PlotSquaredInventory] PlotSquared is not installed"));
        assertTrue(start("5.13.0").line("/psettings").contains("[SEVERE] [PlotSquaredInventory] PlotSquared is incompatible"));
    }
}
