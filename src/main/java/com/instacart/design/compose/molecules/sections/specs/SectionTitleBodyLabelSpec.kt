package com.instacart.design.compose.molecules.sections.specs

import com.instacart.design.compose.molecules.sections.specs.label.SectionLabelSpec

/**
 * A title label made of text.
 */
data class SectionTitleBodyLabelSpec(val label: SectionLabelSpec) : SectionTitleSpec.SectionTitleBody
