package alsavo.client.api.mcprotocol.util;

import alsavo.client.api.mcprotocol.NotchianPacketBuffer;

import java.nio.charset.StandardCharsets;

/**
 * Encodings shared by the packets. A string travels as a VarInt count of its UTF-8 bytes followed
 * by those bytes; {@code maxLength} counts characters.
 */
public final class NotchianPacketUtil {

    private NotchianPacketUtil() {
    }

    /**
     * The byte count is checked against {@code maxLength * 4}, the most UTF-8 can take, before
     * anything is allocated.
     */
    public static String readString(NotchianPacketBuffer<?> buf, int maxLength) {
        int length = buf.readVarInt();
        // A malformed VarInt can give a negative count. With maxLength 2048 the count may reach
        // 8192 bytes.
        if (length < 0 || length > maxLength * 4) {
            throw new IllegalArgumentException("String byte count " + length + " is out of 0 to " + maxLength * 4);
        }
        byte[] bytes = new byte[length];
        buf.readBytes(bytes);
        // Malformed UTF-8 is replaced rather than rejected.
        String string = new String(bytes, StandardCharsets.UTF_8);
        // The byte bound alone can admit more characters than allowed, so the decoded length is
        // checked as well.
        if (string.length() > maxLength) {
            throw new IllegalArgumentException("String of " + string.length() + " characters is longer than " + maxLength);
        }
        return string;
    }

    public static void writeString(NotchianPacketBuffer<?> buf, String string, int maxLength) {
        // Checked before any byte is written, and with the same limit readString uses.
        if (string.length() > maxLength) {
            throw new IllegalArgumentException("String of " + string.length() + " characters is longer than " + maxLength);
        }
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        buf.writeVarInt(bytes.length);
        buf.writeBytes(bytes);
    }
}
