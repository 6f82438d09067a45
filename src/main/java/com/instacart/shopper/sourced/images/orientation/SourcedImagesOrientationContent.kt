/*
 * Holds what the orientation screen shows: a header text resource, a list of instruction rows and
 * one primary button spec.
 */
package com.instacart.shopper.sourced.images.orientation

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec

data class SourcedImagesOrientationContent(
  val headerText: ResourceText,
  val instructions: List<ContentRowSpec>,
  val primaryButton: ButtonSpec,
)
