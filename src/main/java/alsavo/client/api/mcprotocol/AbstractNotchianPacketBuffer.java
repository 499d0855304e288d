/*
 * Supplies a base for NotchianPacketBuffer in which every read and write method throws
 * UnsupportedOperationException with the message "Not implemented!". A subclass overrides only the
 * operations its format needs and inherits failing stubs for the rest, so a missing override shows
 * up as a runtime exception on first use rather than as a compile error. The type parameter R is
 * the return type of the write methods and of the bulk readBytes methods, and the base never
 * produces a value of it, leaving that to each subclass. Primitive and model reads return their
 * values directly instead of R.
 */
package alsavo.client.api.mcprotocol;

import alsavo.client.api.mcprotocol.model.NotchianBlockPos;
import alsavo.client.api.mcprotocol.model.NotchianChatComponent;
import alsavo.client.api.mcprotocol.model.NotchianItemStack;
import alsavo.client.api.mcprotocol.model.NotchianNbtTagCompound;

/**
 * Declared abstract though it has no abstract methods, so it cannot be instantiated directly and a
 * concrete subclass is needed even if that subclass overrides nothing.
 */
public abstract class AbstractNotchianPacketBuffer<R> implements NotchianPacketBuffer<R> {

    @Override
    public R writeBytes(byte[] src) {
        throw new UnsupportedOperationException("Not implemented!");
    }

    /**
     * The array-plus-range overload is a separate stub from the whole-array one above it, so
     * implementing one does not make the other work and each must be overridden on its own.
     */
    @Override
    public R writeBytes(byte[] src, int offset, int len) {
        throw new UnsupportedOperationException("Not implemented!");
    }

    @Override
    public R readBytes(byte[] dst) {
        throw new UnsupportedOperationException("Not implemented!");
    }

    @Override
    public R readBytes(byte[] dst, int offset, int len) {
        throw new UnsupportedOperationException("Not implemented!");
    }

    @Override
    public boolean readBoolean() {
        throw new UnsupportedOperationException("Not implemented!");
    }

    @Override
    public R writeBoolean(boolean value) {
        throw new UnsupportedOperationException("Not implemented!");
    }

    @Override
    public byte readByte() {
        throw new UnsupportedOperationException("Not implemented!");
    }

    /**
     * Takes an int rather than a byte, as writeShort does. AlsavoModelMetadata.write passes its
     * combined flag bits here, so a buffer used for model metadata must override this together
     * with readByte.
     */
    @Override
    public R writeByte(int value) {
        throw new UnsupportedOperationException("Not implemented!");
    }

    @Override
    public short readShort() {
        throw new UnsupportedOperationException("Not implemented!");
    }

    @Override
    public R writeShort(int value) {
        throw new UnsupportedOperationException("Not implemented!");
    }

    @Override
    public int readInt() {
        throw new UnsupportedOperationException("Not implemented!");
    }

    @Override
    public R writeInt(int value) {
        throw new UnsupportedOperationException("Not implemented!");
    }

    @Override
    public long readLong() {
        throw new UnsupportedOperationException("Not implemented!");
    }

    @Override
    public R writeLong(long value) {
        throw new UnsupportedOperationException("Not implemented!");
    }

    @Override
    public float readFloat() {
        throw new UnsupportedOperationException("Not implemented!");
    }

    /**
     * AlsavoModelMetadata writes its three offsets and each eye height through this method and
     * reads them back with readFloat, so both need overriding for that metadata to round-trip.
     */
    @Override
    public R writeFloat(float value) {
        throw new UnsupportedOperationException("Not implemented!");
    }

    @Override
    public double readDouble() {
        throw new UnsupportedOperationException("Not implemented!");
    }

    @Override
    public R writeDouble(double value) {
        throw new UnsupportedOperationException("Not implemented!");
    }

    /**
     * Reading or writing VarInts through this base class fails until a subclass provides them.
     * AlsavoModelMetadata relies on them to encode the model ID.
     */
    @Override
    public int readVarInt() {
        throw new UnsupportedOperationException("Not implemented!");
    }

    @Override
    public R writeVarInt(int input) {
        throw new UnsupportedOperationException("Not implemented!");
    }

    @Override
    public long readVarLong() {
        throw new UnsupportedOperationException("Not implemented!");
    }

    @Override
    public R writeVarLong(long value) {
        throw new UnsupportedOperationException("Not implemented!");
    }

    @Override
    public byte[] readByteArray() {
        throw new UnsupportedOperationException("Not implemented!");
    }

    /**
     * The bounded and unbounded array reads are independent stubs here, just like the bounded
     * forms of readVarIntArray and readLongArray below.
     */
    @Override
    public byte[] readByteArray(int maxBytes) {
        throw new UnsupportedOperationException("Not implemented!");
    }

    @Override
    public R writeByteArray(byte[] bytes) {
        throw new UnsupportedOperationException("Not implemented!");
    }

    @Override
    public int[] readVarIntArray() {
        throw new UnsupportedOperationException("Not implemented!");
    }

    @Override
    public int[] readVarIntArray(int maxSize) {
        throw new UnsupportedOperationException("Not implemented!");
    }

    @Override
    public R writeVarIntArray(int[] ints) {
        throw new UnsupportedOperationException("Not implemented!");
    }

    @Override
    public long[] readLongArray() {
        throw new UnsupportedOperationException("Not implemented!");
    }

    @Override
    public long[] readLongArray(int maxSize) {
        throw new UnsupportedOperationException("Not implemented!");
    }

    @Override
    public R writeLongArray(long[] longs) {
        throw new UnsupportedOperationException("Not implemented!");
    }

    /**
     * Chat components, block positions and item stacks travel as the marker interfaces from the
     * model package, which declare no methods, so how each is encoded is left entirely to the
     * subclass that overrides these.
     */
    @Override
    public NotchianChatComponent readNotchianChatComponent() {
        throw new UnsupportedOperationException("Not implemented!");
    }

    @Override
    public R writeNotchianChatComponent(NotchianChatComponent chatComponent) {
        throw new UnsupportedOperationException("Not implemented!");
    }

    @Override
    public NotchianBlockPos readNotchianBlockPos() {
        throw new UnsupportedOperationException("Not implemented!");
    }

    @Override
    public R writeNotchianBlockPos(NotchianBlockPos blockPos) {
        throw new UnsupportedOperationException("Not implemented!");
    }

    @Override
    public NotchianItemStack readNotchianItemStack() {
        throw new UnsupportedOperationException("Not implemented!");
    }

    @Override
    public R writeNotchianItemStack(NotchianItemStack itemStack) {
        throw new UnsupportedOperationException("Not implemented!");
    }

    /**
     * AlsavoModelMetadata calls this whenever flag 0x04 is set, so a subclass that skips it
     * breaks reading of any metadata carrying NBT.
     */
    @Override
    public NotchianNbtTagCompound readNotchianNbtTagCompound() {
        throw new UnsupportedOperationException("Not implemented!");
    }

    /**
     * Counterpart of readNotchianNbtTagCompound. AlsavoModelMetadata.write calls it only when its
     * metadata field is non-null, so a null compound never reaches this method from that path.
     */
    @Override
    public R writeNotchianNbtTagCompound(NotchianNbtTagCompound nbtTagCompound) {
        throw new UnsupportedOperationException("Not implemented!");
    }
}
