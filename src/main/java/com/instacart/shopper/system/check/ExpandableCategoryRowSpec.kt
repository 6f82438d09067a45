/*
 * Pairs one expandable header row spec with the list of content row specs that belong to it.
 */
package com.instacart.shopper.system.check

import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.molecules.rows.specs.ExpandableRowSpec

data class ExpandableCategoryRowSpec(
    val headerSpec: ExpandableRowSpec,
    val contentRowSpecs: List<ContentRowSpec>
)
