/*
 * Checks clone for the model, scale and tag metadata. Each clone must equal its source, and
 * changing the source afterwards must break that equality, which shows the clone does not share
 * the changed field.
 */
package alsavo.client.api.plprotocol.metadata;

import alsavo.client.api.example.TextNotchianNbtTagCompound;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

class AlsavoMetadataTest {

    @Test
    void clonesAreEqualAndIndependent() {
        AlsavoModelMetadata model = new AlsavoModelMetadata(5, 0f, 0f, 0f, new TextNotchianNbtTagCompound("n"));
        AlsavoModelMetadata modelClone = model.clone();
        assertEquals(model, modelClone);
        // The model's NBT compound is copied into a new object rather than shared with the clone.
        assertNotSame(model.getMetadata(), modelClone.getMetadata());
        model.setId(6);
        assertNotEquals(model, modelClone);

        AlsavoScaleMetadata scale = new AlsavoScaleMetadata(1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f);
        AlsavoScaleMetadata scaleClone = scale.clone();
        assertEquals(scale, scaleClone);
        scale.setTags(2f);
        assertNotEquals(scale, scaleClone);

        AlsavoTagMetadata tag = new AlsavoTagMetadata("x");
        AlsavoMetadata tagClone = tag.clone();
        // The clone is held as AlsavoMetadata, so this check confirms that its runtime class is
        // still AlsavoTagMetadata.
        assertSame(AlsavoTagMetadata.class, tagClone.getClass());
        assertEquals(tag, tagClone);
        tag.setText("y");
        assertNotEquals(tag, tagClone);
    }
}
