/*
 * Collects per-item picking state as screen and prompt callbacks arrive, then turns it into one
 * analytics event when the item's pick ends. Each callback reads the item's OrderItemTrackingData
 * from trackingDataMap (creating a default entry if absent), copies it with one more flag or
 * product list set, and stores the copy back under the same id. startItemPicking seeds an entry
 * with the work unit id. endItemPicking builds the unfound and preference-picker contexts, sends a
 * single "batch.picking.order_item" event and drops the entry. A current target of type Final
 * clears every entry.
 */
package com.instacart.shopper.picking

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ISOrderItemChange
import com.instacart.shopper.data.orderitem.ItemAttributePreferenceValue
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.OmegaTarget
import com.instacart.shopper.omega.action.OmegaAction
import io.reactivex.rxjava3.core.Completable
import java.util.concurrent.ConcurrentHashMap

// Tracking key for items added by the shopper, which have no shopper order item id yet.
private const val NEW_ITEM_ORDER_ITEM_ID = -1L

internal class OrderItemPickAnalyticsImpl(
    private val analyticsApi: AnalyticsApi
) : OrderItemPickAnalytics {

    /**
     * Keyed by shopper order item id, or by NEW_ITEM_ORDER_ITEM_ID for shopper-added items, so
     * only one shopper-added item can be tracked at a time. Entries are immutable copies, replaced
     * whole on every update.
     */
    private val trackingDataMap = ConcurrentHashMap<Long, OrderItemTrackingData>()

    @Synchronized
    override fun enterCustomerChoiceScreen(shopperOrderItemId: Long, productId: Long) {
        val trackingData = obtainTrackingData(shopperOrderItemId)
        // Appends rather than replaces, so entering with product 11 and then 12 yields [11, 12],
        // and a product shown twice is listed twice.
        trackingDataMap.put(shopperOrderItemId, trackingData.copy(
            customerBackUpChoiceProductIds = trackingData.customerBackUpChoiceProductIds + productId,
            isCustomerBackupChoiceShown = true
        ))
    }

    @Synchronized
    override fun enterRefundPreferredScreen(shopperOrderItemId: Long) {
        val trackingData = obtainTrackingData(shopperOrderItemId)
        trackingDataMap.put(shopperOrderItemId, trackingData.copy(isRefundPreferenceShown = true))
    }

    @Synchronized
    override fun enterReplacementListScreen(shopperOrderItemId: Long, productIds: List<Long>) {
        val trackingData = obtainTrackingData(shopperOrderItemId)
        // Replaces the previous list, and the shown flag follows the latest list: entering with []
        // after [5, 6] clears both.
        trackingDataMap.put(shopperOrderItemId, trackingData.copy(
            isRecommendedReplacementShown = productIds.isNotEmpty(),
            recommendedReplacementProductIds = productIds
        ))
    }

    @Synchronized
    override fun enterReplacementWarning(shopperOrderItemId: Long) {
        val trackingData = obtainTrackingData(shopperOrderItemId)
        trackingDataMap.put(shopperOrderItemId, trackingData.copy(
            isReplacementWarningShown = true
        ))
    }

    @Synchronized
    internal fun obtainTrackingData(shopperOrderItemId: Long): OrderItemTrackingData {
        // Stores a default entry when none exists, so screen callbacks that arrive before
        // startItemPicking still record their flags, but that entry keeps a null workUnitId.
        return trackingDataMap.computeIfAbsent(shopperOrderItemId) {
            val trackingData = OrderItemTrackingData()
            trackingData
        }
    }

    @Synchronized
    override fun onBohPromptShown(shopperOrderItemId: Long) {
        val trackingData = obtainTrackingData(shopperOrderItemId)
        trackingDataMap.put(shopperOrderItemId, trackingData.copy(
            isBohPromptShown = true,
        ))
    }

    @Synchronized
    override fun onRecentFoundPromptShown(shopperOrderItemId: Long) {
        val trackingData = obtainTrackingData(shopperOrderItemId)
        trackingDataMap.put(shopperOrderItemId, trackingData.copy(
            isRecentlyFoundPromptShown = true,
        ))
    }

    override fun onTargetChange(
        moveType: OmegaState.MoveType,
        next: OmegaTarget,
        cur: OmegaTarget,
        actions: List<OmegaAction>
    ): Completable {
        // defer runs the check at subscription time, so nothing is cleared unless the returned
        // Completable is subscribed.
        return Completable.defer {
            // Only the type of cur is read; next, moveType and actions do not affect the result.
            if (cur.type == OmegaState.Type.Final) {
                // This method is not @Synchronized, so the clear takes the same instance lock and
                // cannot run between another method's read and put.
                synchronized(this) {
                    trackingDataMap.clear()
                }
            }
            Completable.complete()
        }
    }

    @Synchronized
    override fun refundPreferenceIgnored(shopperOrderItemId: Long) {
        val trackingData = obtainTrackingData(shopperOrderItemId)
        trackingDataMap.put(shopperOrderItemId, trackingData.copy(
            isPreferenceIgnored= true
        ))
    }

    @Synchronized
    override fun endItemPicking(
        order: ISOrderItem,
        batchId: Long,
        isShopperAddedItem: Boolean,
        itemAttributePreferenceValues: List<ItemAttributePreferenceValue>
    ) {

        // Must match the key startItemPicking used, where a null order also maps to -1; the event
        // still reports order.id as shopper_order_item_id.
        val shopperOrderItemId = if (isShopperAddedItem) NEW_ITEM_ORDER_ITEM_ID else order.id
        // With no entry for this key (no start or screen callback, or state already cleared),
        // nothing is sent.
        val trackingData = trackingDataMap[shopperOrderItemId] ?: run {
            return
        }

        val unfoundContext = buildUnFoundContext(
            status = order.status,
            productId = order.substitute?.productId,
            orderItemChanges = order.orderItemChanges,
            replaceable = order.isReplaceable(),
            trackingData = trackingData
        )

        val preferencePickerContext = buildPreferencePickerContext(
            order = order,
            preferences = itemAttributePreferenceValues,
        )

        // Missing values, such as a null status or a null context, are kept as null properties.
        val data = mapOf(
            "status" to order.status?.value,
            "batch_id" to batchId,
            "order_delivery_id" to order.orderDeliveryId,
            "work_unit_id" to trackingData.workUnitId,
            "shopper_order_item_id" to order.id,
            "order_item_id" to order.orderItemId,
            "is_new_shopper_added_item" to isShopperAddedItem,
            "unfound_context" to unfoundContext,
            "preference_picker" to preferencePickerContext
        )
        // The entry is removed only after track returns, so a later pick of the same item starts
        // from fresh flags.
        analyticsApi.track(AnalyticsEvent(
            event = "batch.picking.order_item",
            action = "update",
            properties = data
        ))

        // clean it up
        trackingDataMap.remove(shopperOrderItemId)
    }

    /**
     * Returns null when the order has no preference picker flow. The requested value falls back to
     * "n/a" when the customer chose nothing, and each passed preference is mapped through
     * analyticsValue in list order.
     */
    private fun buildPreferencePickerContext(order: ISOrderItem, preferences: List<ItemAttributePreferenceValue>): Map<String, Any?>?{
        val preferencePickerFlow = order.preferencePickerFlow ?: return null

        val requestedPreference = preferencePickerFlow.customerSelectedPreference
        val requestedPreferenceAnalyticsValue = requestedPreference?.preferenceValue?.let { analyticsValue(it) } ?: "n/a"

        val fulfilledPreferences = preferences.map { analyticsValue(it) }

        return mapOf(
            "requested_preference" to requestedPreferenceAnalyticsValue,
            "fulfilled_preferences" to fulfilledPreferences,
        )
    }

    private fun buildUnFoundContext(
        status: ISOrderItem.OrderItemStatus?,
        productId: Long?,
        orderItemChanges: List<ISOrderItemChange>,
        replaceable: Boolean,
        trackingData: OrderItemTrackingData
    ): Map<String, Any?>? {
        // Found items get a null unfound_context; every other status, including null, builds the
        // full map.
        if (status == ISOrderItem.OrderItemStatus.FOUND) {
            return null
        }

        // Only the most recent change counts, and only if it was a customer request
        val latestRequest = orderItemChanges.lastOrNull()?.takeIf {
            // If the last change has any other request type, latestRequest is null even when an
            // earlier change was a customer request.
            it.request in listOf(
                ISOrderItemChange.Request.REFUND_REQUEST_BY_USER,
                ISOrderItemChange.Request.REPLACEMENT_REQUEST_BY_USER
            )
        }

        // Checks the substitute's product against what the shopper was shown; with no substitute,
        // both flags are false.
        val isSuggested = productId?.let { productId in trackingData.recommendedReplacementProductIds } ?: false
        val isSelection = productId?.let { productId in trackingData.customerBackUpChoiceProductIds } ?: false
        val isAfterWarning = trackingData.isReplacementWarningShown
        // Counts only when the refund preference was both shown and then ignored.
        val isAfterRefundPreference = trackingData.isRefundPreferenceShown && trackingData.isPreferenceIgnored

        val complianceStatus = if (status != null && latestRequest != null) {
            // A request is complied with when the item ended up in the matching status
            val compliantPairs = setOf(
                Pair(ISOrderItemChange.Request.REFUND_REQUEST_BY_USER, ISOrderItem.OrderItemStatus.TO_REFUND),
                Pair(ISOrderItemChange.Request.REPLACEMENT_REQUEST_BY_USER, ISOrderItem.OrderItemStatus.REPLACED)
            )
            when {
                // Example: a last change of REFUND_REQUEST_BY_USER with status TO_REFUND gives
                // COMPLIANT; the same request with status REPLACED is not in the pair set and
                // gives NON_COMPLIANT.
                latestRequest.request != null && Pair(latestRequest.request, status) in compliantPairs -> ComplianceStatus.COMPLIANT
                latestRequest.request != null && latestRequest.request in listOf(ISOrderItemChange.Request.REFUND_REQUEST_BY_USER,
                    ISOrderItemChange.Request.REPLACEMENT_REQUEST_BY_USER) -> ComplianceStatus.NON_COMPLIANT
                else -> ComplianceStatus.NOT_APPLICABLE
            }
        } else {
            // Without a status or a qualifying last change, there is nothing to compare against.
            ComplianceStatus.NOT_APPLICABLE
        }

        // Product id lists are sent as recorded, in arrival order.
        return mapOf(
            "substitute_product_id" to productId,
            "substitute_is_suggestion" to isSuggested,
            "substitute_is_selection" to isSelection,
            "substitute_after_warning_shown" to isAfterWarning,
            "substitute_after_refund_preference_shown" to isAfterRefundPreference,
            "update_in_compliance_with_user_request" to complianceStatus.trackingValue,
            "most_recent_user_change_request_type" to latestRequest?.request?.value,
            "most_recent_user_change_request_product_id" to latestRequest?.item?.productId,
            "replacement_suggestions_shown" to trackingData.isRecommendedReplacementShown,
            "replacement_suggestion_product_ids" to trackingData.recommendedReplacementProductIds,
            "replacement_selection_shown" to trackingData.isCustomerBackupChoiceShown,
            "replacement_selection_product_ids" to trackingData.customerBackUpChoiceProductIds,
            "recently_found_prompt_shown" to trackingData.isRecentlyFoundPromptShown,
            "boh_prompt_shown" to trackingData.isBohPromptShown,
            "replacements_allowed" to replaceable

        )
    }

    @Synchronized
    override fun startItemPicking(order: ISOrderItem?, workUnitId: Long?) {

        // A null order marks a shopper-added item and uses the shared -1 key.
        val shopperOrderItemId:Long= if (order != null) {
            order.id
        }else{
            NEW_ITEM_ORDER_ITEM_ID
        }
        // Only seeds a missing entry, so flags recorded before this call survive, and a second
        // call keeps the first workUnitId.
        if (trackingDataMap.get(shopperOrderItemId) == null) {
            val trackingData = OrderItemTrackingData(workUnitId = workUnitId)
            trackingDataMap.put(shopperOrderItemId, trackingData)
        }
    }
}
