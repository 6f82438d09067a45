package com.instacart.design.internal

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

/**
 * The card that the design system's animated cards extend; each card runs its own content
 * transitions.
 */
internal open class AnimatedCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CardView(context, attrs)
