/*
 * Holds one bag row: rich text describing the bags and a list of location markers, which may be
 * empty.
 */
package com.instacart.shopper.runner.order.retrieval

import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.molecules.specs.MarkerSpec

data class BagRowSpec(
    val description: RichTextSpec,
    val locationMarkers: List<MarkerSpec>,
)
