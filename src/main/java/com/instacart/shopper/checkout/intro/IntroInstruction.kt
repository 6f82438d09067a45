/*
 * Describes one instruction row: a title, an optional rich subtitle, an image slot and its
 * InstructionName.
 */
package com.instacart.shopper.checkout.intro

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.ids.shopper.image.ResourceImage

data class IntroInstruction(
    val title: TextSpec,
    val subtitle: RichTextSpec?,
    val image: ContentSlot,
    val name: InstructionName
) {
    /**
     * Builds a row from a ResIntroInstruction by wrapping its title and icon resource ids and
     * copying its subtitle and name; the preview builds SkipPayment(0, 3) this way.
     */
    constructor(instruction: ResIntroInstruction) : this(
        title = ResourceText(instruction.titleRes),
        subtitle = instruction.subtitleText(),
        image = ResourceImage(instruction.iconRes),
        name = instruction.name
    )
}
