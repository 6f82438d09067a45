/*
 * Declares the closed set of events the active-delivery MVI flow can receive, each a subtype of
 * MviEvent. Because Event is sealed, a when over it can be checked for exhaustiveness, so adding a
 * subtype forces every such when to handle it. Payload-free events are plain classes, so two
 * instances are never equal, whereas the data classes and the data object compare by their
 * contents.
 */
package com.instacart.shopper.delivering.activedelivery

import com.instacart.shopper.analytics.structured.StructuredEventDeliveryAddressPhotoClicked
import com.instacart.shopper.data.delivery.DeliveryInstructStep
import com.instacart.shopper.data.delivery.OrderDeliveryIdentification
import com.instacart.shopper.delivering.state.rpc.notdelivered.NotDeliveredReason
import com.instacart.shopper.delivery.CallerType
import com.instacart.shopper.delivery.translation.TranslatedTextSpec
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.navigation.Route

sealed class Event : MviEvent() {
    /**
     * Omitting restoreType yields RestoreType.FRESH, yet as a plain class two ScreenLoad instances
     * with the same value are still unequal.
     */
    class ScreenLoad(
        val restoreType: RestoreType = RestoreType.FRESH
    ) : Event()

    class PollCertifiedDeliveryStatus : Event()

    class SignatureClicked : Event()

    class StartWaitingForSignatureTimer : Event()

    class TransitionToDelivered : Event()

    class RemoveAlert : Event()

    /**
     * A single shared instance, so every InitiateReturns emission is the same object.
     */
    data object InitiateReturns : Event()

    class DeliveryMapClick : Event()

    /**
     * Both ids may be null while imageUrl and source are required; equality and hashing cover all
     * four fields.
     */
    data class AddressLocationImageClicked(
        val addressId: Long?,
        val customerId: Long?,
        val imageUrl: String,
        val source: StructuredEventDeliveryAddressPhotoClicked.Source,
    ) : Event()

    class GeoSheetNavigationClick : Event()

    class GeoSheetExit : Event()

    data class InstructionsTranslationClick(
        val spec: TranslatedTextSpec,
        val originalText: String,
    ) : Event()

    class MiaClick : Event()

    data class UndeliverableReasonSelected(
        val reason: NotDeliveredReason
    ) : Event()

    class UndeliverableClicked : Event()

    class AddressCopied : Event()

    data class ContactRecipient(
        val contactType: ActiveDeliveryState.ContactType,
        val callerType: CallerType
    ) : Event()

    class ViewItemsClick : Event()

    class GiftItemClick : Event()

    class CallCustomerClick : Event()

    class MessageCustomerClick : Event()

    /**
     * Pairs a raw Int result code with identification data that may be null.
     */
    class AgeVerificationDone(val resultCode: Int, val idData: OrderDeliveryIdentification?) : Event()

    /**
     * isRetrying defaults to false, so AgeCheckClick() equals AgeCheckClick(false).
     */
    data class AgeCheckClick(val isRetrying: Boolean = false) : Event()

    class ConfirmArrivalClicked : Event()

    data class PhotoLaunchResult(val resultCode: Int) : Event()

    class AttestationConfirmed : Event()

    class NoSignatureClicked : Event()

    data class InstructStepNext(val instructStep: DeliveryInstructStep, val index: Int) : Event()

    data class LeaveAtDoorClick(val customerNameWithLastInitial: String) : Event()

    class MissingLocationClicked : Event()

    data class Navigate(val route: Route) : Event()

    /**
     * With no argument, sheetDelegate is null.
     */
    data class ModalSheetDelegate(val sheetDelegate: SheetDelegate? = null) : Event()

    class ConfirmHandoffCodeClicked : Event()

    class ScanPackagesClick : Event()

    class ScanPackagesDone(val resultCode: Int) : Event()

    class MoveItemConfirm(val resultCode: Int) : Event()

    class MoveItemSheetButtonClicked : Event()

    class ReviewMoveItem : Event()
}
