/*
 * A CollapsingToolbarLayout that sets both its expanded and collapsed titles to the semi-bold font
 * named by a theme attribute. If resolving that font throws Resources.NotFoundException, neither
 * setter runs and the titles keep the parent's typefaces.
 */
package com.instacart.shopper.util.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.core.content.res.ResourcesCompat

import com.google.android.material.appbar.CollapsingToolbarLayout
import com.instacart.design.R
import com.instacart.shopper.core.utils.android.ext.getFontFromAttribute

class ISCollapsingToolbarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet) : CollapsingToolbarLayout(context, attrs, 0) {

    init {
        // Use semi-bold font
        try {
            val fontId = context.getFontFromAttribute(R.attr.ds_font_semi_bold)
            // The same Typeface is given to both title states, so the font does not change as the
            // toolbar collapses.
            val font: Typeface? = ResourcesCompat.getFont(context, fontId)
            setExpandedTitleTypeface(font)
            setCollapsedTitleTypeface(font)
        } catch (e: Resources.NotFoundException) {
            // no-op
        }
    }
}
