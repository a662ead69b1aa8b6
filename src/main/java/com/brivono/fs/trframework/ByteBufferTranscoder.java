/*
 * Converts a Glide resource holding a GifDrawable into a BytesResource by copying every byte of
 * the drawable's buffer into a new array. It also carries static helpers that share no state with
 * the transcoder: formatting epoch milliseconds as text in the US locale, and mapping small codes
 * to the next number.
 */
package com.brivono.fs.trframework;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class ByteBufferTranscoder implements ResourceTranscoder {

	/**
	 * Uses the device's default time zone, so 0 prints as "1970-01-01 00:00:00" only on a UTC
	 * device; a null input returns null.
	 */
	public static String formatDateTime(Long dateTimeMillis) {
		return formatDate(dateTimeMillis, "yyyy-MM-dd HH:mm:ss", TimeZone.getDefault());
	}

	public static String formatDate(Long dateTimeMillis, String pattern, TimeZone timeZone) {
		if (dateTimeMillis != null) {
			Date date = new Date(dateTimeMillis);
			// A new SimpleDateFormat is built on every call because that class is not thread-safe;
			// Locale.US keeps the digits ASCII whatever the device locale.
			DateFormat outputFormat = new SimpleDateFormat(pattern, Locale.US);
			outputFormat.setTimeZone(timeZone);
			return outputFormat.format(date);
		} else {
			return null;
		}
	}

	public static final byte[] EMPTY_BYTES = new byte[0];

	// maps 0..4 to 1..5, anything else to 0
	public static int incrementCode(int value) {
		int result = 0;
		switch (value) {
			case 0: { result = 1; break; }
			case 1: { result = 2; break; }
			case 2: { result = 3; break; }
			case 3: { result = 4; break; }
			case 4: { result = 5; break; }
		}
		return result;
	}

	@Override
	public Resource transcode(Resource resource, Options options) {
		// The cast throws ClassCastException unless the resource wraps a GifDrawable.
		GifDrawable decoder = (GifDrawable) resource.get();
		ByteBuffer origBuffer = decoder.getBuffer()
				.asReadOnlyBuffer();
		byte[] decodedData;
		// origBuffer is read-only, so its bytes are always copied out
		ByteBuffer copyBuffer = origBuffer.asReadOnlyBuffer();
		// The array is sized to the limit and the position is reset to 0, so the whole range from
		// 0 to the limit is copied whatever the position was; a limit of 1024 gives 1024 bytes.
		decodedData = new byte[copyBuffer.limit()];
		((Buffer) copyBuffer).position(0);
		copyBuffer.get(decodedData);
		return new BytesResource(decodedData);
	}

}
