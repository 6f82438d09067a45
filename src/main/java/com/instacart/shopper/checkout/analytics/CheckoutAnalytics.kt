/*
 * Declares the analytics events sent during checkout: barcode display and failure, bypass checkout
 * outcomes and fallbacks, delivery start and finish, skip payment, contact support, help center
 * taps and payment success or failure. Every event identifies the batch with a Long id, and
 * warehouse and location ids are always nullable. Barcode events bundle their fields in one
 * payload class, while the rest take flat parameters. The two enums carry the string value
 * reported for a source screen or a timer toast.
 */
package com.instacart.shopper.checkout.analytics

import com.instacart.telvaren.v2.model.ISCheckoutActionRequired
import com.instacart.telvaren.v2.model.ISCheckoutProcessStatus
import com.instacart.telvaren.v2.model.ISTrackingCard

interface CheckoutAnalytics {

    /**
     * Delivery id and tracking card are nullable, so a barcode event can be reported before a
     * delivery or card is known.
     */
    data class BarcodeTrackingPayload(
        val batchId: Long,
        val deliveryId: Long?,
        val warehouseId: Long?,
        val warehouseLocationId: Long?,
        val trackingCard: ISTrackingCard?
    )

    /**
     * The reported value is the lowercase propertyName, so BYPASS_HUB is sent as "bypass_hub"
     * rather than as the enum name.
     */
    enum class CheckoutSourceScreen(val propertyName: String) {
        INTRO("intro"),
        CHECKOUT("checkout"),
        BYPASS_HUB("bypass_hub"),
        SCAN_CODE("scan_code"),
        BAGGING("bagging")
    }

    /**
     * Here propertyName matches the enum name exactly, so PRIMARY is sent as "PRIMARY".
     */
    enum class BypassTimerToast(val propertyName: String) {
        PRIMARY("PRIMARY"),
        SECONDARY("SECONDARY"),
        TERTIARY("TERTIARY")
    }

    fun barcodeFailed(payload: BarcodeTrackingPayload)

    fun barcodeDisplayed(payload: BarcodeTrackingPayload)

    fun trackBypassCheckoutActionRequired(
        batchId: Long,
        warehouseId: Long?,
        warehouseLocationId: Long?,
        actionRequired: ISCheckoutActionRequired?,
    )

    /**
     * The status is nullable, so one call covers both rejection and cancellation even when no
     * status object came back.
     */
    fun trackBypassCheckoutRejectedOrCancelled(
        batchId: Long,
        warehouseId: Long?,
        warehouseLocationId: Long?,
        status: ISCheckoutProcessStatus?,
    )

    /**
     * The fallback type is a free-form nullable string rather than an enum.
     */
    fun trackBypassCheckoutManualFallbackTriggered(
        batchId: Long,
        fallbackType: String?,
        warehouseId: Long?,
        warehouseLocationId: Long?,
    )

    /**
     * Unlike the delivery events below, the order delivery id here is nullable, so the dialog can
     * be reported before a delivery is chosen.
     */
    fun trackBypassFallbackDialogShown(
        batchId: Long,
        orderDeliveryId: Long?,
        warehouseId: Long?,
        warehouseLocationId: Long?,
    )

    /**
     * Start and finish take the same non-null order delivery id, so they can be paired per
     * delivery.
     */
    fun trackDeliveryStarted(
        batchId: Long,
        orderDeliveryId: Long,
        warehouseId: Long?,
        warehouseLocationId: Long?,
    )

    fun trackDeliveryFinished(
        batchId: Long,
        orderDeliveryId: Long,
        warehouseId: Long?,
        warehouseLocationId: Long?,
    )

    fun trackSkipPaymentVisible(
        batchId: Long,
        orderDeliveryId: Long,
        warehouseId: Long?,
        warehouseLocationId: Long?,
        presentedPaymentMethod: String?,
    )

    fun trackSkipPaymentConfirmed(
        batchId: Long,
        orderDeliveryId: Long,
        warehouseId: Long?,
        warehouseLocationId: Long?,
        presentedPaymentMethod: String?,
    )

    fun trackContactSupport(
        batchId: Long,
        orderDeliveryId: Long,
        warehouseId: Long?,
        warehouseLocationId: Long?,
        presentedPaymentMethod: String?,
    )

    fun trackCantScanCodePressed(
        batchId: Long,
        warehouseId: Long?,
        warehouseLocationId: Long?,
    )

    /**
     * Both card counts are plain Ints with no range enforced here, and the source screen is
     * required, taking one of the five CheckoutSourceScreen values.
     */
    fun trackHelpCenterTapped(
        batchId: Long,
        orderDeliveryId: Long,
        warehouseId: Long?,
        warehouseLocationId: Long?,
        trackingCardCount: Int,
        trackingCardCompliedCount: Int,
        presentedPaymentMethod: String?,
        debitPinFromMeta: String?,
        sourceScreen: CheckoutSourceScreen,
    )

    fun trackPaymentSuccess(
        batchId: Long,
        orderDeliveryId: Long,
        warehouseId: Long?,
        warehouseLocationId: Long?,
        presentedPaymentMethod: String?,
    )

    /**
     * Takes the same parameters as trackPaymentSuccess, so the two outcomes can be compared on
     * identical fields.
     */
    fun trackPaymentFailure(
        batchId: Long,
        orderDeliveryId: Long,
        warehouseId: Long?,
        warehouseLocationId: Long?,
        presentedPaymentMethod: String?,
    )
}
