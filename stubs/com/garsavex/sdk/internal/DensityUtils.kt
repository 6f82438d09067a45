// Stand-in for the identity-verification SDK's DensityUtils: dp to pixel conversion and styled
// attribute reading.
package com.garsavex.sdk.internal

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue

object DensityUtils {
    fun toPixels(context: Context, dp: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)

    fun dpToPx(context: Context, dp: Int): Float = toPixels(context, dp)

    fun useStyledAttributes(context: Context, attrs: AttributeSet?, styleable: IntArray, block: (TypedArray) -> Unit) {
        val array = context.obtainStyledAttributes(attrs, styleable)
        try {
            block(array)
        } finally {
            array.recycle()
        }
    }
}
