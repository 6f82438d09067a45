/*
 * Chooses the outcome of a weight validation and builds the warning sheet. apply keeps only
 * lower-bound results that are not quantity checks. It submits when none are left, when any is an
 * error, or when none carries a warning message; otherwise it logs a sheet view and emits a
 * ShowSheet result. buildWarningSheet wires every sheet action back to
 * vm.onValidationWarningSheetAction.
 */
package com.instacart.shopper.picking.multiscan.weight.packages

import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.shopper.composite_text.resolveToString
import com.instacart.shopper.data.orderitem.ConfirmationSheet
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import com.instacart.shopper.picking.validations.ThresholdType
import com.instacart.shopper.picking.validations.ValidationResult
import com.instacart.shopper.picking.validations.ValidationType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class ValidationWarningSheetMapper(
    private val vm: MultiScanWeightPackagesVM,
    private val confirmationSheet: ConfirmationSheet,
    private val totalScannedWeight: Double,
    private val orderedWeight: Double,
    private val costUnitValue: String,
) : Function<List<ValidationResult>, ObservableSource<MultiScanWeightPackagesResult>> {
    override fun apply(results: List<ValidationResult>): ObservableSource<MultiScanWeightPackagesResult> {
        val nonQuantityResults = results.filter { it.validationType != ValidationType.Quantity }
        // Example: results for quantity, upper-bound weight and lower-bound weight leave only the
        // lower-bound weight result.
        val weightResults = nonQuantityResults.filter { it.boundType == ThresholdType.LOWER }

        // An empty list, such as the one SubmitValidationMapper passes when validation fails, also
        // lands here.
        if (weightResults.isEmpty() || weightResults.any { it.isError }) {
            return vm.performSubmit()
        }

        // Only the presence of a warning message matters; the sheet text comes from
        // confirmationSheet, not from the matching result.
        return weightResults.firstOrNull { it.warningMessage != null }?.let {
            vm.analytics
                .fireMultiScanEvent("multi_scan.packages_list.confirmation_sheet.view_appear")
                .onErrorComplete()
                .andThen(
                    Observable.just<MultiScanWeightPackagesResult>(
                        MultiScanWeightPackagesResult.ShowSheet(
                            buildWarningSheet().toSheetDelegate(),
                        ),
                    ),
                )
        } ?: vm.performSubmit()
    }

    private fun buildWarningSheet(): SheetSpec.StandardSheet.ConfirmationSheet {
        val onSheetAction: (Boolean) -> Unit = { proceed -> vm.onValidationWarningSheetAction(proceed) }
        val transformer = vm.transformer
        // Both branches build the same two buttons; the flag only picks the Detrimental or Primary
        // button style, and the secondary button is passed first.
        val buttons: SheetSpec.StandardSheet.ConfirmationSheet.Buttons = if (confirmationSheet.isPrimaryButtonDetrimental) {
            // The primary button reports true and the secondary reports false to
            // onValidationWarningSheetAction.
            val primaryButton = SheetSpec.Button(confirmationSheet.primaryButtonTitle.toTextSpec(), { onSheetAction(true) }, false)
            val secondaryButton = SheetSpec.Button(confirmationSheet.secondaryButtonTitle.toTextSpec(), { onSheetAction(false) }, false)
            SheetSpec.StandardSheet.ConfirmationSheet.Buttons.Detrimental(secondaryButton, primaryButton)
        } else {
            val primaryButton = SheetSpec.Button(confirmationSheet.primaryButtonTitle.toTextSpec(), { onSheetAction(true) }, false)
            val secondaryButton = SheetSpec.Button(confirmationSheet.secondaryButtonTitle.toTextSpec(), { onSheetAction(false) }, false)
            SheetSpec.StandardSheet.ConfirmationSheet.Buttons.Primary(secondaryButton, primaryButton)
        }
        // The composite title takes precedence; the plain title is used when it is missing or cannot be resolved.
        val title: ValueText = confirmationSheet.compositeTitle
            ?.resolveToString(
                ResolveCompositeTitleAction(transformer, totalScannedWeight, costUnitValue, orderedWeight)
            )
            ?.toTextSpec()
            ?: confirmationSheet.title.toTextSpec()
        return SheetSpec.StandardSheet.ConfirmationSheet(
            title,
            confirmationSheet.description.toTextSpec(),
            buttons,
            { onSheetAction(false) },
        )
    }
}
