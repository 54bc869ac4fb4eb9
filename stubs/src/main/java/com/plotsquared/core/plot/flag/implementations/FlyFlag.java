/*
 * parse returns the FlyStatus itself, where PlotSquared's returns a new FlyFlag; here any word but
 * true, false or default throws.
 */
package com.plotsquared.core.plot.flag.implementations;

import com.plotsquared.core.configuration.caption.TranslatableCaption;
import com.plotsquared.core.plot.flag.PlotFlag;

import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for PlotSquared's FlyFlag: flight on, off or as the server sets it.
 */
public class FlyFlag extends PlotFlag<FlyFlag.FlyStatus, FlyFlag> {

    public FlyFlag() {
        super(FlyStatus.DEFAULT, TranslatableCaption.of("flags.flag_category_boolean"), TranslatableCaption.of("flags.flag_description_flight"));
    }

    @Override
    public FlyStatus parse(String input) {
        return switch (input.toLowerCase(Locale.ROOT)) {
            case "true" -> FlyStatus.ENABLED;
            case "false" -> FlyStatus.DISABLED;
            case "default" -> FlyStatus.DEFAULT;
            default -> throw new IllegalArgumentException("Not a fly status: " + input);
        };
    }

    @Override
    public Collection<String> getTabCompletions() {
        return List.of("true", "false", "default");
    }

    public enum FlyStatus {
        ENABLED, DISABLED, DEFAULT
    }
}
