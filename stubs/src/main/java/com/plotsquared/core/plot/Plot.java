package com.plotsquared.core.plot;

import com.plotsquared.core.plot.flag.GlobalFlagContainer;
import com.plotsquared.core.plot.flag.PlotFlag;

import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Stand-in for PlotSquared's Plot: its owner and the flags set on it.
 */
public class Plot {
    private final String id;
    private final Map<String, Object> flags = new TreeMap<>();
    private UUID owner;

    public Plot(String id) {
        this.id = id;
    }

    public boolean isOwner(UUID uuid) {
        return uuid.equals(owner);
    }

    public void setOwner(UUID owner) {
        this.owner = owner;
    }

    /**
     * The value set on this plot, else the flag's default.
     */
    @SuppressWarnings("unchecked")
    public <T> T getFlag(PlotFlag<T, ?> flag) {
        return (T) flags.getOrDefault(flag.getName(), flag.getValue());
    }

    /**
     * The text is parsed by the flag; text it does not take throws IllegalArgumentException.
     */
    public boolean setFlag(Class<?> flag, String value) {
        PlotFlag<?, ?> plotFlag = GlobalFlagContainer.getInstance().getFlag(flag);
        flags.put(plotFlag.getName(), plotFlag.parse(value));
        return true;
    }

    public boolean removeFlag(PlotFlag<?, ?> flag) {
        return flags.remove(flag.getName()) != null;
    }

    @Override
    public String toString() {
        return "Plot " + id + " flags " + flags;
    }
}
