/*
 * Checks the name tag encoding: each group of settings and the text must round trip, values must
 * snap to their byte grids, and the text must stay within its length limit.
 */
package alsavo.client.api.plprotocol.metadata;

import alsavo.client.api.example.ByteArrayAlsavoPacketBuffer;
import org.junit.jupiter.api.Test;

import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class AlsavoTagMetadataTest {

    private static AlsavoTagMetadata roundTrip(AlsavoTagMetadata tag) {
        ByteArrayAlsavoPacketBuffer out = new ByteArrayAlsavoPacketBuffer();
        tag.write(out);
        AlsavoTagMetadata read = new AlsavoTagMetadata();
        read.read(new ByteArrayAlsavoPacketBuffer(out.toByteArray()));
        return read;
    }

    @Test
    void everyGroupAndTheTextRoundTrip() {
        // ü takes two UTF-8 bytes and ✓ takes three, so the length prefix has to count bytes and
        // not characters.
        AlsavoTagMetadata tag = new AlsavoTagMetadata("Grüße ✓");
        tag.setDistance(10.5f);
        tag.setTeamVisibility(2);
        tag.setSneakOpacity(1f);
        tag.setPointedScale(0.75f);
        assertEquals(tag, roundTrip(tag));
    }

    @Test
    void distanceRoundsUpAndOpacityTruncates() {
        AlsavoTagMetadata tag = new AlsavoTagMetadata("x");
        // Distance is kept in half units rounded up, so 10.2 comes back as 10.5; 500 is capped at
        // 255 halves, which is 127.5.
        tag.setDistance(10.2f);
        tag.setSneakDistance(500f);
        // 0.5 * 255 = 127.5, which is truncated to 127.
        tag.setOpacity(0.5f);
        AlsavoTagMetadata read = roundTrip(tag);
        assertEquals(10.5f, read.getDistance());
        assertEquals(127.5f, read.getSneakDistance());
        assertEquals(127 / 255f, read.getOpacity());
    }

    @Test
    void textIsNeverNullAndCappedAt2048Characters() {
        assertEquals("", roundTrip(new AlsavoTagMetadata()).getText());

        // 2049 characters is one more than the cap, so write must refuse the text.
        char[] tooLong = new char[2049];
        Arrays.fill(tooLong, 'a');
        assertThrows(IllegalArgumentException.class,
                () -> new AlsavoTagMetadata(new String(tooLong)).write(new ByteArrayAlsavoPacketBuffer()));

        ByteArrayAlsavoPacketBuffer out = new ByteArrayAlsavoPacketBuffer();
        // Three zero bytes come before the text, then a byte count of 8193, one more than 2048 *
        // 4, so readString refuses it before allocating anything.
        out.writeByte(0).writeByte(0).writeByte(0).writeVarInt(2048 * 4 + 1);
        assertThrows(IllegalArgumentException.class,
                () -> new AlsavoTagMetadata().read(new ByteArrayAlsavoPacketBuffer(out.toByteArray())));
    }
}
