/*
 * A MaterialProgressBar subclass that passes 0 as the default style attribute and adds no
 * behaviour of its own.
 */
package com.instacart.shopper.util.view

import android.content.Context
import android.util.AttributeSet

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class ISProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet) : MaterialProgressBar(context, attrs, 0) {
}
