package com.adyen.checkout.bacs;

import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.Path;

/**
 * Creates empty paths.
 */
public final class R$id {

    private R$id() {
    }

    public static Path Path() {
        return new AndroidPath();
    }
}
