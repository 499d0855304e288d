/*
 * Makes a model metadata whose values can be set only through its constructors, which pass
 * straight to AlsavoModelMetadata. Every setter and both read overloads throw
 * UnsupportedOperationException, while the getters and write stay inherited, so an instance can
 * still be serialized but never filled from a buffer. Because Object.clone keeps the runtime
 * class, clone() on an instance also returns this immutable type.
 */
package alsavo.client.api.plprotocol.metadata;

import alsavo.client.api.mcprotocol.NotchianPacketBuffer;
import alsavo.client.api.mcprotocol.model.NotchianNbtTagCompound;
import alsavo.client.api.plprotocol.AlsavoPacketBuffer;

public class ImmutableAlsavoModelMetadata extends AlsavoModelMetadata {

    public ImmutableAlsavoModelMetadata() {
        super();
    }

    public ImmutableAlsavoModelMetadata(int id) {
        super(id);
    }

    public ImmutableAlsavoModelMetadata(int id, float offsetX, float offsetY, float offsetZ) {
        super(id, offsetX, offsetY, offsetZ);
    }

    public ImmutableAlsavoModelMetadata(int id, float offsetX, float offsetY, float offsetZ, NotchianNbtTagCompound metadata) {
        super(id, offsetX, offsetY, offsetZ, metadata);
    }

    public ImmutableAlsavoModelMetadata(int id, float offsetX, float offsetY, float offsetZ, NotchianNbtTagCompound metadata,
            float eyeHeightStand, float eyeHeightSneak, float eyeHeightSleep, float eyeHeightElytra) {
        super(id, offsetX, offsetY, offsetZ, metadata, eyeHeightStand, eyeHeightSneak, eyeHeightSleep, eyeHeightElytra);
    }

    /**
     * Copies other's values including its NBT compound reference, so changes made to that compound
     * through other stay visible here.
     */
    public ImmutableAlsavoModelMetadata(AlsavoModelMetadata other) {
        super(other);
    }

    // region Properties

    @Override
    public void setId(int id) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setOffsetX(float offsetX) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setOffsetY(float offsetY) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setOffsetZ(float offsetZ) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setMetadata(NotchianNbtTagCompound metadata) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setEyeHeightStand(float eyeHeightStand) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setEyeHeightSneak(float eyeHeightSneak) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setEyeHeightSleep(float eyeHeightSleep) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setEyeHeightElytra(float eyeHeightElytra) {
        throw new UnsupportedOperationException();
    }

    // endregion

    @Override
    public void read(AlsavoPacketBuffer buf) {
        // The inherited read assigns fields directly rather than through the setters, so it needs
        // its own override to keep instances unchanged.
        throw new UnsupportedOperationException();
    }

    @Override
    public void read(NotchianPacketBuffer buf) {
        throw new UnsupportedOperationException();
    }
}
