/*
 * Colours a radio button from branding: the button is tinted with the primary colour when checked
 * and with a text colour otherwise, where style variant 1 picks primary text and any other variant
 * picks secondary text. The background drawable is removed after styling.
 */
package com.garsavex.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatRadioButton
import com.garsavex.sdk.internal.Dependencies
import com.garsavex.sdk.internal.RadioButtonHelper
import com.garsavex.sdk.internal.ResourcesProvider

@SuppressLint("CustomViewStyleable")
class GarsavexRadioButton : AppCompatRadioButton {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, R.attr.radioButtonStyle) {
        val resourcesProvider = ResourcesProvider(context, Dependencies.branding)
        RadioButtonHelper.applyStyle(this, resourcesProvider, attrs)

        val textColor = if (RadioButtonHelper.getStyleVariant(this, attrs) == 1) {
            Dependencies.branding.textPrimary
        } else {
            Dependencies.branding.textSecondary
        }

        // State specs are matched in order, and the negated attribute matches any unchecked state,
        // so every state falls into one of the two entries.
        val colors = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked)
        )

        val materialColors = intArrayOf(
            Dependencies.branding.primary,
            textColor
        )

        buttonTintList = ColorStateList(colors, materialColors)
        background = null
    }
}
