package com.quadarix.mapssdk;

/** Model objects of the SDK; a positioned one gives its anchor and tests containment. */
public interface MPModelBase {
    default Point getPosition() {
        return null;
    }

    default boolean isInside(Point point) {
        return false;
    }
}
