/*
 * Pairs a heading with the badges-or-message body of the available-bins section.
 */
package com.instacart.shopper.scanbin

import com.instacart.design.compose.atoms.text.TextSpec

data class WrongBinAvailableBinsSpec(
    val heading: TextSpec,
    val content: WrongBinAvailableBinsContent,
)
