/*
 * Wraps a PlotSquared core location so callers can test for plot area or road, and getLocation
 * exposes it to PlotSquared6.getPlot.
 */
package de.syvonor.p2inventory.p2.v6;

import com.plotsquared.core.location.Location;

import de.syvonor.p2inventory.p2.IPlotLocation;

public class PlotLocation6 implements IPlotLocation {
    private Location ploc;

    public PlotLocation6(Location ploc){
        this.ploc = ploc;
    }

    @Override
    public boolean isPlotArea() {
        return this.ploc.isPlotArea();
    }

    @Override
    public boolean isPlotRoad() {
        return this.ploc.isPlotRoad();
    }

    public Location getLocation() {
        return ploc;
    }
}
