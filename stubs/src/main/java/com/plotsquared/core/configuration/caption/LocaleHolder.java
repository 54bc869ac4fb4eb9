package com.plotsquared.core.configuration.caption;

/**
 * Stand-in for PlotSquared's LocaleHolder: the stand-in knows one locale, the console's.
 */
public interface LocaleHolder {
    LocaleHolder CONSOLE = new LocaleHolder() {};

    static LocaleHolder console() {
        return CONSOLE;
    }
}
