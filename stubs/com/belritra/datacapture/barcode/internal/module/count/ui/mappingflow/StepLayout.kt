// Stand-in for the scanning SDK's step layout of the mapping-flow splash: the rules and margins (left,
// top, right, bottom) that place the phone image in one step.
package com.belritra.datacapture.barcode.internal.module.count.ui.mappingflow

import android.graphics.Rect

internal data class StepLayout(
    val rules: List<LayoutRule>,
    val margins: Rect,
)
