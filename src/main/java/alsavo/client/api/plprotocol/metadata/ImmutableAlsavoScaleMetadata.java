/*
 * Makes a scale metadata whose values come only from its constructors, each passing its arguments
 * straight to AlsavoScaleMetadata. Every setter override, including setDefined and the deprecated
 * setScaleItems, throws UnsupportedOperationException, and so do both read overloads, so a buffer
 * cannot refill an instance. Members not overridden here are inherited unchanged.
 */
package alsavo.client.api.plprotocol.metadata;

import alsavo.client.api.mcprotocol.NotchianPacketBuffer;
import alsavo.client.api.plprotocol.AlsavoPacketBuffer;

public class ImmutableAlsavoScaleMetadata extends AlsavoScaleMetadata {

    public ImmutableAlsavoScaleMetadata() {
        super();
    }

    /**
     * Deprecated together with setScaleItems. It forwards the boolean form to the matching
     * superclass constructor in place of the separate item width, depth and height values.
     */
    @Deprecated
    public ImmutableAlsavoScaleMetadata(float bboxW, float bboxH, float renderW, float renderD,
            float renderH, boolean scaleItems) {
        super(bboxW, bboxH, renderW, renderD, renderH, scaleItems);
    }

    public ImmutableAlsavoScaleMetadata(float bboxW, float bboxH, float renderW, float renderD,
            float renderH, float itemW, float itemD, float itemH, float tags) {
        super(bboxW, bboxH, renderW, renderD, renderH, itemW, itemD, itemH, tags);
    }

    public ImmutableAlsavoScaleMetadata(AlsavoScaleMetadata other) {
        super(other);
    }

    // region Properties

    @Override
    public void setDefined(boolean defined) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setBboxW(float bboxW) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setBboxH(float bboxH) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setRenderW(float renderW) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setRenderD(float renderD) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setRenderH(float renderH) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public void setScaleItems(boolean scaleItems) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setItemW(float itemW) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setItemD(float itemD) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setItemH(float itemH) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setTags(float tags) {
        throw new UnsupportedOperationException();
    }

    // endregion

    @Override
    public void read(AlsavoPacketBuffer buf) {
        // Both overloads are overridden, so neither entry point into the superclass reading code
        // can change this instance.
        throw new UnsupportedOperationException();
    }

    @Override
    public void read(NotchianPacketBuffer buf) {
        throw new UnsupportedOperationException();
    }
}
