/*
 * Holds the string resource ids for the title and subtitle shown when a search finds nothing.
 */
package com.instacart.shopper.picking.item.search

import com.instacart.shopper.picking.item.search.impl.R

data class NoResultsViewState(
  val title: Int = R.string.itemSearch_noResult_title,
  val description: Int = R.string.itemSearch_noResult_subtitle,
)
