/*
 * Pairs the sheet's subtitle text with an identifier icon, which may be null.
 */
package com.instacart.shopper.scanbin

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.shopper.atoms.icons.IdentifierIcons

data class WrongBinSubtitleSpec(
    val identifier: IdentifierIcons?,
    val subtitle: TextSpec,
)
