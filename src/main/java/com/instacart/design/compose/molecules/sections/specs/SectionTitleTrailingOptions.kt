package com.instacart.design.compose.molecules.sections.specs

import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.molecules.sections.specs.label.SectionLabelSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType

/**
 * A small button at the end of the title; it runs the title's click.
 */
data class SectionTitleButtonSpec(
    val text: RichTextSpec,
    val type: ButtonType = ButtonType.Primary,
) : SectionTitleSpec.TrailingOption

/**
 * A sponsored note at the end of the title.
 */
data class SectionTitleSponsoredSpec(val label: SectionLabelSpec) : SectionTitleSpec.TrailingOption

/**
 * A link at the end of the title, optionally followed by a chevron.
 */
data class SectionTitleLinkSpec(
    val label: SectionLabelSpec?,
    val hasChevron: Boolean,
) : SectionTitleSpec.TrailingOption

/**
 * An icon at the end of the title, drawn by the caller.
 */
fun interface SectionTitleIconSpec : SectionTitleSpec.TrailingOption {
    @Composable
    fun Content()
}
