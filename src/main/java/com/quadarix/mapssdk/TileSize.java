package com.quadarix.mapssdk;

enum TileSize {
    X1(256), X2(512);

    /** tile edge in pixels */
    public final int dimension;

    TileSize(int dimension) {
        this.dimension = dimension;
    }
}
