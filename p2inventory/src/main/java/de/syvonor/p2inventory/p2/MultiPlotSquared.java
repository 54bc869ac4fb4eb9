/*
 * Lazily picks and caches the plot system adapter matching the installed PlotSquared plugin.
 * getPlotSquared asks getPlotSquaredVersion, which reads the prefix of the plugin's version
 * string. Only a 6.x version yields an adapter; every other outcome logs a severe message and
 * returns null. Because instance then stays null, each later call checks the version and logs
 * again.
 */
package de.syvonor.p2inventory.p2;

import de.syvonor.p2inventory.Plugin;
import de.syvonor.p2inventory.p2.v6.PlotSquared6;
import de.syvonor.p2inventory.shaded.jetbrains.annotations.NotNull;

import org.bukkit.Bukkit;

public final class MultiPlotSquared {
    private static IPlotSquared instance;

    public static IPlotSquared getPlotSquared() {
        // Once an adapter exists, it is returned without checking the version again.
        if (instance != null) return instance;
        switch (getPlotSquaredVersion()) {
            case V6 -> instance = new PlotSquared6();
            case NONE -> Plugin.getInstance().getLogger().severe(
                    "PlotSquared is not installed - unable to initialize"
            );
            default -> Plugin.getInstance().getLogger().severe(
                    "PlotSquared is incompatible with this version."
            );
        }
        return instance;
    }

    @NotNull
    private static PlotSquaredVersion getPlotSquaredVersion() {
        // Returns null when no plugin with this name is loaded.
        final var plotSquared = Bukkit.getPluginManager().getPlugin("PlotSquared");
        if (plotSquared == null) {
            return PlotSquaredVersion.NONE;
        }
        if (plotSquared.getDescription().getVersion().startsWith("6.")) {
            return PlotSquaredVersion.V6;
        }
        // A version such as "5.13" gives V5, which getPlotSquared sends to its default branch and
        // logs as incompatible.
        if (plotSquared.getDescription().getVersion().startsWith("5.")) {
            return PlotSquaredVersion.V5;
        }
        if (plotSquared.getDescription().getVersion().startsWith("4.")) {
            return PlotSquaredVersion.V4;
        }
        if (plotSquared.getDescription().getVersion().startsWith("3.")) {
            return PlotSquaredVersion.V3;
        }
        // Any other version string, for example "7.0", ends up here.
        return PlotSquaredVersion.UNKNOWN;
    }

    private MultiPlotSquared() {
        // Throwing also blocks creating an instance through reflection.
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

    /**
     * getPlotSquared treats V3, V4, V5 and UNKNOWN alike, as incompatible.
     */
    enum PlotSquaredVersion {
        V3,
        V4,
        V5,
        V6,
        NONE,
        UNKNOWN
    }
}
