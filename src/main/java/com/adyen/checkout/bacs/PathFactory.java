package com.adyen.checkout.bacs;

import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.Path;

/**
 * Creates empty paths.
 */
public final class PathFactory {

    private PathFactory() {
    }

    public static Path Path() {
        return new AndroidPath();
    }
}
