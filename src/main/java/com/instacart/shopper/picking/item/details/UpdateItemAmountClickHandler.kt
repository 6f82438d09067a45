/*
 * Routes an update-amount click. If vm's multiScanEligibility accepts the item's final item, it
 * starts the multi-scan flow. Otherwise it navigates to the quantify screen, passing the first
 * scan as barcode and the picked-via source.
 */
package com.instacart.shopper.picking.item.details

import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.scan.ISBarcode

import io.reactivex.rxjava3.core.Observable

class UpdateItemAmountClickHandler(private val vm: ItemDetailsVM) : (ItemDetailsEvent.UpdateItemAmountClick, ItemDetailsData) -> Observable<ItemDetailsResult> {
    override fun invoke(click: ItemDetailsEvent.UpdateItemAmountClick, data: ItemDetailsData): Observable<ItemDetailsResult> {
        val item = data.orderItem
        return if (vm.multiScanEligibility.isEligible(item.finalItem, item)) {
            Observable.just(vm.multiScanStartFlowResult(data, item.finalItem))
        } else {
            // Only the first scan is used; with no scans, the barcode is null.
            val barcode = item.scans.firstOrNull()?.let { scan ->
                ISBarcode(
                    barcode = scan.scannedString,
                    format = scan.scannedStringType
                )
            }
            // An item with no recorded pickedVia is treated as set by BUTTON.
            val pickedVia: ISOrderItem.OrderItemSetVia = item.pickedVia ?: ISOrderItem.OrderItemSetVia.BUTTON
            Observable.just(
                ItemDetailsResult.Effect(
                    ItemDetailsEffect.NavigateToQuantifyScreen(
                        data,
                        item.finalItem,
                        pickedVia,
                        barcode,
                        vm.itemPickingType
                    )
                )
            )
        }
    }
}
