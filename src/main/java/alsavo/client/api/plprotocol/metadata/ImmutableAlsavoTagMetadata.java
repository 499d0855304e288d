/*
 * Makes a tag metadata fixed at construction, where the constructors forward nothing, a text value
 * or another instance to AlsavoTagMetadata. Each setter overridden here throws
 * UnsupportedOperationException, covering the normal, sneaking and pointed variants and the text,
 * and so do both read overloads. As a result no setter or buffer read can change an instance, and
 * members not overridden are inherited as they are.
 */
package alsavo.client.api.plprotocol.metadata;

import alsavo.client.api.mcprotocol.NotchianPacketBuffer;
import alsavo.client.api.plprotocol.AlsavoPacketBuffer;

public class ImmutableAlsavoTagMetadata extends AlsavoTagMetadata {

    public ImmutableAlsavoTagMetadata() {
        super();
    }

    public ImmutableAlsavoTagMetadata(String text) {
        super(text);
    }

    public ImmutableAlsavoTagMetadata(AlsavoTagMetadata other) {
        super(other);
    }

    // region Properties

    @Override
    public void setDistance(float distance) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setOpacity(float opacity) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setThroughWallOpacity(float throughWallOpacity) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setScale(float scale) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setTeamVisibility(int teamVisibility) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setSneakDistance(float sneakDistance) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setSneakOpacity(float sneakOpacity) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setSneakThroughWallOpacity(float sneakThroughWallOpacity) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setSneakScale(float sneakScale) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setSneakTeamVisibility(int sneakTeamVisibility) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setPointedOpacity(float pointedOpacity) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setPointedScale(float pointedScale) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setPointedTeamVisibility(int pointedTeamVisibility) {
        throw new UnsupportedOperationException();
    }

    /**
     * The text can be supplied only through the String constructor or the copy constructor.
     */
    @Override
    public void setText(String text) {
        throw new UnsupportedOperationException();
    }

    // endregion

    @Override
    public void read(AlsavoPacketBuffer buf) {
        // Overriding both overloads means a call through either buffer type fails before anything
        // is read from the buffer.
        throw new UnsupportedOperationException();
    }

    @Override
    public void read(NotchianPacketBuffer buf) {
        throw new UnsupportedOperationException();
    }
}
