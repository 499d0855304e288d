/*
 * Marks a Notchian buffer as carrying Alsavo data, adding no methods.
 */
package alsavo.client.api.plprotocol;

import alsavo.client.api.mcprotocol.NotchianPacketBuffer;

public interface AlsavoPacketBuffer<R> extends NotchianPacketBuffer<R> {
}
