package com.oblevex.justinmobile.obscured;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Encodes / decodes data to / from TLV (Type Length Value) format.
 */
public class TlvCodec {
	public static List<byte[]> masks = Arrays.asList(new byte[] { 0x00, 0x00, 0x00, 0x7F }, new byte[] { 0x00, 0x00, 0x3F, (byte) 0x80 }, new byte[] { 0x00, 0x1F, (byte) 0xC0, 0x00 }, new byte[] { (byte) 0x0F, (byte) 0xE0, 0x00, 0x00 });

	/**
	 * Remove leading zeros from a byte array.
	 *
	 * @param data a byte array.
	 * @return the trimmed data.
	 */
	public static byte[] trimLeadingZeros(byte[] data) {
		// trim leading zeros.
		int pos = -1;
		for (int i = 0; i < data.length; ++i) {
			if (data[i] != (byte) 0) {
				pos = i;
				break;
			}
		}
		if (pos != -1)
			data = Arrays.copyOfRange(data, pos, data.length);
		else
			data = new byte[0];
		return data;
	}

	/**
	 * Round up to the next power of two.
	 * e.g.:
	 * roundUpToPowerOfTwo(0) = 0
	 * roundUpToPowerOfTwo(1) = 1
	 * roundUpToPowerOfTwo(2) = 2
	 * roundUpToPowerOfTwo(3) = 4
	 * roundUpToPowerOfTwo(4) = 4
	 * roundUpToPowerOfTwo(5) = 8
	 * roundUpToPowerOfTwo(6) = 8
	 * roundUpToPowerOfTwo(7) = 8
	 * roundUpToPowerOfTwo(8) = 8
	 * roundUpToPowerOfTwo(9) = 16
	 *
	 * @param num a number.
	 * @return the nearest power of two.
	 */
	public final int roundUpToPowerOfTwo(int num) {
		return (int) Math.pow(2, Math.ceil(Math.log(num) / Math.log(2)));
	}

