/*
 * Holds the views for a row's leading side: three labels and an option container whose views get
 * an 8dp end margin. matchLineHeight aligns the option and the first label to a target line
 * height. It does this by growing the container and adding top padding to the label. configuration
 * is a public holder for the bound Row.Leading.
 */
package com.instacart.design.row.internal

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.instacart.design.icon.R
import com.instacart.design.row.Row
import kotlin.math.roundToInt

class RowLeadingView(val rootView: ConstraintLayout) {

    val label1: TextView = rootView.findViewById(R.id.ds_internal_row_label1)
    val label2: TextView = rootView.findViewById(R.id.ds_internal_row_label2)
    val label3: TextView = rootView.findViewById(R.id.ds_internal_row_label3)

    val optionView = RowOptionView(
        rootView.findViewById(R.id.ds_internal_row_option_container)
    ) { params ->
        with(rootView.context) {
            params.marginEnd = (8 * resources.displayMetrics.density).roundToInt()
        }
    }

    var configuration: Row.Leading? = null
    /**
     * This is 24dp in pixels; for example, at density 2.0 it is 48.
     */
    val selectorSize: Int = (24 * rootView.context.resources.displayMetrics.density).roundToInt()

    /**
     * Aligns the leading option and the first label with the given line height.
     *
     * @param targetHeight The desired line height.
     */
    fun matchLineHeight(targetHeight: Int) {
        // An option height of 0, as when no option view is set, skips resizing. Otherwise the
        // container height is only ever raised to the target, never lowered.
        val currentOptionHeight = optionView.height
        if (currentOptionHeight != 0 && targetHeight > currentOptionHeight) {
            optionView.setLineHeight(targetHeight)
        }

        val currentLineHeight = label1.lineHeight
        // Example: a target of 40 with a line height of 30 gives padding 5. A target of 41 also
        // gives 5, because floorDiv rounds down.
        val newPaddingTop = if (targetHeight > currentLineHeight) {
            (targetHeight - currentLineHeight).floorDiv(2) /* This is same as floor division by 2 */
        } else {
            0
        }

        // The padding is only changed when it differs from the current value and label1 has text.
        if (label1.paddingTop != newPaddingTop && label1.text?.isNotEmpty() == true) {
            label1.setPadding(
                label1.paddingLeft,
                newPaddingTop,
                label1.paddingRight,
                label1.paddingBottom
            )
        }
    }
}
