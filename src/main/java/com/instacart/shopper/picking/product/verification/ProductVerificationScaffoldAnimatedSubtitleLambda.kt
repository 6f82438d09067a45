/*
 * Lazy-list item content that renders only the AnimatedSubtitle composable, kept as a reusable
 * value.
 */
package com.instacart.shopper.picking.product.verification

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal val ProductVerificationScaffoldAnimatedSubtitleLambda: @Composable LazyItemScope.() -> Unit = {
  AnimatedSubtitle()
}
