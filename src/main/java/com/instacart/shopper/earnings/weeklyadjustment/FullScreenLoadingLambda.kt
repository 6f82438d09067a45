package com.instacart.shopper.earnings.weeklyadjustment

import androidx.compose.runtime.Composable
import com.instacart.shopper.ids.compose.custom.FullScreenLoading

/**
 * Full-screen loading indicator as a lambda that takes Unit and ignores its argument.
 */
internal val FullScreenLoadingLambda: @Composable (Unit) -> Unit = {
    FullScreenLoading()
}
