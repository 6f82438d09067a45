/*
 * Describes an instructions sheet as plain data: a title and optional subtitle, a list of
 * instruction sections, a required primary action and an optional detrimental one.
 */
package com.instacart.shopper.ids.shopper.sheet.instructions

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText

data class InstructionsSheetSpec(
    val title: TextSpec,
    val subTitle: TextSpec? = null,
    val sections: List<Section>,
    val alwaysExpanded: Boolean = false,
    val primaryAction: Action,
    val detrimentalAction: Action?,
) {
    data class Action(
        val label: ResourceText,
        val onClick: (() -> Unit)?,
    )

    /**
     * Each section has its own expanded flag, held next to the sheet-wide alwaysExpanded setting.
     */
    data class Section(
        val label: TextSpec,
        val instructions: List<TextSpec>,
        val expanded: Boolean,
    )
}
