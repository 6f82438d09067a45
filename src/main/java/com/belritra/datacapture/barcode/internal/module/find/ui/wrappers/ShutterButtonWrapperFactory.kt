/*
 * Builds a hidden wrapper that centers the shutter button and carries a fixed id that relative
 * layout rules can anchor to.
 */
package com.belritra.datacapture.barcode.internal.module.find.ui.wrappers

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.FrameLayout.LayoutParams
import com.belritra.datacapture.barcode.R
import com.belritra.datacapture.barcode.internal.module.ui.shutterbutton.ShutterButton

internal class ShutterButtonWrapperFactory(
    private val shutterButtonView: ShutterButton
) : (Context) -> FrameLayout {

    override fun invoke(context: Context): FrameLayout {
        val buttonWrapperView = FrameLayout(context)
        buttonWrapperView.id = R.id.sc_find_shutter_button_container_view
        // Lets the shutter button draw past the wrapper's bounds instead of being clipped to them.
        buttonWrapperView.clipChildren = false

        val params = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.CENTER

        // The same button instance is added on each call, so it must have no parent yet, because
        // adding a view that already has one throws.
        buttonWrapperView.addView(shutterButtonView, params)
        buttonWrapperView.visibility = View.INVISIBLE
        return buttonWrapperView
    }
}
