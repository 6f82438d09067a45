// Stand-in for the scanning SDK's native driving licence category (a class of its native bridge; only
// the native engine makes one).
package com.belritra.datacapture.id.internal.module.data;

import com.belritra.datacapture.core.internal.module.common.date.NativeDate;

public abstract class NativeDrivingLicenseCategory {
    public abstract String getCode();

    public abstract NativeDate getDateOfIssue();

    public abstract NativeDate getDateOfExpiry();
}
