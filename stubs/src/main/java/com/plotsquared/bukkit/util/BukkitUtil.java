package com.plotsquared.bukkit.util;

import com.plotsquared.core.location.Location;

/**
 * Stand-in for PlotSquared's BukkitUtil: turns a Bukkit location into a PlotSquared one.
 */
public final class BukkitUtil {
    private BukkitUtil() {}

    public static Location adapt(org.bukkit.Location location) {
        return Location.at(location.getWorld().getName(), location.getBlockX(), location.getBlockY(), location.getBlockZ());
    }
}
