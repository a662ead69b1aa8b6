/*
 * Checks incoming reader frames and the tags they address, and throws ProtocolException with a
 * byte code when a check fails. Tag checks resolve a FileId to a PluginHeader through the
 * ReaderDriver, then test the session's FileSettings and the header's interface flags against the
 * request. MAC checks hand bytes to a SecureSession whose computeMac advances that session's chain
 * value, so frames must be verified in the order the peer MACed them. The three methods that catch
 * Exception keep a ProtocolException's code and turn anything else into code 1.
 */
package com.telmerex.mobile.sdk.session;

import com.telmerex.mobile.sdk.session2.ProtocolException;
import com.telmerex.mobile.sdk.plugin.PluginHeader;
import com.telmerex.mobile.sdk.reader.ReaderDriver;
import com.telmerex.mobile.sdk.plugin.TagLookupException;
import com.telmerex.mobile.sdk.rfinterface.ReaderRequest;
import com.telmerex.mobile.sdk.rfinterface.ReaderSession;
import com.telmerex.mobile.sdk.model.FileSettings;
import com.telmerex.mobile.sdk.types.InterfaceType;
import com.telmerex.mobile.sdk.common.FileId;
import java.io.ByteArrayOutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collection;

class FrameValidator {

    /**
     * Reads are measured in 16-byte blocks, so both offset and read length must be multiples of
     * this.
     */
    private static final int BLOCK_SIZE = 0x00000010;
    /**
     * Largest read length validateReadParams accepts: 224 bytes, or 14 blocks.
     */
    private static final int MAX_PAYLOAD = 0x000000E0;

    public FrameValidator() {
    }

    public final void validateEquals(int got, int expected) throws ProtocolException {

        if (got != expected) {
            throw new ProtocolException((byte) 3);
        }
    }

    /**
     * Passes only when startIndex <= fragmentLength <= frameLength and fragIndex is exactly
     * fragmentLength + 1, and throws code 2 otherwise. Example: startIndex 0, frameLength 10 and
     * fragmentLength 4 need fragIndex 5.
     */
    public final void validateIndexBounds(int startIndex, int frameLength, int fragmentLength,
                                          int fragIndex) throws ProtocolException {
        if (fragmentLength < startIndex || fragmentLength > frameLength) {
            throw new ProtocolException((byte) 2);
        }

        if (fragmentLength + 1 != fragIndex) {
            throw new ProtocolException((byte) 2);
        }
    }

    /**
     * Returns the accessAllowed flag of the session entry for the alias id or the plain id. An id
     * missing from session.files, or mapped to null, yields false rather than an exception.
     */
    public final boolean isTagAllowed(PluginHeader header, ReaderSession session) throws ProtocolException {
        FileId tagFileId;

        try {
            if (!header.useAlias) {
                tagFileId = header.fileId;
                if (tagFileId == null) {
                    throw new ProtocolException((byte) 1);
                }
            } else {
                tagFileId = header.aliasFileId;
            }

            FileSettings tagSettings;
            if (session.files.containsKey(tagFileId)) {
                tagSettings = session.files.get(tagFileId);
            } else {
                tagSettings = null;
            }

            if (tagSettings == null) {
                return false;
            }
            return tagSettings.accessAllowed;
        } catch (Exception e) {
            if (e instanceof ProtocolException) {
                throw new ProtocolException(((ProtocolException) e).getCode());
            } else {
                throw new ProtocolException((byte) 1);
            }
        }
    }

    /**
     * Example: fragIndex 3 passes only with lastFragIndex 3 and startIndex 4; anything else gives
     * code 2.
     */
    public final void validateSequence(int fragIndex, int lastFragIndex, int startIndex) throws ProtocolException {
        if (fragIndex != lastFragIndex) {
            throw new ProtocolException((byte) 2);
        }

        if (fragIndex + 1 != startIndex) {
            throw new ProtocolException((byte) 2);
        }
    }

    /**
     * Every failure gives code 3. Example: offset 32, toRead 48 and length 80 pass because 32 + 48
     * does not exceed 80. toRead 40 fails because it is not a multiple of 16.
     */
    public final void validateReadParams(int toRead, int offset, long length) throws ProtocolException {
        if (toRead < BLOCK_SIZE || toRead > MAX_PAYLOAD) {
            throw new ProtocolException((byte) 3);
        }

        if (offset % BLOCK_SIZE != 0) {
            throw new ProtocolException((byte) 3);
        }

        if (toRead % BLOCK_SIZE != 0) {
            throw new ProtocolException((byte) 3);
        }

        if (offset + toRead > length) {
            throw new ProtocolException((byte) 3);
        }
    }

