package com.plotsquared.core.plot.flag.types;

import com.plotsquared.core.configuration.caption.Caption;
import com.plotsquared.core.configuration.caption.TranslatableCaption;
import com.plotsquared.core.plot.flag.PlotFlag;

import java.util.Collection;
import java.util.List;

/**
 * Stand-in for PlotSquared's BooleanFlag: true or false.
 */
public abstract class BooleanFlag<F extends BooleanFlag<F>> extends PlotFlag<Boolean, F> {

    protected BooleanFlag(boolean value, Caption description) {
        super(value, TranslatableCaption.of("flags.flag_category_boolean"), description);
    }

    @Override
    public Boolean parse(String input) {
        // Only true or false parse here; PlotSquared also accepts yes and no, and throws
        // FlagParseException.
        if (!input.equalsIgnoreCase("true") && !input.equalsIgnoreCase("false")) {
            throw new IllegalArgumentException("Not a boolean: " + input);
        }
        return Boolean.parseBoolean(input);
    }

    @Override
    public Collection<String> getTabCompletions() {
        return List.of("true", "false");
    }
}
