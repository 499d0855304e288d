/*
 * Declares what a game packet buffer must offer: fixed-width primitives, VarInts and
 * length-prefixed arrays, and the game's chat, block position, item stack and NBT models. Reads
 * return the value read. Writes return R, the buffer itself, so several writes can be chained in
 * one expression. NotchianPacketUtil builds its string encoding from readVarInt, writeVarInt,
 * readBytes and writeBytes.
 */
package alsavo.client.api.mcprotocol;

import alsavo.client.api.mcprotocol.model.NotchianBlockPos;
import alsavo.client.api.mcprotocol.model.NotchianChatComponent;
import alsavo.client.api.mcprotocol.model.NotchianItemStack;
import alsavo.client.api.mcprotocol.model.NotchianNbtTagCompound;

/**
 * A packet buffer of the game, handed in by the caller. The write methods return {@code R}, the
 * buffer itself, for chaining.
 */
public interface NotchianPacketBuffer<R> {

    // region Bytes and primitives

    R writeBytes(byte[] src);

    R writeBytes(byte[] src, int offset, int len);

    R readBytes(byte[] dst);

    R readBytes(byte[] dst, int offset, int len);

    boolean readBoolean();

    R writeBoolean(boolean value);

    byte readByte();

    /**
     * Takes an int so callers need no cast; ByteArrayAlsavoPacketBuffer keeps only its low eight
     * bits.
     */
    R writeByte(int value);

    short readShort();

    /**
     * Also takes an int: ByteArrayAlsavoPacketBuffer writes its low 16 bits high byte first, so
     * 0x0600 becomes 06 00.
     */
    R writeShort(int value);

    int readInt();

    R writeInt(int value);

    long readLong();

    R writeLong(long value);

    float readFloat();

    R writeFloat(float value);

    double readDouble();

    R writeDouble(double value);

    // endregion

    // region VarInts and arrays

    int readVarInt();

    /**
     * ByteArrayAlsavoPacketBuffer writes seven bits per byte, lowest group first, with the top bit
     * set on every byte but the last, so 300 becomes AC 02.
     */
    R writeVarInt(int input);

    long readVarLong();

    R writeVarLong(long value);

    byte[] readByteArray();

    byte[] readByteArray(int maxBytes);

    R writeByteArray(byte[] bytes);

    int[] readVarIntArray();

    int[] readVarIntArray(int maxSize);

    R writeVarIntArray(int[] ints);

    long[] readLongArray();

    long[] readLongArray(int maxSize);

    R writeLongArray(long[] longs);

    // endregion

    // region Models

    NotchianChatComponent readNotchianChatComponent();

    R writeNotchianChatComponent(NotchianChatComponent chatComponent);

    NotchianBlockPos readNotchianBlockPos();

    R writeNotchianBlockPos(NotchianBlockPos blockPos);

    NotchianItemStack readNotchianItemStack();

    R writeNotchianItemStack(NotchianItemStack itemStack);

    NotchianNbtTagCompound readNotchianNbtTagCompound();

    R writeNotchianNbtTagCompound(NotchianNbtTagCompound nbtTagCompound);

    // endregion
}
