/*
 * Joins the text of each CompositeText part that has one into a single string and trims the ends.
 */
package com.instacart.shopper.delivering.activedelivery.ext

import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText

fun deliveryInstructionsToString(text: CompositeText): String {
  val builder = StringBuilder()
  text.parts.map { part ->
    part.text?.text?.let {
      builder.append(it)
    }
  }
  return builder.toString().trim()
}
