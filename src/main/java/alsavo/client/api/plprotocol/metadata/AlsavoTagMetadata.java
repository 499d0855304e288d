package alsavo.client.api.plprotocol.metadata;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import alsavo.client.api.mcprotocol.NotchianPacketBuffer;
import alsavo.client.api.mcprotocol.util.NotchianPacketUtil;
import alsavo.client.api.plprotocol.AlsavoPacketBuffer;

/**
 * Floats use -1 to mean unset and the team visibility ints use 0. Unset values are left off the
 * wire.
 */
@Getter
@Setter
@EqualsAndHashCode
@NoArgsConstructor
public class AlsavoTagMetadata extends AlsavoMetadata {

    /**
     * Distance of the name tag.
     */
    private float distance = -1;
    /**
     * Opacity of the name tag, in % between {@code 0f} and {@code 1f}.
     */
    private float opacity = -1;
    /**
     * Opacity of the name tag when behind a wall, in % between {@code 0f} and {@code 1f}.
     */
    private float throughWallOpacity = -1;
    /**
     * Scale of the name tag, relative to {@code 1f}.
     */
    private float scale = -1;
    /**
     * Team visibility of the name tag.
     */
    private int teamVisibility;

    /**
     * Distance of the name tag when sneaking.
     */
    private float sneakDistance = -1;
    /**
     * Opacity of the name tag when sneaking, in % between {@code 0f} and {@code 1f}.
     */
    private float sneakOpacity = -1;
    /**
     * Opacity of the name tag when behind a wall and sneaking, in % between {@code 0f} and {@code 1f}.
     */
    private float sneakThroughWallOpacity = -1;
    /**
     * Scale of the name tag when sneaking, relative to {@code 1f}.
     */
    private float sneakScale = -1;
    /**
     * Team visibility of the name tag when sneaking.
     */
    private int sneakTeamVisibility;

    /**
     * Opacity of the name tag when looking at, in % between {@code 0f} and {@code 1f}.
     */
    private float pointedOpacity = -1;
    /**
     * Scale of the name tag when looking at, relative to {@code 1f}.
     */
    private float pointedScale = -1;
    /**
     * Team visibility of the name tag when looking at.
     */
    private int pointedTeamVisibility;

    private String text;

    /**
     * All other fields stay unset.
     */
    public AlsavoTagMetadata(String text) {
        this.text = text;
    }

    public AlsavoTagMetadata(AlsavoTagMetadata tag) {
        this.distance = tag.distance;
        this.opacity = tag.opacity;
        this.throughWallOpacity = tag.throughWallOpacity;
        this.scale = tag.scale;
        this.teamVisibility = tag.teamVisibility;
        this.sneakDistance = tag.sneakDistance;
        this.sneakOpacity = tag.sneakOpacity;
        this.sneakThroughWallOpacity = tag.sneakThroughWallOpacity;
        this.sneakScale = tag.sneakScale;
        this.sneakTeamVisibility = tag.sneakTeamVisibility;
        this.pointedOpacity = tag.pointedOpacity;
        this.pointedScale = tag.pointedScale;
        this.pointedTeamVisibility = tag.pointedTeamVisibility;
        this.text = tag.text;
    }

    @Override
    public void read(AlsavoPacketBuffer buf) {
        read((NotchianPacketBuffer) buf);
    }

    /**
     * Three mask bytes follow in order: normal, sneaking, pointed. Bits: 1 distance, 2 opacity, 4
     * through-wall opacity, 8 scale, 16 team visibility; the pointed group uses only 2, 8 and 16.
     * A field whose bit is clear keeps its current value and is not reset to unset.
     */
    public void read(NotchianPacketBuffer buf) {
        int mask = buf.readByte() & 0xFF;
        if ((mask & 0x01) == 0x01) {
            this.distance = readDistance(buf);
        }
        if ((mask & 0x02) == 0x02) {
            this.opacity = readOpacity(buf);
        }
        if ((mask & 0x04) == 0x04) {
            this.throughWallOpacity = readOpacity(buf);
        }
        if ((mask & 0x08) == 0x08) {
            this.scale = readScale(buf);
        }
        if ((mask & 0x10) == 0x10) {
            this.teamVisibility = buf.readByte();
        }

        mask = buf.readByte() & 0xFF;
        if ((mask & 0x01) == 0x01) {
            this.sneakDistance = readDistance(buf);
        }
        if ((mask & 0x02) == 0x02) {
            this.sneakOpacity = readOpacity(buf);
        }
        if ((mask & 0x04) == 0x04) {
            this.sneakThroughWallOpacity = readOpacity(buf);
        }
        if ((mask & 0x08) == 0x08) {
            this.sneakScale = readScale(buf);
        }
        if ((mask & 0x10) == 0x10) {
            this.sneakTeamVisibility = buf.readByte();
        }

        mask = buf.readByte() & 0xFF;
        if ((mask & 0x02) == 0x02) {
            this.pointedOpacity = readOpacity(buf);
        }
        if ((mask & 0x08) == 0x08) {
            this.pointedScale = readScale(buf);
        }
        if ((mask & 0x10) == 0x10) {
            this.pointedTeamVisibility = buf.readByte();
        }

        // Text is capped at 2048. A null text is written as "", so it reads back as "" and not
        // null.
        this.text = NotchianPacketUtil.readString(buf, 2048);
    }

