/*
 * Writes an encrypted open command to the status characteristic and parses the notifications that
 * arrive on the challenge characteristic. The first notification is matched against the shared
 * ApiTask.responses list to choose a LockOpenResponse. When version, which VersionReadListener
 * fills in, is 520 or higher and the header byte is above 0x02, bytes 1-2 of that notification
 * give a length of further data. Later notifications are appended as hex to accumulated until that
 * length is used up. On completion the listener receives the response and is then cleared, so it
 * fires at most once.
 */
package com.solravex.tesalocklibrary;

import android.text.TextUtils;

import com.bratevio.bluetoothlowenergy.hexUtil.HexManager;
import com.bratevio.bluetoothlowenergy.tasks.ActionWriteCharacteristicWithNotifyResponse;
import com.bratevio.bluetoothlowenergy.tasks.BluetoothAction;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

final class LockOpenAction extends ActionWriteCharacteristicWithNotifyResponse
{

    public LockOpenListener listener;
    public byte[] commandBytes;
    public TesaLockDevice driver;

    /**
     * Length of the latest notification, used by getWeightAfterCMD to size each progress step.
     */
    public int dataLength;
    public String version = null;

    public LockOpenAction(TesaLockDevice driver, LockInfo payload)
    {
        super(
                driver.device,
                TesaLockDevice.lockServiceUuid,
                TesaLockDevice.statusCharUuid,
                TesaLockDevice.lockServiceUuid,
                TesaLockDevice.challengeCharUuid);
        this.driver = driver;
        this.commandBytes = HexManager.hexStringToByteArray(payload.hexValue);
    }

    /**
     * True only until the first notification is parsed, so the header and matching logic run once
     * per action.
     */
    public AtomicBoolean firstPacket = new AtomicBoolean(true);
    public boolean complete = false;
    public LockOpenResponse response = null;
    /**
     * Bytes still expected after the header. It stays null when no length header was read, which
     * the completion checks treat as nothing left.
     */
    public Long remaining = null;
    public Long totalLength = null;
    public StringBuilder accumulated = new StringBuilder();

    @Override
    public byte[] getValueToWrite()
    {
        if (driver != null)
        {
            byte[] value = commandBytes;
            driver.waitForNonce();
            try
            {
                value = driver.encryptCommand(value, "TESA_CLAVE");
            } catch (Exception e)
            {
                e.printStackTrace();
                value = new byte[0];
            }
            return value;
        }
        else return commandBytes;
    }

