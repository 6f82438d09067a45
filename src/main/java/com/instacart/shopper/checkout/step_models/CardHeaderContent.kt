/*
 * Binds a BarcodeHeader spec and a Modifier to the CardHeader composable, so invoking the object
 * renders that header.
 */
package com.instacart.shopper.checkout.step_models

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.instacart.telvaren.v2.model.BarcodeHeader

internal class CardHeaderContent(
    private val spec: BarcodeHeader,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke(): Unit {
        CardHeader(spec, modifier)
    }
}
