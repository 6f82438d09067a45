/*
 * Holds string resource ids for the two footer labels, defaulting to the manual add and manual
 * replacement texts.
 */
package com.instacart.shopper.picking.item.search

import androidx.annotation.StringRes
import com.instacart.shopper.picking.item.search.impl.R

data class FooterButton(
  @StringRes
  val itemSearchManuallyText: Int = R.string.itemSearch_add_item_manually,
  @StringRes
  val itemSearchReplacementText: Int = R.string.itemSearch_add_replacement_manually
)
