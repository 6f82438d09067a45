package com.instacart.shopper.last_mile_delivery.store_arrival.runner_driver.notify_store

import androidx.compose.ui.text.input.KeyboardType
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.ids.proto.iconSlot
import instacart.fulfillment.public_apis.omega.screens.runner_driver.notify_store.v1.GetScreenDetailsResponse
import instacart.fulfillment.public_apis.omega.screens.runner_driver.notify_store.v1.ParkingInfoField

/**
 * Turns the notify-store screen details into the screen's data.
 */
class NotifyStoreModelTransformer(
  val idsTransformer: IdsTransformerImpl
) {
  /**
   * Keeps the texts and the fields in the response's order; a number field gets the number
   * keyboard and any other field the text keyboard.
   */
  fun screenDetailsMapper(response: GetScreenDetailsResponse): NotifyStoreData = NotifyStoreData(
    title = response.title,
    parkingInfoFields = response.parking_info_fields.mapTo(ArrayList()) { field ->
      NotifyStoreData.ParkingInfoField(
        id = field.id,
        title = field.title,
        icon = field.icon?.let { idsTransformer.iconSlot(it) },
        isOptional = field.is_optional,
        keyboardType = when (field.keyboard_type) {
          ParkingInfoField.KeyboardType.KEYBOARD_TYPE_NUMBER -> KeyboardType.Number
          else -> KeyboardType.Text
        }
      )
    },
    subtitle = response.subtitle,
    footerButtonText = response.footer_button_text
  )
}
