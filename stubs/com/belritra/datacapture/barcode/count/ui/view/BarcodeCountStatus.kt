// Stand-in for the scanning SDK's status that an app can give a counted barcode.
package com.belritra.datacapture.barcode.count.ui.view

enum class BarcodeCountStatus {
    NONE,
    NOT_AVAILABLE,
    EXPIRED,
    EXPIRING_SOON,
    FRAGILE,
    LOW_STOCK,
    QUALITY_CHECK,
    WRONG,
}
