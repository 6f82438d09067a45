package com.instacart.shopper.picking.replacement.list

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

/**
 * A list section held with its inputs, drawn later by invoking it.
 */
internal fun interface Content {
    @Composable
    operator fun invoke()
}

/**
 * The scaffold footer, drawn inside its slide-up animation; shouldShow tells whether it is visible.
 */
internal fun interface Footer {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, shouldShow: Boolean)
}
