/*
 * Holds an entity's model settings and converts them to and from a packet buffer as one flag byte
 * followed only by the fields whose flag bit is set. write derives each bit from a field's value:
 * a zero id, all-zero offsets, null metadata and NaN eye heights count as absent and are left out
 * of the stream. read tests the same bits in the same order, so the two methods must keep the same
 * field order and grouping.
 */
package alsavo.client.api.plprotocol.metadata;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import alsavo.client.api.mcprotocol.NotchianPacketBuffer;
import alsavo.client.api.mcprotocol.model.NotchianNbtTagCompound;
import alsavo.client.api.plprotocol.AlsavoPacketBuffer;

/**
 * <p>
 *     Model metadata for Alsavo game protocol.
 * </p>
 *
 * <p>
 *     Serialized as a flag byte followed by the fields whose flag is set:
 *     model ID, model offset, model metadata and model eye heights.
 * </p>
 */
@Getter
@Setter
@EqualsAndHashCode
@NoArgsConstructor
public class AlsavoModelMetadata extends AlsavoMetadata {

    private int id;
    private float offsetX;
    private float offsetY;
    private float offsetZ;
    private NotchianNbtTagCompound metadata;
    /**
     * NaN marks an eye height as unset and makes write omit it, which is why the four eye heights
     * start as NaN rather than zero.
     */
    private float eyeHeightStand = Float.NaN;
    private float eyeHeightSneak = Float.NaN;
    private float eyeHeightSleep = Float.NaN;
    private float eyeHeightElytra = Float.NaN;

    public AlsavoModelMetadata(int id) {
        this.id = id;
    }

    public AlsavoModelMetadata(int id, float offsetX, float offsetY, float offsetZ) {
        this.id = id;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
    }

    public AlsavoModelMetadata(int id, float offsetX, float offsetY, float offsetZ, NotchianNbtTagCompound metadata) {
        this.id = id;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
        this.metadata = metadata;
    }

    public AlsavoModelMetadata(int id, float offsetX, float offsetY, float offsetZ, NotchianNbtTagCompound metadata,
            float eyeHeightStand, float eyeHeightSneak, float eyeHeightSleep, float eyeHeightElytra) {
        this.id = id;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
        this.metadata = metadata;
        this.eyeHeightStand = eyeHeightStand;
        this.eyeHeightSneak = eyeHeightSneak;
        this.eyeHeightSleep = eyeHeightSleep;
        this.eyeHeightElytra = eyeHeightElytra;
    }

    /**
     * Copies the metadata reference as it is, so this copy and other share one NBT compound,
     * whereas clone() takes a shallow clone of it.
     */
    public AlsavoModelMetadata(AlsavoModelMetadata other) {
        this.id = other.id;
        this.offsetX = other.offsetX;
        this.offsetY = other.offsetY;
        this.offsetZ = other.offsetZ;
        this.metadata = other.metadata;
        this.eyeHeightStand = other.eyeHeightStand;
        this.eyeHeightSleep = other.eyeHeightSleep;
        this.eyeHeightSneak = other.eyeHeightSneak;
        this.eyeHeightElytra = other.eyeHeightElytra;
    }

    @Override
    public void read(AlsavoPacketBuffer buf) {
        // The cast selects the NotchianPacketBuffer overload. Without it the call would resolve
        // back to this method and recurse until the stack overflows.
        read((NotchianPacketBuffer) buf);
    }

    public void read(NotchianPacketBuffer buf) {
        // Masking with 0xFF gives the byte's unsigned value, 0 to 255. Fields whose bit is clear
        // keep their current values, and bits 0x40 and 0x80 are ignored.
        int flags = buf.readByte() & 0xFF;
        if ((flags & 0x01) == 0x01) { // id
            this.id = buf.readVarInt();
        }
        if ((flags & 0x02) == 0x02) { // offset
            this.offsetX = buf.readFloat();
            this.offsetY = buf.readFloat();
            this.offsetZ = buf.readFloat();
        }
        if ((flags & 0x04) == 0x04) { // metadata
            this.metadata = buf.readNotchianNbtTagCompound();
        }
        if ((flags & 0x08) == 0x08) { // eye height
            this.eyeHeightStand = buf.readFloat();
        }
        if ((flags & 0x10) == 0x10) { // eye height
            this.eyeHeightSneak = buf.readFloat();
        }
        // One bit covers two floats, so the sleep and elytra eye heights are always read as a
        // pair.
        if ((flags & 0x20) == 0x20) { // eye height
            this.eyeHeightSleep = buf.readFloat();
            this.eyeHeightElytra = buf.readFloat();
        }
    }

    @Override
    public void write(AlsavoPacketBuffer buf) {
        write((NotchianPacketBuffer) buf);
    }

    public void write(NotchianPacketBuffer buf) {
        boolean id = this.id != 0;
        // Any nonzero axis sends all three offsets. Example: id 5, zero offsets, no metadata,
        // eyeHeightStand 1.6 and the rest NaN give flags 0x01 | 0x08 = 0x09, then VarInt 5, then
        // float 1.6.
        boolean offset = this.offsetX != 0 || this.offsetY != 0 || this.offsetZ != 0;
        boolean metadata = this.metadata != null;
        boolean eyeHeightStand = !Float.isNaN(this.eyeHeightStand);
        boolean eyeHeightSneak = !Float.isNaN(this.eyeHeightSneak);
        // Set when either the sleep or the elytra height is defined, and then both are written, so
        // the undefined one goes out as NaN.
        boolean eyeHeightSleep = !Float.isNaN(this.eyeHeightSleep) || !Float.isNaN(this.eyeHeightElytra);
        buf.writeByte(
                (id ? 0x01 : 0x00) |
                        (offset ? 0x02 : 0x00) |
                        (metadata ? 0x04 : 0x00) |
                        (eyeHeightStand ? 0x08 : 0x00) |
                        (eyeHeightSneak ? 0x10 : 0x00) |
                        (eyeHeightSleep ? 0x20 : 0x00)
        );
        if (id) { // id
            buf.writeVarInt(this.id);
        }
        if (offset) { // offset
            buf.writeFloat(this.offsetX);
            buf.writeFloat(this.offsetY);
            buf.writeFloat(this.offsetZ);
        }
        if (metadata) { // metadata
            buf.writeNotchianNbtTagCompound(this.metadata);
        }
        if (eyeHeightStand) { // eye height
            buf.writeFloat(this.eyeHeightStand);
        }
        if (eyeHeightSneak) { // eye height
            buf.writeFloat(this.eyeHeightSneak);
        }
        if (eyeHeightSleep) { // eye height
            buf.writeFloat(this.eyeHeightSleep);
            buf.writeFloat(this.eyeHeightElytra);
        }
    }

    @Override
    public AlsavoModelMetadata clone() {
        try {
            AlsavoModelMetadata clone = (AlsavoModelMetadata) super.clone();
            // super.clone() copies fields one by one, so without this line the clone would share
            // the mutable compound with the original.
            clone.metadata = this.metadata != null ? this.metadata.shallowClone() : null; // metadata is mutable
            return clone;
        } catch (CloneNotSupportedException exception) {
            // AlsavoMetadata implements Cloneable, so super.clone() does not throw here, and the
            // checked exception is wrapped so that clone() needs no throws clause.
            throw new RuntimeException(exception);
        }
    }
}