    @Override
    public void write(AlsavoPacketBuffer buf) {
        write((NotchianPacketBuffer) buf);
    }

    public void write(NotchianPacketBuffer buf) {
        // Only exactly -1 counts as unset. Other negative values are sent, and the writers below
        // turn them into 0.
        buf.writeByte(
                (this.distance != -1 ? 1 : 0) |
                        (this.opacity != -1 ? 2 : 0) |
                        (this.throughWallOpacity != -1 ? 4 : 0) |
                        (this.scale != -1 ? 8 : 0) |
                        (this.teamVisibility != 0 ? 16 : 0)
        );
        if (this.distance != -1) writeDistance(buf, this.distance);
        if (this.opacity != -1) writeOpacity(buf, this.opacity);
        if (this.throughWallOpacity != -1) writeOpacity(buf, this.throughWallOpacity);
        if (this.scale != -1) writeScale(buf, this.scale);
        // A visibility of 0 cannot be told apart from unset.
        if (this.teamVisibility != 0) buf.writeByte(this.teamVisibility);

        buf.writeByte(
                (this.sneakDistance != -1 ? 1 : 0) |
                        (this.sneakOpacity != -1 ? 2 : 0) |
                        (this.sneakThroughWallOpacity != -1 ? 4 : 0) |
                        (this.sneakScale != -1 ? 8 : 0) |
                        (this.sneakTeamVisibility != 0 ? 16 : 0)
        );
        if (this.sneakDistance != -1) writeDistance(buf, this.sneakDistance);
        if (this.sneakOpacity != -1) writeOpacity(buf, this.sneakOpacity);
        if (this.sneakThroughWallOpacity != -1) writeOpacity(buf, this.sneakThroughWallOpacity);
        if (this.sneakScale != -1) writeScale(buf, this.sneakScale);
        if (this.sneakTeamVisibility != 0) buf.writeByte(this.sneakTeamVisibility);

        buf.writeByte(
                (this.pointedOpacity != -1 ? 2 : 0) |
                        (this.pointedScale != -1 ? 8 : 0) |
                        (this.pointedTeamVisibility != 0 ? 16 : 0)
        );
        if (this.pointedOpacity != -1) writeOpacity(buf, this.pointedOpacity);
        if (this.pointedScale != -1) writeScale(buf, this.pointedScale);
        if (this.pointedTeamVisibility != 0) buf.writeByte(this.pointedTeamVisibility);

        NotchianPacketUtil.writeString(buf, this.text == null ? "" : this.text, 2048);
    }

    @Override
    public AlsavoTagMetadata clone() {
        try {
            return (AlsavoTagMetadata) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    private static float readDistance(NotchianPacketBuffer buf) {
        // Half-block units, 0 to 127.5; byte 21 reads as 10.5.
        return (buf.readByte() & 0xff) / 2f;
    }

    private static void writeDistance(NotchianPacketBuffer buf, float distance) {
        if (distance <= 0) {
            buf.writeByte(0);
        } else {
            // Rounding up means the sent distance is never shorter: 10.2 gives 20.4, sent as 21,
            // read as 10.5. Values past 127.5 saturate at 255.
            buf.writeByte((int) Math.min(255, Math.ceil(distance * 2)));
        }
    }

    private static float readOpacity(NotchianPacketBuffer buf) {
        // Maps the byte 0 to 255 onto 0 to 1.
        return (buf.readByte() & 0xff) / 255f;
    }

    private static void writeOpacity(NotchianPacketBuffer buf, float opacity) {
        if (opacity <= 0) {
            buf.writeByte(0);
        } else {
            // Truncates: 0.5 gives 127.5, sent as 127, read as about 0.498. Values above 1
            // saturate at 255.
            buf.writeByte((int) Math.min(255, opacity * 255));
        }
    }

    private static float readScale(NotchianPacketBuffer buf) {
        // Unsigned 1/1024 units, so at most 65535/1024, just under 64.
        return (buf.readShort() & 0xffff) / 1024f;
    }

    private static void writeScale(NotchianPacketBuffer buf, float scale) {
        if (scale <= 0) {
            buf.writeShort(0);
        } else {
            // Truncates: 1.0 sends 1024 exactly, and 0.0005 sends 0.
            buf.writeShort((int) Math.min(65535, scale * 1024));
        }
    }
}
