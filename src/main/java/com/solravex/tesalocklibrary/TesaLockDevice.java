package com.solravex.tesalocklibrary;

import com.bratevio.bluetoothlowenergy.OnCharacteristicChangedListener;
import com.bratevio.bluetoothlowenergy.ScannedDevice;
import com.bratevio.bluetoothlowenergy.hexUtil.HexManager;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Holds the state of a TESA lock and attaches the GATT characteristic listeners to its device.
 */

final class TesaLockDevice {

    //Constants
    public static final byte[] keySeed = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    public static final UUID lockServiceUuid =  UUID.fromString("9A0852AC-C541-11E7-ABC4-CEC278B6B50A");
    public static final UUID challengeCharUuid = UUID.fromString("9A085658-C541-11E7-ABC4-CEC278B6B50A");
    public static final UUID statusCharUuid = UUID.fromString("9A085D10-C541-11E7-ABC4-CEC278B6B50A");
    public static final UUID commandCharUuid = UUID.fromString("9A085E14-C541-11E7-ABC4-CEC278B6B50A");
    public static final UUID responseCharUuid = UUID.fromString("9A085AD6-C541-11E7-ABC4-CEC278B6B50A");
    public static final UUID nameCharUuid = UUID.fromString("9A085F9A-C541-11E7-ABC4-CEC278B6B50A");
    public static final UUID extraCharUuid = UUID.fromString("9A08608A-C541-11E7-ABC4-CEC278B6B50A");
    public static final UUID genericAccessServiceUuid = UUID.fromString("00001800-0000-1000-8000-00805f9b34fb");
    public static final UUID deviceNameCharUuid = UUID.fromString("00002a00-0000-1000-8000-00805f9b34fb");
    public static final UUID deviceInfoServiceUuid = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
    public static final UUID firmwareRevisionCharUuid = UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb");
    public static final byte KEY_OFFSET = (byte) (keySeed.length - 18);
    public static final byte[] deviceModeMarker = new byte[]{0x10, 0x09, 'D', 'e', 'v', 'i', 'c', 'e', ' ', 'D', 'F', 'U', ' ', 'M', 'o', 'd', 'e'};
    public static final byte[] appLoaderMarker = new byte[]{0x0A, 0x09, 'A', 'p', 'p', 'L', 'o', 'a', 'd', 'e', 'r'};

    //Fields
    public final byte[] nonce;
    public final AtomicBoolean nonceReady = new AtomicBoolean(false);
    public String rawLockName = null;
    public String lockName = null;
    public String firmwareVersion = null;
    public ScannedDevice device;
    public Date connectedAt;

    /**
     * Constructor that initialize the object attributes and attach all the listeners to the received device
     *
     * @param device from which all the other characteristics can be reached
     */
    public TesaLockDevice(ScannedDevice device) {
        //Save initial state
        this.device = device;
        initialize();
        this.nonce = new byte[20];
    }

    /**
     * Getter of the lock name.
     * <p>
     * The name read from the lockName characteristic on the lock service has priority,
     * then the device name read from the generic access service, and finally the advertised name.
     *
     * @return The lock name, trimmed.
     */
    public final String getLockName() {
        //If an object was parsed from the characteristic
        if (lockName != null)
         return lockName;
        //Else if there is a raw string from its characteristic
        else if (rawLockName != null)
            return rawLockName.trim();
        //Get the advertised name
        else
            return device.getAdvertisedName().trim();
    }

