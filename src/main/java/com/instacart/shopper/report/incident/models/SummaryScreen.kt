/*
 * Bundles a summary's display text, submit URL, submission state flags and an optional
 * SheetDelegate.
 */
package com.instacart.shopper.report.incident.models

import com.instacart.shopper.ids.compose.sheet.SheetDelegate

data class SummaryScreen(
  val title: String,
  val confirmation: String,
  val footnote: String,
  val buttonText: String,
  val submitUrl: String,
  val canSubmit: Boolean,
  val isSubmitting: Boolean,
  val sheetDelegate: SheetDelegate?
)
