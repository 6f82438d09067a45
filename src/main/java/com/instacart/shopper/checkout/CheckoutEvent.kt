/*
 * Defines the closed set of events that the checkout screen exchanges, each a subtype of MviEvent,
 * so a `when` over CheckoutEvent can be checked for exhaustiveness. Events without data are plain
 * classes, so they inherit equality from MviEvent rather than comparing fields. DismissAlert is a
 * data object with one shared instance. Every event that carries a payload is a data class,
 * compared and copied by its fields.
 */
package com.instacart.shopper.checkout

import com.instacart.telvaren.v2.model.ISTrackingCard
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.util.tapandpay.VirtualCardData

/**
 * Just pass around to other components. Avoid adding business logic, extra data and
 * view specifics here.
 */
sealed class CheckoutEvent : MviEvent() {

  class OnBackPress : CheckoutEvent()
  class CheckoutFinished : CheckoutEvent()
  class Shop2BagComplete : CheckoutEvent()
  class ScreenLoad : CheckoutEvent()
  class ListenForPushes : CheckoutEvent()
  class CoachMarkShown : CheckoutEvent()
  class ComplianceSheet : CheckoutEvent()
  class SkipPaymentConfirmed : CheckoutEvent()
  class QRScanHelp : CheckoutEvent()
  class FallBackToRegularPayment : CheckoutEvent()
  class QRScanStart : CheckoutEvent()

  /**
   * The code is nullable, so handlers must accept a result with no code.
   */
  data class QRScanResult(
    val qrCode: String?
  ) : CheckoutEvent()

  class Shop2BagStart : CheckoutEvent()
  class ShowVirtualCardEducation : CheckoutEvent()
  class OpenVMProvisioningScreen : CheckoutEvent()
  class ShowPaymentInfo : CheckoutEvent()
  class OpenSelfResolution : CheckoutEvent()
  class ContactAgent : CheckoutEvent()

  /**
   * Defaults to null, so ContactCare() can be sent without a help-center screen.
   */
  data class ContactCare(
    val supportDapRoute: Route.HelpCenter.Screen? = null
  ) : CheckoutEvent()

  /**
   * A single instance, so it can be matched by identity and reused freely.
   */
  data object DismissAlert : CheckoutEvent()

  data class SetDefaultVirtualCard(
    val tokenRefId: String
  ) : CheckoutEvent()

  class ClearSheet : CheckoutEvent()
  class HelpCenterSelected : CheckoutEvent()
  class ViewItemsForDelivery : CheckoutEvent()

  data class TrackingCardsReceived(
    val cards: ArrayList<ISTrackingCard>
  ) : CheckoutEvent()

  data class TapAndPayStateComputed(
    val tapAndPayState: VirtualCardData
  ) : CheckoutEvent()

  /**
   * Position defaults to 0 when the caller gives none.
   */
  data class TrackingCardScrolled(
    val position: Int = 0
  ) : CheckoutEvent()

  data class TrackingCardZoomed(
    val trackingCard: ISTrackingCard
  ) : CheckoutEvent()

  data class TrackingCardBarcodeIsLoaded(
    val card: ISTrackingCard
  ) : CheckoutEvent()
  data class TrackingCardBarcodeFailed(
    val card: ISTrackingCard
  ) : CheckoutEvent()

  /**
   * Carries both the card's position and its id.
   */
  data class TrackingCardConfirmed(
    val position: Int,
    val id: String
  ) : CheckoutEvent()

  data class ShowCanNotScanConfirmationSheet(
    val trackingCard: ISTrackingCard
  ) : CheckoutEvent()
}