    /**
     * This method waits for the nonce to be received from the lock.
     *
     * @see TesaLockDevice#nonceReady
     */
    public final void waitForNonce() {
        //Wait until the nonce is ready
        while (!nonceReady.get()) {
            //Wait 2 millis to check again
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Method used to get an AES-MD5-Encrypted byte array for sending to a lock.
     *
     * @param payload whose content will be encrypted
     * @param keySuffix String that will be appended to the nonce hash before deriving the key
     * @return encrypted byte array
     * @throws Exception for any error during creating or initializing of ciphers.
     */
    public final byte[] encryptCommand(byte[] payload, String keySuffix) throws Exception {
        //HASH Nonce
        MessageDigest hashSha1 = MessageDigest.getInstance("SHA-1");
        //Add nonce to hash
        synchronized (nonce) {
            //Get nonce
            hashSha1.update(nonce, 0, nonce.length);
        }
        //Get digested named key
        byte[] digestedKey = hashSha1.digest();
        byte[] tail = keySuffix.getBytes();
        byte[] nameByteArray = new byte[digestedKey.length + tail.length];
        int ix = 0;
        for (int i = 0; i < digestedKey.length; i++)
            nameByteArray[ix++] = digestedKey[i];
        for (int i = 0; i < tail.length; i++)
            nameByteArray[ix++] = tail[i];
        //Create MD5
        MessageDigest hashMd5 = MessageDigest.getInstance("MD5");
        //Add named key to hash
        hashMd5.update(nameByteArray);
        //Get digested key
        byte[] mdKey = hashMd5.digest();
        //Debug
        char[] ch = HexManager.hexArray;
        //Encrypt the payload with the mdKey
        SecretKeySpec skeySpec = new SecretKeySpec(mdKey, "AES");
        //Create AES cipher and initialize with encrypt mode
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        //Pad payload with zeros up to the block size
        byte[] cleanEncPayload;
        if (payload.length % mdKey.length != 0) {
            cleanEncPayload = Arrays.copyOf(payload, payload.length + (mdKey.length - payload.length % mdKey.length));
        } else cleanEncPayload = payload;

        return cipher.doFinal(cleanEncPayload);
    }

    public final void attachListeners(ScannedDevice device) {
        //Set device
        this.device = device;

        //Reset values
        nonceReady.set(false);
        connectedAt = new Date();

        //Attach generic name characteristic listener
        device.setOnCharacteristicListener(genericAccessServiceUuid, deviceNameCharUuid, new OnCharacteristicChangedListener<Object>() {
            public void characteristicChangedTo(Object device) {
                //Nothing, device name is read from parseContent
            }

            /**
             * Converts the byte stream intro a String using ISO-8859-1 encoding.
             *
             * @param content A stream containing a string in ISO-8859-1 charset.
             * @return always null
             */
            public Object parseContent(byte[] content) {
                //Parse name
                try {
                    rawLockName = new String(content, "ISO-8859-1");
                } catch (Exception e) {
                    //Parse failed, clear the name
                    rawLockName = null;
                    e.printStackTrace();
                }
                return null;
            }
        });


        //Attach the Characteristic listener
        device.setOnCharacteristicListener(lockServiceUuid, nameCharUuid, new OnCharacteristicChangedListener<Object>() {
            public void characteristicChangedTo(Object device) {

            }

            /**
             * This method will interpret the byte array as a ISO-8859-1 String and trim it.
             *
             * @param content bytes of the name
             * @return always null
             */
            public Object parseContent(byte[] content) {
                //Parse name
                try {
                    //Get trimmed name
                    lockName = new String(content, "ISO-8859-1").trim();
                } catch (Exception e) {
                    //Parse failed, clear the name
                    lockName = null;
                    e.printStackTrace();
                }
                return null;
            }
        });

        //Attach listener for the nonce characteristic
        device.setOnCharacteristicListener(lockServiceUuid, challengeCharUuid, new OnCharacteristicChangedListener<byte[]>() {
            public void characteristicChangedTo(byte[] nonce) {
                //Copy array to nonce
                int length = nonce.length < TesaLockDevice.this.nonce.length ? nonce.length : TesaLockDevice.this.nonce.length;
                synchronized (TesaLockDevice.this.nonce) {
                    //Save nonce
                    System.arraycopy(nonce, 0, TesaLockDevice.this.nonce, 0, length);
                    //Announce nonce ready
                    nonceReady.set(true);
                }
            }

            public byte[] parseContent(byte[] content) {
                return content;
            }
        });

        //Attach listener for the status change
        device.setOnCharacteristicListener(lockServiceUuid, statusCharUuid, new StatusHexListener());

        //Attach listener for the response change
        device.setOnCharacteristicListener(lockServiceUuid, responseCharUuid, new ResponseHexListener());

        //Attach listener for firmware revision
        device.setOnCharacteristicListener(deviceInfoServiceUuid, firmwareRevisionCharUuid, new OnCharacteristicChangedListener<String>() {
            public void characteristicChangedTo(String firmware) {
                //Save firmware
                firmwareVersion = firmware;
            }

            public String parseContent(byte[] content) {
                return HexManager.byteArrayToString(content);
            }
        });

    }

    @Override
    public final String toString() {
        return "TESA_Lock" +
                "{" +
                "device=" + device.getAdvertisedName() +
                '}';
    }

    public final void initialize() {
        //Attach characteristic listeners
        attachListeners(device);
    }

    public interface LockMarker {
    }


}
