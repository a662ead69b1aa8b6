package androidx.transition;

import android.content.Context;
import android.graphics.Path;
import android.util.AttributeSet;

/**
 * The app's own class under the transition library's name: the library's path motion (the
 * abstract getPath that transitions call) plus the 128-bit unsigned word arithmetic that
 * app.math.FieldElement calls under these names (words little-endian, four per number).
 */
public abstract class PathMotion {

    public PathMotion() {
    }

    public PathMotion(Context context, AttributeSet attrs) {
    }

    public abstract Path getPath(float startX, float startY, float endX, float endY);

    private static long u(int w) {
        return w & 0xFFFFFFFFL;
    }

    /** x >= y. */
    public static boolean gte(int[] x, int[] y) {
        for (int i = 3; i >= 0; i--) {
            if (x[i] != y[i]) {
                return u(x[i]) > u(y[i]);
            }
        }
        return true;
    }

    /** x == 0. */
    public static boolean isZero(int[] x) {
        return (x[0] | x[1] | x[2] | x[3]) == 0;
    }

    /** zz (8 words) = x * y. */
    public static void mul(int[] x, int[] y, int[] zz) {
        for (int i = 0; i < 8; i++) {
            zz[i] = 0;
        }
        for (int i = 0; i < 4; i++) {
            long carry = 0;
            for (int j = 0; j < 4; j++) {
                carry += u(x[i]) * u(y[j]) + u(zz[i + j]);
                zz[i + j] = (int) carry;
                carry >>>= 32;
            }
            zz[i + 4] = (int) carry;
        }
    }

    /** zz (8 words) = x * x. */
    public static void square(int[] x, int[] zz) {
        mul(x, x, zz);
    }

    /** z = x - y; returns -1 when it borrowed past the top word, else 0. */
    public static int sub(int[] x, int[] y, int[] z) {
        long c = 0;
        for (int i = 0; i < 4; i++) {
            c += u(x[i]) - u(y[i]);
            z[i] = (int) c;
            c >>= 32;
        }
        return (int) c;
    }
}
