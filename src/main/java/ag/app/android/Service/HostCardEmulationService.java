/*
 * Emulates an NFC tag that serves one NDEF message holding a URI. Each incoming command is
 * compared with fixed byte arrays and answered with fixed bytes, with the 2-byte message length,
 * or with a slice of the length-prefixed message. onStartCommand can replace the URI from an
 * intent extra. Every binary read posts an NfcShareSuccessMessage on the default EventBus.
 */
package ag.app.android.Service;

import ag.app.android.Event.NfcShareSuccessMessage;

import android.app.Service;
import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.cardemulation.HostApduService;
import android.os.Bundle;
import android.util.Log;

import java.math.BigInteger;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

public class HostCardEmulationService extends HostApduService {
	/**
	 * Commands are matched by exact array equality, except NDEF_READ_BINARY, which is compared
	 * only with the first two bytes of a command.
	 */
	public static final byte[] APDU_SELECT = new byte[] { 0, -92, 4, 0, 7, -46, 118, 0, 0, -123, 1, 1, 0 };
	public static final byte[] CAPABILITY_CONTAINER_OK = new byte[] { 0, -92, 0, 12, 2, -31, 3 };
	public static final byte[] READ_CAPABILITY_CONTAINER_RESPONSE = new byte[] { 0, 17, 32, -1, -1, -1, -1, 4, 6, -31, 4, -1, -2, 0, -1, -112, 0 };
	public static final byte[] READ_CAPABILITY_CONTAINER = new byte[] { 0, -80, 0, 0, 15 };
	public static final byte[] NDEF_SELECT_OK = new byte[] { 0, -92, 0, 12, 2, -31, 4 };
	public static final byte[] NDEF_READ_BINARY_NLEN = new byte[] { 0, -80, 0, 0, 2 };
	public static final byte[] NDEF_READ_BINARY = new byte[] { 0, -80 };
	public static final byte[] A_OKAY = new byte[] { -112, 0 };
	public static final byte[] A_ERROR = new byte[] { 106, -126 };
	private static final String TAG = "HostApduService";
	private static final String NDEF_MESSAGE_STRING = "NDEFMESSAGESTRING";
	public static final char[] hexArray = "0123456789ABCDEF".toCharArray();
	/**
	 * Set by the first capability-container read and cleared by every binary read, every
	 * application select and every deactivation. While it is set, the capability-container
	 * branch is skipped.
	 */
	public boolean READ_CAPABILITY_CONTAINER_CHECK = false;
	public NdefMessage NDEF_URI = new NdefMessage(NdefRecord.createUri("https://www.google.dk"));
	public byte[] NDEF_URI_BYTES = NDEF_URI.toByteArray();
	/**
	 * Two-byte big-endian length of NDEF_URI_BYTES, sent before the message. For a 40-byte
	 * message, BigInteger gives the single byte 0x28, and padding makes it 0x00 0x28.
	 */
	public byte[] NDEF_URI_LEN = fillByteArrayToFixedDimension(BigInteger.valueOf(NDEF_URI_BYTES.length).toByteArray());

	/**
	 * Used for logging and, in the binary-read branch, to parse the offset and length back out of
	 * the command. Each byte is masked to 0–255 and split into nibbles, so 0x2F becomes "2F" and a
	 * negative byte still gives two digits.
	 */
	public static String bytesToHex(byte[] bytes) {
		char[] hexChars = new char[bytes.length * 2];
		for (int j = 0; j < bytes.length; j++)
		{
			int v = bytes[j] & 0xFF;
			hexChars[j * 2] = hexArray[v >>> 4];
			hexChars[j * 2 + 1] = hexArray[v & 0x0F];
		}
		return new String(hexChars);
	}

