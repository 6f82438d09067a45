// Stand-in for the scanning SDK's owner of the step-back guidance: the container it is shown in.
package com.belritra.datacapture.barcode.internal.module.count.ui.mappingflow

import com.belritra.datacapture.barcode.internal.module.count.ui.viewholders.OverlayViewContainer

internal interface GuidanceOwner {
    val container: OverlayViewContainer
}
