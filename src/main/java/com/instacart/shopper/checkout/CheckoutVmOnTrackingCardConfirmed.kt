/*
 * Toggles a tracking card position in the confirmed set kept in the view state and saves the new
 * set as a delivery setting. It then reports which card to show next and whether to go to barcode
 * compliance. The view state is read three times, each limited by take(1): once for card data,
 * once for warehouse meta and once more after the save. The last read supplies only the cards. The
 * set itself is carried forward locally, so the result doesn't depend on whether the state already
 * reflects the save.
 */
package com.instacart.shopper.checkout

import com.instacart.telvaren.v2.model.ScanStatus
import com.instacart.shopper.analytics.AnalyticsEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import java.util.Locale

/**
 * Handle confirming and unconfirming tracking cards per card position.
 *
 * See also [TrackingCardData.confirmedCardPositionSet]
 */
class CheckoutVmOnTrackingCardConfirmed(
  private val vm: CheckoutVM
) : Function<CheckoutEvent.TrackingCardConfirmed, Observable<out CheckoutResult>> {

  /**
   * take(1) comes before the trackingCardData check, so only the first state counts. If it lacks
   * card data, the tap does nothing. The meta lookup below instead waits for the first state with
   * data.
   */
  override fun apply(confirmed: CheckoutEvent.TrackingCardConfirmed) =
    vm.viewState
      .take(1)
      .flatMap { state ->
        state.trackingCardData?.let { data ->
          Observable.just(data)
        } ?: Observable.empty()
      }
      .flatMap { data ->
        vm.viewState
          .flatMap { state ->
            state.data?.let { checkoutData ->
              Observable.just(checkoutData)
            } ?: Observable.empty()
          }
          .take(1)
          .map { checkoutData ->
            val meta = checkoutData.meta
            // Add to confirmed set or remove if previously confirmed
            val set = data.confirmedCardPositionSet.toMutableSet()
            // Tapping a position that is already confirmed always unconfirms it, with no
            // scan-status check and no analytics.
            if (set.contains(confirmed.position)) {
              set.remove(confirmed.position)
            } else {
              // A position outside cards gives null, takes the else branch and is added without
              // any analytics event.
              val card = data.cards.getOrNull(confirmed.position)
              if (card?.confirmationRequired == true) {
                // A card that needs confirmation is confirmed only once SCANNED or SKIPPED. With
                // status INITIAL the set stays unchanged, yet the analytics event below still
                // fires.
                if (card.scanStatus == ScanStatus.SCANNED
                  || card.scanStatus == ScanStatus.SKIPPED) {
                  set.add(confirmed.position)
                }
              } else {
                // Cards whose confirmationRequired is false or null are confirmed on any tap.
                set.add(confirmed.position)
              }
              // Fire analytics event for confirmed.
              card?.let {
                val trackingBarcode = card.trackingBarcode
                // This counts every card in the current tracking data, not just the confirmed
                // ones.
                val numTrackingCards = data.cards.size
                vm.analytics.track(
                  AnalyticsEvent(
                    event = "batch.checkout.tracking_card_confirmed",
                    properties = mapOf(
                      "batch_id" to vm.batchId.value,
                      "order_delivery_id" to vm.deliveryId,
                      "tracking_card_type" to card.cardType.name.lowercase(Locale.ROOT),
                      "tracking_card_count" to numTrackingCards,
                      "scan_status" to card.scanStatus?.name?.lowercase(Locale.ROOT),
                      "checkout_tracking_barcode" to trackingBarcode,
                      "checkout_tracking_barcode_encoding" to trackingBarcode.barcodeEncoding?.key,
                      "checkout_tracking_barcode_encoded_value" to (
                        trackingBarcode.encodedValue
                          ?: "no encoded value present on barcode object"
                        ),
                      "checkout_tracking_barcode_display_value" to trackingBarcode.displayValue,
                      "warehouse_id" to meta.warehouseId,
                      "warehouse_location_id" to meta.warehouseLocationId,
                      "confirmation_required" to card.confirmationRequired
                    )
                  )
                )
              }
            }
            // Copies the working set into a read-only Set for the save and the result.
            buildSet<Int> { addAll(set) }
          }
      }
      .flatMap { set ->
        vm.deliveryRepo.updateDeliverySetting(
          deliverySettingsUpdate = DeliverySettingsUpdateCheckoutConfirmedTrackingCardPositions(
            checkoutConfirmedTrackingCardPositions = set.toMutableSet()
              .map { i -> i.toString() }
          ),
          deliveryId = vm.deliveryId
        )
          .andThen(
            vm.viewState
              .take(1)
              .flatMap { state ->
                state.trackingCardData?.let { data ->
                  Observable.just(data)
                } ?: Observable.empty()
              }
              .map { data ->
                // Determine whether the confirmed card still has to be scanned
                val card = data.cards[confirmed.position]
                // This runs only after the setting save completes. A failed save ends the stream
                // with its error, and no result is emitted.
                val requiresConfirmation = card.confirmationRequired == true
                val isInitialState = card.scanStatus == ScanStatus.INITIAL
                val scanStatusImpliesNotConfirmed = card.scanStatus == null
                // For a card that needs confirmation, SCANNED gives false while INITIAL or null
                // gives true. This holds even on an unconfirm tap, because that path never checks
                // the status.
                val requiresResync = requiresConfirmation
                  && (isInitialState || scanStatusImpliesNotConfirmed)

                // The next card position to show is the first card that isn't confirmed.
                val resolvedNextPosition = data.cards
                  .firstOrNull { !set.contains(it.position) }
                  ?.position
                  ?: confirmed.position

                // The next position is read from each card's position field. With cards at
                // positions 0, 1 and 2 and a set of {0, 2}, the visible card becomes 1. Once every
                // card is confirmed, it stays on the tapped position.
                CheckoutResult.TrackingCardConfirmed(
                  confirmedTrackingCardSet = set,
                  indexOfVisibleCard = resolvedNextPosition,
                  shouldGoToBarcodeCompliance = requiresResync,
                  trackingCardId = confirmed.id
                )
              }
          )
      }
}
