/*
 * Describes a card with resource text and a button of a given type that leads to a navigation
 * route.
 */
package com.instacart.shopper.head.to.store.models

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.shopper.navigation.Route

data class MembershipCard(
    val text: ResourceText,
    val buttonType: ButtonType,
    val route: Route
)
