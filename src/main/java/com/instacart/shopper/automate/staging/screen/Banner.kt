/*
 * Builds a single design-system row that shows the staging instructions text beside a vector
 * illustration, plus a themed preview. The row is set up on a RowBuilder inside a scope and then
 * built and rendered once.
 */
package com.instacart.shopper.automate.staging.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.automate.staging.impl.R

@Composable
fun Banner() {
  val builder = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular)
  // The label and the leading image must be set on the builder before build() runs, or the
  // rendered row would lack them.
  with(builder) {
    label(ResourceText(resource = R.string.is_stage_bags_description))
      .leading(DsRowSpec.LeadingOption.Image(BannerImage(), null))
  }
  DsRow(builder.build(""))
}

@Composable
@Preview
private fun BannerPreview() {
  PreviewThemeShopper {
    Banner()
  }
}
