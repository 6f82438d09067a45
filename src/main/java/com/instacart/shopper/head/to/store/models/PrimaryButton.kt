/*
 * Pairs a button's displayed text with its design-system button type.
 */
package com.instacart.shopper.head.to.store.models

import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.specs.buttons.ButtonType

data class PrimaryButton(
    val text: ValueText,
    val buttonType: ButtonType
)
