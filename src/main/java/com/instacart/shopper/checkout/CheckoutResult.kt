/*
 * Defines the outcomes the checkout screen's MVI flow can emit, one subtype per event, each
 * holding only the payload that event carries. The class is sealed, so a `when` over a
 * CheckoutResult can be exhaustive, and adding a subtype makes every such exhaustive `when` fail
 * to compile until it handles the new case.
 */
package com.instacart.shopper.checkout

import com.instacart.design.compose.organisms.specs.AlertSpec
import com.instacart.telvaren.v2.model.ISCheckoutProcess
import com.instacart.telvaren.v2.model.ISTrackingCard
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.util.tapandpay.VirtualCardData

sealed class CheckoutResult : MviResult() {
  /**
   * The alert, sheet and checkout-process payloads are nullable, so whoever consumes these results
   * must handle a null value.
   */
  data class Alert(val alertSpec: AlertSpec?) : CheckoutResult()
  data class CantScanConfirmationSheet(val sheetDelegate: SheetDelegate?) : CheckoutResult()
  data class CheckoutProcess(val checkoutProcess: ISCheckoutProcess?) : CheckoutResult()
  /**
   * Subtypes without fields are plain classes rather than objects or data classes, so two
   * instances never compare equal and equality falls back to identity.
   */
  class CloseScreenResult : CheckoutResult()
  class CoachMarkShown : CheckoutResult()
  class ContactAgent : CheckoutResult()
  data class DeliveryUpdated(val delivery: ISOrderDelivery) : CheckoutResult()
  data class EffectResult(val effect: CheckoutEffect) : CheckoutResult()
  class FallBackToRegularPaymentResult : CheckoutResult()
  data class ModalSheet(val sheetDelegate: SheetDelegate?) : CheckoutResult()
  data class PaymentAttemptUpdate(val status: PaymentStatus) : CheckoutResult()
  class QRScanHelp : CheckoutResult()
  data class QRScanStart(val route: Route.Delivery.PublixScanQR) : CheckoutResult()
  class ScreenEntryTimerExpiry : CheckoutResult()
  data class ScreenLoad(val data: CheckoutData, val trackingCardData: TrackingCardData, val driver: ISDriver) : CheckoutResult()
  class Shop2BagComplete : CheckoutResult()
  class SkipPaymentConfirmed : CheckoutResult()
  class SkipPaymentVisibilityTimerExpired : CheckoutResult()
  data class TapAndPayStateComputed(val state: VirtualCardData) : CheckoutResult()
  /**
   * As a data class with a Set field, two results with the same confirmed IDs compare equal
   * whatever order the IDs were added in.
   */
  data class TrackingCardConfirmed(val confirmedTrackingCardSet: Set<Int>, val indexOfVisibleCard: Int, val shouldGoToBarcodeCompliance: Boolean, val trackingCardId: String) : CheckoutResult()
  /**
   * ArrayList is mutable, and data-class equality and hashCode read its current contents, so
   * changing the list later changes how this result compares.
   */
  data class TrackingCardReceived(val cards: ArrayList<ISTrackingCard>) : CheckoutResult()
  /**
   * Creating this result without an argument reports position 0.
   */
  data class TrackingCardScrolled(val position: Int = 0) : CheckoutResult()
}
