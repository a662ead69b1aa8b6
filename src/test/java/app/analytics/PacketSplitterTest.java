package app.analytics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The BLE packet rules: a message is cut to the chunk size, each chunk counting the ones still to come. */
public class PacketSplitterTest {

    @Test
    public void longMessageIsCutIntoFirstMiddleAndLastChunks() {
        PacketSplitter splitter = new PacketSplitter();
        byte[] data = new byte[45];
        Arrays.fill(data, (byte) 7);

        List<PacketChunk> chunks = splitter.split(data);

        // 23-byte packets: 3 header bytes and one prepended byte leave 19 bytes of data each
        assertEquals(3, chunks.size());
        assertEquals(PacketChunk.Type.FIRST, chunks.get(0).getType());
        assertEquals(2, chunks.get(0).getCounter());
        assertEquals(19, chunks.get(0).getData().length);
        assertEquals(PacketChunk.Type.MIDDLE, chunks.get(1).getType());
        assertEquals(1, chunks.get(1).getCounter());
        assertEquals(PacketChunk.Type.LAST, chunks.get(2).getType());
        assertEquals(7, chunks.get(2).getData().length);
    }

    @Test
    public void shortMessageIsOneSingleChunk() {
        byte[] data = {1, 2, 3};
        List<PacketChunk> chunks = new PacketSplitter().split(data);

        assertEquals(1, chunks.size());
        assertEquals(PacketChunk.Type.SINGLE, chunks.get(0).getType());
        assertArrayEquals(data, chunks.get(0).getData());
    }

    @Test
    public void chunkSizeOutsideTheBleLimitsAndOversizedPayloadsAreRefused() {
        PacketSplitter splitter = new PacketSplitter();
        assertThrows(IllegalArgumentException.class, () -> splitter.setChunkSize(22));
        assertThrows(IllegalArgumentException.class, () -> splitter.setChunkSize(518));
        splitter.setChunkSize(517);
        assertEquals(514, splitter.getPayloadSize());
        assertThrows(IllegalArgumentException.class, () -> splitter.splitPayload(new Payload((byte) 1, new byte[600])));
    }
}
