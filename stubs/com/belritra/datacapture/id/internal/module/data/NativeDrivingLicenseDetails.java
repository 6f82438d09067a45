// Stand-in for the scanning SDK's native driving licence details (a class of its native bridge; only
// the native engine makes one).
package com.belritra.datacapture.id.internal.module.data;

import java.util.ArrayList;

public abstract class NativeDrivingLicenseDetails {
    public static native NativeDrivingLicenseDetails createWithBlinkIdData(String vehicleClass, String restrictions, String endorsements);

    public abstract ArrayList<NativeDrivingLicenseCategory> getDrivingLicenseCategories();

    public abstract String getRestrictions();

    public abstract String getEndorsements();
}
