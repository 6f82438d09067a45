/*
 * Deprecated sealed set of trailing navigation-bar actions: one or two clickable icons, a text
 * link, or a cart.
 */
package com.instacart.design.compose.organisms.navigation.spec

import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.icons.spec.ClickableIconSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText

@Deprecated("")
sealed class TrailingActionsSpec {
    data class Icons(
        val icon1: ClickableIconSpec,
        val icon2: ClickableIconSpec?,
    ) : TrailingActionsSpec()

    data class LinkButton(
        val label: ResourceText,
        val onClick: () -> Unit,
    ) : TrailingActionsSpec()

    /**
     * Unlike the other Cart variants, this one has its own onClick, which defaults to a no-op.
     */
    data class Cart(
        val cartButton: (@Composable () -> Unit)? = null,
        val onClick: () -> Unit = {},
    ) : TrailingActionsSpec()
}
