/*
 * Reads and writes one entity's scale settings: bounding-box width and height, render width, depth
 * and height, item width, depth and height, and a tags value. Each size travels as an unsigned
 * 16-bit count of 1/1024 units, after a flag byte. The flag byte says which values are present and
 * which values share one entry. The write method picks the shortest layout, and read follows the
 * same flag rules in the same order, so both must change together.
 */
package alsavo.client.api.plprotocol.metadata;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import alsavo.client.api.mcprotocol.NotchianPacketBuffer;
import alsavo.client.api.plprotocol.AlsavoPacketBuffer;

@Getter
@Setter
@EqualsAndHashCode
@NoArgsConstructor
public class AlsavoScaleMetadata extends AlsavoMetadata {

    /**
     * Snaps a scale to the 1/1024 grid used on the wire, truncating toward zero: 1.0007 becomes
     * 1024/1024 = 1.0. Anything below 1/1024 yields 1/1024, the smallest nonzero step. 63.999023
     * is 65535/1024, the largest unsigned 16-bit count, and anything above it yields 63.999023.
     */
    public static float roundScale(float scale) {
        if (scale < 1f / 1024f) return 1f / 1024f;
        if (scale > 63.999023f) return 63.999023f;
        else return decodeSize(encodeSize(scale));
    }

    // Sizes travel as fixed-point values in units of 1/1024
    private static int encodeSize(float size) {
        // The cast truncates toward zero, so 0.5 becomes 512 and 1.0007 becomes 1024.
        return (int) (size * 1024);
    }

    private static float decodeSize(int size) {
        return (float) size / 1024;
    }

    /**
     * A wire count of zero decodes as 1/1024, so read never produces a zero size; 512 decodes as
     * 0.5.
     */
    private static float decodePositiveSize(int size) {
        if (size <= 0) return 1f / 1024f;
        else return (float) size / 1024;
    }

    /**
     * When false, write sends a single zero byte and ignores every other field; read then leaves
     * the size fields as they were.
     */
    private boolean defined;
    private float bboxW, bboxH;
    private float renderW, renderD, renderH;
    private float itemW, itemD, itemH;
    private float tags;

    @Deprecated
    public AlsavoScaleMetadata(float bboxW, float bboxH, float renderW, float renderD, float renderH, boolean scaleItems) {
        // Maps the boolean onto item sizes: true copies the render sizes, false uses 1 for each.
        // The tags value is set to 1.
        this(bboxW, bboxH, renderW, renderD, renderH, scaleItems ? renderW : 1, scaleItems ? renderD : 1, scaleItems ? renderH : 1, 1);
    }

    public AlsavoScaleMetadata(float bboxW, float bboxH, float renderW, float renderD, float renderH, float itemW, float itemD, float itemH, float tags) {
        this.defined = true;
        this.bboxW = bboxW;
        this.bboxH = bboxH;
        this.renderW = renderW;
        this.renderD = renderD;
        this.renderH = renderH;
        this.itemW = itemW;
        this.itemD = itemD;
        this.itemH = itemH;
        this.tags = tags;
    }

    /**
     * Copies every field, including the defined flag, so a copy of an undefined instance stays
     * undefined.
     */
    public AlsavoScaleMetadata(AlsavoScaleMetadata scale) {
        this.defined = scale.defined;
        this.bboxW = scale.bboxW;
        this.bboxH = scale.bboxH;
        this.renderW = scale.renderW;
        this.renderD = scale.renderD;
        this.renderH = scale.renderH;
        this.itemW = scale.itemW;
        this.itemD = scale.itemD;
        this.itemH = scale.itemH;
        this.tags = scale.tags;
    }

    @Deprecated
    public void setScaleItems(boolean scaleItems) {
        if (scaleItems) {
            itemW = renderW;
            itemD = renderD;
            itemH = renderH;
        } else {
            itemH = itemD = itemW = 1f;
        }
    }

    @Deprecated
    public boolean isScaleItems() {
        // Returns true whenever any item dimension differs from 1, even if it does not match the
        // render sizes.
        return itemW != 1 || itemD != 1 || itemH != 1;
    }

    @Override
    public void read(AlsavoPacketBuffer buf) {
        // Throws ClassCastException if the buffer is not also a NotchianPacketBuffer.
        read((NotchianPacketBuffer) buf);
    }

