/*
 * Joins two strings as the first followed by the second in parentheses: "Shop" and "3 items" give
 * "Shop (3 items)".
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.assignment

internal object SheetWorkDescriptionJoiner : (String, String) -> String {
  override fun invoke(firstValue: String, secondValue: String): String {
    return "$firstValue ($secondValue)"
  }
}
