package com.plotsquared.core.plot.flag;

/**
 * Stand-in for PlotSquared's InternalFlag: a flag that players do not set.
 */
public interface InternalFlag {
}
