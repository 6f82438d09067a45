/*
 * Adds a status message to an Epoxy controller by wrapping a ServiceMessage composable in a
 * ComposeEpoxyModel.
 */
package com.instacart.shopper.help_center.internal

import com.airbnb.epoxy.EpoxyController
import com.instacart.design.compose.molecules.ServiceMessage
import com.instacart.design.compose.molecules.specs.ServiceMessageSpec
import com.instacart.shopper.help_center.MessageStatus
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel

internal fun buildMessage(
  controller: EpoxyController,
  status: MessageStatus,
  title: String,
  message: String,
) {
  ComposeEpoxyModel(
    spec = when (status) {
      // WARNING keeps the spec's default color style, and every other status uses the Detriment
      // style.
      MessageStatus.WARNING -> ServiceMessageSpec(title = title,
        message = message,
        icon = null,
        onClick = null)
      else -> ServiceMessageSpec(colorStyle = ServiceMessageSpec.ColorStyle.Detriment,
        title = title,
        message = message,
        icon = null,
        onClick = null)
    },
    false,
  ) { spec -> ServiceMessage(spec) }
    .id("help-center-message-${status}")
    .let { controller.add(it) }
}
