/*
 * Holds a footer spec and a modifier so that FooterItem can be rendered later by calling this
 * object as a composable.
 */
package com.instacart.shopper.batch.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class FooterItemCall(
    private val spec: FooterItemSpec,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        FooterItem(
            spec = spec,
            modifier = modifier,
        )
    }
}
