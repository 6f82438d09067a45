/*
 * Declares every result value the shopping-list MVI flow can emit, as one sealed hierarchy under
 * MviResult. Payload-free signals such as dismissals, education prompts and the next-step click
 * are singleton objects. Results that carry data, such as picking items, RPC state, filters,
 * toasts, sheets and errors, are data classes, so two results with equal fields compare equal. Two
 * classes define their own equality, hash and string form.
 */
package com.instacart.shopper.shopping.list

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.delivery.translation.TranslatedTextSpec
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.ids.compose.toast.ToastEffectSpec
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.notification.FailedToSyncReason
import com.instacart.shopper.omega.state.OmegaStatePicking
import com.instacart.shopper.shopping.list.views.BatchEarningsUpdateViewState
import java.util.Date

/**
 * Sealed, so every subtype lives here and a `when` over a result can cover all cases without an
 * else branch.
 */
sealed class ShoppingListResult : MviResult() {

    data class EffectResult(val effect: ShoppingListEffect) : ShoppingListResult()
    object ClickNextStepResult : ShoppingListResult()
    /**
     * Both counts default to zero, so a bare OrderItemSynchUpdate() means nothing is pending in
     * either review state.
     */
    data class OrderItemSynchUpdate(
        val pendingServerSynchInReviewOrderItems: Int = 0,
        val pendingServerSynchDoneReviewOrderItems: Int = 0
    ) : ShoppingListResult()

    /**
     * pickingMeta is nullable, so the item list can arrive without picking metadata.
     */
    data class OrderItemsResult(
        val pickingItems: PickingListItems,
        val pickingMeta: OmegaStatePicking.MetaPicking?
    ) : ShoppingListResult()

    object OrderItemsRpcLoaded : ShoppingListResult()

    data class AddItemResult(val currentPickingDeliveries: List<ISOrderDelivery>) :
        ShoppingListResult()

    data class EarningsUpdateResult(
        val earnings: BatchEarningsUpdateViewState,
    ) : ShoppingListResult()

    /**
     * A data class builds equals, hashCode and toString only from constructor parameters, so these
     * overrides are what bring the body property shouldShowReplacementTimer into them; a null end
     * time is allowed.
     */
    data class UpdateReplacementTimer(val replacementTimerEndAt: Long?) : ShoppingListResult(){
        // Always shown; takes part in equality, hashing and the string form
        val shouldShowReplacementTimer: Boolean = true

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UpdateReplacementTimer) return false
            return replacementTimerEndAt == other.replacementTimerEndAt &&
                shouldShowReplacementTimer == other.shouldShowReplacementTimer
        }

        override fun hashCode(): Int {
            // The end time's hash is scaled by 31 and then the flag's hash is added, e.g. endAt 10
            // gives 10*31 + true.hashCode() (1231) = 1541, and null gives 0 + 1231 = 1231.
            val result = (replacementTimerEndAt?.hashCode() ?: 0) * 31
            return shouldShowReplacementTimer.hashCode() + result
        }

        override fun toString() =
            "UpdateReplacementTimer(replacementTimerEndAt=$replacementTimerEndAt, shouldShowReplacementTimer=$shouldShowReplacementTimer)"
    }

    object EmptyResult : ShoppingListResult()
    object DismissError : ShoppingListResult()
    object DismissBypassHeader : ShoppingListResult()
    object ShowBatchOnlyEducation : ShoppingListResult()
    object ShowBagTemperatureSortingOrientationResult : ShoppingListResult()

    data class TabSelectedResult(val selectedTab: PickingListState) : ShoppingListResult()

    data class SelectFilterUpdateResult(val selectedDeliveryFilter: DeliveryFilter) :
        ShoppingListResult()

    /**
     * Both start dates and the analytics properties are nullable, while the replacement-timer
     * variant is always present.
     */
    data class StateRpcUpdate(
        val currentOrderDeliveries: List<Long>,
        val shoppingListDeliveries: List<ShoppingListDelivery>,
        val timerStartedAt: Date?,
        val pickingStartedAt: Date?,
        val shoppingListAnalyticsProperties: ShoppingListAnalyticsProperties?,
        val replacementTimerVariant: ReplacementTimerVariant
    ) : ShoppingListResult()

    data class BatchUpdate(val batch: ISBatch) : ShoppingListResult()
    data class Toast(val toastEffectSpec: ToastEffectSpec?) : ShoppingListResult()

    data class BottomButton(val pickingDoneBtn: ShoppingListState.Footer?) : ShoppingListResult()

    data class Error(val cause: Throwable) : ShoppingListResult()

    data class DeliveryFiltersInit(val deliveryFilters: ArrayList<DeliveryFilter>?) :
        ShoppingListResult()

    data class TranslationTextClicked(val spec: TranslatedTextSpec) : ShoppingListResult()

    /**
     * Has no fields, so any two instances of exactly this class compare equal and share one fixed
     * hash.
     */
    class ConnectivityChangeResult : ShoppingListResult() {

        override fun toString() = "ConnectivityChangeResult(isConnected=false, isCommandoEnabled=false)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ConnectivityChangeResult

            return true
        }

        override fun hashCode(): Int {
            // false.hashCode() is 1237, so the result is 31*1237 + 1237 = 39584 for every
            // instance.
            var result = false.hashCode()
            result = 31 * result + false.hashCode()
            return result
        }
    }

    data class ModalSheet(val modalSheet: SheetDelegate?) :
        ShoppingListResult()

    data class SyncOrderNotificationResult(val failedReason: FailedToSyncReason?) :
        ShoppingListResult()

    /**
     * The name is required, while the instructions text may be null.
     */
    data class MaybeShowPickingInstructionsSheetResult(
        val name: String,
        val instructions: String?
    ) : ShoppingListResult()

    data class UpdateFooterLoading(val isFooterLoading: Boolean) : ShoppingListResult()

}
