/*
 * Keeps route-preference state in a BehaviorRelay. Observe fetches from the service with
 * retryExponential, puts the mapped model into the relay and then streams the relay's changes.
 * UpdateLocal merges edits into the relay's latest value, and save sends that value. UpdateLocal
 * and save do nothing until observe has put a model into the relay.
 */
package com.instacart.shopper.compliance.tunnels.bridges

import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.log.Codeowner_sharedshopper_compliance_tunnels_and_bridgesimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import java.util.LinkedHashMap
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.rx3.rxSingle

internal class ComplianceTunnelsAndBridgesRepoImpl(
    private val protoApi: ComplianceTunnelsAndBridgesProtoImpl,
) : ComplianceTunnelsAndBridgesRepo {

    companion object {
        private fun log(message: String) {
            val team: Team? = Codeowner_sharedshopper_compliance_tunnels_and_bridgesimpl.CODEOWNER
            val logger: Logger = if (team != null) {
                teamTimberLoggers[team]!!
            } else {
                TimberLogger
            }
            logger.tag("ComplianceTunnelsAndBridgesRepoImpl").d(message)
        }
    }

    /**
     * Starts empty, so relay.value is null until the first fetch succeeds.
     */
    private val relay = BehaviorRelay.create<ComplianceTunnelsAndBridgesRepoModel>()

    override fun observe(): Observable<ComplianceTunnelsAndBridgesRepoModel> {
        return rxSingle(protoApi.ioDispatcher) {
            protoApi.fetch()
        }
            .retryExponential(1, scheduler = protoApi.computationScheduler)
            .toObservable()
            .map { serviceModel ->
                val routePreferences = serviceModel.routePreferences.associate {
                    it.id to it.checked
                }
                ComplianceTunnelsAndBridgesRepoModel(serviceModel, routePreferences)
            }
            .doOnNext {
                log("observe: ${it.currentRoutePreferences}")
                relay.accept(it)
            }
            .switchMap { relay.distinctUntilChanged() }
    }

    override fun save(): Completable {
        // The model is captured when save is called, so edits made afterwards are not sent, and
        // with no model yet save completes without a request.
        val currentModel = relay.value ?: return Completable.complete()
        return rxCompletable(protoApi.ioDispatcher) {
            protoApi.save(currentModel.currentRoutePreferences)
        }
            .doOnComplete { log("save succeeded: ${currentModel.currentRoutePreferences}") }
            .doOnError { log("save failed: ${currentModel.currentRoutePreferences}") }
    }

    override fun updateLocal(routePreferences: LinkedHashMap<String, Boolean>) {
        val currentModel = relay.value ?: return
        // Map plus keeps existing keys and overwrites matching ones, so {a=true,b=false} +
        // {b=true} gives {a=true,b=true}.
        val newRoutePreferences = currentModel.currentRoutePreferences + routePreferences
        log("updateLocal: $newRoutePreferences")
        relay.accept(currentModel.copy(currentRoutePreferences = newRoutePreferences))
    }
}
