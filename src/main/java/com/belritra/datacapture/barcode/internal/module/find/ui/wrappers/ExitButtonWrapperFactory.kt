/*
 * Builds a wrapper layout that holds the exit button centered inside it. The wrapper starts hidden
 * and carries a fixed id that relative layout rules can refer to.
 */
package com.belritra.datacapture.barcode.internal.module.find.ui.wrappers

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.FrameLayout.LayoutParams
import com.belritra.datacapture.barcode.R
import com.belritra.datacapture.barcode.internal.module.ui.exitbutton.ExitButton

internal class ExitButtonWrapperFactory(private val exitButtonView: ExitButton) : (Context) -> FrameLayout {

    override fun invoke(context: Context): FrameLayout {
        val buttonWrapperView = FrameLayout(context)
        buttonWrapperView.setId(R.id.sc_find_exit_button_wrapper_view)

        val params = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.CENTER

        // The same button instance is added on each call, so it must have no parent yet, because
        // adding a view that already has one throws.
        buttonWrapperView.addView(exitButtonView, params)
        buttonWrapperView.visibility = View.INVISIBLE
        return buttonWrapperView
    }
}
