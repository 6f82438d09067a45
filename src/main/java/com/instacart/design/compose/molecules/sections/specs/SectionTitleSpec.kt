package com.instacart.design.compose.molecules.sections.specs

import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.sections.specs.builders.SectionTitleSpecBuilder
import com.instacart.design.compose.molecules.sections.specs.label.SectionLabelSpec

/**
 * A section title: a main label, an optional second label under it, an optional trailing option
 * and an optional click for the whole title.
 */
data class SectionTitleSpec(
    val label: SectionTitleBody,
    val label2: SectionTitleBody? = null,
    val trailingOption: TrailingOption? = null,
    val onClick: SectionOnClick? = null,
    val hierarchy: Hierarchy = Hierarchy.Title,
) {
    /**
     * What a title's label can be: text, or custom content.
     */
    sealed interface SectionTitleBody

    /**
     * What a title can end with.
     */
    sealed interface TrailingOption

    /**
     * The text style of the main label.
     */
    enum class Hierarchy(val labelStyle: TextStyleSpec) {
        Title(TextStyleSpec.Title),
        Subtitle(TextStyleSpec.Subtitle),
    }

    companion object {
        /**
         * Builds a spec from the DSL block; throws IllegalStateException when no label is set. A
         * trailing link also makes the whole title take the link's click.
         */
        operator fun invoke(block: SectionTitleSpecBuilder.() -> Unit): SectionTitleSpec {
            val builder = SectionTitleSpecBuilder().apply(block)
            val link = builder.trailingOption
            return SectionTitleSpec(
                label = checkNotNull(builder.label?.buildBody()) { "label is required" },
                label2 = builder.label2?.buildBody(),
                trailingOption = link?.let {
                    SectionTitleLinkSpec(label = it.label?.text?.let { text -> SectionLabelSpec.Text(text) }, hasChevron = false)
                },
                onClick = link?.let { SectionOnClick(it.onClick) },
                hierarchy = builder.hierarchy,
            )
        }
    }
}
