/*
 * Bukkit entry point whose name, command, dependency and API level are declared by annotations. On
 * enable it publishes itself, writes the default config, then starts the PlotSquaredInventory
 * logic, which reaches the config through getInstance.
 */
package de.syvonor.p2inventory;

import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.annotation.command.Command;
import org.bukkit.plugin.java.annotation.command.Commands;
import org.bukkit.plugin.java.annotation.dependency.Dependency;
import org.bukkit.plugin.java.annotation.plugin.ApiVersion;

@org.bukkit.plugin.java.annotation.plugin.Plugin(name = "PlotSquaredInventory", version = "1.3.1-rc2")
@Commands(@Command(name = "psettings", desc = "Setzt die Einstellungen für ein Plot"))
@Dependency("PlotSquared")
@ApiVersion(ApiVersion.Target.v1_15)
public class Plugin extends JavaPlugin {

    PlotSquaredInventory mainInstance;

    static Plugin instance;

    public Plugin() {}

    @Override
    public void onEnable() {
        // Set before anything else, because the code started below calls getInstance, which
        // returns null until this runs.
        instance = this;

        // Must run before loadSettings, which reads this config.
        saveDefaultConfig();

        mainInstance = new PlotSquaredInventory();
        mainInstance.onEnable();
    }

    @Override
    public void onDisable() {
        mainInstance.onDisable();
    }

    public static Plugin getInstance() {
        return instance;
    }
}
