/*
 * Handles ComplianceSheet by waiting for the first view state that has both checkout data and
 * tracking card data. It then sends an analytics event with the card counts and the warehouse ids.
 * Last, it emits one ModalSheet result holding a fixed information sheet built from string
 * resources. The tracking call sits inside flatMap, so it fires once per event, at the moment that
 * qualifying state arrives.
 */
package com.instacart.shopper.checkout

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.checkout.impl.R
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class ComplianceSheetMapper(
  private val checkoutVm: CheckoutVM
) : Function<CheckoutEvent, ObservableSource<CheckoutResult>> {

  override fun apply(t: CheckoutEvent): ObservableSource<CheckoutResult> {
    return (t as CheckoutEvent.ComplianceSheet).let {
      // The !! operators below are safe to evaluate only because this filter lets through just the
      // states where both parts are present. take(1) then stops after the first such state.
      checkoutVm.viewState
        .filter { it.data != null && it.trackingCardData != null }
        .take(1)
        .flatMap { state ->
          val warehouseId = state.data!!.meta.warehouseId
          val warehouseLocationId = state.data.meta.warehouseLocationId
          // The total count and the confirmed count are read separately. For example, 5 cards with
          // 3 confirmed positions gives 5 and 3. Because the confirmed positions are a set, each
          // position counts once.
          val cardCount = state.trackingCardData!!.cards.size
          val confirmedCardCount = state.trackingCardData.confirmedCardPositionSet.size
          checkoutVm.analytics.track(
            AnalyticsEvent(
              "batch.checkout.tracking_card_compliance_sheet_displayed",
              properties = mapOf(
                "batch_id" to checkoutVm.batchId.value,
                "order_delivery_id" to checkoutVm.deliveryId,
                "tracking_card_count" to cardCount,
                "tracking_card_complied_count" to confirmedCardCount,
                "warehouse_id" to warehouseId,
                "warehouse_location_id" to warehouseLocationId,
              )
            )
          )
          Observable.just(
            CheckoutResult.ModalSheet(
              SheetSpec.StandardSheet.InformationSheet(
                title = ResourceText(R.string.tracking_card_compliance_sheet_title),
                description = ResourceText(R.string.tracking_card_compliance_sheet_subtitle),
                button = SheetSpec.StandardSheet.InformationSheet.InformationButton(
                  SheetSpec.Button(ResourceText(R.string.tracking_card_compliance_sheet_close), {}, false)
                ),
                onDismiss = {}
              ).toSheetDelegate()
            )
          )
        }
    }
  }
}
