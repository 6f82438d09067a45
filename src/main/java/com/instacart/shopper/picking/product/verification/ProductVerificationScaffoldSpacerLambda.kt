/*
 * Lazy-list item whose empty Spacer takes only the navigation bar inset as its height, so earlier
 * content can scroll clear of the system bar.
 */
package com.instacart.shopper.picking.product.verification

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal val ProductVerificationScaffoldSpacerLambda: @Composable LazyItemScope.() -> Unit = {
  Spacer(Modifier.navigationBarsPadding())
}
