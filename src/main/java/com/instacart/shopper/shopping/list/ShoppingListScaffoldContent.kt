/*
 * Builds a column for the shopping list screen with an optional timer followed by at most one
 * action button. The if/else-if chain picks the button in priority order: the bottom cancel-order
 * button from the picking items, then the UI state's picking button, then a continue button once
 * picking is done.
 */
package com.instacart.shopper.shopping.list

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.shopper.shopping.list.views.TimerView
import com.instacart.shopper.core.utils.android.R as UtilsR
import com.instacart.shopper.shopping.list.impl.R as ImplR

internal class ShoppingListScaffoldContent(
    private val viewState: ShoppingListState,
    private val eventConsumer: (ShoppingListEvent) -> Unit
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            val timerState = viewState.timerState
            val currentTime = viewState.trueTime
            // The timer is drawn only when both the timer state and the trueTime reading are
            // non-null. If either is null, the timer is skipped.
            if (timerState != null && currentTime != null) {
                TimerView(timerState, currentTime)
            }

            val pickingItems = viewState.pickingItems

            // The `!!` on the next line depends on this non-null check.
            if (pickingItems.getBottomCancelOrderBtn() != null) {
                val bottomCancelOrderBtn = pickingItems.getBottomCancelOrderBtn()!!
                // When noCustomerInteractions is true, the button reads Next and is Primary.
                // Otherwise it asks to cancel the customer's order and is Detrimental.
                val showNextButton = viewState.noCustomerInteractions
                val header: TextSpec = if (showNextButton) {
                    ResourceText(UtilsR.string.next)
                } else {
                    // The customer's first name fills the format argument. When the name is null,
                    // the is_customer resource text is used instead.
                    ResourceTextWithFormatArgs(
                        ImplR.string.cancelOrder_cancelCustomersOrder,
                        listOf(
                            pickingItems.getBottomCancelOrderBtn()?.customerFirstName?.toTextSpec()
                                ?: ResourceText(R.string.is_customer)
                        )
                    )
                }

                CancelButton(
                    button = bottomCancelOrderBtn,
                    spec = header,
                    type = if (showNextButton) {
                        ButtonType.Primary
                    } else {
                        ButtonType.Detrimental
                    },
                    eventConsumer = eventConsumer
                )
            } else if (viewState.uiState.pickingButton != null) {
                // This is reached only when there is no bottom cancel button, and a non-null
                // picking button takes priority over the continue button.
                PickingDoneButton(
                    footer = viewState.uiState.pickingButton
                )
            } else if (viewState.isPickingDone) {
                // This applies only when neither earlier button exists and picking is done. It
                // receives the backend and no-connection flags and whether any item is unsynced.
                ContinueButton(
                    footerButtonTextResId = viewState.footerButtonTextResId,
                    isBackendIssueMessageVisible = viewState.isBackendIssueMessageVisible,
                    isNoConnectionMessageVisible = viewState.isNoConnectionMessageVisible,
                    eventConsumer = eventConsumer,
                    hasUnsyncedItem = viewState.hasUnsyncedItem()
                )
            }
        }
    }
}
