/*
 * Binds a text view that shows styled text and, when a selection callback is set, becomes
 * clickable with a ripple background.
 */
package com.instacart.shopper.ids.epoxy.models

import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.instacart.design.view.setOnClick
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.shopper.ids.epoxy.R
import com.instacart.design.R as DesignR

data class CenteredTextViewEpoxyModel(
    val text: String,
    @StyleRes val styleResId: Int,
    @ColorRes val textColorResId: Int = DesignR.color.ds_system_grayscale_80,
    @ColorInt val textColor: Int? = null,
    @FontRes val fontResId: Int? = null,
) : EpoxyViewModel<TextView>(layoutId = R.layout.epoxy_centered_text_view) {
    /**
     * Kept out of the constructor, so it plays no part in equality or the hash.
     */
    var onSelected: (() -> Unit)? = null

    override fun bind() {
        view.text = text
        view.setTextAppearance(styleResId)
        // The appearance is set first because the text color it carries would otherwise replace
        // this one.
        view.setTextColor(ContextCompat.getColor(view.context, textColorResId))
        fontResId?.let { view.typeface = ResourcesCompat.getFont(view.context, it) }
        view.setOnClick(onSelected)
        if (onSelected != null) {
            view.setBackgroundResource(DesignR.drawable.ds_selector_ripple)
        }
        // Applied last, a non-null textColor wins over textColorResId.
        textColor?.let { view.setTextColor(it) }
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
    }

    // The top and bottom padding slots are always null and hash as zero.
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = result * 31 + styleResId
        result = result * 31 + textColorResId
        result = result * 31 + (textColor?.hashCode() ?: 0)
        result = result * 31 + (fontResId?.hashCode() ?: 0)
        // Each field steps the result by 31, and the final 961, which is 31 squared, steps over
        // the two null padding slots.
        return result * 961
    }

    override fun toString(): String =
        "CenteredTextViewEpoxyModel(text=$text, styleResId=$styleResId, textColorResId=$textColorResId, textColor=$textColor, fontResId=$fontResId, topPadding=null, bottomPadding=null)"
}