	/**
	 * Decode a TLV File into a list of TlvRecord objects.
	 *
	 * @param data   TLV encoded data.
	 * @param offset starting position.
	 * @return a list of TlvRecord objects.
	 */
	public final List decodeTlvs(byte[] data, int offset) {
		List<TlvRecord> tlvRecords = new ArrayList<>();

		while (true) {
			Pair3<Boolean, Pair3<TlvRecord, Integer>> res;
			if (offset >= data.length) {
				res = new Pair3<>(Boolean.FALSE, new Pair3<>(null, 0));
			} else {
				// Tag Class - Bits 8 -> 7.
				TagClass tagClass;
				switch ((byte) ((data[offset] >> 6) & 0x03)) {
					case 0:
						tagClass = TagClass.Universal;
						break;
					case 1:
						tagClass = TagClass.Application;
						break;
					case 2:
						tagClass = TagClass.ContextSpecific;
						break;
					case 3:
						tagClass = TagClass.Private;
						break;
					default:
						throw new IllegalArgumentException("this should never happen.");
				}

				// Tag Form - Bit 6.
				TagForm tagForm = ((data[offset] >> 5) & 0x01) == 0 ? TagForm.Primitive : TagForm.Constructed;

				// Tag Number - Bits 5 -> 1, continued in the following bytes when all of them are set.
				int pos = offset + 1;
				byte shortTagNumber = (byte) (data[offset] & 0x1F);
				byte[] tagNumberParts;
				if (shortTagNumber == 0x1F) {
					List<Byte> parts = new ArrayList<>();
					while (true) {
						parts.add((byte) (data[pos] & 0x7F));
						int next = pos + 1;
						// Bit 8 set means another tag number byte follows.
						if (((data[pos] >> 7) & 0x01) != 1) {
							tagNumberParts = new byte[parts.size()];
							for (int k = 0; k < tagNumberParts.length; k++) {
								tagNumberParts[k] = parts.get(k);
							}
							pos = next;
							break;
						}
						pos = next;
					}
				} else {
					tagNumberParts = new byte[]{shortTagNumber};
				}

				// Join the 7 bit groups of the tag number.
				byte[] joined = new byte[tagNumberParts.length];
				int src = tagNumberParts.length - 1;
				for (int k = 0; k < tagNumberParts.length; k++, src--) {
					byte[] single = new byte[tagNumberParts.length];
					single[src] = tagNumberParts[src];

					byte[] tmp = new byte[tagNumberParts.length];

					int bits = k % 8;
					bits = k == 0 ? 0 : bits == 0 ? 8 : bits;
					int bytes = k / 8;
					int antiBits = 8 - bits;

					byte mask1 = (byte) ((1 << antiBits) - 1);
					byte mask2 = (byte) ~mask1;

					for (int z = 0; z < bytes; z++) {
						tmp[z] = 0;
					}

					int i_zero = bytes;
					if (i_zero != 0 && bits == 8) {
						i_zero -= 1;
					}

					for (int j = bytes; j < tmp.length; j++) {
						int idx = j - i_zero;
						tmp[j] = (byte) ((ByteUtils2.byteAt(single, idx - 1) << antiBits) & mask2 | (ByteUtils2.byteAt(single, idx) >> bits) & mask1);
					}
					joined = ByteUtils2.orBytes(tmp, joined);
				}

				int padding = roundUpToPowerOfTwo(joined.length) - joined.length;
				if (padding > 0) {
					byte[] padded = new byte[joined.length + padding];
					System.arraycopy(joined, 0, padded, padding, joined.length);
					joined = padded;
				}

				long tagNumber = 0L;
				for (int k = 0; k < joined.length; k++) {
					tagNumber = (tagNumber << 8) + (joined[k] & 0xFF);
				}

				// Parse Length Bytes.
				int valueOffset = pos + 1;
				byte lengthByte = data[pos];
				byte lengthBits = (byte) (lengthByte & 0x7F);
				byte[] lengthBytes;
				if (((lengthByte & 0x80) >> 7) == 0) {
					lengthBytes = new byte[]{lengthBits};
				} else {
					// Long form: the low bits give the number of length bytes that follow.
					lengthBytes = new byte[lengthBits];
					for (int k = 0; k < lengthBits; k++, valueOffset++) {
						lengthBytes[k] = data[valueOffset];
					}
				}

				padding = roundUpToPowerOfTwo(lengthBytes.length) - lengthBytes.length;
				if (padding > 0) {
					byte[] padded = new byte[lengthBytes.length + padding];
					System.arraycopy(lengthBytes, 0, padded, padding, lengthBytes.length);
					lengthBytes = padded;
				}

				long valueLength = 0L;
				for (int k = 0; k < lengthBytes.length; k++) {
					valueLength = (valueLength << 8) + (lengthBytes[k] & 0xFF);
					if (valueLength > data.length) {
						throw new IllegalArgumentException("TLV value length exceeds available data.");
					}
				}
				if (valueLength > (long) data.length - valueOffset) {
					throw new IllegalArgumentException("TLV value length exceeds available data.");
				}

				// Parse Value Bytes.
				int end = (int) valueLength + valueOffset;
				byte[] value = Arrays.copyOfRange(data, valueOffset, end);

				TlvRecord tlvRecord = new TlvRecord(tagClass, tagForm, tagNumber, value);
				res = new Pair3<>(Boolean.TRUE, new Pair3<>(tlvRecord, end - offset));
			}
			if (res.first) {
				int newOffset = res.second.second;
				TlvRecord tlvRecord = res.second.first;
				tlvRecords.add(tlvRecord);
				offset += newOffset;
			} else
				break;
		}
		return tlvRecords;
	}

