// Stand-in for the scanning SDK's native localized-only id (a class of its native bridge): an id
// document that was located but not read, holding its type and its location in the frame.
package com.belritra.datacapture.id.internal.module.data;

import com.belritra.datacapture.core.common.geometry.Quadrilateral;

public final class NativeLocalizedOnlyId {
    private final NativeLocalizedIdType type;
    private Quadrilateral location;

    private NativeLocalizedOnlyId(NativeLocalizedIdType type) {
        this.type = type;
    }

    public static NativeLocalizedOnlyId create(NativeLocalizedIdType type) {
        return new NativeLocalizedOnlyId(type);
    }

    public NativeLocalizedIdType getType() {
        return type;
    }

    public Quadrilateral getLocation() {
        return location;
    }

    public void setLocation(Quadrilateral location) {
        this.location = location;
    }
}
