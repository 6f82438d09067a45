// Stand-in for the scanning SDK's screen size classes of the find view.
package com.belritra.datacapture.barcode.find.ui

enum class ScreenSizeCategory {
    SMALL,
    MID,
    LARGE,
}
