/*
 * Loads the config-based settings first, then hands the psettings command to a SettingsCommand
 * executor; shutdown does nothing.
 */
package de.syvonor.p2inventory;

import de.syvonor.p2inventory.config.Configuration;

public class PlotSquaredInventory {

    public void onEnable() {
        Configuration.loadSettings();
        Plugin.getInstance().getCommand("psettings").setExecutor(new SettingsCommand());
    }

    public void onDisable() {

    }

}
