/*
 * Shows one Issue entry as a list row: bind reads the model's name, description and item image URL
 * and puts them into the row in the layout. The row's text styles and colour are fixed here, and
 * the image is loaded from the network URL.
 */
package com.instacart.shopper.order.issues

import android.view.View
import com.instacart.design.atoms.TextColor
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.design.row.RowView
import com.instacart.shopper.order.issues.impl.R
import com.telvaren.coreui.design.Source
import com.telvaren.coreui.design.SquareImage
import com.telvaren.coreui.dynamicadapter.ISBaseHolderModel
import com.telvaren.coreui.dynamicadapter.ISBaseViewHolder

class IssueVH(view: View) : ISBaseViewHolder<ISBaseHolderModel>(view) {
  private val issueRow: RowView = view.findViewById(R.id.issue_row)

  override fun bind(model: ISBaseHolderModel) {
    // Binding any model other than IssueHM throws ClassCastException; after this line, model is
    // smart-cast to IssueHM.
    model as IssueHM
    val rowBuilder = RowBuilder(
      com.instacart.design.R.style.ds_body_large_1,
      com.instacart.design.R.style.ds_body_large_2,
      com.instacart.design.R.style.ds_body_medium_2,
      TextColor.PRIMARY
    )

    val image = SquareImage(Source.Network(model.itemImageURL))
    with(rowBuilder) {
      leading(
        label(model.name),
        label(model.description),
        Row.LeadingOption.Image(image)
      )
    }
    issueRow.setConfiguration(rowBuilder.build(""))
  }
}
