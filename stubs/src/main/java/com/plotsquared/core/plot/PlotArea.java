package com.plotsquared.core.plot;

import com.plotsquared.core.location.Location;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for PlotSquared's PlotArea: square plots with roads between them. A plot is made the first
 * time it is asked for and keeps its owner and flags.
 */
public class PlotArea {
    /**
     * The sizes are fixed for every plot world here, whereas PlotSquared takes the plot and road
     * widths from each world's settings.
     */
    public static final int PLOT_WIDTH = 32;
    public static final int ROAD_WIDTH = 7;

    private final Map<String, Plot> plots = new HashMap<>();

    /**
     * Null on a road.
     */
    public Plot getPlot(Location location) {
        int size = PLOT_WIDTH + ROAD_WIDTH;
        if (Math.floorMod(location.getX(), size) >= PLOT_WIDTH || Math.floorMod(location.getZ(), size) >= PLOT_WIDTH) {
            return null;
        }
        String id = Math.floorDiv(location.getX(), size) + ";" + Math.floorDiv(location.getZ(), size);
        return plots.computeIfAbsent(id, Plot::new);
    }
}
