/*
 * Checks the immutable snapshots of the model, scale and tag metadata. Each snapshot must write
 * exactly the same bytes as the object it was built from. It must throw
 * UnsupportedOperationException for a setter and for both read paths.
 */
package alsavo.client.api.plprotocol.metadata;

import alsavo.client.api.example.ByteArrayAlsavoPacketBuffer;
import alsavo.client.api.example.TextNotchianNbtTagCompound;
import alsavo.client.api.mcprotocol.NotchianPacketBuffer;
import org.junit.jupiter.api.Test;

import java.util.function.Consumer;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class ImmutableAlsavoMetadataTest {

    private static byte[] write(AlsavoMetadata metadata) {
        ByteArrayAlsavoPacketBuffer out = new ByteArrayAlsavoPacketBuffer();
        metadata.write(out);
        return out.toByteArray();
    }

    /**
     * The raw Consumer reaches the read overload that takes a plain NotchianPacketBuffer, while
     * metadata.read uses the one resolved through AlsavoMetadata, so both overloads are covered.
     */
    private static void assertReadOnly(AlsavoMetadata metadata, Consumer<NotchianPacketBuffer> notchianRead) {
        // Sixteen zero bytes give enough input that a refusal cannot come from a short buffer.
        ByteArrayAlsavoPacketBuffer buf = new ByteArrayAlsavoPacketBuffer(new byte[16]);
        assertThrows(UnsupportedOperationException.class, () -> metadata.read(buf));
        assertThrows(UnsupportedOperationException.class, () -> notchianRead.accept(buf));
    }

    @Test
    void snapshotsWriteLikeTheirSourceAndRefuseChanges() {
        AlsavoModelMetadata model = new AlsavoModelMetadata(7, 0f, 1f, 0f, new TextNotchianNbtTagCompound("n"));
        ImmutableAlsavoModelMetadata modelSnapshot = new ImmutableAlsavoModelMetadata(model);
        // Equal bytes show that the snapshot copied every field that write uses.
        assertArrayEquals(write(model), write(modelSnapshot));
        assertThrows(UnsupportedOperationException.class, () -> modelSnapshot.setId(8));
        assertReadOnly(modelSnapshot, modelSnapshot::read);

        AlsavoScaleMetadata scale = new AlsavoScaleMetadata(1f, 2f, 1f, 1f, 1f, 1f, 1f, 1f, 0.5f);
        ImmutableAlsavoScaleMetadata scaleSnapshot = new ImmutableAlsavoScaleMetadata(scale);
        assertArrayEquals(write(scale), write(scaleSnapshot));
        assertThrows(UnsupportedOperationException.class, () -> scaleSnapshot.setTags(1f));
        assertReadOnly(scaleSnapshot, scaleSnapshot::read);

        AlsavoTagMetadata tag = new AlsavoTagMetadata("t");
        // A non-default opacity checks that the snapshot copies more than the text.
        tag.setOpacity(0.4f);
        ImmutableAlsavoTagMetadata tagSnapshot = new ImmutableAlsavoTagMetadata(tag);
        assertArrayEquals(write(tag), write(tagSnapshot));
        assertThrows(UnsupportedOperationException.class, () -> tagSnapshot.setText("u"));
        assertReadOnly(tagSnapshot, tagSnapshot::read);
    }
}
