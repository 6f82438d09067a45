/*
 * Describes one navigation-bar action as a sealed choice of icon, text link or cart, so a `when`
 * over it must cover all three.
 */
package com.instacart.design.compose.organisms.navigation.spec

import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec

sealed interface NavigationActionSpec {

    /**
     * The button spec is all that's required, because config is untyped and defaults to null.
     */
    data class Icon(
        val icon: IconButtonSpec,
        val config: Any? = null,
    ) : NavigationActionSpec

    data class LinkButton(
        val label: ResourceText,
        val onClick: () -> Unit,
    ) : NavigationActionSpec

    data class Cart(
        val cartButton: (@Composable () -> Unit)? = null,
        val isOutlineCart: Boolean = false,
    ): NavigationActionSpec
}
