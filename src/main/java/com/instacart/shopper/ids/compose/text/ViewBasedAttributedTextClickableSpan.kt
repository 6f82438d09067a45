/*
 * Clickable span that runs the given action on click and draws its text without an underline.
 */
package com.instacart.shopper.ids.compose.text

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ViewBasedAttributedTextClickableSpan(
    private val onClickAction: () -> Unit
) : ClickableSpan() {
    override fun onClick(widget: View) {
        onClickAction()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // This is cleared after super applies its default link styling, which underlines the text.
        ds.isUnderlineText = false
    }
}
