// Stand-in for the scanning SDK's camera focus range information, with the preview sizes the camera offers.
package com.belritra.datacapture.core.internal.module.source.api2

import android.util.Size

internal interface FocusRange {
    fun getPreviewSizes(): List<Size>
}
