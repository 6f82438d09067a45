/*
 * Decides what a submit does once the zipped data is in. It returns an error when no item was
 * picked and submits straight away when the screen has no warning sheet. Otherwise it runs weight
 * validation and lets ValidationWarningSheetMapper choose between a sheet and a submit.
 */
package com.instacart.shopper.picking.multiscan.weight.packages

import com.instacart.shopper.picking.utils.ItemPickingType
import com.instacart.shopper.picking.utils.PickedItemExceptionNotFound
import com.instacart.shopper.picking.validations.ValidationResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class SubmitValidationMapper(val vm: MultiScanWeightPackagesVM) :
    Function<MultiScanWeightPackagesVM.SubmitValidationData, ObservableSource<MultiScanWeightPackagesResult>> {
    override fun apply(data: MultiScanWeightPackagesVM.SubmitValidationData): ObservableSource<MultiScanWeightPackagesResult> {
        // A missing picked item ends the submit with an Error result instead of a thrown error.
        val pickedItem = data.pickedItemOptional.value
            ?: return Observable.just<MultiScanWeightPackagesResult>(
                MultiScanWeightPackagesResult.Error(
                    PickedItemExceptionNotFound(),
                ),
            )

        // Without a warning sheet on the screen details, validation is skipped entirely.
        val confirmationSheet = data.flow.validationWarningConfirmationSheet ?: return vm.performSubmit()

        val packages = data.packages
        // Packages without a weight count as zero, so weights 1.2, null and 0.8 give 2.0.
        val scannedWeight = packages.sumOf { it.weight ?: 0.0 }
        val orderedWeight = data.orderItemOptional.value?.orderedWeight ?: 0.0
        val costUnitValue = pickedItem.costUnit.takeIf { it.isWeightedUnit() }?.value ?: ""
        return vm
            .validatePickedItemUseCase
            .execute(
                pickedItem = pickedItem,
                pickedQuantity = packages.sumBy { it.quantity ?: 1 },
                pickedWeight = scannedWeight,
                pickingType = ItemPickingType.ITEM_FOUND_OR_REPLACE,
                orderItemId = vm.shopperOrderItemId,
            )
            .onErrorReturnItem(listOf<ValidationResult>())
            .flatMapObservable(
                ValidationWarningSheetMapper(
                    vm = vm,
                    confirmationSheet = confirmationSheet,
                    totalScannedWeight = scannedWeight,
                    orderedWeight = orderedWeight,
                    costUnitValue = costUnitValue,
                ),
            )
    }
}
