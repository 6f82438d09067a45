/*
 * Records an address-copied analytics event, copies the delivering address to the Android
 * clipboard, and emits one toast result showing the copied text. It runs as a flatMap step on a
 * view-state snapshot and reads ids, analytics services and the clipboard context from the shared
 * ActiveDeliveryVM.
 */
package com.instacart.shopper.delivering.activedelivery

import android.content.ClipData
import android.content.ClipboardManager
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.shopper.api.analytics.ISAnalytics
import com.instacart.shopper.delivering.impl.R
import com.instacart.shopper.delivering.state.rpc.ext.displayFullAddressLine1
import com.instacart.shopper.delivering.state.rpc.ext.displayFullAddressLine2
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class AddressCopiedToastMapper(private val vm: ActiveDeliveryVM) : Function<ActiveDeliveryState, Observable<Result>> {

    override fun apply(state: ActiveDeliveryState): Observable<Result> {
        // The non-null assertions throw when the order delivery or its address is null, so callers
        // must pass a state that has both.
        val deliveringAddress = state.deliveringOrderDelivery!!.deliveringAddress!!
        val action = ISAnalytics.Action.Delivering.AddressCopied
        // Legacy event names are namespaced under "batch.delivering"
        val eventName = action?.let { "batch.delivering.$it" } ?: "batch.delivering"
        val data = vm.isAnalyticsDataBuilderFactory.forTracking(eventName)
        data.with(ISAnalytics.Prop("batch_id") to vm.batchId.value)
        val deliveryId = vm.deliveryId
        val delivery = state.delivery
        // Uses the loaded delivery's own properties when present, and falls back to a bare
        // order_delivery_id prop only when the state has no delivery.
        if (delivery != null) {
            data.with(delivery)
        } else {
            data.with(ISAnalytics.Prop("order_delivery_id") to deliveryId)
        }
        // The view model's delivery id is also added under the delivery_id key, whichever branch
        // ran above.
        data.with(deliveryId, "delivery_id")
        data.with(ISAnalytics.Prop("address_id") to deliveringAddress.addressId)
        vm.legacyAnalyticsApi.track(data)
        val addressText = if (deliveringAddress.displayFullAddressLine2().isEmpty()) {
            deliveringAddress.displayFullAddressLine1()
        } else {
            "${deliveringAddress.displayFullAddressLine1()}\n${deliveringAddress.displayFullAddressLine2()}"
        }
        val context = vm.copyToClipboard.context
        val label = context.getString(R.string.ad_address_copied)
        val clipboard = context.getSystemService("clipboard") as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(label, addressText))
        // The same string goes to the clipboard and the toast, and exactly one result is emitted
        // per state.
        return Observable.just(
            Result.ShowToast(
                ValueText(addressText),
                Icons.Approved.customize(ColorSpec.BrandPrimaryRegular)
            )
        )
    }
}
