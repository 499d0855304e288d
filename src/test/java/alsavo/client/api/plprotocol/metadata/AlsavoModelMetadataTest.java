/*
 * Checks the model encoding. A flag byte comes first, then the fields that its bits mark, and a
 * model with every field set must survive a round trip through the byte-array buffer.
 */
package alsavo.client.api.plprotocol.metadata;

import alsavo.client.api.example.ByteArrayAlsavoPacketBuffer;
import alsavo.client.api.example.TextNotchianNbtTagCompound;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class AlsavoModelMetadataTest {

    @Test
    void everyFieldRoundTrips() {
        // The four extra arguments fill every optional field; a NaN in the last one checks that
        // NaN comes back as NaN.
        AlsavoModelMetadata model = new AlsavoModelMetadata(300, 0.25f, 1.5f, -2f, new TextNotchianNbtTagCompound("{a:1}"),
                1.62f, 1.27f, 0.2f, Float.NaN);
        ByteArrayAlsavoPacketBuffer out = new ByteArrayAlsavoPacketBuffer();
        model.write(out);
        byte[] bytes = out.toByteArray();

        // All six flags, then the ID as a two-byte VarInt.
        assertArrayEquals(new byte[]{0x3F, (byte) 0xAC, 0x02}, new byte[]{bytes[0], bytes[1], bytes[2]});
        AlsavoModelMetadata read = new AlsavoModelMetadata();
        read.read(new ByteArrayAlsavoPacketBuffer(bytes));
        assertEquals(model, read);
        // NaN is checked with isNaN because == is false for NaN.
        assertTrue(Float.isNaN(read.getEyeHeightElytra()));
    }

    @Test
    void defaultModelWritesOnlyTheFlagByte() {
        ByteArrayAlsavoPacketBuffer out = new ByteArrayAlsavoPacketBuffer();
        new AlsavoModelMetadata().write(out);
        // When no optional field is set, the flag byte 0 is the whole encoding and even the ID is
        // left out.
        assertArrayEquals(new byte[]{0}, out.toByteArray());
    }
}
