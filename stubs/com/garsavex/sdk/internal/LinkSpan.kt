// Stand-in for the identity-verification SDK's LinkSpan: a clickable span in the given colour.
package com.garsavex.sdk.internal

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class LinkSpan(private val onClick: () -> Unit, private val color: Int) : ClickableSpan() {
    override fun onClick(widget: View) = onClick()

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = color
    }
}
