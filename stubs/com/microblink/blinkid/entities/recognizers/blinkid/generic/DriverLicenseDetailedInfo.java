// Stand-in for Microblink's BlinkID SDK (com.microblink:blinkid), which the registry does not serve. A
// scanner SDK: this one recognizes nothing, so every result stays empty.
package com.microblink.blinkid.entities.recognizers.blinkid.generic;

/** Driver's license data; empty, as nothing is recognized. */
public class DriverLicenseDetailedInfo {
    public StringResult getVehicleClass() {
        return null;
    }

    public StringResult getRestrictions() {
        return null;
    }

    public StringResult getEndorsements() {
        return null;
    }

    public VehicleClassInfo[] getVehicleClassesInfo() {
        return new VehicleClassInfo[0];
    }
}
