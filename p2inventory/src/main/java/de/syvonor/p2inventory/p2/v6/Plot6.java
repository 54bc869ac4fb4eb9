/*
 * Adapts a PlotSquared plot to the plugin's IPlot interface by forwarding ownership checks and
 * flag reads, writes and removal to the wrapped plot. Each flag method casts the IPlotFlag to
 * PlotFlag6 to reach the underlying PlotSquared flag, so only flags from this package may be
 * passed in.
 */
package de.syvonor.p2inventory.p2.v6;

import com.plotsquared.core.plot.Plot;
import com.plotsquared.core.plot.flag.implementations.FlyFlag;

import de.syvonor.p2inventory.p2.IPlot;
import de.syvonor.p2inventory.p2.IPlotFlag;
import de.syvonor.p2inventory.p2.TriState;

import java.util.UUID;

public class Plot6 implements IPlot {
    private Plot plot;

    public Plot6(Plot plot){
        this.plot = plot;
    }

    @Override
    public boolean isOwner(UUID uniqueId) {
        return plot.isOwner(uniqueId);
    }

    @Override
    public Boolean getBooleanFlag(IPlotFlag flag) {
        PlotFlag6 realFlag = (PlotFlag6)flag;
        // The flag value is cast to Boolean, so only boolean-valued flags fit here; any other
        // value type throws ClassCastException.
        return (Boolean) this.plot.getFlag(realFlag.getFlag());
    }

    /**
     * FlyFlag
     */
    @Override
    public TriState getTriStateFlag(IPlotFlag flag) {
        PlotFlag6 realFlag = (PlotFlag6)flag;
        FlyFlag.FlyStatus value = (FlyFlag.FlyStatus)this.plot.getFlag(realFlag.getFlag());
        // TriState.valueOf needs a TriState constant with the exact FlyStatus name, otherwise it
        // throws IllegalArgumentException.
        return TriState.valueOf(value.name());
    }

    @Override
    public void clearFlag(IPlotFlag flag) {
        PlotFlag6 realFlag = (PlotFlag6) flag;
        this.plot.removeFlag(realFlag.getFlag());
    }

    @Override
    public String getStringFlag(IPlotFlag flag) {
        PlotFlag6 realFlag = (PlotFlag6)flag;
        return (String) this.plot.getFlag(realFlag.getFlag());
    }

    @Override
    public void setFlag(IPlotFlag flag, String value) {
        // Only the flag's class and the raw string are handed over, so the plot's setFlag does the
        // conversion to the flag's value type.
        this.plot.setFlag(((PlotFlag6)flag).getFlag().getClass(), value);
    }
}
