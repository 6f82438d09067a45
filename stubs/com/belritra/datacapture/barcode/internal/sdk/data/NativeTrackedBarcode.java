// Stand-in for the scanning SDK's native tracked barcode (a class of its native bridge): a decoded
// barcode followed across frames, with its tracking id, the global id that keys it across the
// count, where it is in the frame and the cluster it belongs to, if any. A device SDK: it tracks
// nothing, so only a caller makes one.
package com.belritra.datacapture.barcode.internal.sdk.data;

import com.belritra.datacapture.core.common.geometry.Quadrilateral;

public final class NativeTrackedBarcode {
    private final int identifier;
    private final NativeBarcode barcode;
    private final int globalId;
    private final Quadrilateral location;
    private final Integer clusterIdentifier;

    public NativeTrackedBarcode(int identifier, NativeBarcode barcode, int globalId, Quadrilateral location,
                                Integer clusterIdentifier) {
        this.identifier = identifier;
        this.barcode = barcode;
        this.globalId = globalId;
        this.location = location;
        this.clusterIdentifier = clusterIdentifier;
    }

    public int getIdentifier() {
        return identifier;
    }

    public NativeBarcode getBarcode() {
        return barcode;
    }

    public int getGlobalId() {
        return globalId;
    }

    public Quadrilateral getLocation() {
        return location;
    }

    public Integer getClusterIdentifier() {
        return clusterIdentifier;
    }

    /** The decoded data as text, null when the barcode has none. */
    public String getData() {
        return barcode.getUtf8String();
    }

    public boolean hasCluster() {
        return clusterIdentifier != null;
    }
}
