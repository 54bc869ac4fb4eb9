package com.plotsquared.core.permissions;

/**
 * Stand-in for PlotSquared's Permission: the permission nodes the plug-in asks for.
 */
public enum Permission {
    PERMISSION_SET_FLAG_KEY("plots.set.flag.%s");

    private final String text;

    Permission(String text) {
        this.text = text;
    }

    public String format(Object... replacements) {
        return String.format(text, replacements);
    }
}
