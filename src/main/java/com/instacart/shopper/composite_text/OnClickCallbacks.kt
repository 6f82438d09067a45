/*
 * Holds the handlers that rich-text click lambdas call for deeplink, alert and custom on_click
 * values.
 */
package com.instacart.shopper.composite_text

import com.instacart.design.compose.organisms.specs.AlertSpec
import com.squareup.wire.AnyMessage

data class OnClickCallbacks(
    val deeplink: (String) -> Unit = {},
    val alertSpec: AlertSpecCallbacks? = null,
    val custom: (AnyMessage) -> Unit = {},
) {
    data class AlertSpecCallbacks(
        val onInvoke: (AlertSpec) -> Unit,
        val onDismissRequest: () -> Unit,
        val onPrimaryActionClick: () -> Unit = onDismissRequest,
    )
}
