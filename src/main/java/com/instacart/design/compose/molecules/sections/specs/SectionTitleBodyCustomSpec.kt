package com.instacart.design.compose.molecules.sections.specs

import androidx.compose.runtime.Composable

/**
 * A title label drawn by the caller.
 */
fun interface SectionTitleBodyCustomSpec : SectionTitleSpec.SectionTitleBody {
    @Composable
    fun Content()
}
