/*
 * Pairs required subtitle text with an identifier icon that may be null.
 */
package com.instacart.shopper.scanbin

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.shopper.atoms.icons.IdentifierIcons

data class ScreenSubtitleSpec(
    val identifier: IdentifierIcons?,
    val subtitle: TextSpec
)
