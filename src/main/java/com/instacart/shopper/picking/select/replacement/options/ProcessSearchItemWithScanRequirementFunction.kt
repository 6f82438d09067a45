/*
 * Decides, for each replacement options flow it receives, whether a searched item is processed at
 * once or must be scanned first. When the flow allows skipping scans, it hands the item, event
 * name and scan-blocking flag to the view model's search processing. Otherwise it emits a single
 * toast result asking for a scan, and that toast's listener reports back to the same view model.
 */
package com.instacart.shopper.picking.select.replacement.options

import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.SelectReplacementOptionsFlow
import com.instacart.shopper.ids.compose.toast.ToastEffectSpec
import com.instacart.shopper.picking.select.replacement.options.impl.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class ProcessSearchItemWithScanRequirementFunction(
    private val vm: SelectReplacementOptionsVM,
    private val selectedItem: ISItem,
    private val flowEventName: String,
    private val shouldBlockScanningOriginalItem: Boolean,
) : Function<SelectReplacementOptionsFlow, ObservableSource<out SelectReplacementOptionsResult>> {
    override fun apply(t: SelectReplacementOptionsFlow): ObservableSource<out SelectReplacementOptionsResult> {
        // When this flag is false, the selected item is not processed here at all; the only result
        // is the scan toast.
        return if (t.skipScanningItemsFromSearch) {
            vm.processSearchReplacement(
                selectedItem,
                flowEventName,
                shouldBlockScanningOriginalItem
            )
        } else {
            // Emits exactly one result and completes, so this branch produces no replacement
            // outcome for the item.
            Observable.just(
                SelectReplacementOptionsResult.UpdateToastSpec(
                    ToastEffectSpec(
                        message = ResourceText(R.string.scan_required_toast_message),
                        icon = Icons.Barcode,
                        toastResult = ScanRequirementToastListener(vm)
                    )
                )
            )
        }
    }
}