    /**
     * The last 8 bytes are the received MAC and everything before them is MACed. A frame of 8
     * bytes or fewer returns false without touching the session. Example: for a 20-byte frame,
     * bytes 0 to 11 are MACed and compared with bytes 12 to 19.
     */
    public final boolean verifyTrailingMac(SecureSession sCorof, byte[] frame) throws ProtocolException {

        boolean retVal;

        byte[] givenMac = new byte[8];
        byte[] realMac;
        int startIndex;

        ByteBuffer buffer = ByteBuffer.wrap(frame);

        startIndex = frame.length - 8;
        if (startIndex < 1) {
            return false;
        }

        if (sCorof == null) {
            throw new ProtocolException((byte) 1);
        }
        // The session's chain value advances here even when the comparison below fails.
        realMac = sCorof.computeMac(frame, startIndex);

        ((Buffer) buffer).position(startIndex);
        buffer.get(givenMac, 0, 8);

        // MessageDigest.isEqual does not stop at the first differing byte, and a null computed MAC
        // counts as a mismatch.
        retVal = realMac != null && MessageDigest.isEqual(realMac, givenMac);

        return retVal;
    }

    /**
     * MACs every byte written to the stream so far, advancing the session chain just as
     * verifyTrailingMac does.
     */
    public final byte[] macStream(SecureSession sCorof, ByteArrayOutputStream stream) throws ProtocolException {
        if (sCorof == null) {
            throw new ProtocolException((byte) 1);
        }
        return sCorof.computeMac(stream.toByteArray(), stream.size());
    }

    /**
     * A lookup failure, a disallowed tag or an unsupported interface gives code -128. Any
     * interface type other than BLE or HCE gives code 1.
     */
    public final PluginHeader resolveTag(ReaderRequest request,
                                         FileId fileId,
                                         ReaderSession session,
                                         ReaderDriver driver) throws ProtocolException {
        PluginHeader tagReturn;
        boolean isBLE;
        boolean isHCE;

        try {
            try {
                tagReturn = driver.findFile(fileId, false);
            } catch (TagLookupException e) {
                throw new ProtocolException((byte) -128);
            }

            if (!isTagAllowed(tagReturn, session)) {
                throw new ProtocolException((byte) -128);
            }

            // Bit 0 marks BLE support and bit 1 marks HCE support, so flags 0x03 allow both and
            // 0x02 allows only HCE.
            isBLE = (tagReturn.interfaceFlags & 0x01) == 0x01;
            isHCE = (tagReturn.interfaceFlags & 0x02) == 0x02;

            if (request.interfaceType == InterfaceType.BLE) {
                if (!isBLE) {
                    throw new ProtocolException((byte) -128);
                }
            } else if (request.interfaceType == InterfaceType.HCE) {
                if (!isHCE) {
                    throw new ProtocolException((byte) -128);
                }
            } else {
                throw new ProtocolException((byte) 1);
            }
        } catch (Exception e) {
            if (e instanceof ProtocolException) {
                throw new ProtocolException(((ProtocolException) e).getCode());
            } else {
                throw new ProtocolException((byte) 1);
            }
        }

        return tagReturn;
    }

    /**
     * An all-zero primary id selects the default tag. An all-zero secondary id selects the
     * app-default tag with the frame's appId. Null is returned when both ids hold a nonzero byte.
     */
    public final FileId selectTagId(FileId frameId,
                                    ReaderSession session) throws ProtocolException {
        FileId retVal;

        try {
            byte[] t0 = frameId.getPrimaryId();
            boolean has_t0 = false;

            // Only 16 bytes are scanned, and a shorter primary id throws
            // ArrayIndexOutOfBoundsException, which becomes code 1.
            for (int i = 0; i < 16; i++) {
                if (t0[i] != 0x00) {
                    has_t0 = true;
                    break;
                }
            }

            if (!has_t0) {
                FileSettings tagSettings = null;
                Collection<FileSettings> tags = session.files.values();

                // The first default tag in the map's iteration order wins; if there is none, code
                // -128 is thrown.
                for (FileSettings tag : tags) {
                    if (tag.isDefault) {
                        tagSettings = tag;
                        break;
                    }
                }

                if (tagSettings != null) {
                    return tagSettings.fileId;
                }

                throw new ProtocolException((byte) -128);
            } else {
                byte[] t1 = frameId.getSecondaryId();
                boolean has_t1 = false;

                for (byte b : t1) {
                    if (b != 0x00) {
                        has_t1 = true;
                        break;
                    }
                }

                if (!has_t1) {
                    FileSettings tagSettings = null;
                    long appId = frameId.appId;

                    Collection<FileSettings> tags = session.files.values();

                    // If several tags match, the first in iteration order wins.
                    for (FileSettings tag : tags) {
                        if (tag.isAppDefault) {
                            if (tag.fileId.appId == appId) {
                                tagSettings = tag;
                                break;
                            }
                        }
                    }

                    if (tagSettings != null) {
                        return tagSettings.fileId;
                    }

                    throw new ProtocolException((byte) -128);
                } else {
                    retVal = null;
                }
            }
        } catch (Exception e) {
            if (e instanceof ProtocolException) {
                throw new ProtocolException(((ProtocolException) e).getCode());
            } else {
                throw new ProtocolException((byte) 1);
            }
        }

        return retVal;
    }
}
