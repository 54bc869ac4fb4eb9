/*
 * Areas are looked up by world name alone, so every block of a plot world lies in that world's
 * area; PlotSquared's areas may cover only part of a world.
 */
package com.plotsquared.core.location;

import com.plotsquared.core.PlotSquared;
import com.plotsquared.core.plot.PlotArea;

/**
 * Stand-in for PlotSquared's Location: a block in a world, which may lie in a plot area.
 */
public final class Location {
    private final String world;
    private final int x;
    private final int y;
    private final int z;

    private Location(String world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static Location at(String world, int x, int y, int z) {
        return new Location(world, x, y, z);
    }

    public int getX() {
        return x;
    }

    public int getZ() {
        return z;
    }

    public PlotArea getPlotArea() {
        return PlotSquared.get().getPlotArea(world);
    }

    public boolean isPlotArea() {
        return getPlotArea() != null;
    }

    public boolean isPlotRoad() {
        return isPlotArea() && getPlotArea().getPlot(this) == null;
    }
}
