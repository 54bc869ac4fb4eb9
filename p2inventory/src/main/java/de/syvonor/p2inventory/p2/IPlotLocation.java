/*
 * Reports whether a location lies in a plot area or on a plot road.
 */
package de.syvonor.p2inventory.p2;

public interface IPlotLocation {
    boolean isPlotArea();

    boolean isPlotRoad();
}
