// Stand-in for the scanning SDK's placement of a count status icon: apart from the indicator's own
// icon, or in its place.
package com.belritra.datacapture.barcode.internal.module.count.ui.status

internal enum class StatusShowingMode {
    SEPARATE,
    INLINE,
}
