/*
 * Wraps a row's trailing area, which holds three labels and an option container looked up by id in
 * the given layout. matchLineHeight fits that area to a line height chosen by the caller. It grows
 * the option view and pads the first label so the label sits centred.
 */
package com.instacart.design.row.internal

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.instacart.design.icon.R
import com.instacart.design.row.Row
import kotlin.math.roundToInt

class RowTrailingView(val rootView: ConstraintLayout) {

    val label1: TextView = rootView.findViewById(R.id.ds_internal_row_label1)
    val label2: TextView = rootView.findViewById(R.id.ds_internal_row_label2)
    val label3: TextView = rootView.findViewById(R.id.ds_internal_row_label3)

    /**
     * The lambda gives the params it receives an 8dp start margin, e.g. 16px at density 2.0.
     */
    val optionView: RowOptionView =
            RowOptionView(rootView.findViewById(R.id.ds_internal_row_option_container)) { params ->
        params.marginStart = (8 * rootView.context.resources.displayMetrics.density).roundToInt()
    }

    var configuration: Row.Trailing? = null

    fun matchLineHeight(height: Int) {
        if (rootView.visibility != View.VISIBLE) {
            return
        }

        // The option view only grows, and is left alone while its height is still zero.
        if (optionView.height != 0 && height > optionView.height) {
            optionView.setLineHeight(height)
        }

        // Centre the first label vertically within the given line height.
        val lineHeight = label1.lineHeight
        // E.g. height 48 and lineHeight 20 give paddingTop 14; a height no taller than the line
        // gives 0.
        val paddingTop = if (height > lineHeight) (height - lineHeight) / 2 else 0
        // Padding is reset only when it differs and the label has text.
        if (label1.paddingTop != paddingTop && label1.text.isNotEmpty()) {
            label1.setPadding(
                    label1.paddingLeft,
                    paddingTop,
                    label1.paddingRight,
                    label1.paddingBottom
            )
        }
    }

}
