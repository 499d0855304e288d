/*
 * Checks the scale encoding. A mask byte decides how many shorts follow, each counting 1/1024
 * units. An undefined scale writes no shorts, a uniform one writes a single short, and a mixed one
 * writes separate bbox, render and item values.
 */
package alsavo.client.api.plprotocol.metadata;

import alsavo.client.api.example.ByteArrayAlsavoPacketBuffer;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

class AlsavoScaleMetadataTest {

    private static byte[] write(AlsavoScaleMetadata scale) {
        ByteArrayAlsavoPacketBuffer out = new ByteArrayAlsavoPacketBuffer();
        scale.write(out);
        return out.toByteArray();
    }

    private static AlsavoScaleMetadata read(byte[] bytes) {
        // Starting from all-2 values lets the comparison catch any field that the read fails to
        // overwrite.
        AlsavoScaleMetadata scale = new AlsavoScaleMetadata(2f, 2f, 2f, 2f, 2f, 2f, 2f, 2f, 2f);
        scale.read(new ByteArrayAlsavoPacketBuffer(bytes));
        return scale;
    }

    @Test
    void uniformScaleWritesTheMaskAndOneShort() {
        AlsavoScaleMetadata scale = new AlsavoScaleMetadata(1.5f, 1.5f, 1.5f, 1.5f, 1.5f, 1f, 1f, 1f, 1f);
        byte[] bytes = write(scale);
        // Mask 3 is followed by the short 0x0600, which is 1536, and 1536 / 1024 = 1.5.
        assertArrayEquals(new byte[]{3, 0x06, 0x00}, bytes);
        assertEquals(scale, read(bytes));
    }

    @Test
    void mixedAndItemsCopyRenderRoundTrip() {
        AlsavoScaleMetadata mixed = new AlsavoScaleMetadata(0.5f, 0.5f, 1f, 2f, 3f, 0.75f, 0.75f, 0.75f, 1.25f);
        assertEquals(mixed, read(write(mixed)));

        @SuppressWarnings("deprecation")
        AlsavoScaleMetadata itemsCopyRender = new AlsavoScaleMetadata(1f, 2f, 1f, 2f, 3f, true);
        byte[] bytes = write(itemsCopyRender);
        // The mask, two bbox and three render shorts: no item shorts.
        assertEquals(11, bytes.length);
        assertEquals(itemsCopyRender, read(bytes));
    }

    @Test
    void undefinedScaleWritesOneZeroByte() {
        byte[] bytes = write(new AlsavoScaleMetadata());
        assertArrayEquals(new byte[]{0}, bytes);
        // The reader starts out defined, so a lone zero byte must clear that state.
        assertFalse(read(bytes).isDefined());
    }

    @Test
    void roundScaleSnapsToTheWireGrid() {
        // 1.0007 * 1024 = 1024.7, which rounds to 1024, that is 1.
        assertEquals(1f, AlsavoScaleMetadata.roundScale(1.0007f));
        // 0.0001 * 1024 = 0.1 would round to 0, but the result is held at the smallest step,
        // 1/1024.
        assertEquals(1f / 1024f, AlsavoScaleMetadata.roundScale(0.0001f));
        // The result is capped at 65535 / 1024.
        assertEquals(63.999023f, AlsavoScaleMetadata.roundScale(100f));
    }
}
