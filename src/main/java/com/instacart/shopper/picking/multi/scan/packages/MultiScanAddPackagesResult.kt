/*
 * Results produced in the add-packages flow. Load carries the order item, picked item, customer
 * first name, notification setting and batch rank, and Error wraps a throwable. Effect wraps a
 * one-off MultiScanAddPackagesEffect. UpdateSheetSpec carries a confirmation sheet whose default
 * is null. UpdateSuggestion pairs the package list with its validation results.
 */
package com.instacart.shopper.picking.multi.scan.packages

import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.quantify.multiscan.MultiScanPackage
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.picking.validations.ValidationResult

sealed class MultiScanAddPackagesResult : MviResult() {
  data class Load(
    val orderItem: ISOrderItem?,
    val pickedItem: ISItem?,
    val customerFirstName: String,
    val customerHasNotificationsEnabled: Boolean,
    val batchRank: Int,
  ) : MultiScanAddPackagesResult()

  data class Error(val throwable: Throwable) : MultiScanAddPackagesResult()

  data class Effect(val effect: MultiScanAddPackagesEffect) : MultiScanAddPackagesResult()

  data class UpdateSheetSpec(
    val sheetSpec: SheetSpec.StandardSheet.ConfirmationSheet? = null,
  ) : MultiScanAddPackagesResult()

  data class UpdateSuggestion(
    val packages: List<MultiScanPackage>,
    val validationResults: List<ValidationResult>,
  ) : MultiScanAddPackagesResult()

  class RemoveAlert() : MultiScanAddPackagesResult()
}
