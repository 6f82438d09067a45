package com.instacart.shopper.yourday

import com.airbnb.epoxy.Typed2EpoxyController
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.ids.epoxy.models.ErrorEpoxyModel
import com.instacart.shopper.ids.epoxy.models.TMRowEpoxyModel
import com.instacart.shopper.yourday.epoxy.HeaderImageEpoxyModel
import com.instacart.shopper.yourday.impl.R
import io.reactivex.rxjava3.functions.Consumer

/**
 * Shows exactly one of three layouts: loading, error, or content.
 */
class YourDayController : Typed2EpoxyController<State, Consumer<Event>>() {
  override fun buildModels(data: State, dispatcher: Consumer<Event>) {
    // Loading is checked before error, so a state with both shows only the spinner.
    if (data.loading) {
      ComposeEpoxyModel(Unit, true) {
        YourDayLoading()
      }.id("yourday_loading").addTo(this)
    } else if (data.error != null) {
      ErrorEpoxyModel(data.error).apply {
        id("yourday_error")
        // Retry sends a fresh Refresh event through the same dispatcher.
        retryClicks = { dispatcher.accept(Event.Refresh()) }
      }.addTo(this)
    } else {
      HeaderImageEpoxyModel(
        illustrationToRes(data.illustration)
      ).id("yourday_header_image").addTo(this)

      // Model ids come from component.type, so each type should appear at most once.
      data.components.forEach { component ->
        TMRowEpoxyModel(
          startLabel1 = component.data.title,
          startLabel2 = component.data.subtitle,
          startImageResource = componentToImageResource(component.type) ?: 0
        ).id(component.type)
          .addTo(this)
      }

      TMRowEpoxyModel(startLabel1 = data.footer)
        .id("yourday_footer_text")
        .addTo(this)
    }
  }

  private fun componentToImageResource(string: String): Int? {
    return when (string) {
      "time_saved" -> R.drawable.ic_yourday_clock_filled
      "earnings" -> R.drawable.ic_yourday_tip_filled
      "speed_per_item" -> R.drawable.ic_yourday_lightning_filled
      "total_order_count" -> R.drawable.ic_yourday_orders_filled
      "found_rate" -> R.drawable.ic_yourday_bag_filled
      else -> null
    }
  }

  /**
   * Null or unrecognised illustrations give null, and that null is passed straight to the header
   * model.
   */
  private fun illustrationToRes(string: String?): Int? {
    return when (string) {
      "picking" -> R.drawable.ic_yourday_header_iss
      "delivery" -> R.drawable.ic_yourday_header_fss
      else -> null
    }
  }
}
