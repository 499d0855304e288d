/*
 * Keeps two separate sides. Writes append to a ByteArrayOutputStream, and reads consume a
 * ByteBuffer over the bytes given to the constructor, so a read never sees what was written. To
 * move bytes from one side to the other, call toByteArray and build a new instance. Multi-byte
 * values are big-endian, which is ByteBuffer's default.
 */
package alsavo.client.api.example;

import alsavo.client.api.mcprotocol.AbstractNotchianPacketBuffer;
import alsavo.client.api.mcprotocol.model.NotchianNbtTagCompound;
import alsavo.client.api.mcprotocol.util.NotchianPacketUtil;
import alsavo.client.api.plprotocol.AlsavoPacketBuffer;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

/**
 * The caller's part: a packet buffer over a byte array that overrides only what the metadata
 * classes call. Build it empty to write, or from bytes to read them.
 */
public class ByteArrayAlsavoPacketBuffer extends AbstractNotchianPacketBuffer<ByteArrayAlsavoPacketBuffer>
        implements AlsavoPacketBuffer<ByteArrayAlsavoPacketBuffer> {

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final ByteBuffer in;

    public ByteArrayAlsavoPacketBuffer() {
        // An empty array means any read on a buffer built for writing fails at once with
        // BufferUnderflowException.
        this(new byte[0]);
    }

    public ByteArrayAlsavoPacketBuffer(byte[] bytes) {
        // wrap shares the caller's array rather than copying it.
        this.in = ByteBuffer.wrap(bytes);
    }

    public byte[] toByteArray() {
        return this.out.toByteArray();
    }

    // region Bytes and primitives

    @Override
    public ByteArrayAlsavoPacketBuffer readBytes(byte[] dst) {
        // get fills all of dst or throws BufferUnderflowException, leaving the position unchanged,
        // when fewer bytes remain.
        this.in.get(dst);
        return this;
    }

    @Override
    public ByteArrayAlsavoPacketBuffer writeBytes(byte[] src) {
        this.out.write(src, 0, src.length);
        return this;
    }

    @Override
    public byte readByte() {
        return this.in.get();
    }

    @Override
    public ByteArrayAlsavoPacketBuffer writeByte(int value) {
        this.out.write(value);
        return this;
    }

    @Override
    public short readShort() {
        return this.in.getShort();
    }

    @Override
    public ByteArrayAlsavoPacketBuffer writeShort(int value) {
        // The high byte goes first to match getShort's big-endian order, so 0x0600 becomes 06 00.
        return writeByte(value >> 8).writeByte(value);
    }

    @Override
    public float readFloat() {
        return this.in.getFloat();
    }

    @Override
    public ByteArrayAlsavoPacketBuffer writeFloat(float value) {
        // allocate gives a big-endian buffer, so the four IEEE 754 bytes come out in the same
        // order that getFloat reads them.
        return writeBytes(ByteBuffer.allocate(4).putFloat(value).array());
    }

    // endregion

    // region VarInts

    @Override
    public int readVarInt() {
        int value = 0;
        // Reads at most five groups, at shifts 0, 7, 14, 21 and 28; at shift 28 any bits beyond
        // the int shift out.
        for (int shift = 0; shift < 35; shift += 7) {
            byte b = readByte();
            value |= (b & 0x7F) << shift;
            // A clear top bit marks the last byte.
            if ((b & 0x80) == 0) {
                return value;
            }
        }
        throw new IllegalStateException("VarInt is longer than 5 bytes");
    }

    @Override
    public ByteArrayAlsavoPacketBuffer writeVarInt(int input) {
        // >>> shifts zeros in, so a negative input ends after five bytes; a >> shift would keep
        // the value negative.
        while ((input & ~0x7F) != 0) {
            writeByte((input & 0x7F) | 0x80);
            input >>>= 7;
        }
        return writeByte(input);
    }

    // endregion

    // region Models

    @Override
    public NotchianNbtTagCompound readNotchianNbtTagCompound() {
        return new TextNotchianNbtTagCompound(NotchianPacketUtil.readString(this, Short.MAX_VALUE));
    }

    @Override
    public ByteArrayAlsavoPacketBuffer writeNotchianNbtTagCompound(NotchianNbtTagCompound nbtTagCompound) {
        // Any other NotchianNbtTagCompound implementation fails this cast with ClassCastException.
        NotchianPacketUtil.writeString(this, ((TextNotchianNbtTagCompound) nbtTagCompound).getText(), Short.MAX_VALUE);
        return this;
    }

    // endregion
}
