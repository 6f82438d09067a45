/*
 * Describes a navigate button: its resource text, its button type and the address string held for
 * a map app.
 */
package com.instacart.shopper.head.to.store.models

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.specs.buttons.ButtonType

data class Navigate(
    val text: ResourceText,
    val buttonType: ButtonType,
    val mapAppAddress: String
)
