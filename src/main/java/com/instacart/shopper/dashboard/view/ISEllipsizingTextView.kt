package com.instacart.shopper.dashboard.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that ends text longer than its maxLines with an ellipsis.
 */
class ISEllipsizingTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    init {
        ellipsize = TextUtils.TruncateAt.END
    }
}
