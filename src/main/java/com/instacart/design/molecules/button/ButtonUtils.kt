/*
 * Builds a ButtonDelegate around a new text view styled as a single-line, centered label with no
 * all-caps. Horizontal padding and minimum height come from dimension resources.
 */
package com.instacart.design.molecules.button

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.instacart.design.R.style
import com.instacart.design.atoms.TextUtils
import com.instacart.design.icon.R

internal object ButtonUtils {
    fun buttonDelegate(context: Context, config: ButtonConfig): ButtonDelegate {
        val view = AppCompatTextView(context)
        TextUtils.setTextStyle(view, style.ds_internal_shopper_title)
        // getDimension returns a float, and toInt truncates it rather than rounding.
        val horizontalPadding = context.resources.getDimension(R.dimen.ds_button_internal_horizontal_padding).toInt()
        // The vertical padding set by the text style is kept, and only the left and right sides
        // are replaced.
        view.setPadding(horizontalPadding, view.paddingTop, horizontalPadding, view.paddingBottom)
        view.minHeight = context.resources.getDimension(R.dimen.ds_button_internal_min_height).toInt()
        view.gravity = Gravity.CENTER
        view.maxLines = 1
        view.isAllCaps = false
        return ButtonDelegate(
            buttonView = view,
            config = config
        )
    }
}
