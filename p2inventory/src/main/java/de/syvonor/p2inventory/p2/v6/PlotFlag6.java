/*
 * Wraps a PlotSquared flag as an IPlotFlag. The flag's runtime class picks a FlagType, and that
 * type picks the settings pane built for a plot. The flag's name, description and tab completions
 * come from PlotSquared, and its key is derived from the class name. The constructor is
 * package-private, so only classes in this package create instances.
 */
package de.syvonor.p2inventory.p2.v6;

import com.google.common.base.CaseFormat;
import com.google.inject.Inject;
import com.plotsquared.core.configuration.caption.LocaleHolder;
import com.plotsquared.core.plot.flag.PlotFlag;
import com.plotsquared.core.plot.flag.implementations.FlyFlag;
import com.plotsquared.core.plot.flag.types.BooleanFlag;

import de.syvonor.p2inventory.items.BooleanSetting;
import de.syvonor.p2inventory.items.FlySetting;
import de.syvonor.p2inventory.items.StringSetting;
import de.syvonor.p2inventory.p2.FlagType;
import de.syvonor.p2inventory.p2.IPlot;
import de.syvonor.p2inventory.p2.IPlotFlag;
import de.syvonor.p2inventory.shaded.inventoryframework.pane.Pane;

import lombok.NonNull;

import org.bukkit.plugin.java.JavaPlugin;

public class PlotFlag6 implements IPlotFlag {
    private final PlotFlag<?, ?> flag;

    /**
     * Filled by field injection rather than the constructor; only the fallback branch of
     * getSettingPane reads it.
     */
    @Inject
    private JavaPlugin plugin;

    PlotFlag6(PlotFlag<?, ?> flag) {
        this.flag = flag;
    }

    @Override
    public Pane getSettingPane(IPlot plot) {
        return switch (this.getType()) {
            case BOOLEAN -> BooleanSetting.create(this, plot);
            case TRISTATE -> FlySetting.create(this, plot);
            case STRING -> new StringSetting(this, plot);
            // For any other FlagType a warning naming the flag class is logged and null is
            // returned, so callers must handle a null pane.
            default -> {
                plugin.getLogger().warning("Unknown Flag Type: " + flag.getClass().getCanonicalName());
                yield null;
            }
        };
    }

    @Override
    @NonNull
    public FlagType getType() {
        // BooleanFlag is tested first and FlyFlag second, and any class matching neither falls
        // back to STRING.
        if (BooleanFlag.class.isAssignableFrom(this.flag.getClass())) {
            return FlagType.BOOLEAN;
        }
        if (FlyFlag.class.isAssignableFrom(this.flag.getClass())) {
            return FlagType.TRISTATE;
        }
        return FlagType.STRING;
    }

    @Override
    public String getName() {
        return this.flag.getName();
    }

    @Override
    public String getFlagDescription() {
        // The caption is rendered in the console's locale, not the viewing player's.
        return this.flag.getFlagDescription().getComponent(LocaleHolder.console());
    }

    @Override
    public String[] getTabCompletions() {
        return this.flag.getTabCompletions().toArray(new String[0]);
    }

    // Derives the key from the class name, e.g. FlyFlag -> fly
    @Override
    public String getKey() {
        // A multi-word class is traced as AnimalAttackFlag -> animal_attack_flag ->
        // animal-attack-flag -> animal-attack; replace removes every "-flag", not only a trailing
        // one.
        return CaseFormat.UPPER_CAMEL
                .to(CaseFormat.LOWER_UNDERSCORE, this.getFlag().getClass().getSimpleName())
                .replace('_', '-')
                .replace("-flag", "");
    }

    public PlotFlag<?, ?> getFlag() {
        return flag;
    }


}
