/*
 * Describes a toggle row's label and optional description text with their colors and styles, plus
 * whether it is enabled and whether it is checked.
 */
package com.instacart.shopper.earnings.payment.methods.data

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ValueText

data class Toggle(
    val text: ValueText,
    val textColor: ColorSpec,
    val textStyle: TextStyleSpec,
    val description: ValueText?,
    val descriptionColor: ColorSpec?,
    val descriptionStyle: TextStyleSpec?,
    val isEnabled: Boolean,
    val isChecked: Boolean
)
