/*
 * Holds the shopping-list screen state as an immutable data class and derives display values from
 * it. The defaults describe the state before anything loads. The computed properties work out the
 * footer label, the batch timer, whether more than one delivery is in progress and whether picking
 * is complete. They are recalculated from the stored fields on each read. The nested Footer types
 * describe the bottom area: either a plain button or a countdown with an optional extra button.
 */
package com.instacart.shopper.shopping.list

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.shopper.api.util.ISTrueTime
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.ids.compose.toast.ToastEffectSpec
import com.instacart.shopper.ids.shopper.button.CountdownButtonSpec
import com.instacart.shopper.picking.utils.orderDeliveries
import com.instacart.shopper.shopping.list.impl.R
import com.instacart.shopper.shopping.list.views.TimerView
import java.util.Date

data class ShoppingListState(
    val isLoading: Boolean = true,
    val replacementTimer: ReplacementTimerState = ReplacementTimerState(),
    val batch: ISBatch? = null,
    val pickingItems: PickingListItems = PickingListItems(),
    val currentPickingDeliveryIds: List<Long>? = null,
    val selectedTab: PickingListState = PickingListState.TODO,
    val deliveryFilters: List<DeliveryFilter>? = null,
    val selectedDeliveryFilter: DeliveryFilter = DeliveryFilter.AllOrdersFilter,
    val isNoConnectionMessageVisible: Boolean = false,
    val isBackendIssueMessageVisible: Boolean = false,
    val isBypassHeaderDismissed: Boolean = false,
    val noCustomerInteractions: Boolean = false,
    val shoppingListDeliveries: List<ShoppingListDelivery> = emptyList(),
    val timerStartedAt: Date? = null,
    val pickingStartedAt: Date? = null,
    val shoppingListAnalyticsProperties: ShoppingListAnalyticsProperties? = null,
    val trueTime: ISTrueTime? = null,
    val throwable: Throwable? = null,
    val modalSheetDelegate: SheetDelegate? = null,
    val toastEffectSpec: ToastEffectSpec? = null,
    val isFooterLoading: Boolean = false,
    val uiState: UiState = UiState(),
) {

    /**
     * Branches are tried in order and the first match wins, so a visible replacement timer
     * overrides every item count. For example, if all picking is done but noCustomerInteractions
     * is false and all pending items are done, the label is button_checkout_order.
     */
    val footerButtonTextResId: Int
        get() = when {
            replacementTimer.shouldShow -> R.string.text_continue_to_checkout
            pickingItems.itemCount.isAllPickingDone && noCustomerInteractions -> R.string.text_continue_to_checkout
            pickingItems.itemCount.isAllPendingDone -> R.string.button_checkout_order
            else -> R.string.button_review_changes
        }

    /**
     * Null when there is no batch, or when the V3 replacement timer is on and has an end time. A
     * timerStartedAt stored in this state takes precedence over the batch's own value.
     */
    val timerState: TimerView.TimerViewState?
        get() = batch
            ?.takeIf { !replacementTimer.isV3Enabled || replacementTimer.endAt == null }
            ?.let { startedBatch ->
                TimerView.TimerViewState(
                    timerStartedAt ?: startedBatch.timerStartedAt,
                    startedBatch.goalTime
                )
            }

    /**
     * Only the PENDING and DONE tabs are counted, and a missing tab counts as zero. For example, 0
     * pending and 2 done unsynced items gives true.
     */
    fun hasUnsyncedItem(): Boolean {
        val pending = pickingItems.items[PickingListState.PENDING]?.pendingServerSynch ?: 0
        val done = pickingItems.items[PickingListState.DONE]?.pendingServerSynch ?: 0
        return pending + done > 0
    }

    /**
     * Null delivery ids count as an empty list, so zero or one delivery is not multi-batch.
     */
    val isMultiBatch: Boolean
        get() = currentPickingDeliveryIds.orEmpty().size > 1

    // Picking is not done while a cancellable delivery still has only to-refund items.
    val isPickingDone: Boolean
        get() = pickingItems.itemCount.isAllPickingDone &&
            batch
                ?.orderDeliveries(currentPickingDeliveryIds)
                .orEmpty()
                .none { delivery ->
                    delivery.cancelDeliveryOptions != null &&
                        delivery.orderItems.isNotEmpty() &&
                        delivery.orderItems.all { item -> item.status == ISOrderItem.OrderItemStatus.TO_REFUND }
                }

    data class UiState(
        val pickingButton: Footer? = null
    )

    /**
     * Timer carries the countdown spec and an optional secondary button with its text and click
     * handler; null leaves that button out.
     */
    sealed class Footer {
        data class Button(
            val spec: ButtonSpec
        ) : Footer()

        data class Timer(
            val spec: CountdownButtonSpec,
            val whyIHaveToWaitBtn: WhyIHaveToWaitBtn?
        ) : Footer()

        data class WhyIHaveToWaitBtn(
            val text: ResourceText,
            val onClick: () -> Unit
        )
    }
}
