/*
 * Cuts byte arrays into chunks tagged with their position and a countdown, wraps a small payload
 * behind its header byte, and reads a received chunk back into type, counter and body.
 * setChunkSize derives two limits from the total chunk size. payloadSize is the most a parsed
 * chunk may hold, and chunkSize, one byte less, is the most a split piece or an unwrapped payload
 * may hold. The constructor applies the minimum size, so both limits are set before any split or
 * parse.
 */
package app.analytics;

import androidx.compose.foundation.MessageBuilder;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PacketSplitter {
    public static final int FLAG_SINGLE = 1;
    public static final int HEADER_SIZE = 3;
    public static final int MAX_CHUNK_SIZE = 517;
    public static final int MIN_CHUNK_SIZE = 23;
    private static final Logger logger = LoggerFactory.getLogger(PacketSplitter.class);
    private int chunkSize;
    private int payloadSize;

    public PacketSplitter() {
        setChunkSize(MIN_CHUNK_SIZE);
    }

    /**
     * Reads the input in pieces of at most chunkSize bytes; only the last piece can be shorter,
     * and an empty input gives an empty list.
     */
    private List<byte[]> splitBytes(byte[] bytes, int chunkSize) {
        ArrayList arrayList = new ArrayList();
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
        while (byteArrayInputStream.available() > 0) {
            int chunkLength = Math.min(chunkSize, byteArrayInputStream.available());
            byte[] chunk = new byte[chunkLength];
            // A short read from the in-memory stream is treated as an error instead of silently
            // returning a truncated chunk.
            if (byteArrayInputStream.read(chunk, 0, chunkLength) != chunkLength) {
                throw new IllegalStateException(StringDecoder.decodeWithThreeKeys("", (char) (CharKeyA.part4() ^ 0x1006ede9), (char) (CharKeyOne.part1() ^ 0x286f93d8), (char) (CharKeyA.part4() ^ 0x1006ed21)));
            }
            arrayList.add(chunk);
        }
        return arrayList;
    }

    private static byte[] prependByte(byte[] bytes, byte prefix) {
        if (bytes == null) {
            return new byte[]{prefix};
        }
        byte[] prefixed = new byte[bytes.length + 1];
        // Shifts each byte one slot to the right to leave index 0 for the prefix; a null array
        // gives a one-byte result that holds only the prefix.
        for (int i = 0; i < bytes.length + 0; i++) {
            prefixed[i + 1] = bytes[i];
        }
        prefixed[0] = prefix;
        return prefixed;
    }

    public int getPayloadSize() {
        return this.payloadSize;
    }

    /**
     * With 40 bytes at the default size, chunkSize is 19, which gives pieces of 19, 19 and 2 bytes
     * tagged FIRST with 2, MIDDLE with 1 and LAST with 0. The counter is therefore the number of
     * chunks still to come. An empty array yields no chunks.
     */
    public List<PacketChunk> split(byte[] data) {
        PacketChunk packetChunk;
        ArrayList arrayList = new ArrayList();
        List<byte[]> listSplitBytes = splitBytes(data, this.chunkSize);
        int size = listSplitBytes.size();
        if (size == 1) {
            // A single piece holds all of the data, so the original array is used instead of the
            // copy.
            arrayList.add(new PacketChunk(PacketChunk.Type.SINGLE, 0, data));
        } else {
            for (int i = 0; i < size; i++) {
                if (i == 0) {
                    packetChunk = new PacketChunk(PacketChunk.Type.FIRST, size - 1, listSplitBytes.get(i));
                } else if (i == size - 1) {
                    packetChunk = new PacketChunk(PacketChunk.Type.LAST, 0, listSplitBytes.get(i));
                } else {
                    arrayList.add(new PacketChunk(PacketChunk.Type.MIDDLE, (size - 1) - i, listSplitBytes.get(i)));
                    continue;
                }
                arrayList.add(packetChunk);
            }
        }
        return arrayList;
    }

    public void setChunkSize(int chunkSize) {
        if (chunkSize < MIN_CHUNK_SIZE || chunkSize > MAX_CHUNK_SIZE) {
            throw new IllegalArgumentException(StringDecoder.decode("", (char) (CharKeyC.part3() ^ 0x10713c8e), (char) (CharKeyA.part4() ^ 0x1006ed26)) + chunkSize);
        }
        // The payload leaves room for the header; a single payload also reserves one byte for its prepended header byte.
        int i = chunkSize - HEADER_SIZE;
        // For the default 23, payloadSize becomes 20 and chunkSize 19.
        this.payloadSize = i;
        this.chunkSize = i - 1;
    }

    public List<PacketChunk> splitPayload(Payload payload) {
        // Keeping the body within chunkSize means the body plus its prepended header byte fits
        // within payloadSize.
        if (payload.getBytes() != null && payload.getBytes().length > this.chunkSize) {
            throw new IllegalArgumentException(MessageBuilder.start(StringDecoder.decode("", (char) (CharKeyA.part4() ^ 0x1006edc9), (char) (CharKeyC.part3() ^ 0x10713c49))).append(this.chunkSize).append(StringDecoder.decode("", (char) (CharKeyC.part3() ^ 0x10713c01), (char) (CharKeyC.part3() ^ 0x10713c48))).append(payload.getBytes().length).toString());
        }
        return Collections.singletonList(new PacketChunk(PacketChunk.Type.PAYLOAD, 1, prependByte(payload.getBytes(), payload.getHeader())));
    }

    public PacketChunk parseChunk(byte[] data) {
        if (data.length > this.payloadSize) {
            throw new IllegalArgumentException(MessageBuilder.start(StringDecoder.decodeWithThreeKeys("", (char) (CharKeyC.part3() ^ 0x10713c08), (char) (CharKeyB.part2() ^ 0x9482530b), (char) (CharKeyB.part2() ^ 0x94825348))).append(this.payloadSize).append(StringDecoder.decodeWithThreeKeys("", (char) (CharKeyC.part3() ^ 0x10713ce6), (char) (CharKeyA.part4() ^ 0x1006edcb), (char) (CharKeyOne.part1() ^ 0x286f93b2))).append(data.length).toString());
        }
        // The first byte gives the type and, in its low five bits, the counter (0 to 31). The
        // remaining bytes become the body, or an empty array for a one-byte chunk. The input must
        // contain at least one byte.
        return new PacketChunk(PacketChunk.Type.fromByte(data[0]), (byte) (data[0] & 31), data.length > 1 ? Arrays.copyOfRange(data, 1, data.length) : new byte[0]);
    }
}
