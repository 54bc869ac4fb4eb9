/*
 * Registers fifteen flags, keyed by class in insertion order, far fewer than PlotSquared's own
 * container knows.
 */
package com.plotsquared.core.plot.flag;

import com.plotsquared.core.configuration.caption.TranslatableCaption;
import com.plotsquared.core.plot.flag.implementations.FlyFlag;
import com.plotsquared.core.plot.flag.types.BooleanFlag;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

/**
 * Stand-in for PlotSquared's GlobalFlagContainer: every flag that the stand-in knows, with its
 * default value. Beside FlyFlag, the flags are nested here.
 */
public final class GlobalFlagContainer {
    private static final GlobalFlagContainer INSTANCE = new GlobalFlagContainer();

    private final Map<Class<?>, PlotFlag<?, ?>> flags = new LinkedHashMap<>();

    private GlobalFlagContainer() {
        Stream.of(new PvpFlag(), new PveFlag(), new ExplosionFlag(), new IceMeltFlag(), new SnowMeltFlag(), new LeafDecayFlag(), new HostileAttackFlag(), new MobPlaceFlag(), new InstabreakFlag(), new VineGrowFlag(),
                new FlyFlag(), new GreetingFlag(), new FarewellFlag(), new DoneFlag(), new TimeFlag())
                .forEach(flag -> flags.put(flag.getClass(), flag));
    }

    public static GlobalFlagContainer getInstance() {
        return INSTANCE;
    }

    public Collection<PlotFlag<?, ?>> getRecognizedPlotFlags() {
        return flags.values();
    }

    public PlotFlag<?, ?> getFlag(Class<?> flagClass) {
        return flags.get(flagClass);
    }

    public PlotFlag<?, ?> getFlagFromString(String name) {
        return flags.values().stream().filter(flag -> flag.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public static class PvpFlag extends BooleanFlag<PvpFlag> {
        public PvpFlag() {
            super(false, TranslatableCaption.of("flags.flag_description_pvp"));
        }
    }

    public static class PveFlag extends BooleanFlag<PveFlag> {
        public PveFlag() {
            super(false, TranslatableCaption.of("flags.flag_description_pve"));
        }
    }

    public static class ExplosionFlag extends BooleanFlag<ExplosionFlag> {
        public ExplosionFlag() {
            super(false, TranslatableCaption.of("flags.flag_description_explosion"));
        }
    }

    public static class IceMeltFlag extends BooleanFlag<IceMeltFlag> {
        public IceMeltFlag() {
            super(false, TranslatableCaption.of("flags.flag_description_ice_melt"));
        }
    }

    public static class SnowMeltFlag extends BooleanFlag<SnowMeltFlag> {
        public SnowMeltFlag() {
            super(false, TranslatableCaption.of("flags.flag_description_snow_melt"));
        }
    }

    public static class LeafDecayFlag extends BooleanFlag<LeafDecayFlag> {
        public LeafDecayFlag() {
            super(false, TranslatableCaption.of("flags.flag_description_leaf_decay"));
        }
    }

    public static class HostileAttackFlag extends BooleanFlag<HostileAttackFlag> {
        public HostileAttackFlag() {
            super(false, TranslatableCaption.of("flags.flag_description_hostile_attack"));
        }
    }

    public static class MobPlaceFlag extends BooleanFlag<MobPlaceFlag> {
        public MobPlaceFlag() {
            super(false, TranslatableCaption.of("flags.flag_description_mob_place"));
        }
    }

    public static class InstabreakFlag extends BooleanFlag<InstabreakFlag> {
        public InstabreakFlag() {
            super(false, TranslatableCaption.of("flags.flag_description_instabreak"));
        }
    }

    public static class VineGrowFlag extends BooleanFlag<VineGrowFlag> {
        public VineGrowFlag() {
            super(false, TranslatableCaption.of("flags.flag_description_vine_grow"));
        }
    }

    public static class GreetingFlag extends PlotFlag<String, GreetingFlag> {
        public GreetingFlag() {
            super("", TranslatableCaption.of("flags.flag_category_string"), TranslatableCaption.of("flags.flag_description_greeting"));
        }

        /**
         * Returns the text itself as the value, where PlotSquared's parse returns a new flag
         * instance and reports bad input with FlagParseException.
         */
        @Override
        public String parse(String input) {
            return input;
        }
    }

    public static class FarewellFlag extends PlotFlag<String, FarewellFlag> {
        public FarewellFlag() {
            super("", TranslatableCaption.of("flags.flag_category_string"), TranslatableCaption.of("flags.flag_description_farewell"));
        }

        @Override
        public String parse(String input) {
            return input;
        }
    }

    public static class DoneFlag extends PlotFlag<String, DoneFlag> implements InternalFlag {
        public DoneFlag() {
            super("", TranslatableCaption.of("flags.flag_category_string"), TranslatableCaption.of("flags.flag_description_done"));
        }

        @Override
        public String parse(String input) {
            return input;
        }
    }

    public static class TimeFlag extends PlotFlag<Long, TimeFlag> {
        public TimeFlag() {
            super(0L, TranslatableCaption.of("flags.flag_category_integers"), TranslatableCaption.of("flags.flag_description_time"));
        }

        /**
         * Text such as 12a throws NumberFormatException here; PlotSquared's flags report bad input
         * with FlagParseException instead.
         */
        @Override
        public Long parse(String input) {
            return Long.parseLong(input);
        }
    }
}
