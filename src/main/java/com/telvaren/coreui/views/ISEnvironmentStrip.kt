package com.telvaren.coreui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Plain [FrameLayout] used as a container.
 */
class ISEnvironmentStrip @JvmOverloads constructor(
        context: Context, attrs: AttributeSet
) : FrameLayout(context, attrs, 0)
