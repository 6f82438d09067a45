/*
 * Shows a card holding two RowView rows, each configured from one Row held by this model.
 */
package com.instacart.shopper.ids.epoxy.models

import androidx.cardview.widget.CardView
import com.instacart.design.row.Row
import com.instacart.design.row.RowView
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.shopper.ids.epoxy.R

data class TwoRowCardEpoxyModel(
  val topRowConfig: Row,
  val bottomRowConfig: Row
) : EpoxyViewModel<CardView>(R.layout.epoxy_card_2_row) {

  private val topRow by view<RowView>(R.id.top_row)
  private val bottomRow by view<RowView>(R.id.bottom_row)

  /**
   * Sets top then bottom, handing each view its whole Row configuration.
   */
  override fun bind() {
    topRow.setConfiguration(topRowConfig)
    bottomRow.setConfiguration(bottomRowConfig)
  }
}
