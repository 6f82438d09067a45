// Stand-in for the scanning SDK's style of a count indicator's dot: filled with the brush, drawn as
// an outline, or left transparent.
package com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator

internal enum class DotStyle {
    Transparent,
    Solid,
    Outlined,
}
