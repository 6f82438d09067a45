/*
 * Holds composable lambdas as fixed singleton values, so they are not rebuilt on each
 * recomposition. Three of them are lazy-list item bodies that each pass a title string, a subtitle
 * string and a drawable to BuildKeyPoint. A fourth renders a header row. The last renders the
 * whole scaffold with no inputs.
 */
package com.instacart.shopper.shop.only.batch.orientation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.shop.only.batch.orientation.impl.R
import com.instacart.shopper.toolbar.compose.TopNavViewState

object ComposableSingletonsShopOnlyBatchOrientationScaffoldKt {
  /**
   * Key points 1 to 3 differ only in the resource ids they pass.
   */
  val lambda1383322647: @Composable LazyItemScope.() -> Unit = {
    BuildKeyPoint(
      R.string.shop_only_batch_orientation_key_points_line_1_title,
      R.string.shop_only_batch_orientation_key_points_line_1_subtitle,
      R.drawable.caper_cart
    )
  }

  val lambda1141625334: @Composable LazyItemScope.() -> Unit = {
    BuildKeyPoint(
      R.string.shop_only_batch_orientation_key_points_line_2_title,
      R.string.shop_only_batch_orientation_key_points_line_2_subtitle,
      R.drawable.cooler_bag
    )
  }

  val lambda899928021: @Composable LazyItemScope.() -> Unit = {
    BuildKeyPoint(
      R.string.shop_only_batch_orientation_key_points_line_3_title,
      R.string.shop_only_batch_orientation_key_points_line_3_subtitle,
      R.drawable.multi_batch
    )
  }

  /**
   * Header row: the BodyRegular style fills all three style slots, and only a leading label is set
   * before building.
   */
  val lambda1958102062: @Composable LazyItemScope.() -> Unit = {
    val style = TextStyleSpec.BodyRegular
    val builder = RowBuilder(style, style, style, null)
    builder.leading(builder.label(ResourceText(R.string.shop_only_batch_orientation_key_points_title)))
    DsRow(builder.build(""))
  }

  /**
   * Takes no parameters, so the scaffold can be shown on its own with a default-constructed top
   * nav state.
   */
  val lambda540739708: @Composable () -> Unit = {
    // Events are ignored here
    ShopOnlyBatchOrientationScaffold(TopNavViewState()) { _: ShopOnlyBatchOrientationEvent -> }
  }
}
