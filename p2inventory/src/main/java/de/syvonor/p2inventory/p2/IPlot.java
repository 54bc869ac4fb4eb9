/*
 * Plot access for the setting panes, covering an owner check, typed flag reads, and flag writes as
 * strings or clearing.
 */
package de.syvonor.p2inventory.p2;

import java.util.UUID;

public interface IPlot {
    boolean isOwner(UUID uuid);

    Boolean getBooleanFlag(IPlotFlag flag);

    TriState getTriStateFlag(IPlotFlag flag);

    String getStringFlag(IPlotFlag flag);

    void setFlag(IPlotFlag flag, String value);

    void clearFlag(IPlotFlag flag);
}
