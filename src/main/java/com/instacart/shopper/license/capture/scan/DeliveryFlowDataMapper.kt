/*
 * Builds the delivery flow's screen-load result from the driver and the screen details response,
 * which is first turned into the client model. Most fields come from the delivery's verification
 * settings. When that verification is null, the defaults are manual entry off, no scan tabs and
 * barcode scanning. The developer scan option comes from the use case's transformer, and the two
 * returns flags are copied from the load event.
 */
package com.instacart.shopper.license.capture.scan

import com.instacart.shopper.data.delivery.IdScanMode
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.delivering.state.rpc.toClientModel

import instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryOrderItem.ItemFlag
import instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryVerification.ScanType
import instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.GetScreenDetailsResponse

import io.reactivex.rxjava3.functions.BiFunction

class DeliveryFlowDataMapper<T1, T2, R>(val useCase: LicenseScanUseCaseImpl, val event: LicenseScanEvent.ScreenLoad) :
    BiFunction<ISDriver, GetScreenDetailsResponse, LicenseScanResult.ScreenLoad> {
    override fun apply(t1: ISDriver, t2: GetScreenDetailsResponse): LicenseScanResult.ScreenLoad {
        val delivery = t2.toClientModel()
        val scanOption = useCase.transformer.getScanDeveloperOption(t1)
        // An empty item list becomes null so the elvis below falls back to the order-level flag;
        // when items exist, only their flags decide, even if the order flag is true.
        val items = delivery.deliveringItem.items.takeIf { it.isNotEmpty() }
        // Without items, fall back to the order-level alcohol flag
        val isAlcoholic = items?.any { it.itemFlags.contains(ItemFlag.ITEM_FLAG_IS_ALCOHOLIC_ITEM) } ?: delivery.deliveringOptions.isAlcoholic
        val deliveringVerification = delivery.deliveringVerification
        // Arguments are positional, so their order must match the ScreenLoad constructor.
        return LicenseScanResult.ScreenLoad(
            deliveringVerification?.isManualEntryFormEnabled ?: false,
            t1.shouldUseBelritraParser,
            isAlcoholic,
            event.hasReturnsContactCX,
            when {
                // When passport scanning is allowed, all LicenseScanTabEntry entries are offered;
                // otherwise the tab list is empty.
                deliveringVerification?.isPassportScanAllowed == true -> LicenseScanTabEntry.entries
                else -> emptyList()
            },
            when (deliveringVerification?.preferredIdScanType) {
                ScanType.SCAN_TYPE_BARCODE -> IdScanMode.BARCODE
                ScanType.SCAN_TYPE_FRONT -> IdScanMode.FRONT
                ScanType.SCAN_TYPE_PASSPORT -> IdScanMode.PASSPORT
                else -> IdScanMode.BARCODE
            },
            scanOption,
            event.hasReturns2dot1,
        )
    }
}
