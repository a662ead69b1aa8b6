/*
 * Gathers unrelated stateless helpers behind one class. It is an identity Glide transcoder, a
 * no-op members injector and a factory that turns scan results into TRPeripheral objects. It also
 * offers hit tests for Compose rounded corners and paths, overflow-checked long arithmetic,
 * Joda-Time field bound checks and a null-tolerant equality test.
 */
package com.brivono.fs.trframework;

import android.bluetooth.BluetoothDevice;

import androidx.compose.ui.geometry.CornerRadius;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.Path;

import com.adyen.checkout.bacs.PathFactory;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import dagger.MembersInjector;

import org.joda.time.DateTimeField;
import org.joda.time.DateTimeFieldType;
import org.joda.time.IllegalFieldValueException;

public class TRMathUtils implements ResourceTranscoder, PeripheralFactory, MembersInjector {
    /**
     * A single shared instance is enough because the class keeps no fields.
     */
    public static final TRMathUtils UNIT_TRANSCODER = new TRMathUtils();

    public TRMathUtils() {
    }

    @Override
    public Resource transcode(Resource toTranscode, Options options) {
        // Returns the resource given, with no conversion.
        return toTranscode;
    }

    @Override
    public void injectMembers(Object instance) {
    }

    /**
     * The packed long holds the x and y radii. Point (6,3) from the centre, with radii 10 and 5,
     * gives 9/25 + 36/100 = 0.72, so the point is inside. A zero radius makes a term Infinity or
     * NaN, so the result is false.
     */
    public static final boolean isWithinEllipse_VE1yxkc(float x, float y, long cornerRadius, float centerX, float centerY) {
        float relativeX = x - centerX;
        float relativeY = y - centerY;
        float radiusX = CornerRadius.getX_impl(cornerRadius);
        float radiusY = CornerRadius.getY_impl(cornerRadius);
        return relativeY * relativeY / (radiusY * radiusY) + relativeX * relativeX / (radiusX * radiusX) <= 1.0F;
    }

    public static final boolean isInPath(Path path, float x, float y) {
        // tiny square around the point, intersected with the path
        Rect pointRect = new Rect(x - 0.005F, y - 0.005F, x + 0.005F, y + 0.005F);
        AndroidPath pointPath = (AndroidPath) PathFactory.Path();
        pointPath.addRect(pointRect);
        AndroidPath resultPath = (AndroidPath) PathFactory.Path();
        resultPath.op_N5in7k0(path, pointPath, 1);
        // The point counts as inside when the combined path is non-empty; the 0.005 half-size
        // makes the probe square 0.01 wide. Both temporary paths are reset before returning.
        boolean empty = resultPath.isEmpty();
        resultPath.reset();
        pointPath.reset();
        return !empty;
    }

    /**
     * Example: Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE. value1 ^ sum is negative while value1 ^
     * value2 is not, so the call throws instead of returning a wrapped sum.
     */
    public static long safeAdd(long value1, long value2) {
        long sum = value1 + value2;
        // overflow if the operands share a sign and the sum's sign differs
        if ((value1 ^ sum) < 0L && (value1 ^ value2) >= 0L) {
            throw new ArithmeticException("The calculation caused an overflow: " + value1 + " + " + value2);
        }
        return sum;
    }

    public static int safeToInt(long value) {
        // Both bounds are inclusive, so -2147483648 and 2147483647 convert while 2147483648
        // throws.
        if (-2147483648L <= value && 2147483647L >= value) {
            return (int) value;
        } else {
            throw new ArithmeticException("Value cannot fit in an int: " + value);
        }
    }

    /**
     * A value equal to either bound passes; only values strictly outside throw, carrying the
     * field's type.
     */
    public static void verifyValueBounds(DateTimeField field, int value, int lowerBound, int upperBound) {
        if (value < lowerBound || value > upperBound) {
            throw new org.joda.time.IllegalFieldValueException(field.getType(), Integer.valueOf(value), lowerBound, upperBound);
        }
    }

    public static void verifyValueBounds(DateTimeFieldType fieldType, int value, int lowerBound, int upperBound) {
        if ((value < lowerBound) || (value > upperBound)) {
            throw new IllegalFieldValueException(fieldType, Integer.valueOf(value), lowerBound, upperBound);
        }
    }

        /**
         * True for the same reference or two nulls; equals is called only when both are non-null
         * and uses obj1's implementation.
         */
        public static boolean equals(Object obj1, Object obj2) {
        return (obj1 == obj2) || (obj1 != null && obj2 != null && obj1.equals(obj2));
    }

    /**
     * Builds the TR-specific peripheral from each scan result, so its advertising parsing is used.
     */
    @Override
    public UUPeripheral createPeripheral(BluetoothDevice device, int rssi, byte[] scanData) {
        return new TRPeripheral(device, rssi, scanData);
    }

}
