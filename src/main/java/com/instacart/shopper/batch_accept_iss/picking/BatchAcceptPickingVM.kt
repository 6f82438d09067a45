/*
 * Supplies the picking-specific parts of the batch acceptance view model: its route class, the
 * partner pick sign-in check, the load results and the state reducer. Most constructor arguments
 * go straight to BatchAcceptISSVM along with an empty Picking state. Only the partner pick
 * roulette, the roulette API and the picking roulette are kept as properties here.
 * screenLoadResult turns a batch into a single ScreenLoadPicking result, and updateStateWithResult
 * folds that and the other results into the Picking state.
 */
package com.instacart.shopper.batch_accept_iss.picking

import android.content.res.Resources
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.dashboard.ISDashboardRepoApi
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.batch.accept.iss.impl.R
import com.instacart.shopper.batch_accept_iss.BatchAcceptISSResult
import com.instacart.shopper.batch_accept_iss.BatchAcceptISSRow
import com.instacart.shopper.batch_accept_iss.BatchAcceptISSState
import com.instacart.shopper.batch_accept_iss.BatchAcceptISSVM
import com.instacart.shopper.batch_accept_iss.OrderSplit
import com.instacart.shopper.batch_accept_iss.PartnerPickRouteFunction
import com.instacart.shopper.client.monitoring.ClientMonitoringApi
import com.instacart.shopper.client.monitoring.ClientMonitoringRouletteImpl
import com.instacart.shopper.common.TrueTimeIFace
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.driver.DriverProvider
import com.instacart.shopper.data.util.MediaPlayerApi
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.omega.OmegaEngine
import com.instacart.shopper.omega.OmegaTargetRouteResolver
import com.instacart.shopper.partner_pick.PartnerPickRouletteImpl
import com.instacart.shopper.partner_pick.hasPartnerPickSignIn
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.orderitem.OrderItemsRouletteImpl
import com.instacart.shopper.roulette.RouletteApi
import com.instacart.shopper.state.WorkflowStateActivityController
import com.telvaren.jobs.BaseJob
import com.telvaren.jobs.JobQueue
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import javax.inject.Named

/**
 * The picking batch's acceptance screen: the warehouse, one row per delivery and the accept
 * countdown. Partner pick batches go to the partner pick sign-in or route once loaded.
 */
