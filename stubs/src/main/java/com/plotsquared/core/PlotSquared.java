/*
 * Plot worlds come from the constructor, one area each, not from PlotSquared's world
 * configuration.
 */
package com.plotsquared.core;

import com.plotsquared.core.plot.PlotArea;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for PlotSquared's core: the plot areas, one for each plot world.
 */
public class PlotSquared {
    private static PlotSquared instance;

    private final Map<String, PlotArea> plotAreas = new HashMap<>();

    public PlotSquared(String... plotWorlds) {
        for (String world : plotWorlds) {
            plotAreas.put(world, new PlotArea());
        }
        instance = this;
    }

    public static PlotSquared get() {
        return instance;
    }

    public PlotArea getPlotArea(String world) {
        return plotAreas.get(world);
    }
}
