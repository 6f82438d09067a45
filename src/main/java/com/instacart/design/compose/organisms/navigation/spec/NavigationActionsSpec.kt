/*
 * Deprecated sealed set of navigation action variants. Unlike NavigationActionSpec, Icons holds a
 * required first button and an optional second one, rather than a single icon spec.
 */
package com.instacart.design.compose.organisms.navigation.spec

import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec

@Deprecated("")
sealed class NavigationActionsSpec {
    data class Icons(
        val icon1: IconButtonSpec.Button,
        val icon2: IconButtonSpec.Button?,
    ) : NavigationActionsSpec()

    data class LinkButton(
        val label: ResourceText,
        val onClick: () -> Unit,
    ) : NavigationActionsSpec()

    data class Cart(
        val cartButton: (@Composable () -> Unit)? = null,
        val isOutlineCart: Boolean = false,
    ): NavigationActionsSpec()

    /**
     * This empty companion gives extension functions a receiver, as
     * NavigationActionsSpec.Companion.
     */
    companion object
}
