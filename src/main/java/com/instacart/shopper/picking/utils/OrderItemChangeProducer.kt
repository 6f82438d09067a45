/*
 * Turns one order item change into an event for the picking screen, or into null when that change
 * should not be shown. process first drops changes made while offline, except found-type ones, and
 * refunds of prescription items. It then builds the body text from the action's string resource,
 * sometimes adding a customer-notified sentence. The batch rank picks the badges, the badge color
 * and the label. The action alone picks the toast icon, a separate icon resource with its color
 * filter, and the flags passed to the event.
 */
package com.instacart.shopper.picking.utils

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.res.ResourcesCompat
import com.instabug.library.session.SessionBatcher
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.icon.Icon
import com.instacart.shopper.api.util.ISColorFilterCache
import com.instacart.shopper.data.BadgeType
import com.instacart.shopper.data.orderitem.getSafeDisplayName
import com.instacart.shopper.ext.isNotBlankNorNull
import com.instacart.shopper.ids.compose.identifierIconsId
import com.instacart.shopper.network.OfflineModeImpl
import com.instacart.shopper.system_notices.SystemMessage

/**
 * The only state is the lazily read resources, so each call to process builds a new event from its
 * input alone.
 */
internal class OrderItemChangeProducer(
    private val context: ContextThemeWrapper,
    private val offlineApi: OfflineModeImpl,
    private val badgeUtils: BadgeUtilsImpl,
    private val colorFilterCache: ISColorFilterCache,
) : SystemMessage.Producer {

    /**
     * Resolved on the first process call and reused by every later call.
     */
    private val res by lazy {
        context.resources
    }

    override fun process(data: OrderItemChangeData): OrderItemChangeEvent? {
        val action = data.action
        // Only FOUND, REQUEST_FULFILLED and FOUND_FROM_SOURCED_IMAGES are ungrouped, so while
        // offline they are the only actions that can still produce an event.
        val isGrouped = action != OrderItemAction.FOUND
                && action != OrderItemAction.REQUEST_FULFILLED
                && action != OrderItemAction.FOUND_FROM_SOURCED_IMAGES

        // No event for non-found changes while offline, nor for refunds of prescription items.
        if (offlineApi.isOffline && isGrouped
            || data.orderItem?.isRxItem == true && action == OrderItemAction.REFUNDED
        ) {
            return null
        }

        // Non-null only for actions that SessionBatcher reports as multi-batch, so actionName
        // below depends on that check too.
        val multiBatchAction: OrderItemAction? =
            if (SessionBatcher.isMultiBatchAction(action)) action else null
        // Rank is used as 1-based. If the label table held three entries, rank 5 gives index 4,
        // clamped to 2, and rank 0 gives index -1, clamped to 0.
        val batchRank = data.batchRank
        // Stays null unless the action passes isMultiBatchAction and has a description resource.
        // The label is looked up by (batchRank - 1) clamped to the label range.
        val actionName: String? = multiBatchAction?.textDescriptionRes?.let { textRes ->
            res.getString(textRes, BadgeUtils.BADGE_LABELS_FOR_DELIVERY_RANK[(batchRank - 1).coerceIn(0, BadgeUtils.BADGE_LABELS_FOR_DELIVERY_RANK.size - 1)])
        }
        // Notification copy is added only when it isn't suppressed and the customer has
        // notifications on. Found actions, the partial refund and replacement actions, and
        // REPLACED_MULTI_BATCH never get it.
        val doNotify = !data.suppressCustomerNotificationCopy
                && data.customerHasNotificationsEnabled
                && action !in setOf(
            OrderItemAction.FOUND,
            OrderItemAction.FOUND_MULTI_BATCH,
            OrderItemAction.FOUND_FROM_SOURCED_IMAGES,
        ) && action !in setOf(
            OrderItemAction.PARTIAL_ORDER_REFUND,
            OrderItemAction.CHILD_PARTIAL_REPLACEMENT_AMOUNT_UPDATE,
            OrderItemAction.CHILD_PARTIAL_REPLACEMENT_AMOUNT_UPDATE_MULTI_BATCH,
            OrderItemAction.PARENT_PARTIAL_REPLACEMENT_AMOUNT_UPDATE,
            OrderItemAction.PARENT_PARTIAL_REPLACEMENT_AMOUNT_UPDATE_MULTI_BATCH,
            OrderItemAction.INITIAL_PARTIAL_REPLACED,
            OrderItemAction.INITIAL_PARTIAL_REPLACED_MULTI_BATCH,
        ) && action != OrderItemAction.FOUND_FROM_SOURCED_IMAGES
                && action != OrderItemAction.REPLACED_MULTI_BATCH
        // Multi-batch strings take the first name as a format argument, while the other strings
        // are read without arguments.
        val actionWithName = if (SessionBatcher.isMultiBatchAction(action)) {
            res.getString(action.textResource, data.userFirstName)
        } else {
            res.getString(action.textResource)
        }
        // A name that is null or blank falls back to the sentence that has no name in it.
        val notification = if (data.userFirstName.isNotBlankNorNull()) {
            res.getString(R.string.is_orderChangeNotification_customerFirstNameNotified, data.userFirstName)
        } else {
            res.getString(R.string.is_orderChangeNotification_customerNotified)
        }
        
        // With action text A and notification text N, the body is "A N" when doNotify holds, else
        // just "A".
        val body = buildString {
            append(actionWithName)
            if (doNotify) { append(" $notification") }
        }

        // The small badge reaches the event only for multi-batch actions, while the medium badge
        // is always passed.
        val badge = badgeUtils.getBadgeDrawable(context, batchRank, BadgeType.Small)
        val multiBatchBadge = if (SessionBatcher.isMultiBatchAction(action)) badge else null
        val mediumBadge = badgeUtils.getBadgeDrawable(context, batchRank, BadgeType.Medium)
        val toast = OrderItemChangeEvent.PickingToast(
            title = body.toTextSpec(),
            subtitle = data.pickedItem?.getSafeDisplayName()?.toTextSpec(),
            icon = when {
                // This is checked first, so any multi-batch action shows the rank's identifier
                // icon, even one that also appears in the list below.
                SessionBatcher.isMultiBatchAction(action) -> batchRank.identifierIconsId()
                else -> when (action) {
                    OrderItemAction.FOUND,
                    OrderItemAction.FOUND_FROM_SOURCED_IMAGES,
                    OrderItemAction.PARENT_PARTIAL_REPLACEMENT_AMOUNT_UPDATE,
                    OrderItemAction.CHILD_PARTIAL_REPLACEMENT_AMOUNT_UPDATE,
                    OrderItemAction.INITIAL_PARTIAL_REPLACED -> Icons.Confirm

                    OrderItemAction.REFUNDED,
                    OrderItemAction.PARTIAL_ORDER_REFUND -> Icons.Refund

                    OrderItemAction.REPLACED,
                    OrderItemAction.REPLACED_MULTI_BATCH -> Icons.Replace

                    OrderItemAction.TO_BE_SHOPPED_LATER -> Icons.Time

                    else -> null
                }
            },
        )

        // Arguments are positional and must keep this order. The badge color uses the same clamped
        // index as the label. The flag after orderItem is true for multi-batch actions and for the
        // partial refund and replacement set.
        return OrderItemChangeEvent(
            body,
            actionName,
            res.getString(com.instacart.shopper.core.utils.android.R.string.text_close),
            mediumBadge,
            ResourcesCompat.getColor(
                res,
                BadgeUtils.BADGE_COLORS[(batchRank - 1).coerceIn(0, BadgeUtils.BADGE_LABELS_FOR_DELIVERY_RANK.size - 1)],
                null,
            ),
            when (action) {
                // This mapping covers fewer actions than the toast icon. Partial replacement
                // actions get Confirm in the toast but null here.
                OrderItemAction.FOUND -> Icon.CONFIRM.resId
                OrderItemAction.REFUNDED -> Icon.REFUND.resId
                OrderItemAction.REPLACED,
                OrderItemAction.REPLACED_MULTI_BATCH -> Icon.REPLACE.resId
                OrderItemAction.TO_BE_SHOPPED_LATER -> Icon.TIME.resId
                OrderItemAction.FOUND_FROM_SOURCED_IMAGES -> Icon.CONFIRM.resId
                else -> null
            },
            when (action) {
                // Each action that gets an icon above gets a color here, turned into a cached
                // color filter. Actions with no color get a null filter.
                OrderItemAction.FOUND -> com.instacart.design.R.color.ds_system_grayscale_00
                OrderItemAction.REFUNDED -> com.instacart.design.R.color.ds_system_grayscale_00
                OrderItemAction.REPLACED,
                OrderItemAction.REPLACED_MULTI_BATCH -> com.instacart.design.R.color.ds_carrot_50
                OrderItemAction.TO_BE_SHOPPED_LATER -> com.instacart.design.R.color.ds_brand_loyalty_dark
                OrderItemAction.FOUND_FROM_SOURCED_IMAGES -> com.instacart.design.R.color.ds_system_grayscale_00
                else -> null
            }?.run(colorFilterCache::getCachedColorFilter),
            false,
            data.orderItem,
            SessionBatcher.isMultiBatchAction(action) || action in setOf(
                OrderItemAction.PARTIAL_ORDER_REFUND,
                OrderItemAction.CHILD_PARTIAL_REPLACEMENT_AMOUNT_UPDATE,
                OrderItemAction.CHILD_PARTIAL_REPLACEMENT_AMOUNT_UPDATE_MULTI_BATCH,
                OrderItemAction.PARENT_PARTIAL_REPLACEMENT_AMOUNT_UPDATE,
                OrderItemAction.PARENT_PARTIAL_REPLACEMENT_AMOUNT_UPDATE_MULTI_BATCH,
                OrderItemAction.INITIAL_PARTIAL_REPLACED,
                OrderItemAction.INITIAL_PARTIAL_REPLACED_MULTI_BATCH,
            ),
            data.action,
            data.pickedItem,
            multiBatchBadge,
            emptyList<Any?>(),
            toast,
        )
    }
}
