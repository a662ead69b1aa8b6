package com.brivono.fs.trframework;

import android.bluetooth.BluetoothDevice;

import java.util.ArrayList;
import java.util.Locale;

/**
 * TR-common advertising parameters are parsed here.
 */
public final class TRPeripheral extends UUPeripheral {

	/**
	 * Version major, parsed from the device name or set from the service data header.
	 * <code>-1</code> if unknown.
	 */
	public long versionMajor;

	/**
	 * Config CRC, parsed from the hex suffix of the device name.
	 * <code>-1</code> if unknown.
	 */
	public long crc;

	/**
	 * Feature flag bits indicator, -1 if not present.
	 */
	public int featureFlags;

	/**
	 * Sequence number, -1 if not present.
	 */
	public int featureCount;

	/**
	 * Parsed vendor data records, null if not present/parsed.
	 */
	public ArrayList<BinaryRecord> records;

	//==============================================================================================

	@Override
	public final void parseServiceData(byte[] scanData) {
		// Fields are reset first so values from an earlier advertisement never survive. crc is set
		// again only by finishParsing.
		this.versionMajor = -1;
		this.crc = -1;
		this.featureFlags = -1;
		this.featureCount = -1;
		this.records = null;

		// adv. service + header + 1+ vendor data elements
		if (hasServiceMarker()) {
			if ((scanData.length >= 2)) {
				ByteUtils.readUInt16(1, scanData, 0);
				// Records start after a two-byte header. Data shorter than that leaves records
				// null.
				int offset = 2;
				final ArrayList<BinaryRecord> elements = new ArrayList<>();
				while (scanData.length - offset > 0) {
					BinaryRecord e = null;
					final VendorDataFormat vendorFormatId = VendorDataFormat.fromCode(scanData[offset] & 0xFF);
					// read system format ids
					if (vendorFormatId != null) {
						switch (vendorFormatId) {
							case TRBrokerAdvertisementVendorDataFormatSupra:
								e = new VersionHeader();
								break;
							case TRBrokerAdvertisementVendorDataFormatEventData:
								e = new EventDataElement();
								break;
							case TRBrokerAdvertisementVendorDataFormatEventCounter:
								e = new EventCounterElement();
								break;
						}
					}
					// parse known vendor data record
					if (e != null) {
						e.valid = false;
						int r = 1;
						byte lenTmp = 0;
						if (scanData.length - offset >= r) {
							// The format byte is consumed first, and a known record then needs
							// expectedLength more bytes. Otherwise it is dropped and scanning
							// resumes at the next byte.
							lenTmp = scanData[offset];
							offset += r;
						}
						if (scanData.length - offset >= e.expectedLength) {
							e.rawBytes = new byte[e.expectedLength];
							System.arraycopy(scanData, offset, e.rawBytes, 0, e.expectedLength);
							offset += e.expectedLength;
							e.valid = e.parse();
						}
						if (e.valid) { elements.add(e); }
					} else { // other un-mapped data.  skip.
						offset += 1;
					}
				}
				this.records = elements;
				// look for a version header and save its parameters
				for (BinaryRecord record : elements) {
					if (record.valid) {
						if (record instanceof VersionHeader) {
							VersionHeader header = (VersionHeader) record;
							this.versionMajor = header.timestamp;
							this.featureFlags = header.flags;
							this.featureCount = header.sequence;
						}
					}
				}
			}
			else {
				// invalid service data
				getAddress();
				getName();
			}
		}
		else {
			// invalid service marker
			getAddress();
			getName();
		}
	}

	//==============================================================================================

	public final boolean isReady() {
		return (this.versionMajor != -1) && (this.crc != -1);
	}

	@Override
	public final void finishParsing() {
		super.finishParsing();
		try {
			final String name = getName();
			// name format: "<version major>.<crc hex>"
			if (name != null && name.length() > 0) {
				final String[] tokens = name.split("\\.");
				if (tokens.length == 2) {
					// A positive major from the header takes precedence over the name. A
					// non-numeric major becomes 0, which isReady counts as known.
					if (this.versionMajor <= 0) {
						int parsedMajor;
						try {
							parsedMajor = Integer.parseInt(tokens[0], 10);
						} catch (Exception ex) {
							parsedMajor = 0;
						}
						this.versionMajor = parsedMajor;
						getAddress();
					}
					byte[] crcBytes = CodecUtils.hexStringToBytes(tokens[1]);
					// Eight or more hex digits are required. "3.0A1B2C3D" gives major 3 and a crc
					// from those four bytes.
					if (crcBytes != null && crcBytes.length >= 4) {
						this.crc = ByteUtils.readUInt32(crcBytes, 0);
					}
				}
			}
		} catch (Exception e) {
			// name/CRC stay unparsed
		}
	}

	/**
	 * Returns <code>true</code> if the service marker UUID16 is present in the advertising service data.
	 */
	public final boolean hasServiceMarker() {
		if (serviceUuids != null) {
			for (String v : serviceUuids) {
				// The whole UUID string is compared, ignoring case.
				if (v.equalsIgnoreCase("A7FE")) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Returns true if the device supports the given feature bitmap/flag.
	 */
	public final boolean hasFeature(int flag) {
		return (this.featureFlags != -1) && BitUtils.isBitSet(this.featureFlags, flag);
	}

	//==============================================================================================

	public TRPeripheral() {
		super();
	}

	public TRPeripheral(BluetoothDevice device, int rssi, byte[] scanData) {
		super(device, rssi, scanData);
	}

	@Override
	public final String toString() {
		try {
			// With %x, an unknown crc of -1 prints as ffffffffffffffff.
			return String.format(Locale.US, "%s, %s, %d, %s, %d, %x",
					getAddress(), getName(), rssi, StringUtils.orEmpty(this.scanRecord), this.versionMajor, this.crc);
		} catch (Exception e) {
			return super.toString();
		}
	}

}
