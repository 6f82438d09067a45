/*
 * Defines a composable lambda that renders one CurrentOrderCard. Its CurrentOrderCardSpec fills
 * every field with fixed sample values: a batch-rank leading option, a row built by RowBuilder, a
 * network trailing option, two image badges, two tote badges and a click handler that does
 * nothing.
 */
package com.instacart.shopper.ids.shopper.order

import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.MarkerSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.shopper.atoms.icons.IdentifierIcons

/**
 * The two TextStyleSpec values are passed to RowBuilder in the order emphasized, then regular.
 */
internal val currentOrderCardLambda: @Composable () -> Unit = {
  CurrentOrderCard(
    CurrentOrderCardSpec(
      topText = "This is long text".toTextSpec(),
      leadingOptions = CurrentOrderCardSpec.LeadingOptions.BatchRank(IdentifierIcons.A),
      bottomSpec = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular).apply {
        // The leading text "Start Delivery" goes in before trailing and build, so it is set on the
        // builder before build("") turns it into a DsRowSpec.
        leading("Start Delivery")
        // No trailing text is given; the trailing side comes only from the ChevronRight Icon
        // option, whose second argument is null.
        trailing(trailing = null, option = DsRowSpec.TrailingOption.Icon(Icons.ChevronRight, null))
      }.build(""),
      subTitleText = "14 items".toTextSpec(),
      secondSubTitleText = "secondary description here".toTextSpec(),
      markerSpecs = listOf(MarkerSpec.Default(text = "Property".toTextSpec())),
      trailingOptions = CurrentOrderCardSpec.TrailingOptions.Network("Link"),
      imageBadges = listOf(
        ImageBadgeSpec("Link", "".toTextSpec(), 5, "Link"),
        ImageBadgeSpec("Link", "".toTextSpec(), 5, "Link")
      ),
      toteBadges = listOf(
        ToteBadgeSpec(Icons.Bag, "1".toTextSpec()),
        ToteBadgeSpec(Icons.Bag, "2".toTextSpec())
      ),
      onClick = {}
    )
  )
}
