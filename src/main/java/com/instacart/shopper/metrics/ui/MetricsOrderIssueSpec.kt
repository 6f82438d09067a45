/*
 * Bundles an optional info row spec, a required flexible item row spec and a list of thumbnail
 * content slots as one MetricsContentSpec.
 */
package com.instacart.shopper.metrics.ui

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec

data class MetricsOrderIssueSpec(
        val info: ContentRowSpec?,
        val item: MetricsFlexibleRowSpec,
        val thumbnails: List<ContentSlot>
) : MetricsContentSpec()
