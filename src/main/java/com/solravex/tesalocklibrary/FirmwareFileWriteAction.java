/*
 * Streams firmware bytes, taken from a file path or from an array, to a fixed service and
 * characteristic as a loop of packets. getPacket and getTotalAmountOfPackets both call prepareData
 * first. While state is STARTING it reads the file once and then moves to SENDING, and the packet
 * that reaches the end of the data sets ENDING. Each chunk is packetSize minus 3, trimmed down to
 * a multiple of 4. An optional ProgressListener receives a rounded percentage and a data rate
 * after every packet.
 */
package com.solravex.tesalocklibrary;

import com.bratevio.bluetoothlowenergy.ScannedDevice;
import com.bratevio.bluetoothlowenergy.tasks.ActionWriteCharacteristicOnLoop;

import java.io.File;
import java.io.FileInputStream;
import java.util.UUID;

final class FirmwareFileWriteAction extends ActionWriteCharacteristicOnLoop
{

    public static final UUID SERVICE_UUID = UUID.fromString("1d14d6ee-fd63-4fa1-bfa4-8f47b42119f0");
    public static final UUID CHARACTERISTIC_UUID = UUID.fromString("984227f3-34fc-4045-a5d0-2c581f81a153");

    public final String filePath;
    /**
     * Set directly by the array constructor; for the path constructor it stays null until
     * prepareData runs, and it becomes null if reading the file throws.
     */
    public byte[] data;

    public ProgressListener writeProgressListener;
    public long startTime = 0;

    public FirmwareFileWriteAction(ScannedDevice device, String filePath)
    {
        super(device, SERVICE_UUID, CHARACTERISTIC_UUID);
        this.filePath = filePath;
    }

    /**
     * Only STARTING causes a file read, so later prepareData calls leave data alone.
     */
    public FileState state = FileState.STARTING;
    public enum FileState
    {
        STARTING,
        SENDING,
        ENDING
    }

    public FirmwareFileWriteAction(ScannedDevice device, byte[] data)
    {
        super(device, SERVICE_UUID, CHARACTERISTIC_UUID);
        this.filePath = null;
        this.data = data;
    }

    public void prepareData()
    {
        if (state == FileState.STARTING)
        {
            if (filePath != null)
            {
                byte[] fileBytes = null;
                try
                {
                    File file = new File(filePath);
                    FileInputStream fin = new FileInputStream(file);
                    // Sizes the buffer from available() and fills it with a single read call.
                    byte[] buffer = new byte[fin.available()];
                    fin.read(buffer);
                    fin.close();
                    fileBytes = buffer;
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
                data = fileBytes;
            }

            state = FileState.SENDING;
        }
    }

    public interface ProgressListener
    {
        void onProgress(int percent, float dataRate);
    }

    @Override
    public byte[] getPacket(int packetNumber, int packetSize)
    {
        prepareData();

        if (packetNumber == 0)
            startTime = System.currentTimeMillis();

        int chunkSize; // int divisible by 4
        int trim = 0;
        // Trims one byte at a time until the chunk is divisible by 4: packetSize 23 gives 20 at
        // once, while 22 steps through 19, 18 and 17 down to 16.
        do
            chunkSize = packetSize - 3 - trim++;
        while (chunkSize % 4 != 0);

        final int startIndex = chunkSize * packetNumber;
        final int endIndex = startIndex + chunkSize;
        byte[] chunk;
        float percentage;
        int bytesSent;
        // Reads as endIndex >= data.length, so a chunk that ends exactly at the end of the data is
        // the last one: with 40 bytes and chunk 20, packet 1 has endIndex 40 and ends the
        // transfer.
        if (endIndex > data.length - 1)
        {
            chunk = new byte[data.length - startIndex];
            int index = 0;
            for(int i = startIndex; i < startIndex + chunk.length; i++)
            {
                if (data.length - 1 < i)
                    chunk[index] = (byte)255;
                else
                    chunk[index] = data[i];

                index++;
            }
            // The percentage is measured against data.length - 1: for 40 bytes, 20 sent gives 20 /
            // 39 * 100 = 51.28, which is passed on as 51.
            percentage = ((float)(startIndex + chunk.length) / ((float)data.length - 1)) * 100f;
            bytesSent = startIndex;
            state = FileState.ENDING;
        } else
        {
            chunk = new byte[chunkSize];
            int index = 0;
            for(int i = startIndex; i < endIndex; i++)
            {
                chunk[index] = data[i];
                index++;
            }
            percentage = ((float)endIndex / ((float)data.length - 1)) * 100f;
            bytesSent = endIndex;
        }

        // Bits divided by milliseconds equals kbit/s: 4000 bytes sent in 1000 ms gives 32000 /
        // 1000 = 32.
        float kbps = (bytesSent * 8f) / (System.currentTimeMillis() - startTime);
        if (writeProgressListener != null)
        {
            writeProgressListener.onProgress(Math.round(percentage), kbps);
        }

        String.format("%.2fkbit/s", kbps);

        return chunk;
    }

    @Override
    public int getTotalAmountOfPackets(int packetSize)
    {
        prepareData();

        int chunkSize; // int divisible by 4
        int trim = 0;
        do
            chunkSize = packetSize - 3 - trim++;
        while (chunkSize % 4 != 0);

        // Rounds the division up so a remainder gets its own packet. For example, 1000 bytes with
        // chunk 16 gives 63 packets, the last one holding 8 bytes.
        return (data.length + chunkSize - 1) / chunkSize;
    }
}
