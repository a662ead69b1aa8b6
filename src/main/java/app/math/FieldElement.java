/*
 * Fixed-size arithmetic on four 32-bit words read as unsigned, word 0 lowest. add and subtract
 * correct their raw result with small constant adjustments. multiply, square and squareRepeated
 * build an eight-word product through PathMotion and hand it to reduceProduct, which folds it to
 * four words and passes the final carry to addInt. negModulus is the bound in add and the minuend
 * in invert.
 */
package app.math;

import androidx.transition.PathMotion;

import dagger.MembersInjector;

public final class FieldElement implements MembersInjector {

    public final static int[] negModulus = {-1, -1, -1, -3};

    public static int[] reduceFactors = {0x01, 0x00, 0x00, 0x04, 0xFFFFFFFE, 0xFFFFFFFF, 0x03, 0xFFFFFFFC};
    public final static int[] extraFactors = {0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFB, 0x01, 0x00, 0xFFFFFFFC, 0x03};

    public static StringBuilder newBuilder(final String a) {
        return StringBuilderFactory.create(a);
    }

    public static void add(final int[] x, final int[] y, final int[] z)
    {
        // Masking with 0xFFFFFFFFL reads each word as unsigned, and c carries bit 32 into the next
        // word; e.g. 0xFFFFFFFF + 1 stores 0 and carries 1.
        final long x0_1 = x[0] & 0xFFFFFFFFL;
        final long y0_1 = y[0] & 0xFFFFFFFFL;

        long c = 0 + x0_1 + y0_1;

        z[0] = (int)c;
        c >>>= 32;
        c += (x[1] & 0xFFFFFFFFL) + (y[1] & 0xFFFFFFFFL);
        z[1] = (int)c;
        c >>>= 32;
        c += (x[2] & 0xFFFFFFFFL) + (y[2] & 0xFFFFFFFFL);
        z[2] = (int)c;
        c >>>= 32;
        c += (x[3] & 0xFFFFFFFFL) + (y[3] & 0xFFFFFFFFL);
        z[3] = (int)c;
        c >>>= 32;

        // A carry out of word 3 triggers addConstant. So does word 3 at 0xFFFFFFFC or more when
        // gte agrees; that call runs only after the word-3 test passes.
        if (((int)c != 0) || (z[3] >>> 1 >= 0x7FFFFFFE) && PathMotion.gte(z, negModulus))
        {
            addConstant(z);
        }
    }

    /**
     * Runs the square-and-reduce step once, then count - 1 more times. A count of 0 or less
     * still runs it once.
     */
    public static void squareRepeated(final int[] x, int count, final int[] z)
    {
        final int[] tt = new int[8];
        PathMotion.square(x, tt);
        reduceProduct(tt, z);
        // Each loop round squares the previous result z, reusing the same eight-word scratch tt.
        while (--count > 0)
        {
            PathMotion.square(z, tt);
            reduceProduct(tt, z);
        }
    }

    public static void multiply(int[] a, int[] b, int[] z)
    {
        final int[] tt = new int[8];
        PathMotion.mul(a, b, tt);
        reduceProduct(tt, z);
    }

    public static void square(int[] x, int[] z)
    {
        final int[] tt = new int[8];
        PathMotion.square(x, tt);
        reduceProduct(tt, z);
    }

    public static void subtract(int[] a, int[] b, int[] z)
    {
        // A nonzero result from sub is corrected by subtracting 1 from word 0 and 2 from word
        // 3, with borrows carried through the middle words.
        int c = PathMotion.sub(a, b, z);
        if (c != 0)
        {
            // The shift t >>= 32 is signed, so a borrow leaves -1 in t. E.g. z[0] = 0 becomes
            // 0xFFFFFFFF and the -1 is added into z[1]. Without a borrow t is 0 and the middle
            // words are untouched.
            long t = (long)z[0] & 0xFFFFFFFFL;
            t -= 1L;
            z[0] = (int)t;
            t >>= 32;
            if (t != 0)
            {
                t += (long)z[1] & 0xFFFFFFFFL;
                z[1] = (int)t;
                t >>= 32;
                t += (long)z[2] & 0xFFFFFFFFL;
                z[2] = (int)t;
                t >>= 32;
            }
            t += (long)z[3] & 0xFFFFFFFFL;
            t -= 2L;
            z[3] = (int)t;
        }
    }

