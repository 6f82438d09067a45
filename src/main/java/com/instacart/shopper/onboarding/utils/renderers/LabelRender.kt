/*
 * Converts API Label messages into RenderLabel values and applies them to a TextView, hiding the
 * view when there is no label.
 */
package com.instacart.shopper.onboarding.utils.renderers

import android.view.View
import android.widget.TextView
import com.instacart.design.R
import com.instacart.design.atoms.ResourceColor
import com.instacart.design.atoms.SemanticColor
import com.instacart.design.atoms.TextColor
import com.instacart.design.view.setTextColor
import instacart.fulfillment.public_apis.onboarding.shared.v1.Label

internal fun TextView.setRenderOrHide(label: RenderLabel?) {
    if (label == null) {
        visibility = View.GONE
    } else {
        text = label.text
        this.setTextColor(label.textColor)
        visibility = View.VISIBLE
    }
}

/**
 * Only the text comes from the message. The color is fixed to the grayscale-80 semantic color and
 * the font is fixed to the regular design-system attribute.
 */
internal fun Label.toRenderLabel(): RenderLabel {
    val disabledColor: ResourceColor = TextColor.DISABLED
    return RenderLabel(
        text = text,
        textColor = TextColor.toTextColor(SemanticColor.SYSTEM_GRAYSCALE_80),
        fontStyle = R.attr.ds_font_regular,
    )
}
