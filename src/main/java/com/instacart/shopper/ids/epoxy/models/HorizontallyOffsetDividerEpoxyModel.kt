/*
 * Sets a divider view's left and right margins to one dimension resource, converted to pixels at
 * bind time. Top and bottom margins are kept when the layout params are MarginLayoutParams and set
 * to 0 otherwise. As a data class, equality depends only on horizontalOffsetRes.
 */
package com.instacart.shopper.ids.epoxy.models

import android.view.View
import android.view.ViewGroup

import androidx.annotation.DimenRes

import com.instacart.shopper.core.utils.android.ext.setMargins
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.shopper.ids.epoxy.R

data class HorizontallyOffsetDividerEpoxyModel
@JvmOverloads
constructor(
    @DimenRes val horizontalOffsetRes: Int = DEFAULT_OFFSET_RES
) : EpoxyViewModel<View>(R.layout.epoxy_horizontally_padded_divider) {
    override fun bind(view: View) {
        super.bind(view)
        // getDimensionPixelSize rounds to whole pixels, so both sides always get the same integer
        // margin.
        val offset = view.resources.getDimensionPixelSize(horizontalOffsetRes)
        view.setMargins(
            offset,
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
            offset,
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        )
    }
}
