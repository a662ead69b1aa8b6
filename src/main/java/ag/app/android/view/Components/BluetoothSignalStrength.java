package ag.app.android.view.Components;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Four bars that show how strong the door reader's Bluetooth signal is: the nearer the reader, the
 * more bars are lit.
 */
public class BluetoothSignalStrength extends LinearLayout {

    public static final int BARS = 4;
    private static final int LIT = Color.parseColor("#2E7D32");
    private static final int UNLIT = Color.parseColor("#BDBDBD");

    public int litBars;

    public BluetoothSignalStrength(Context context) {
        this(context, null);
    }

    public BluetoothSignalStrength(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.BOTTOM);
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < BARS; i++) {
            View bar = new View(context);
            LayoutParams params = new LayoutParams((int) (6 * density), (int) ((8 + 6 * i) * density));
            params.setMarginEnd((int) (3 * density));
            addView(bar, params);
        }
        initView();
    }

    /** No reader yet: every bar unlit. */
    public void initView() {
        showBars(0);
    }

    /** Lights the bars for a signal strength (RSSI, in dBm). */
    public void setBluetoothSignalStrength(int rssi) {
        showBars(barsFor(rssi));
    }

    /** -60 dBm or more lights all four bars, each 10 dB less one bar fewer, never fewer than one. */
    public static int barsFor(int rssi) {
        if (rssi >= -60) {
            return 4;
        } else if (rssi >= -70) {
            return 3;
        } else if (rssi >= -80) {
            return 2;
        }
        return 1;
    }

    private void showBars(int count) {
        litBars = count;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setBackgroundColor(i < count ? LIT : UNLIT);
        }
    }
}
