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
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlotSquared6 implements IPlotSquared {

    private final PlotSquared plotSquared;

    @Inject
    private Configuration configuration;

    public PlotSquared6() {
        this.plotSquared = PlotSquared.get();
    }

    @Override
    public Collection<IPlotFlag> getPlayerSettableFlags(Player requester) {
        // A flag qualifies only if it is not internal, is in the boolean or string category, and
        // is covered by the player's permission for that flag. It also needs an item in
        // Configuration.getFlagItems().
        Collection<PlotFlag<?, ?>> flags = GlobalFlagContainer.getInstance().getRecognizedPlotFlags();
        List<IPlotFlag> collected = flags.stream()
                .filter(flag -> !(flag instanceof InternalFlag))
                .filter(flag ->
                        flag.getFlagCategory().equals(TranslatableCaption.of("flags.flag_category_boolean"))
                                || flag.getFlagCategory().equals(TranslatableCaption.of("flags.flag_category_string")))
                .filter(flag -> {
                    String flagName = new PlotFlag6(flag).getKey();
                    String neededPermission = Permission.PERMISSION_SET_FLAG_KEY.format(flagName);
                    // The item lookup uses the same key as the permission, so both must name the
                    // flag identically.
                    if (requester.hasPermission(neededPermission)) {
                        return de.syvonor.p2inventory.config.Configuration.getFlagItems().containsKey(flagName);
                    } else {
                        return false;
                    }
                })
                .map(PlotFlag6::new)
                .collect(Collectors.toList());

        return collected;
    }

    @Override
    public IPlotLocation getPlotLocation(Location loc) {
        com.plotsquared.core.location.Location ploc = BukkitUtil.adapt(loc);
        return new PlotLocation6(ploc);
    }

    @Override
    public IPlot getPlot(IPlotLocation loc) {
        // The cast only succeeds for locations made by getPlotLocation here. getPlotArea() is used
        // unchecked, so callers test isPlotArea() first.
        com.plotsquared.core.location.Location location = ((PlotLocation6) loc).getLocation();
        Plot plot = location.getPlotArea().getPlot(location);
        return new Plot6(plot);
    }

}
