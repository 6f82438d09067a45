// Stand-in for the scanning SDK's ViewPositioner: places one view of a camera screen inside its parent.
package com.belritra.datacapture.barcode.internal.module.ui.viewpositioner

import android.view.View
import android.view.ViewGroup

internal interface ViewPositioner {
    fun position(view: View, parent: ViewGroup)
}
