package alsavo.client.api.plprotocol.metadata;

import alsavo.client.api.plprotocol.AlsavoPacketBuffer;

/**
 * Base type for metadata that can round-trip through a Alsavo buffer. Subclasses keep the field
 * order of read and write identical.
 */
public abstract class AlsavoMetadata implements Cloneable {

    public abstract void read(AlsavoPacketBuffer buf);

    public abstract void write(AlsavoPacketBuffer buf);
}
