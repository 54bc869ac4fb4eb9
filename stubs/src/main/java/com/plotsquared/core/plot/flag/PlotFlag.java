package com.plotsquared.core.plot.flag;

import com.plotsquared.core.configuration.caption.Caption;

import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for PlotSquared's PlotFlag: a flag's default value, category and description. Its name
 * comes from its class's name, e.g. HostileAttackFlag is hostile-attack.
 */
public abstract class PlotFlag<T, F extends PlotFlag<T, F>> {
    private final T value;
    private final Caption flagCategory;
    private final Caption flagDescription;

    protected PlotFlag(T value, Caption flagCategory, Caption flagDescription) {
        this.value = value;
        this.flagCategory = flagCategory;
        this.flagDescription = flagDescription;
    }

    public T getValue() {
        return value;
    }

    /**
     * The value that the text of "/p flag set" stands for.
     */
    public abstract T parse(String input);

    public String getName() {
        return getClass().getSimpleName().replaceAll("Flag$", "").replaceAll("([a-z])([A-Z])", "$1-$2").toLowerCase(Locale.ROOT);
    }

    public Caption getFlagCategory() {
        return flagCategory;
    }

    public Caption getFlagDescription() {
        return flagDescription;
    }

    public Collection<String> getTabCompletions() {
        return List.of();
    }
}
