package com.quadarix.mapssdk;

interface RenderTarget {
    void invalidate(int flags);
}
