/*
 * Holds a button's text and design-system type, plus the deep link route attached to it.
 */
package com.instacart.shopper.head.to.store.models

import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.shopper.navigation.Route

data class SecondaryButton(
    val text: ValueText,
    val buttonType: ButtonType,
    val route: Route.DeepLink,
)