    public void read(NotchianPacketBuffer buf) {
        // Flag bits: 1 means defined, 2 means one value serves all bounding-box and render sizes,
        // 4 means a shared bounding-box value, 8 means a shared render value, 16 and 32 select the
        // item form, and 64 means a tags value follows.
        int mask = buf.readByte() & 0xFF;
        if ((mask & 1) != 1) {
            this.defined = false;
        } else {
            this.defined = true;

            // When bit 2 is set, bits 4 and 8 are not consulted.
            if ((mask & 2) == 2) {
                this.bboxW = this.bboxH = this.renderW = this.renderD = this.renderH = decodePositiveSize(buf.readShort() & 0xFFFF);
            } else {
                if ((mask & 4) == 4) {
                    this.bboxW = this.bboxH = decodePositiveSize(buf.readShort() & 0xFFFF);
                } else {
                    this.bboxW = decodePositiveSize(buf.readShort() & 0xFFFF);
                    this.bboxH = decodePositiveSize(buf.readShort() & 0xFFFF);
                }
                if ((mask & 8) == 8) {
                    this.renderW = this.renderD = this.renderH = decodePositiveSize(buf.readShort() & 0xFFFF);
                } else {
                    this.renderW = decodePositiveSize(buf.readShort() & 0xFFFF);
                    this.renderD = decodePositiveSize(buf.readShort() & 0xFFFF);
                    this.renderH = decodePositiveSize(buf.readShort() & 0xFFFF);
                }
            }

            // The item shorts, if any, come after the bounding-box and render shorts. Bits 32 and
            // 16 together mean one shared item value. Bit 32 alone means three values. Bit 16
            // alone copies the render sizes. Neither bit gives 1 for each.
            if ((mask & 32) == 32) {
                if ((mask & 16) == 16) {
                    this.itemW = this.itemD = this.itemH = decodePositiveSize(buf.readShort() & 0xFFFF);
                } else {
                    this.itemW = decodePositiveSize(buf.readShort() & 0xFFFF);
                    this.itemD = decodePositiveSize(buf.readShort() & 0xFFFF);
                    this.itemH = decodePositiveSize(buf.readShort() & 0xFFFF);
                }
            } else if ((mask & 16) == 16) {
                this.itemW = this.renderW;
                this.itemD = this.renderD;
                this.itemH = this.renderH;
            } else {
                itemH = itemD = itemW = 1f;
            }

            if ((mask & 64) == 64) {
                this.tags = decodePositiveSize(buf.readShort() & 0xFFFF);
            } else {
                this.tags = 1f;
            }
        }
    }

    @Override
    public void write(AlsavoPacketBuffer buf) {
        write((NotchianPacketBuffer) buf);
    }

    public void write(NotchianPacketBuffer buf) {
        if (!this.defined) buf.writeByte(0);
        else {
            boolean bboxEqual = bboxW == bboxH;
            boolean renderEqual = renderW == renderH && renderW == renderD;
            boolean itemEqual = itemW == itemH && itemW == itemD;

            int code = 0;

            // Item sizes of exactly 1, 1 and 1 set no item bits. Item sizes equal to the render
            // sizes set 16 and send nothing. Equal item sizes that differ from the render sizes
            // set 48 and send one short. Anything else sets 32 and sends three shorts.
            if (!itemEqual || itemW != 1f) {
                if (itemW == renderW && itemD == renderD && itemH == renderH) {
                    code |= 16;
                } else if (itemEqual) {
                    code |= 48;
                } else {
                    code |= 32;
                }
            }

            if (tags != 1f) {
                code |= 64;
            }

            // Example: a bounding box of 1.5 by 1.5 with every render size 1.5 writes the flag
            // byte code|3 and a single short, 1536.
            if (bboxEqual && renderEqual && bboxW == renderW) {
                buf.writeByte(code | 3);
                buf.writeShort(encodeSize(this.bboxW));
            } else {
                // Example: a bounding box of 1 by 2 with every render size 0.5 writes flag byte 9,
                // then the shorts 1024, 2048 and 512.
                buf.writeByte(code | 1 | (bboxEqual ? 4 : 0) | (renderEqual ? 8 : 0));
                if (bboxEqual) {
                    buf.writeShort(encodeSize(this.bboxW));
                } else {
                    buf.writeShort(encodeSize(this.bboxW));
                    buf.writeShort(encodeSize(this.bboxH));
                }
                if (renderEqual) {
                    buf.writeShort(encodeSize(this.renderW));
                } else {
                    buf.writeShort(encodeSize(this.renderW));
                    buf.writeShort(encodeSize(this.renderD));
                    buf.writeShort(encodeSize(this.renderH));
                }
            }
            // Here bit 16 is only seen together with 32, as the shared-value form 48.
            if ((code & 32) == 32) {
                if ((code & 16) == 16) {
                    buf.writeShort(encodeSize(this.itemW));
                } else {
                    buf.writeShort(encodeSize(this.itemW));
                    buf.writeShort(encodeSize(this.itemD));
                    buf.writeShort(encodeSize(this.itemH));
                }
            }

            // The tags value goes last, matching the position where read expects it.
            if ((code & 64) == 64) {
                buf.writeShort(encodeSize(this.tags));
            }
        }
    }

    @Override
    public AlsavoScaleMetadata clone() {
        try {
            // CloneNotSupportedException is rethrown unchecked, so callers need no handler.
            return (AlsavoScaleMetadata) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
