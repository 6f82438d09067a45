package com.instacart.design.compose.molecules.rows.specs

/**
 * Builders that can fill the leading slot of a content row.
 */
fun interface ContentRowLeadingOptionBuilder {
    fun build(): ContentRowSpec.LeadingOption
}
