/*
 * Plain data holders for a runner order handoff card, built from design-system and protocol types.
 * A HandoffCard nests an optional VehicleImage, a list of SecondaryButton entries that each pair a
 * CircleButton with an action, and exactly one FooterButton. The classes carry no logic, so
 * equality, copy and toString come from the data-class defaults.
 */
package com.instacart.shopper.runner.order.handoff

import com.instacart.shopper.ids.shopper.timer.TimerData
import instacart.fulfillment.public_apis.omega.screens.runner_order_handoff_screen_details.v1.FooterButton.ButtonStyle
import instacart.fulfillment.public_apis.shared.design.v1.IDSCircleButton
import instacart.fulfillment.public_apis.shared.design.v1.IDSConfirmationSheet
import instacart.fulfillment.public_apis.shared.design.v1.IDSIcon
import instacart.fulfillment.public_apis.shared.design.v1.IDSImage
import instacart.fulfillment.public_apis.shared.design.v1.IDSRow
import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText
import instacart.fulfillment.public_apis.omega.screens.runner_order_handoff_screen_details.v1.FooterButton.ButtonAction as FooterButtonAction
import instacart.fulfillment.public_apis.omega.screens.runner_order_handoff_screen_details.v1.SecondaryButton.ButtonAction as SecondaryButtonAction

class RunnerOrderHandoffServiceModel {

  /**
   * Nullable fields mark parts a card may lack, while vehicleDescription and footerButton must
   * always be present; the lists may be empty.
   */
  data class HandoffCard(
    val orderDeliveryIds: List<Long>,
    val title: CompositeText,
    val subtitle: CompositeText?,
    val timer: TimerData?,
    val bagRows: List<IDSRow>,
    val parkingDescription: IDSRow?,
    val vehicleDescription: IDSRow,
    val vehicleImage: VehicleImage?,
    val secondaryButtons: List<SecondaryButton>,
    val footerButton: FooterButton,
    val customerNotFoundSheet: IDSConfirmationSheet?,
  )

  /**
   * The tint colour is kept as an optional string next to the image.
   */
  data class VehicleImage(
    val image: IDSImage,
    val tintColorHtmlHex: String?,
  )

  data class SecondaryButton(
    val button: CircleButton,
    val action: SecondaryButtonAction,
  )

  /**
   * Only text and type are required; icon may be null.
   */
  data class CircleButton(
    val text: String,
    val icon: IDSIcon?,
    val type: IDSCircleButton.ButtonType,
  )

  data class FooterButton(
    val text: String,
    val style: ButtonStyle,
    val action: FooterButtonAction,
  )
}
