package app.ble;

import android.bluetooth.BluetoothAdapter;

import java.util.concurrent.atomic.AtomicInteger;

/** A thread that scans in windows: scanDuration ms scanning, then scanPause ms idle. */
public abstract class BaseScanThread extends Thread {

    /** Told at the end of each scan window. */
    public interface ScanIntervalListener {
    }

    /** Window and pause of threads made from now on, in milliseconds. */
    public static long scanWindow = 4000;
    public static long scanInterval = 1000;
    private static final AtomicInteger ids = new AtomicInteger();

    public final BluetoothAdapter bluetoothAdapter;
    public final int scanId = ids.incrementAndGet();
    public long scanDuration = scanWindow;
    public long scanPause = scanInterval;
    public ScanIntervalListener intervalCallback;

    public BaseScanThread(BluetoothAdapter bluetoothAdapter) {
        this.bluetoothAdapter = bluetoothAdapter;
    }
}
