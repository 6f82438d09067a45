// Stand-in for the scanning SDK's native captured id (a class of its native bridge): the VIZ result, the
// images and the location of a captured id document, as the recognizers fill them.
package com.belritra.datacapture.id.internal.module.data;

import com.belritra.datacapture.core.common.geometry.Quadrilateral;
import com.belritra.datacapture.id.data.IdCaptureDocumentType;

public class NativeCapturedId {
    private NativeVizResult vizResult = NativeVizResult.create();
    private NativeIdImages images = NativeIdImages.create();
    private Quadrilateral location;

    public static NativeCapturedId create() {
        return new NativeCapturedId();
    }

    public IdCaptureDocumentType getDocumentType() {
        return vizResult != null ? vizResult.getDocumentType() : null;
    }

    public NativeVizResult getVizResult() {
        return vizResult;
    }

    public void setVizResult(NativeVizResult vizResult) {
        this.vizResult = vizResult;
    }

    public NativeIdImages getImages() {
        return images;
    }

    public void setImages(NativeIdImages images) {
        this.images = images;
    }

    public Quadrilateral getLocation() {
        return location;
    }

    public void setLocation(Quadrilateral location) {
        this.location = location;
    }
}
