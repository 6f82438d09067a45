package com.instacart.design.view.insets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The root of a screen that takes the window insets itself and passes them on through its
 * [InsetManager].
 */
open class RootFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), WindowInsetProvider {
    override val insetManager: InsetManager = InsetManager(this)
}