	// Left-pads the array with zero bytes until it is exactly 2 bytes long
	public final byte[] fillByteArrayToFixedDimension(byte[] array) {
		// BigInteger adds a sign byte to values whose top bit is set, so 200 already comes back as
		// the two bytes 0x00 0xC8 and is returned unchanged.
		if (array.length == 2) {
			return array;
		}
		byte[] b0 = { 00 };
		byte[] all = new byte[array.length + 1];
		System.arraycopy(b0, 0, all, 0, 1);
		System.arraycopy(array, 0, all, b0.length, array.length);
		return fillByteArrayToFixedDimension(all);
	}

	@Override
	public final int onStartCommand(Intent intent, int flags, int startId) {
		// If the intent/bundel has the extra se change it, else skip it..
		if (intent != null && intent.hasExtra(NDEF_MESSAGE_STRING)) {
			// The message, its bytes and its length are replaced together, so the length prefix
			// matches the bytes served.
			NDEF_URI = new NdefMessage(NdefRecord.createUri(intent.getStringExtra(NDEF_MESSAGE_STRING)));
			Log.i(TAG, intent.getStringExtra(NDEF_MESSAGE_STRING));
			NDEF_URI_BYTES = NDEF_URI.toByteArray();
			NDEF_URI_LEN = fillByteArrayToFixedDimension(BigInteger.valueOf(NDEF_URI_BYTES.length).toByteArray());
		}
		Log.i(TAG, "onStartCommand() | NDEF" + NDEF_URI.toString());
		return Service.START_STICKY;
	}

