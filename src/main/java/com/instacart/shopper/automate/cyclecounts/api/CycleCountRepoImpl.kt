/*
 * Keeps a local store of cycle count items in step with a remote cycle counts service, and starts
 * cycle count sessions. Item lists fetched from the service are mapped and synced into the DAO,
 * and observers read them back through a debounced, deduplicated stream. Starting a session
 * creates it remotely, then passes it through session flat-map and store steps that both receive
 * this repo, and finally resolves a route. Pushed status messages for the driver's warehouse
 * location either update a stored item's state or trigger a full refetch.
 */
package com.instacart.shopper.automate.cyclecounts.api

import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.cable_car.CableCarApi
import com.instacart.shopper.cable_car.observeMessages
import com.instacart.shopper.dao.wms.cycle_count.CycleCountDaoImpl
import com.instacart.shopper.dao.wms.cycle_count.CycleCountSessionDaoImpl
import com.instacart.shopper.data.mapToOptional
import com.instacart.shopper.data.wms.cycle_count.CycleCountItem
import com.instacart.shopper.log.Codeowner_sharedshopper_automate_cycle_countsimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.omega.OmegaEngine
import com.instacart.shopper.omega.OmegaTargetRouteResolverImpl
import com.squareup.sqldelight.runtime.rx3.asObservable
import instacart.fulfillment.public_apis.wms.cycle_counts.v1.CreateCycleCountSessionRequest
import instacart.fulfillment.public_apis.wms.cycle_counts.v1.CreateNextCycleCountSessionRequest
import instacart.fulfillment.public_apis.wms.cycle_counts.v1.CycleCountSession
import instacart.fulfillment.public_apis.wms.cycle_counts.v1.CycleCountsServiceApi
import instacart.fulfillment.public_apis.wms.cycle_counts.v1.ListCycleCountItemsRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxMaybe
import kotlinx.coroutines.rx3.rxSingle
import java.util.concurrent.TimeUnit

internal class CycleCountRepoImpl(
    val ioDispatcher: CoroutineDispatcher,
    val cycleCountServiceApi: CycleCountsServiceApi,
    val cycleCountDao: CycleCountDaoImpl,
    val omegaEngine: OmegaEngine,
    val targetRouteResolver: OmegaTargetRouteResolverImpl,
    val batchRepo: ISBatchRepoApi,
    val cycleCountSessionDao: CycleCountSessionDaoImpl,
    val cableCarApi: CableCarApi,
    val driverApi: ISDriverRepoApi,
) : CycleCountRepo {
  /**
   * rxMaybe completes empty when the block returns null, so a response with null items skips the
   * sync entirely.
   */
  override fun fetchUpdatingLocally(): Completable = rxMaybe(ioDispatcher) {
    cycleCountServiceApi.ListCycleCountItems(ListCycleCountItemsRequest()).items
  }.flatMapCompletable {
    it.map { item -> item.toCycleCountItem() }
        .let { items -> cycleCountDao.sync(items) }
        .subscribeOn(Schedulers.io())
  }

  /**
   * The 10 ms debounce collapses bursts of DAO emissions, such as several writes from one sync,
   * into the last list. distinctUntilChanged then drops a list equal to the previous one.
   */
  override fun observeItems(): Observable<List<CycleCountItem>> = cycleCountDao.observe()
      .subscribeOn(Schedulers.io())
      .debounce(10, TimeUnit.MILLISECONDS, Schedulers.io())
      .distinctUntilChanged()

  /**
   * A response without cycle_count_session becomes an empty Maybe, so the chain completes without
   * a route.
   */
  override fun startCycleCount(cycleCountItemId: Long?) = cycleCountServiceApi.run {
    rxSingle(ioDispatcher) {
      CreateCycleCountSession(CreateCycleCountSessionRequest(cycleCountItemId))
    }
  }.filter { it.cycle_count_session != null }.map { it.cycle_count_session!! }.startCycleCount()

  /**
   * Same flow and empty-session handling as startCycleCount, but the request carries no item id.
   */
  override fun startAnotherCycleCount() = cycleCountServiceApi.run {
    rxSingle(ioDispatcher) {
      CreateNextCycleCountSession(CreateNextCycleCountSessionRequest())
    }
  }.filter { it.cycle_count_session != null }.map { it.cycle_count_session!! }.startCycleCount()

  /**
   * Each step is a Single, so a failure in the session flat-map, the store or the route resolver
   * fails the whole Maybe. Only machine_id is carried from the flat-map step into the store step.
   */
  private fun Maybe<CycleCountSession>.startCycleCount() =
      flatMapSingle(CycleCountSessionFlatMap(this@CycleCountRepoImpl))
          .map { it.machine_id }
          .doOnSuccess {
            // Log through the owning team's logger when one is registered
            val team: Team? = Codeowner_sharedshopper_automate_cycle_countsimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.d("Inventory: Cycle count started")
          }
          .flatMapSingle(CycleCountSessionStore(this@CycleCountRepoImpl))
          .flatMapSingle { targetRouteResolver.route(it) }

  /**
   * Subscribes to "cycle_count_item_updates" keyed by the driver's current or recent warehouse
   * location id. Messages without json are dropped. concatMapCompletable handles updates one at a
   * time, in arrival order.
   */
  override fun observeItemStateUpdates(): Completable = driverApi.singleDriver().flatMapObservable {
    cableCarApi.broadcastChannel
        .observeMessages("cycle_count_item_updates", "${it.currentOrRecentWarehouseLocationId}")
        .flatMap { message -> message.json?.let { json -> Observable.just(json) } ?: Observable.empty() }
  }.map {
    // For example, an id of "42" with status "X" becomes (42, "X"). A missing id becomes the
    // string "null", which parses to null and is then filtered out.
    val map = it as Map<*, *>
    map["cycle_count_item_id"].toString().toLongOrNull() to map["status"].toString()
  }.filter { it.first != null }
      .concatMapCompletable { (id, status) ->
        cycleCountDao.db.cycleCountDboQueries.selectItem(id!!)
            .asObservable()
            .mapToOptional { it }
            .map { it.isPresent }
            .firstOrError()
            .flatMapCompletable { isLocal ->
              if (isLocal) {
                // A status that matches no State name falls back to STATUS_ACTIVE.
                cycleCountDao.updateState(
                    id!!,
                    CycleCountItem.State.values().firstOrNull { it.name == status } ?: CycleCountItem.State.STATUS_ACTIVE)
                    .subscribeOn(Schedulers.io())
              } else {
                // An item that isn't stored locally is not inserted here. Instead the whole list
                // is refetched and synced.
                fetchUpdatingLocally()
              }
            }
      }
}
