/*
 * Groups the title, step rows and button spec that make up one screen of sequential batches
 * content.
 */
package com.instacart.shopper.shopping.sequential.batches

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec

data class Content(
    val title: ResourceText,
    val stepItems: List<ContentRowSpec>,
    val buttonSpec: ButtonSpec,
)
