package com.oblevex.justinmobile.obscured;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

/**
 * Helper class to facilitate logger construction.
 */

public final class LoggerHelper {

    /**
     * Construct a new logger object.
     * @param ctx The context of this logger
     * @return the newly created logger.
     */
    public static Logger createLogger(Class ctx) {
        return new Logger(TagNames.tagFor(ctx));
    }

    /**
     * Registers everything in sb after appending, including any earlier text. sb keeps that
     * content, and the caller gets a new empty builder.
     */
    public static StringBuilder appendAndRegister(StringBuilder sb, String prefix, String suffix, ConfigurableProvider provider, String key) {
        sb.append(prefix);
        sb.append(suffix);
        provider.addAlgorithm(key, sb.toString());
        return new StringBuilder();
    }
}
