/*
 * Holds everything the item-scan countdown sheet shows: the title, the subtitle, both buttons and
 * an optional tappable instruction whose text and click handler travel together.
 */
package com.instacart.shopper.picking.item.scan

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.shopper.ids.shopper.button.CountdownButtonSpec

data class ItemScanDelayedEffectSheetSpec(
    val title: TextSpec,
    val subtitle: TextSpec,
    val instructionClickableText: InstructionClickableText?,
    val retryButton: ButtonSpec,
    val fallbackButton: CountdownButtonSpec
){
    data class InstructionClickableText(
        val text: String,
        val onClick: () -> Unit
    )
}