    public static void addConstant(int[] z)
    {
        long c = 0;

        // Adds 1 to word 0 and 2 to word 3; words 1 and 2 change only when word 0 wraps, e.g.
        // 0xFFFFFFFF becomes 0 and carries 1. A carry out of word 3 is dropped.
        c += (z[0] & 0xFFFFFFFFL) + 0x01L;
        z[0] = (int)c;
        c >>= 32;
        if (c != 0)
        {
            c += (z[1] & 0xFFFFFFFFL);
            z[1] = (int)c;
            c >>= 32;
            c += (z[2] & 0xFFFFFFFFL);
            z[2] = (int)c;
            c >>= 32;
        }
        c += (z[3] & 0xFFFFFFFFL) + 0x02L;
        z[3] = (int)c;
    }

    // Folds the upper four words of an eight-word product into the lower four.
    public static void reduceProduct(int[] ll, int[] zz)
    {
        long xx08 = ll[0] & 0xFFFFFFFFL, xx09 = ll[1] & 0xFFFFFFFFL, xx10 = ll[2] & 0xFFFFFFFFL, xx11 = ll[3] & 0xFFFFFFFFL;
        long t0 = ll[4] & 0xFFFFFFFFL, t1 = ll[5] & 0xFFFFFFFFL, t2 = ll[6] & 0xFFFFFFFFL, t3 = ll[7] & 0xFFFFFFFFL;

        // Each u folds in the higher words, doubling at each step: u2 = t2 + 2*t3, u1 = t1 + 2*u2,
        // u0 = t0 + 2*u1. Every u stays below 15 * 2^32, so the long sums below cannot overflow.
        long u2 = t2 + (t3 << 1);
        long u1 = t1 + (u2 << 1);
        long u0 = t0 + (u1 << 1);

        long c = xx08 + u0;
        zz[0] = (int)c;
        c >>>= 32;
        c += xx09 + u1;
        zz[1] = (int)c;
        c >>>= 32;
        c += xx10 + u2;
        zz[2] = (int)c;
        c >>>= 32;
        // Word 3 also takes t3 and 2*u0; e.g. a product whose only nonzero word is ll[4] = 1
        // reduces to zz[0] = 1 and zz[3] = 2.
        c += xx11 + t3 + (u0 << 1);
        zz[3] = (int)c;
        c >>>= 32;
        addInt((int)c, zz);
    }

    /**
     * Zeroes all four words when isZero(a) holds; otherwise z comes from sub(negModulus,
     * a, z).
     */
    public static void invert(final int[] a, final int[] z) {
        if (PathMotion.isZero(a)) {
            z[0] = 0;
            z[1] = 0;
            z[2] = 0;
            z[3] = 0;
        } else {
            PathMotion.sub(negModulus, a, z);
        }
    }

    public static void addInt(int x, final int[] z)
    {
        // Adds x to word 0 and 2x to word 3. This repeats because word 3 can carry out again, and
        // that carry becomes the next x; x = 0 returns at once.
        while (x != 0)
        {
            final long xx = x & 0xFFFFFFFFL;
            long c = xx;

            c += (z[0] & 0xFFFFFFFFL);
            z[0] = (int)c;
            c >>= 32;
            if (c != 0)
            {
                c += (z[1] & 0xFFFFFFFFL);
                z[1] = (int)c;
                c >>= 32;
                c += (z[2] & 0xFFFFFFFFL);
                z[2] = (int)c;
                c >>= 32;
            }
            c += (z[3] & 0xFFFFFFFFL) + (xx << 1);
            z[3] = (int)c;
            x = (int)(c >> 32);
        }
    }

    /**
     * Two nulls or the same reference give true, a null a with a non-null b gives false, and
     * otherwise a.equals(b) decides.
     */
    public static boolean objectsEqual(Object a, Object b) {
        if(a == b)
            return true;
        if(a == null)
            return false;
        return a.equals(b);
    }


    /** Nothing is injected into a field element. */
    @Override
    public void injectMembers(Object instance) {
    }
}
