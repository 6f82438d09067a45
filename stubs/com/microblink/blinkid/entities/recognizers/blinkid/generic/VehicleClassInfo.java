// Stand-in for Microblink's BlinkID SDK (com.microblink:blinkid), which the registry does not serve. A
// scanner SDK: this one recognizes nothing, so every result stays empty.
package com.microblink.blinkid.entities.recognizers.blinkid.generic;

public class VehicleClassInfo {
    public DateResult getExpiryDate() {
        return null;
    }
}
