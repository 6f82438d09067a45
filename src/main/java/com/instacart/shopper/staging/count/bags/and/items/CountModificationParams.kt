/*
 * Groups one packaging type's current and initial counts with sheet, delay and label-code flags.
 */
package com.instacart.shopper.staging.count.bags.and.items

data class CountModificationParams(
  val packagingType: PackagingType,
  val currentCount: Int,
  val initialCount: Int,
  val hasShownSheetOnce: Boolean,
  val delayInSeconds: Int,
  val labelPrintCodeGenerated: Boolean,
)
