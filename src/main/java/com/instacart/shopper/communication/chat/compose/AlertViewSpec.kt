/*
 * Carries an alert's text and optional icon as a ChatParent subtype read by AlertView.
 */
package com.instacart.shopper.communication.chat.compose

import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextSpec

data class AlertViewSpec(
    val text: TextSpec,
    val icon: Icons?
) : ChatParent()
