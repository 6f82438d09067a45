/*
 * Holds what the instruction screen shows: a header image, an optional title, ordered instruction
 * rows and the spec for the bottom button.
 */
package com.instacart.shopper.returns.initiation.instruction

import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.shopper.composite_text.CompositeTextSpec
import com.instacart.shopper.ids.shopper.image.ResourceImage

data class Content(
    val headerImage: ResourceImage,
    val title: CompositeTextSpec?,
    val instructions: List<ContentRowSpec>,
    val bottomButtonSpec: ButtonSpec,
)
