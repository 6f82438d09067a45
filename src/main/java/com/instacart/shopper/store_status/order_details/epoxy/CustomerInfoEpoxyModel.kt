/*
 * Renders an order-status Card as a customer info row with an optional call button inside a
 * ConstraintLayout. addTo rejects a card without a title while the model is being added to a
 * controller. bind then finds the call button and the info row by ID, fills the row from the
 * card's title, descriptions and icon, and wires the button to callButtonOnClickListener. That
 * listener is read only when the button is clicked, so it must be assigned before any click.
 */
package com.instacart.shopper.store_status.order_details.epoxy

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.instacart.design.R as DesignR
import com.instacart.design.atoms.TextColor
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.molecules.Button
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.design.row.RowView
import com.instacart.design.view.ViewUtils
import com.instacart.shopper.ids.proto.IdsTransformer
import com.instacart.shopper.ids.proto.iconResource
import com.instacart.shopper.store.status.impl.R
import instacart.fulfillment.public_apis.orders.order_status.v1.Card

data class CustomerInfoEpoxyModel(
  val card: Card,
  val showCallButton: Boolean,
  val idsTransformer: IdsTransformer,
) : EpoxyModel<ConstraintLayout>() {

  /**
   * Declared in the class body, so it is not part of the data class equals or hashCode; a click
   * while it is unset throws UninitializedPropertyAccessException.
   */
  lateinit var callButtonOnClickListener: () -> Unit

  override fun addTo(controller: EpoxyController) {
    super.addTo(controller)
    // Runs after super.addTo, so a card with a null or empty title throws IllegalArgumentException
    // while the model is being added.
    require(!card.title.isNullOrEmpty()) { "Some data is missing" }
  }

  override fun getDefaultLayout(): Int = R.layout.epoxy_customer_info

  override fun bind(view: ConstraintLayout) {
    // Resolve the required child views, failing with the missing view's resource name
    var id = R.id.call
    val button = ViewBindings.findChildViewById<Button>(view, id)
    if (button != null) {
      id = R.id.info
      val info = ViewBindings.findChildViewById<RowView>(view, id)
      if (info != null) {
        val textColor = TextColor.PRIMARY
        info.setConfiguration(
            RowBuilder(
                DesignR.style.ds_body_large_1,
                DesignR.style.ds_body_large_2,
                DesignR.style.ds_body_medium_2,
                textColor,
            ).apply {
              // The title was already checked in addTo, so the empty fallback only covers the
              // nullable type.
              val title = label(card.title ?: "", textColor)
              // Null descriptions are passed as null rather than as empty labels, and a card with
              // no icon falls back to the car icon.
              leading(
                  title,
                  card.description_1?.let { label(it, textColor) },
                  card.description_2?.let { label(it, textColor) },
                  Row.LeadingOption.Icon(card.icon?.let { idsTransformer.iconResource(it) } ?: Icons.Car))
            }.build(""))
        // GONE rather than INVISIBLE, so a hidden button takes no layout space.
        button.visibility = if (showCallButton) {
          View.VISIBLE
        } else {
          View.GONE
        }
        ViewUtils.setOnClick(button) {
          callButtonOnClickListener.invoke()
        }
        return
      }
    }
    // id still holds the lookup that failed: R.id.call if the button is missing, otherwise
    // R.id.info, so the message names that view.
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }
}
