/*
 * Sends a lock payload over the extra characteristic as a loop of packets. getTotalAmountOfPackets
 * encrypts the payload and stores the result back in payload, and getPacket slices whatever
 * payload holds, so the packets carry encrypted bytes only once that count call has run. Chunks
 * are sized in multiples of 16, so padding the length to 16 never changes the packet count.
 */
package com.solravex.tesalocklibrary;

import com.bratevio.bluetoothlowenergy.tasks.ActionWriteCharacteristicOnLoop;
import com.bratevio.bluetoothlowenergy.tasks.BluetoothAction;

import java.util.Locale;

final class EncryptedChunkWriter extends ActionWriteCharacteristicOnLoop
{
    /**
     * Plain bytes until getTotalAmountOfPackets swaps in the encrypted bytes, or an empty array if
     * encryption failed.
     */
    public byte[] payload;
    public long startTime;
    public final TesaLockDevice driver;

    public EncryptedChunkWriter(TesaLockDevice driver, LockInfo payload)
    {
        super(driver.device, TesaLockDevice.lockServiceUuid, TesaLockDevice.extraCharUuid);
        this.driver = driver;
        this.payload = payload.payloadBytes;
    }

    /**
     * Rounds the length up to a multiple of 16: 40 becomes 48, and 48 stays 48.
     */
    public int getPaddedLength()
    {
        int paddedLength = payload.length;
        if (payload.length % 16 != 0)
            paddedLength += (16 - (payload.length % 16));

        return paddedLength;
    }

    @Override
    public byte[] getPacket(int packetNumber, int packetSize)
    {
        if (packetNumber == 0)
            startTime = System.currentTimeMillis();

        // Keeps 3 bytes of each packet free and rounds the rest down to a multiple of 16, so
        // packetSize 23 gives 16 and 185 gives 176.
        int chunkSize = packetSize - 3;
        chunkSize = chunkSize - (chunkSize % 16);

        final int startIndex = chunkSize * packetNumber;
        final int endIndex = startIndex + chunkSize;
        byte[] chunk;
        int bytesSent;
        // The last packet carries only what is left, without padding: for 40 bytes with chunk 16,
        // packet 2 starts at 32 and holds 8 bytes.
        if (endIndex >= payload.length)
        {
            int remainingBytes = payload.length - startIndex;
            chunk = new byte[remainingBytes];
            int index = 0;
            for(int i = startIndex; i < startIndex + remainingBytes; i++)
            {
                chunk[index] = payload[i];
                index++;
            }
            getPaddedLength();
            bytesSent = startIndex;
        } else
        {
            chunk = new byte[chunkSize];
            int index = 0;
            for(int i = startIndex; i < endIndex; i++)
            {
                chunk[index] = payload[i];
                index++;
            }
            getPaddedLength();
            bytesSent = endIndex;
        }

        float kbps = (bytesSent * 8f) / (System.currentTimeMillis() - startTime);
        if (packetNumber > 0)
        {
            String.format(Locale.getDefault(),"%.2fkbit/s", kbps);
        }

        return chunk;
    }

    @Override
    public int getTotalAmountOfPackets(int packetSize)
    {
        byte[] data = payload;
        driver.waitForNonce();
        try
        {
            data = driver.encryptCommand(data, "TESA_CLAVE");
        } catch (Exception e)
        {
            e.printStackTrace();
            data = new byte[0];
        }
        payload = data;
        // Uses the same chunk size as getPacket. 40 bytes, padded to 48, with chunk 16 gives 3
        // packets. packetSize must be at least 19 for the chunk to be nonzero.
        double totalPackets = ((double)getPaddedLength()) / (packetSize - 3 - (packetSize - 3) % 16);
        return (int) Math.ceil(totalPackets);
    }

    @Override
    public BluetoothAction.BluetoothActionResult getActionResultAfterCharacteristicNotFound()
    {
        return BluetoothAction.BluetoothActionResult.COMPLETED;
    }
}
