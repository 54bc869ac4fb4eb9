package com.plotsquared.core.configuration.caption;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * Stand-in for PlotSquared's TranslatableCaption: a key, translated from captions.properties. Equal by
 * key.
 */
public final class TranslatableCaption implements Caption {
    private static final Properties CAPTIONS = new Properties();

    static {
        try (InputStream in = TranslatableCaption.class.getResourceAsStream("/captions.properties")) {
            CAPTIONS.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private final String key;

    private TranslatableCaption(String key) {
        this.key = key;
    }

    public static TranslatableCaption of(String key) {
        return new TranslatableCaption(key);
    }

    @Override
    public String getComponent(LocaleHolder localeHolder) {
        // The locale is ignored here; PlotSquared looks the key up in the holder's locale.
        return CAPTIONS.getProperty(key, key);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TranslatableCaption other && key.equals(other.key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
