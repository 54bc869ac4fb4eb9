/*
 * Entry point into PlotSquared for the plugin. It lists the flags a player may set, converts a
 * Bukkit location into a wrapped plot location, and resolves that location to a wrapped plot.
 * Locations are passed around as PlotLocation6, so getPlot only accepts values produced by
 * getPlotLocation.
 */
package de.syvonor.p2inventory.p2.v6;

import com.google.inject.Inject;
import com.plotsquared.bukkit.util.BukkitUtil;
import com.plotsquared.core.PlotSquared;
import com.plotsquared.core.configuration.caption.TranslatableCaption;
import com.plotsquared.core.permissions.Permission;
import com.plotsquared.core.plot.Plot;
import com.plotsquared.core.plot.flag.GlobalFlagContainer;
import com.plotsquared.core.plot.flag.InternalFlag;
import com.plotsquared.core.plot.flag.PlotFlag;

import de.syvonor.p2inventory.config.Configuration;
import de.syvonor.p2inventory.p2.IPlot;
import de.syvonor.p2inventory.p2.IPlotFlag;
import de.syvonor.p2inventory.p2.IPlotLocation;
import de.syvonor.p2inventory.p2.IPlotSquared;

import java.util.Collection;
import java.util.stream.Collectors;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlotSquared6 implements IPlotSquared {
    private final PlotSquared plotSquared;

    @Inject
    private Configuration configuration;

    public PlotSquared6(){
        // Reads PlotSquared's static instance once, at construction.
        this.plotSquared = PlotSquared.get();
    }

    @Override
    public Collection<IPlotFlag> getPlayerSettableFlags(Player requester) {
        Collection<PlotFlag<?, ?>> flags = GlobalFlagContainer.getInstance().getRecognizedPlotFlags();
        // Starts from all recognized flags, drops internal flags, and keeps only flags in the
        // boolean or string category, compared by caption equality.
        return flags.stream()
                .filter(flag -> !(flag instanceof InternalFlag))
                .filter(flag -> flag.getFlagCategory().equals(TranslatableCaption.of("flags.flag_category_boolean")) || flag.getFlagCategory().equals(TranslatableCaption.of("flags.flag_category_string")))
                .filter(flag -> {
                    // A flag survives only if the requester holds the set-flag permission built
                    // from its key and the configuration has an item for that key. The permission
                    // check runs first, so the lookup happens only for permitted flags.
                    String flagName = new PlotFlag6(flag).getKey();
                    String neededPermission = Permission.PERMISSION_SET_FLAG_KEY.format(flagName);
                    return requester.hasPermission(neededPermission) && Configuration.getFlagItems().containsKey(flagName);
                }).map(PlotFlag6::new)
                .collect(Collectors.toList());
    }

    @Override
    public IPlotLocation getPlotLocation(Location loc) {
        return new PlotLocation6(BukkitUtil.adapt(loc));
    }

    @Override
    public IPlot getPlot(IPlotLocation loc) {
        com.plotsquared.core.location.Location location = ((PlotLocation6)loc).getLocation();
        // The location's plot area is used without a check, so the location must lie inside a plot
        // area, which isPlotArea reports.
        Plot plot = location.getPlotArea().getPlot(location);
        return new Plot6(plot);
    }
}
