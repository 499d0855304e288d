/*
 * Checks that operations this buffer does not override throw UnsupportedOperationException.
 */
package alsavo.client.api.mcprotocol;

import alsavo.client.api.example.ByteArrayAlsavoPacketBuffer;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertThrows;

class AbstractNotchianPacketBufferTest {

    @Test
    void operationsNotOverriddenThrow() {
        // Eight bytes are enough for readLong, so the exception cannot come from running out of
        // input.
        ByteArrayAlsavoPacketBuffer buf = new ByteArrayAlsavoPacketBuffer(new byte[8]);
        assertThrows(UnsupportedOperationException.class, buf::readLong);
        assertThrows(UnsupportedOperationException.class, () -> buf.writeBoolean(true));
    }
}