    @Override
    public BluetoothAction.BluetoothActionResult parseResult(byte[] responseBytes)
    {
        dataLength = responseBytes.length;

        if (firstPacket.get())
        {
            firstPacket.set(false);

            Byte byteToCheckAgainst = null;
            // Byte 0 is used as an index only when it lies between 1 and length - 1: a 5-byte
            // response starting with 3 checks responseBytes[3]. Bytes are signed, so a header of
            // 0x80 or above skips this.
            if ((responseBytes[0] < responseBytes.length) && (responseBytes[0] > 0))
            {
                byteToCheckAgainst = responseBytes[responseBytes[0]];
            }

            LockOpenResponse found = null;
            // Holds the list's monitor for the whole scan, so other code that synchronizes on the
            // same list waits until matching ends.
            synchronized (ApiTask.responses)
            {
                for (LockOpenResponse candidate : ApiTask.responses)
                {
                    // Without an index byte, a candidate matches when its whole payload is a
                    // prefix of the response. An empty payload matches at once, and a payload
                    // longer than the response never matches.
                    if (byteToCheckAgainst == null)
                    {
                        int position = 0;
                        while (position < responseBytes.length)
                        {
                            if (position < candidate.payload.length)
                            {
                                if (responseBytes[position] == candidate.payload[position])
                                {
                                    position++;
                                    continue;
                                }
                            }
                            break;
                        }
                        if (position == candidate.payload.length)
                        {
                            found = candidate;
                            break;
                        }
                    }
                    else // Has header bytes
                    {
                        // With an index byte, the first candidate in list order wins: an empty
                        // payload is taken as is, while a payload[0] match is copied, with the raw
                        // response stored as extra.
                        if (candidate.payload.length == 0)
                        {
                            found = candidate;
                            break;
                        } else
                        {
                            if (byteToCheckAgainst == candidate.payload[0])
                            {
                                found = new LockOpenResponse(candidate.payload, candidate.source, candidate.message);
                                found.extra = responseBytes;
                                break;
                            }
                        }
                    }
                }
            }

            response = found;

            // Ends false when version is missing, not a number, below 520, or when the header byte
            // is 0x02 or less.
            boolean hasVersion = true;
            if (version == null || TextUtils.isEmpty(version))
            {
                hasVersion = false;
            } else
            {
                try
                {
                    int versionInt = Integer.parseInt(version);

                    // From version 520 on, bytes 1-2 of a response with a header above 0x02 give the remaining data length
                    if (versionInt < 520 || responseBytes[0] <= 0x02)
                    {
                        hasVersion = false;
                    } else
                    {
                        try
                        {
                            // Bytes 1-2 are read as base-16 text, so 0x00 0x20 gives "0020", which
                            // is 32 bytes still to come.
                            remaining = Long.parseLong(HexManager.byteArrayToString(Arrays.copyOfRange(responseBytes, 1, 3)), 16);
                            totalLength = remaining;
                        } catch (NumberFormatException e)
                        {
                            e.printStackTrace();
                        }
                    }
                } catch (NumberFormatException e)
                {
                    e.printStackTrace();
                    hasVersion = false;
                }
            }
            // The first packet completes the action unless a nonzero length was read. A length of
            // 32 leaves complete false, so the action returns PARTIAL_RESULT.
            complete = !(hasVersion && remaining != 0);
        } else {
            if (remaining != null && remaining > 0)
            {
                // If remaining bytes is less than what was received, only take the needed bytes and discard the rest
                if (remaining < responseBytes.length)
                {
                    // With 32 bytes expected and 20-byte notifications, the first leaves 12
                    // remaining, and the second is cut to 12 bytes, setting remaining to 0.
                    responseBytes = Arrays.copyOf(responseBytes, (int)(long)remaining);
                    remaining = 0L;
                } else
                {
                    remaining = remaining - responseBytes.length;
                }
                accumulated.append(HexManager.byteArrayToString(responseBytes));
            }

            // Completes once remaining reaches 0, or immediately when no length header set it.
            complete = !(remaining != null && remaining >= 1);
        }

        // Finished reading the full lock data, call the listener
        if (listener != null && response != null && complete)
        {
            // Replaces any raw response stored at match time with the accumulated continuation
            // bytes.
            response.extra = HexManager.hexStringToByteArray(accumulated.toString());
            if (response.source == LockOpenStatus.OPEN_OK)
            {
                int expectedLength = response.extra.length;
            }
            listener.onResult(response);
        }

        // Cleared even when no response matched, so later notifications never reach the old
        // listener.
        if (complete)
            listener = null;

        // PARTIAL_RESULT keeps the action waiting for more notifications on the challenge
        // characteristic.
        return complete ? BluetoothAction.BluetoothActionResult.COMPLETED : BluetoothAction.BluetoothActionResult.PARTIAL_RESULT;
    }

    @Override
    public double getTotalCMDWeight()
    {
        return 300f;
    }

    @Override
    public double getWeightAfterCMD()
    {
        // Each packet weighs its share of the expected data: a 20-byte notification out of a
        // 200-byte total gives 300 * 20 / 200 = 30.
        if (remaining != null && (remaining != 0))
        {
            return 300f * (double)dataLength / (double)totalLength;
        }
        return 300f;
    }

    public interface LockOpenListener
    {
        void onResult(LockOpenResponse response);
    }
}
