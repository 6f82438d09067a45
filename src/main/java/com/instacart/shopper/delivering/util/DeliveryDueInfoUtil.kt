/*
 * Turns optional due info into the due text shown for a delivery.
 */
package com.instacart.shopper.delivering.util

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.picking.utils.R
import instacart.fulfillment.public_apis.omega.screens.delivery_list.v1.DeliveryDueInfo
import java.util.Date

/**
 * Null info reads as due ASAP. Otherwise the server's past-due string is used only when due_at is
 * set and earlier than now, so a missing due_at falls back to the before-due string.
 */
public fun DeliveryDueInfo?.dueAtTextSpec(): TextSpec {
  val now = Date().toInstant()

  val dueMessage = when {
    this == null -> {
      ResourceTextWithFormatArgs(R.string.format_due, listOf(ResourceText(R.string.text_asap)))
    }
    due_at?.isBefore(now) == true -> {
      formatted_past_due_string.toTextSpec()
    }
    else -> {
      formatted_before_due_string.toTextSpec()
    }
  }

  return dueMessage
}
