package com.quadarix.mapssdk;

enum TileCacheStrategy {
    NONE(0), TEMPORARY(1), PERSISTENT(2);

    public final int value;

    TileCacheStrategy(int value) {
        this.value = value;
    }
}
