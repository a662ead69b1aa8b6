package com.quadarix.mapssdk;

final class FastSphericalUtils {
    /** Squared planar distance from (px, py) to the segment (ax, ay)-(bx, by), in degrees squared. */
    public static double getSquaredDistanceToLine(double px, double py, double ax, double ay, double bx, double by) {
        double dx = bx - ax, dy = by - ay;
        double len = dx * dx + dy * dy;
        double t = len == 0 ? 0 : Math.max(0, Math.min(1, ((px - ax) * dx + (py - ay) * dy) / len));
        double x = ax + t * dx - px, y = ay + t * dy - py;
        return x * x + y * y;
    }
}
