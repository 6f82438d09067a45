/*
 * Defines the closed set of user and lifecycle events the batch list sheet can receive, from sheet
 * expansion and pull-to-refresh to card clicks, swipes, declines and banner actions. Events
 * without fields are plain classes or a single object, and events that carry data are data
 * classes, so a `when` over the sealed hierarchy has to cover every case. The base class bases
 * equality on the runtime class, which decides equality for the plain classes. ActionButtonClick
 * carries a BatchListSheetEffect alongside its tracking type.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import com.instacart.design.sheet.information.InformationSheet
import com.instacart.shopper.batch.acceptance.analytics.EnableActionTrackingType
import com.instacart.shopper.batch.common.BatchId
import com.instacart.shopper.batch.common.VirtualBatchId
import com.instacart.shopper.batch.evaluation.batch_list_map.analytics.SheetStateType
import com.instacart.shopper.navigation.Route

sealed class BatchListSheetEvent {
    /**
     * Two events are equal when they share a runtime class, so separate ExpandSheetEvent instances
     * compare equal. Data subclasses still generate their own field-based equals, because this
     * override is not final.
     */
    override fun equals(other: Any?): Boolean = this::class.java == other?.let { it::class.java }

    /**
     * Hashes the class name to match equals, so any two events that are equal by class share a
     * hash.
     */
    override fun hashCode(): Int = this::class.java.name.hashCode()

    object EyebrowClickEvent : BatchListSheetEvent()

    class OnScreenResumeEvent: BatchListSheetEvent()

    class ExpandSheetEvent: BatchListSheetEvent()

    class CollapseSheetEvent: BatchListSheetEvent()

    class RefreshBatchesEvent: BatchListSheetEvent()

    data class LoadBatchListEvent(val trackingEventName: String): BatchListSheetEvent()

    data class ToggleCollapsibleSectionEvent(val type: String): BatchListSheetEvent()

    data class BannerActionClickEvent(val bannerType: String?, val deeplink: String): BatchListSheetEvent()

    data class PullToRefreshEvent(val sheetState: SheetStateType): BatchListSheetEvent()

    data class BatchCardClickEvent(
        val virtualBatchId: VirtualBatchId,
        val batchId: BatchId,
        val uuid: String,
        val metadata: String,
        val requiresPhysicalCard: Boolean): BatchListSheetEvent()

    data class ActionButtonClick(val trackingActionType: EnableActionTrackingType, val clickEffect: BatchListSheetEffect): BatchListSheetEvent()

    class GoOfflineEvent: BatchListSheetEvent()

    class SheetTitleIconClickEvent: BatchListSheetEvent()

    /**
     * ignoreWhenBatchAvailable defaults to true. Data-class equality compares the optional
     * callback by reference, so two events holding different lambdas are unequal.
     */
    data class ReduceSheetHeightToTopViewEvent(
        val ignoreWhenBatchAvailable: Boolean = true,
        val onSheetReduced: (() -> Unit)?): BatchListSheetEvent()

    data class DeclineBatchCardEvent(val batchId: BatchId, val routing: DeclineRouting): BatchListSheetEvent() {
        enum class DeclineRouting {
            DeclineNotAllowed,
            DeclineTimeNotReached,
            DeclineAllowed,
        }
    }

    data class HideBatchCardEvent(val virtualBatchId: VirtualBatchId, val uuid: String): BatchListSheetEvent()

    data class NavigateToRouteEvent(val route: Route) : BatchListSheetEvent()

    class CtaButtonClickEvent: BatchListSheetEvent()

    class GoOfflineSlideStartEvent: BatchListSheetEvent()

    class GoOfflineSlideCancelEvent: BatchListSheetEvent()

    data class ShowInformationSheetEvent(val sheet: InformationSheet): BatchListSheetEvent()

    /**
     * Groups the swipe start and end events so a handler can match both in one branch.
     */
    sealed class SwipeBatchListCardEvent: BatchListSheetEvent() {
        class StartedSwipeEvent: SwipeBatchListCardEvent()
        class EndedSwipeEvent: SwipeBatchListCardEvent()
    }

    data class ResurfacedHiddenBatchOrientationCompletedEvent(val virtualBatchId: VirtualBatchId): BatchListSheetEvent()

    data class HiddenBatchSwipeTutorialCompletedEvent(val virtualBatchId: VirtualBatchId): BatchListSheetEvent()

    data class BatchPushEvent(val pushedBatchUuid: String): BatchListSheetEvent()

    data class UpdateViewOnMapButtonVisibilityEvent(val visible: Boolean): BatchListSheetEvent()

    data class LfwDashboardVisibilityChangeEvent(val isVisible: Boolean): BatchListSheetEvent()
}
