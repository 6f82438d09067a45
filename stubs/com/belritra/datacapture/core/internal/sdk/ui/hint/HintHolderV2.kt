// Stand-in for the scanning SDK's hint holder: the view that shows a toast hint's text (and hides it after
// a while when the hint asks to).
package com.belritra.datacapture.core.internal.sdk.ui.hint

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

interface HintHolderV2 {
    fun showToast(hint: ToastHint)

    companion object {
        fun implementation(context: Context): HintHolderV2 = TextHintHolder(context)
    }
}

private class TextHintHolder(context: Context) : FrameLayout(context), HintHolderV2 {
    private val textView = TextView(context).also {
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        it.visibility = View.GONE
    }

    override fun showToast(hint: ToastHint) {
        textView.text = hint.text
        textView.visibility = View.VISIBLE
        if (hint.autoHide) {
            textView.postDelayed({ textView.visibility = View.GONE }, HIDE_AFTER_MS)
        }
    }

    private companion object {
        const val HIDE_AFTER_MS = 3000L
    }
}
