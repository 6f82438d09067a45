// Stand-in for the scanning SDK's layout rule of the mapping-flow splash: a RelativeLayout verb, with the
// id of the view it anchors to when it has one (with no verb given, the view centres vertically).
package com.belritra.datacapture.barcode.internal.module.count.ui.mappingflow

import android.widget.RelativeLayout

internal data class LayoutRule(
    val verb: Int = RelativeLayout.CENTER_VERTICAL,
    val anchor: Int? = null,
)
