/*
 * Calls GetScreenDetails for the batch and turns the response into
 * BagPreparationIntroScreenDetails, running every field check through one shared ValidationScope.
 * Text fields go through logIfNullOrBlank and then fall back to an empty string. Navigation,
 * action buttons and tote icons go through requireNotNull, whose result is used as non-null. Each
 * order becomes an OrderCard in either a pending or a completion state, and the orders list is
 * checked only after every card has been built.
 */
package com.instacart.shopper.picking.bag.preparation.intro

import com.instacart.shopper.bag.staging.core.BagStagingButton
import com.instacart.shopper.bag.staging.core.ToteBadgeIcon
import com.instacart.shopper.bag.staging.core.toBagStagingNavigation
import com.instacart.shopper.bag.staging.core.toOrderItems
import com.instacart.shopper.rpc.ValidationScope

import instacart.fulfillment.public_apis.omega.screens.bag_staging.prepare_bags_overview_screen_details.v1.GetScreenDetailsRequest
import instacart.fulfillment.public_apis.omega.screens.bag_staging.prepare_bags_overview_screen_details.v1.GetScreenDetailsResponse

/**
 * This is a suspend extension so BagPreparationIntroProtoImpl can call it inside rxSingle, and it
 * reads serviceApi and batchId from that receiver.
 */
internal suspend fun BagPreparationIntroProtoImpl.invokeScreenDetails(): BagPreparationIntroScreenDetails {
    val response: GetScreenDetailsResponse = serviceApi.GetScreenDetails(
        request = GetScreenDetailsRequest(batch_id = batchId.value),
    )

    val scope = ValidationScope(
        context = "bag_staging",
        rpcResponseClassName = GetScreenDetailsResponse::class.java.name,
    )

    val title = response.title
    scope.logIfNullOrBlank(title, "Screen title")

    // The subtitle is only logged, not defaulted to an empty string
    val subtitle = response.subtitle
    scope.logIfNullOrBlank(subtitle, "Screen subtitle")

    val orders = response.orders
        .map { order ->
            val customerName = order.formatted_customer_name
            scope.logIfNullOrBlank(customerName, "Customer name")

            OrderCard(
                customerName = customerName.orEmpty(),

                orderState = when {
                    // Pending is tested first, so an order that carries both pending_state and
                    // completion_state becomes Pending.
                    order.pending_state != null -> with(order.pending_state!!) {
                        val orderItems = order_items.toOrderItems()
                        scope.logIfEmpty("Order items", orderItems)

                        // A missing action_button leaves actionButton null, and that null still
                        // reaches requireNotNull at the pending-state check instead of being
                        // skipped.
                        val actionButton = action_button
                            ?.let { button ->
                                val text = button.text
                                scope.logIfNullOrBlank(text, "Action button text")
                                val navigation = scope.requireNotNull(button.navigation, "Action button navigation")
                                BagStagingButton(
                                    text = text.orEmpty(),
                                    navigation = navigation.toBagStagingNavigation(),
                                    isLoading = false,
                                )
                            }
                        val pendingActionButton = scope.requireNotNull(actionButton, "Pending state action button")

                        OrderState.Pending(
                            itemCount = total_item_count,
                            batchRank = batch_rank,
                            items = orderItems,
                            actionButton = pendingActionButton,
                            toteBadges = assigned_cart_positions.map { assignedCartPosition ->
                                val icon = assignedCartPosition.icon
                                // Each assigned cart position must have an icon, while its text is
                                // passed through with no check.
                                val toteIcon = scope.requireNotNull(icon, "Tote icon must be set")
                                ToteBadgeIcon(
                                    text = assignedCartPosition.text,

                                    icon = toteIcon,
                                )
                            },
                        )
                    }

                    order.completion_state != null -> with(order.completion_state!!) {
                        // toBagStagingNavigation runs only when completion_navigation is present;
                        // a missing one sends null to requireNotNull.
                        val navigation = scope.requireNotNull(completion_navigation?.toBagStagingNavigation(), "Completion navigation")
                        OrderState.Completion(
                            completionIcon = completion_icon,
                            navigation = navigation,
                        )
                    }

                    else -> {
                        // This branch is reached when both states are null. error() throws
                        // IllegalStateException, which aborts the whole fetch rather than dropping
                        // this one card.
                        error("OrderCard must have either pending_state or completion_state")
                    }
                },
            )
        }
    // This runs after the mapping, so a response with zero orders passes through map and then hits
    // this check. Card-level failures above fire before it.
    scope.requireNotEmpty("Orders", orders)

    // Unlike the pending action button, a null next_button is allowed and stays null in the
    // result; only a button that is present must carry navigation.
    val nextButton = response.next_button
        ?.let { button ->
            val text = button.text
            scope.logIfNullOrBlank(text, "Next button text")
            val navigation = scope.requireNotNull(button.navigation, "Next button navigation")
            BagStagingButton(
                text = text.orEmpty(),
                navigation = navigation.toBagStagingNavigation(),
                isLoading = false,
            )
        }

    // The title defaults to an empty string, while subtitle and nextButton keep their nullability.
    return BagPreparationIntroScreenDetails(
        title = title.orEmpty(),
        subtitle = subtitle,
        orders = orders,
        nextButton = nextButton,
    )
}
