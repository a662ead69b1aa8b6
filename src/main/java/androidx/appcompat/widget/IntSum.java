package androidx.appcompat.widget;

/**
 * A compiler-outlined sum of four ints, used by the counter arithmetic of the 3-D Secure screens.
 */
public final class IntSum {

    private IntSum() {
    }

    public static int of(int a, int b, int c, int d) {
        return a + b + c + d;
    }
}