	/**
	 * Encode a list of TLV records into a flat byte array.
	 *
	 * @param tlvRecords list of TLV records.
	 * @return a byte array with encoded TLV records.
	 */
	public final byte[] encodeTlvs(List<TlvRecord> tlvRecords) {
		List<byte[]> packets = new ArrayList<>();

		for (int i = 0; i < tlvRecords.size(); ++i) {
			TlvRecord field = tlvRecords.get(i);
            byte[] tag, length, packet;
            // Tag Class - Bits 8 -> 7.
			byte tagClass = (byte) ((field.tagClass.getCode() << 6) & 0xC0);  // Mask complementary bits.

			// Tag Form - Bit 6.
			byte tagForm = (byte) ((field.tagForm.getCode() << 5) & 0x20); // Mask complementary bits.

			int iTagNumber = (int) field.tagNumber;
			byte[] tagNumBytes = ByteBuffer.allocate(4).putInt(iTagNumber).array();

			byte[] shifted = new byte[tagNumBytes.length];
			Arrays.fill(shifted, (byte) 0x00);

			for (int k = 0; k < tagNumBytes.length; k++) {
				byte[] mask = masks.get(k);

				// Apply mask to the bytes.
				byte[] resultBytes;
				if (tagNumBytes.length != mask.length) {
					resultBytes = null;
				} else {
					resultBytes = new byte[tagNumBytes.length];
					for (int n = 0; n < tagNumBytes.length; n++) {
						resultBytes[n] = (byte) (tagNumBytes[n] & mask[n]);
					}
				}

				// Start shifting using bit representation.
				byte[] tmp = new byte[resultBytes.length];

				int bits = k % 8;
				bits = k == 0 ? 0 : bits == 0 ? 8 : bits;
				int bytes = k / 8;

				byte mask1 = (byte) ((1 << bits) - 1);
				byte mask2 = (byte) ~mask1;

				for (int z = 0; z < bytes; z++) {
					tmp[tmp.length - z - 1] = 0;
				}

				int i_zero = bytes;
				if (i_zero != 0 && bits == 8) {
					i_zero -= 1;
				}

				for (int j = tmp.length - bytes - 1; j >= 0; --j) {
					int current = ByteUtils2.byteAt(resultBytes, j + i_zero);
					int next = ByteUtils2.byteAt(resultBytes, j + i_zero + 1);
					tmp[j] = (byte) ((current << bits) & mask2 | (next >> (8 - bits)) & mask1);
				}
				shifted = ByteUtils2.orBytes(tmp, shifted);
			}

			// Trim leading zeros.
			tagNumBytes = trimLeadingZeros(shifted);
			if (tagNumBytes.length == 0)
				tagNumBytes = new byte[]{0};
			else if (tagNumBytes.length == 1 && tagNumBytes[0] <= 0x1E)
				tagNumBytes = new byte[]{tagNumBytes[0]};
			else {
				for (int j = 0; j < tagNumBytes.length - 1; j++)
					tagNumBytes[j] |= 1 << 7;
				tagNumBytes[tagNumBytes.length - 1] &= ~(1 << 7);
				tagNumBytes = ByteUtils.prepend((byte) 0x1F, tagNumBytes);
			}

			tagNumBytes[0] |= tagClass;
			tagNumBytes[0] |= tagForm;

			tag = tagNumBytes;

			// Parse Length Bytes.
			int iLength = field.value.length;
			length = trimLeadingZeros(ByteBuffer.allocate(4).putInt(iLength).array());
			if (length.length == 0) {
				length = new byte[]{0};
			} else if (length.length == 1 && (length[0] & 0xFF) < 128) {
				length = new byte[]{length[0]};
			} else {
				byte b1 = (byte) (1 << 7);
				byte b2 = (byte) length.length;
				byte header = (byte) (b1 | b2);
				length = ByteUtils.concat(new byte[]{header}, length);
			}

			byte[] value = field.value;
			packet = new byte[tag.length + length.length + value.length];

			Arrays.fill(packet, (byte) 0x00);

			System.arraycopy(tag, 0, packet, 0, tag.length);
			int offset = 0 + tag.length;

			System.arraycopy(length, 0, packet, offset, length.length);
			offset += length.length;

			System.arraycopy(value, 0, packet, offset, value.length);

			packets.add(packet);
		}

		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		for (byte[] p : packets) {
			outputStream.write(p, 0, p.length);
		}

		return outputStream.toByteArray();
	}
}
