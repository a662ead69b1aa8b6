/*
 * Receives legacy LE scan results and reports a device only when the first 128-bit service UUID in
 * its advertising record appears in serviceUuids. Each record is copied into the recordParser's
 * buffer and walked structure by structure, and the position and size of the UUID list are stored
 * in the parser. The UUID is then read from that position.
 */
package com.telmerex.mobile.sdk.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.UUID;

public class LeScanner implements BluetoothAdapter.LeScanCallback, ScanControl {

    public ArrayList<UUID> serviceUuids;
    public PacketBuffer recordParser;
    public ScanListener listener;
    public BleAdapterWrapper adapterWrapper;

    public boolean scanning = false;

    static {
        SdkInit.init();
    }

    @Override
    public final void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        // Results are dropped silently until serviceUuids, recordParser and listener are all set.
        if (serviceUuids == null) return;
        PacketBuffer parser = recordParser;
        if (parser == null) return;
        if (listener == null) return;
        // Walk the advertising structures and remember where the 128-bit service UUID list starts
        parser.length = 32767;
        (parser.buffer = ByteBuffer.allocateDirect(scanRecord.length)).order(ByteOrder.LITTLE_ENDIAN);
        parser.buffer.put(scanRecord);
        ((Buffer) parser.buffer).flip();
        // Each structure starts with a length byte and a type byte, so fewer than 2 remaining
        // bytes ends the walk.
        while (parser.buffer.remaining() >= 2) {
            byte length = parser.buffer.get();
            // The byte is signed, so lengths above 127 read as negative and also end the walk.
            if (length < 1) {
                break;
            }
            byte type = parser.buffer.get();
            int position = parser.buffer.position();
            // A structure claiming more bytes than remain ends the walk, leaving any UUID position
            // found so far.
            if (length - 1 > parser.buffer.remaining()) {
                break;
            }
            if (type == 7) {
                // complete list of 128-bit service UUIDs
                parser.length = position;
                // For a record beginning 0x11 0x07 followed by 16 bytes, length is 17, so the UUID
                // list starts at position 2 and format becomes 16.
                parser.format = length - 1;
                ((Buffer) parser.buffer).position(position + length - 1);
                continue;
            }
            if (type == 1) {
                ((Buffer) parser.buffer).position(position + length - 1);
                continue;
            }
            if (type == 0) {
                break;
            }
            ((Buffer) parser.buffer).position(position + length - 1);
        }
        if (!recordParser.isValid()) return;
        PacketBuffer uuidParser = recordParser;
        UUID uuid;
        // At least 16 bytes must follow the stored position to read one UUID; otherwise uuid stays
        // null.
        if (!uuidParser.isValid()
                || uuidParser.length < 0
                || uuidParser.length + 16 > uuidParser.buffer.limit()) {
            uuid = null;
        } else {
            // little-endian record: least significant half comes first
            ((Buffer) uuidParser.buffer).position(uuidParser.length);
            long leastSignificant = uuidParser.buffer.getLong();
            long mostSignificant = uuidParser.buffer.getLong();
            uuid = new UUID(mostSignificant, leastSignificant);
        }
        // Only the first UUID of the list is compared, so a device that lists the wanted UUID
        // second is not reported.
        if (!serviceUuids.contains(uuid)) return;
        listener.onDeviceFound(device, rssi);
    }
}