	@Override
	public final byte[] processCommandApdu(byte[] commandApdu, Bundle extras) {
		Log.i(TAG, "processCommandApdu() | incoming commandApdu: " + bytesToHex(commandApdu));
		byte[] returnA_OKAY = A_OKAY;
		// A new application select clears the flag, so the capability container can be read again
		// in the next exchange.
		if (Arrays.equals(APDU_SELECT, commandApdu)) {
			READ_CAPABILITY_CONTAINER_CHECK = false;
			Log.i(TAG, "APDU_SELECT triggered. Our Response: " + bytesToHex(returnA_OKAY));
			return returnA_OKAY;
		} else if (Arrays.equals(CAPABILITY_CONTAINER_OK, commandApdu)) {
			Log.i(TAG, "CAPABILITY_CONTAINER_OK triggered. Our Response: " + bytesToHex(returnA_OKAY));
			return returnA_OKAY;
		} else if (Arrays.equals(READ_CAPABILITY_CONTAINER, commandApdu) && !READ_CAPABILITY_CONTAINER_CHECK) {
			byte[] returnCAPABILITY_CONTAINER_RESPONSE = READ_CAPABILITY_CONTAINER_RESPONSE;
			Log.i(TAG, "READ_CAPABILITY_CONTAINER triggered. Our Response: " + bytesToHex(returnCAPABILITY_CONTAINER_RESPONSE));
			READ_CAPABILITY_CONTAINER_CHECK = true;
			return returnCAPABILITY_CONTAINER_RESPONSE;
		} else if (Arrays.equals(NDEF_SELECT_OK, commandApdu)) {
			Log.i(TAG, "NDEF_SELECT_OK triggered. Our Response: " + bytesToHex(returnA_OKAY));
			return returnA_OKAY;
		} else if (Arrays.equals(NDEF_READ_BINARY_NLEN, commandApdu)) {
			// If the device wants at first reponse (just the 2 bytes) the message
			byte[] NDEF_READ_BINARY_NLEN_RESPONSE = new byte[NDEF_URI_LEN.length + returnA_OKAY.length];
			// The answer is the 2 length bytes followed by the 2-byte OK trailer, 4 bytes in all.
			System.arraycopy(NDEF_URI_LEN, 0, NDEF_READ_BINARY_NLEN_RESPONSE, 0, NDEF_URI_LEN.length);
			System.arraycopy(returnA_OKAY, 0, NDEF_READ_BINARY_NLEN_RESPONSE, NDEF_URI_LEN.length, returnA_OKAY.length);
			Log.i(TAG, "NDEF_READ_BINARY_NLEN triggered. Our Response: " + bytesToHex(NDEF_READ_BINARY_NLEN_RESPONSE));
			return NDEF_READ_BINARY_NLEN_RESPONSE;
		} else if (Arrays.equals(Arrays.copyOfRange(commandApdu, 0, 2), NDEF_READ_BINARY)) {
			Log.i(TAG, "NDEF_READ_BINARY triggered. Our Response: " + bytesToHex(commandApdu));
			// Responds to parts of the ndef message.
			// The phone asks for a slice of the message (example)
			// 0-2 just the nlen message. (metadata for the message)
			// 5-10 A subset of the message itself (could be any range
			// provvided by the client)
			int start = Integer.parseInt(bytesToHex(Arrays.copyOfRange(commandApdu, 2, 4)), 16); // Bytes where to start
			// The offset comes from bytes 2 and 3, so 0x00 0x05 reads as "0005" and gives 5. The
			// length is the last command byte, so 0x0F gives 15. Both pass through their hex text
			// to become unsigned ints.
			int length = Integer.parseInt(bytesToHex(Arrays.copyOfRange(commandApdu, commandApdu.length - 1, commandApdu.length)), 16); // Bytes length to copy
			// Offsets count from the start of the 2-byte length prefix, so offset 2 is the first
			// message byte.
			byte[] NDEF_MESSAGE = new byte[NDEF_URI_LEN.length + NDEF_URI_BYTES.length];
			System.arraycopy(NDEF_URI_LEN, 0, NDEF_MESSAGE, 0, NDEF_URI_LEN.length);
			System.arraycopy(NDEF_URI_BYTES, 0, NDEF_MESSAGE, NDEF_URI_LEN.length, NDEF_URI_BYTES.length);
			// A start equal to the message length still passes this check and returns only the OK
			// trailer.
			if (commandApdu.length < 5 || start > NDEF_MESSAGE.length) {
				Log.w(TAG, "NDEF_READ_BINARY request outside of the message. Our Response: " + bytesToHex(A_ERROR));
				return A_ERROR;
			}
			byte[] NDEF_READ_BINARY_RESPONSE_BODY = Arrays.copyOfRange(NDEF_MESSAGE, start, NDEF_MESSAGE.length);
			int length_fixed = length;
			// With a 40-byte NDEF message the array is 42 bytes. Start 5 leaves 37 bytes, and
			// length 15 cuts that to 15. Start 30 leaves 12, fewer than 15, so only 12 are sent.
			if (NDEF_READ_BINARY_RESPONSE_BODY.length <= length) {
				length_fixed = NDEF_READ_BINARY_RESPONSE_BODY.length;
			}
			byte[] NDEF_READ_BINARY_RESPONSE_BODY_FIXED = new byte[length_fixed + returnA_OKAY.length];
			System.arraycopy(NDEF_READ_BINARY_RESPONSE_BODY, 0, NDEF_READ_BINARY_RESPONSE_BODY_FIXED, 0, length_fixed);
			System.arraycopy(returnA_OKAY, 0, NDEF_READ_BINARY_RESPONSE_BODY_FIXED, length_fixed, returnA_OKAY.length);
			READ_CAPABILITY_CONTAINER_CHECK = false;
			// This is posted on every binary read, including partial slices, so subscribers get
			// one event per slice.
			EventBus.getDefault().post(new NfcShareSuccessMessage());
			return NDEF_READ_BINARY_RESPONSE_BODY_FIXED;
		} else {
			Log.wtf(TAG, "processCommandApdu() | I don't know what's going on!!!.");
			return A_ERROR; // Task failed with 2 bytes
		}
	}

	@Override
	public final void onDeactivated(int reason) {
		Log.i(TAG, "onDeactivated() Fired! Reason: " + reason);
		// Clearing the flag when the link is lost lets the next reader read the capability
		// container again.
		READ_CAPABILITY_CONTAINER_CHECK = false;
	}
}