class BatchAcceptPickingVM constructor(
    @Named("batch_id") batchId: Long,
    res: Resources,
    batchRepo: ISBatchRepoApi,
    orderItemsRepo: ISOrderItemsRepoApi,
    factory: WorkflowStateActivityController.Factory,
    queue: JobQueue<BaseJob>,
    val partnerPickRoulette: PartnerPickRouletteImpl,
    trueTime: TrueTimeIFace,
    mediaPlayer: MediaPlayerApi,
    dashboardRepo: ISDashboardRepoApi,
    analyticsApi: AnalyticsApi,
    clientMonitoringApi: ClientMonitoringApi,
    clientMonitoringRoulette: ClientMonitoringRouletteImpl,
    driverRepo: ISDriverRepoApi,
    driverProvider: DriverProvider,
    omegaEngine: OmegaEngine,
    omegaResolver: OmegaTargetRouteResolver,
    val rouletteApi: RouletteApi,
    val batchAcceptPickingRoulette: BatchAcceptPickingRouletteImpl,
    orderItemsRoulette: OrderItemsRouletteImpl
) : BatchAcceptISSVM<BatchAcceptISSState.Picking>(
    batchId,
    res,
    batchRepo,
    orderItemsRepo,
    factory,
    queue,
    trueTime,
    mediaPlayer,
    dashboardRepo,
    analyticsApi,
    clientMonitoringApi,
    clientMonitoringRoulette,
    driverRepo,
    driverProvider,
    omegaEngine,
    omegaResolver,
    orderItemsRoulette,
    BatchAcceptISSState.Picking()
) {
    override fun currentRouteClass(): Class<out Route> = Route.Batch.AcceptISS::class.java

    /**
     * The call inside resolves to the imported three-argument top-level function, not to this
     * one-argument override, so it does not recurse. It passes in this view model's partner pick
     * roulette and roulette API.
     */
    override fun hasPartnerPickSignIn(acceptance: ISBatch): Single<Boolean> =
        hasPartnerPickSignIn(acceptance, partnerPickRoulette, rouletteApi)

    /**
     * Only partner pick batches emit: the sign-in effect, or the route and finish.
     */
    override fun partnerPickLoadResultMaybe(currentBatch: ISBatch): Observable<BatchAcceptISSResult> {
        return if (currentBatch.isPartnerPick) {
            // The map to BatchAcceptISSResult only widens the element type so the stream matches
            // this method's return type; each value passes through unchanged.
            PartnerPickRouteFunction(this).apply(currentBatch).map<BatchAcceptISSResult> { it }.toObservable()
        } else {
            // A batch that is not partner pick completes with no result, so this path adds nothing
            // to the state.
            Observable.empty()
        }
    }

    /**
     * Builds every row before emitting, then returns a stream of exactly one result.
     */
    override fun screenLoadResult(currentBatch: ISBatch): Observable<BatchAcceptISSResult> {
        val deliveries = currentBatch.orderDeliveries
        // The list always starts with two rows: the warehouse logo, whose URL is null when the
        // batch has no warehouse, and a section header. The delivery count is passed as both the
        // plural quantity and its format argument, so 3 deliveries selects the plural form for 3
        // and prints 3.
        val rows = arrayListOf<BatchAcceptISSRow>(
            BatchAcceptISSRow.WarehouseLogo(currentBatch.warehouse?.logoImageUrl),
            BatchAcceptISSRow.Section(
                res.getString(
                    R.string.is_batchAccept_section_format,
                    res.getQuantityString(R.plurals.is_plural_num_orders, deliveries.size, deliveries.size)
                )
            )
        )
        // Labels number deliveries from 1, because index starts at 0. The second delivery with a
        // null customer name is labeled with 2 and an empty name. For item counts, orderItemCount
        // 0 with 4 loaded items gives 4, while orderItemCount 7 gives 7 whatever is loaded.
        deliveries.forEachIndexed { index, delivery ->
            // A positive order item count wins over the loaded items.
            val itemCount = if (delivery.orderItemCount > 0) delivery.orderItemCount else delivery.orderItems.size
            // Every delivery row is clickable and has no badge, no order splits and no markers.
            rows += BatchAcceptISSRow.Row(
                deliveryId = delivery.id,
                label1 = res.getString(R.string.is_batchAcceptance_deliveryLabel_format, index + 1, delivery.customerName.orEmpty()),
                label2 = res.getQuantityString(
                    com.instacart.shopper.core.utils.android.R.plurals.is_num_items,
                    itemCount,
                    itemCount
                ),
                businessName = delivery.businessName,
                clickable = true,
                badge = null,
                alcoholic = delivery.hasAlcoholicItems,
                orderSplits = arrayListOf<OrderSplit>(),
                markers = emptyList<String>(),
            )
        }
        // declineBtn is the batch's first decline button, or null when the list is empty.
        return Observable.just(
            BatchAcceptISSResult.ScreenLoadPicking(
                warehouseName = currentBatch.warehouse?.name,
                warehouseLogoUrl = currentBatch.warehouse?.logoImageUrl,
                numOrderDeliveries = deliveries.size,
                declineBtn = currentBatch.declineButtons.firstOrNull(),
                rows = rows
            )
        )
    }

    override fun updateStateWithResult(
        state: BatchAcceptISSState.Picking,
        result: BatchAcceptISSResult
    ): BatchAcceptISSState.Picking {
        // ScreenLoadPicking replaces all screen fields and clears loading. Countdown and break
        // icon results each change only their own field. Any other result only clears loading and
        // leaves every other field as it was.
        return when (result) {
            is BatchAcceptISSResult.Loading -> state.copy(loading = true)
            is BatchAcceptISSResult.ScreenLoadPicking -> state.copy(
                loading = false,
                warehouseName = result.warehouseName,
                warehouseLogoUrl = result.warehouseLogoUrl,
                numOrderDeliveries = result.numOrderDeliveries,
                declineBtn = result.declineBtn,
                rows = result.rows
            )
            is BatchAcceptISSResult.AcceptCountdownTimer -> state.copy(secondsLeftToAccept = result.secondsLeftToAccept)
            is BatchAcceptISSResult.TakeBreakIcon -> state.copy(pauseIcon = result.pauseIcon)
            else -> state.copy(loading = false)
        }
    }
}
