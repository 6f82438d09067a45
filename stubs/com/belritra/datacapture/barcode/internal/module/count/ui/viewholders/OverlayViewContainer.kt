// Stand-in for the scanning SDK's overlay view container: shows a view in the given layout (built by the
// factory when there is none yet) and hides it through the given action.
package com.belritra.datacapture.barcode.internal.module.count.ui.viewholders

import android.view.View
import android.widget.FrameLayout

internal class OverlayViewContainer(val layout: FrameLayout) {
    fun show(view: View?, factory: () -> View) {
        val shown = view ?: factory()
        if (shown.parent == null) layout.addView(shown)
        shown.visibility = View.VISIBLE
    }

    fun hide(view: View?, action: (View) -> Unit) {
        if (view != null) action(view)
    }
}
