/*
 * Starts the inventory flows as Rx Singles that emit the navigation Route to open, and records
 * each flow on the shared FlowTracker when it succeeds. Stowing asks the stowage sessions service
 * for a new session and refreshes that session's batch. It then asks the Omega engine for the
 * machine's current state and resolves it to a route. Audit and locate build their route locally
 * and record the flow through separate Consumer classes that read flowTracker from this repo.
 */
package com.instacart.shopper.automate.inventory

import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.automate.common.Flow
import com.instacart.shopper.automate.common.FlowTracker
import com.instacart.shopper.log.Codeowner_sharedshopper_automate_inventoryimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.omega.OmegaEngine
import com.instacart.shopper.omega.OmegaTargetRouteResolverImpl
import instacart.fulfillment.public_apis.stowage_sessions.v1.CreateStowageSessionRequest
import instacart.fulfillment.public_apis.stowage_sessions.v1.StowageSession
import instacart.fulfillment.public_apis.stowage_sessions.v1.StowageSessionsServiceApi
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

internal class InventoryRepoImpl(
    val ioCoroutineDispatcher: CoroutineDispatcher,
    val stowageSessionsServiceApi: StowageSessionsServiceApi,
    val batchRepo: ISBatchRepoApi,
    val omegaEngine: OmegaEngine,
    val targetRouteResolver: OmegaTargetRouteResolverImpl,
    val flowTracker: FlowTracker
) {

    /**
     * A response without a stowage session becomes an empty Maybe, so toSingle fails the Single
     * with NoSuchElementException. The batch fetch result is discarded; only its success lets the
     * chain go on.
     */
    fun startStowing(type: StowageSession.StowType): Single<Route> = rxSingle(ioCoroutineDispatcher) {
        stowageSessionsServiceApi.CreateStowageSession(
            CreateStowageSessionRequest(type)
        )
    }.filter { it.stowage_session != null }
        .map { it.stowage_session!! }
        .toSingle()
        .flatMap { stowSession ->
            batchRepo.fetchLeanBatchUpdatingLocally(stowSession.batch_id)
                .flatMap { Single.just(stowSession) }
        }
        .map { stowSession -> stowSession.machine_id }
        .doOnSuccess {
            val team = Codeowner_sharedshopper_automate_inventoryimpl.CODEOWNER
            // TimberLogger is used only when CODEOWNER is null; a non-null team must have an entry
            // in teamTimberLoggers, or the !! throws.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.d("Inventory: Stowing started")
            // This is recorded before the Omega state and route lookups, so the flow stays set
            // even if those later steps fail.
            flowTracker.setLastAccessedFlow(Flow.ULTRAFAST_STOW)
        }
        .flatMap { machineId -> omegaEngine.currentState(machineId) }
        .flatMap { target ->
            targetRouteResolver.route(target.target)
        }

    /**
     * Opens the cycle-count item list; the flow is recorded once the route is built.
     */
    fun startAudit(): Single<Route> = Single.fromCallable(ItemsListCallable())
        .doOnSuccess(StartAuditConsumer(this))

    /**
     * Opens the given locate route; the flow is recorded once the route is emitted.
     */
    fun startLocate(route: Route): Single<Route> = Single.just(route)
        .doOnSuccess(StartLocateConsumer(this))
}
