package com.plotsquared.core.configuration.caption;

/**
 * Stand-in for PlotSquared's Caption: a text shown in a locale.
 */
public interface Caption {
    String getComponent(LocaleHolder localeHolder);
}
