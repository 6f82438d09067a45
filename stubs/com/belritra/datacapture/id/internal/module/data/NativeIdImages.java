// Stand-in for the scanning SDK's native ID images (a class of its native bridge): the encoded face and
// cropped-document images of a capture, by side, and the frames they came from. The recognizers fill
// it; no camera gives it frames.
package com.belritra.datacapture.id.internal.module.data;

import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData;
import com.belritra.datacapture.id.data.IdSide;

import java.util.EnumMap;

public final class NativeIdImages {
    private byte[] face;
    private final EnumMap<IdSide, byte[]> croppedDocuments = new EnumMap<>(IdSide.class);
    private final EnumMap<IdSide, NativeFrameData> frames = new EnumMap<>(IdSide.class);

    public static NativeIdImages create() {
        return new NativeIdImages();
    }

    public byte[] getFace() {
        return face;
    }

    public void setFace(byte[] face) {
        this.face = face;
    }

    public byte[] getCroppedDocument(IdSide side) {
        return croppedDocuments.get(side);
    }

    public void setCroppedDocument(IdSide side, byte[] image) {
        croppedDocuments.put(side, image);
    }

    public NativeFrameData getFrame(IdSide side) {
        return frames.get(side);
    }
}
