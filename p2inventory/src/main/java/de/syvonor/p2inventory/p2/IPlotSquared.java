/*
 * Entry point to the plot system, which lists the flags a player may set and resolves a world
 * location to a plot location and then to a plot.
 */
package de.syvonor.p2inventory.p2;

import java.util.Collection;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public interface IPlotSquared {
    Collection<IPlotFlag> getPlayerSettableFlags(Player player);

    IPlotLocation getPlotLocation(Location location);

    IPlot getPlot(IPlotLocation plotLocation);
}
