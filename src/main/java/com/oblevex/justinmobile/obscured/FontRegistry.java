package com.oblevex.justinmobile.obscured;

import java.util.HashMap;

/**
 * Maps font style names to the paths of the bundled font assets.
 */
public class FontRegistry {
    public interface FontKey {
    }

    public static HashMap<String, String> fontPaths;

    static {
        fontPaths = new HashMap<>();
        new HashMap<>();
        FontRegistry.fontPaths.put("Light", "fonts/Roboto-Light.ttf");
        FontRegistry.fontPaths.put("Bold", "fonts/Roboto-Bold.ttf");
    }
}
