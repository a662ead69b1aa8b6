package com.quadarix.mapssdk;

final class DensityUtil {
    public static int dpToPx(int dp) {
        return Math.round(dp * ScreenUtils.getDensity());
    }
}
