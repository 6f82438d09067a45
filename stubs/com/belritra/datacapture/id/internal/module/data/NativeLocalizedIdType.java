// Stand-in for the scanning SDK's native localized-id type (an enum of its native bridge); VIZ is
// the one value the recognizers pass.
package com.belritra.datacapture.id.internal.module.data;

public enum NativeLocalizedIdType {
    VIZ
}
