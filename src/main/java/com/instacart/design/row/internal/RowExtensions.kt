/*
 * Applies a Row.Label to a TextView: visibility, text, style, color, font, line limit, hyphenation
 * and selectability. A null label hides the view and leaves all its other properties unchanged.
 */
package com.instacart.design.row.internal

import android.graphics.text.LineBreaker
import android.text.Layout
import android.text.SpannedString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.instacart.design.row.Row
import com.instacart.design.view.setTextColor

internal fun TextView.applyLabel(label: Row.Label?) {
    val text = label?.text
    // Null or blank text hides the view, but a non-null label is still fully applied below.
    isVisible = text != null && !text.isBlank()

    if (label != null) {
        // Unwraps a LabelCharSequence so the TextView receives the underlying text and its spans.
        setText(((text as? LabelCharSequence)?.text ?: text));
        // Clickable spans only respond to taps once LinkMovementMethod is set.
        if ((this.text as? SpannedString)?.getSpans(0, this.text.length, ClickableSpan::class.java)
                ?.isNotEmpty() == true
        ) {
            movementMethod = LinkMovementMethod.getInstance()
        }

        com.instacart.design.atoms.TextUtils.setTextStyle(
            this,
            label.textStyle
        )
        this.setTextColor(label.textColor)

        label.fontStyleOverride?.let {
            // fontStyleOverride is a theme attribute. It is resolved through the current theme to
            // a font resource id, and that id is loaded as the typeface.
            typeface = with(context) {
                val typedValue = TypedValue()
                val theme = this.theme
                theme.resolveAttribute(
                    it,
                    typedValue,
                    true
                )
                ResourcesCompat.getFont(this, typedValue.resourceId)
            }
        }

        // When maxLines is absent, the line count is unlimited and no ellipsis is shown.
        maxLines = label.maxLines ?: Int.MAX_VALUE
        ellipsize = if (label.maxLines != null) {
            TextUtils.TruncateAt.END
        } else {
            null
        }

        val hyphens = label.hyphenationFrequency
        // Hyphenation is paired with high-quality line breaking. Without hyphenation, both
        // settings fall back to none and simple.
        if (hyphens != null) {
            hyphenationFrequency = hyphens.value
            breakStrategy = LineBreaker.BREAK_STRATEGY_HIGH_QUALITY
        } else {
            hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_NONE
            breakStrategy = LineBreaker.BREAK_STRATEGY_SIMPLE
        }

        setTextIsSelectable(label.isTextSelectable)
    }
}
