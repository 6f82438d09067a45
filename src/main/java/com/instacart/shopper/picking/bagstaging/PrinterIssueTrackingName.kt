/*
 * Lists the printer problems that can be reported. Each is paired with a lowercase snake_case form
 * of its name in paramName.
 */
package com.instacart.shopper.picking.bagstaging

enum class PrinterIssueTrackingName(val paramName: String) {
  PRINTER_WILL_NOT_TURN_ON_OR_PRINT("printer_will_not_turn_on_or_print"),
  LABELS_ARE_PRINTING_INCORRECTLY("labels_are_printing_incorrectly"),
  PRINTER_IS_OUT_OF_LABELS("printer_is_out_of_labels"),
  PRINTER_PAPER_JAMMED("printer_paper_jammed"),
  OTHER_ISSUE("other_issue")
}
