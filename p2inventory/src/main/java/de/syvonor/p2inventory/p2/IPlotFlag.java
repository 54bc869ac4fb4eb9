/*
 * Describes a plot flag by its key, name, description, type, tab completions and editing pane.
 */
package de.syvonor.p2inventory.p2;

import de.syvonor.p2inventory.shaded.inventoryframework.pane.Pane;

public interface IPlotFlag {
    Pane getSettingPane(IPlot plot);

    FlagType getType();

    String getName();

    String getFlagDescription();

    String[] getTabCompletions();

    String getKey();
}
