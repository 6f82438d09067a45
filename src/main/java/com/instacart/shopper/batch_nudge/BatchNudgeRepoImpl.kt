/*
 * Links a batch's nudge to its stored data, its scheduling and its analytics. observeBatchNudge
 * reads the stored nudge from the DAO; when none is stored, it fetches the config, saves it and
 * schedules the PICKING_FIRST nudge. scheduleNudge loads the batch and the first stored nudge
 * through observeBatchNudge, so the two methods call each other. It then schedules the nudge by
 * alarm or worker, or cancels both. track builds event params in stages: app status from params(),
 * the batch and nudge ids, the batch's workflow state and, for PICKING_FIRST, item counts. It
 * sends one analytics event once every stage has succeeded.
 */
package com.instacart.shopper.batch_nudge

import com.instacart.roulette.FeatureToggle
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.batch.BatchNudgePushData
import com.instacart.shopper.batch_nudge.alarm.CancelBatchNudgeAlarm
import com.instacart.shopper.batch_nudge.alarm.BatchNudgeAlarmManagerImpl
import com.instacart.shopper.batch_nudge.alarm.ScheduleBatchNudgeAlarm
import com.instacart.shopper.batch_nudge.worker.BatchNudgeWorkerApiImpl
import com.instacart.shopper.batch_nudge.worker.BatchNudgeWorkerCancelSupplier
import com.instacart.shopper.batch_nudge.worker.BatchNudgeWorkerScheduleSupplier
import com.instacart.shopper.common.AppLifecycle
import com.instacart.shopper.dao.batch_nudge.BatchNudgeDaoImpl
import com.instacart.shopper.dao.batch_nudge.BatchNudgeDaoSaveConfigAction
import com.instacart.shopper.data.batch_nudge.BatchNudge
import com.instacart.shopper.data.batch_nudge.BatchNudgeConfig
import com.instacart.shopper.data.batch_nudge.BatchNudgeType
import com.instacart.shopper.log.Codeowner_sharedshopper_batch_nudgeimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.omega.OmegaEngine
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.orderitem.OrderItemStatusApiImpl
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromSupplier
import io.reactivex.rxjava3.internal.operators.single.SingleDefer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

class BatchNudgeRepoImpl(
  val dao: BatchNudgeDaoImpl,
  val workerApi: BatchNudgeWorkerApiImpl,
  val batchRepo: ISBatchRepoApi,
  val orderItemsRepo: ISOrderItemsRepoApi,
  val endpoint: BatchNudgeEndpoint,
  val appLifecycle: AppLifecycle,
  val analyticsApi: AnalyticsApi,
  val alarmManager: BatchNudgeAlarmManagerImpl,
  val orderItemStatusApi: OrderItemStatusApiImpl,
  val omegaEngine: OmegaEngine,
  val roulette: BlockNudgeForRunnerRouletteImpl
) {

  // Logger of this module's code owner team, or the default one when no team is set
  private fun codeownerLogger(): Logger {
    val team = Codeowner_sharedshopper_batch_nudgeimpl.CODEOWNER
    return if (team != null) teamTimberLoggers[team]!! else TimberLogger.Companion
  }

  fun observeBatchNudge(batchId: Long): Observable<BatchNudge> {
    // Each present value from dao.observe is re-emitted as is; an absent value starts the fetch
    // path and yields no item, so subscribers see a nudge only on a later present emission.
    return dao.observe(batchId)
      .flatMap { opt ->
        if (opt.isPresent()) {
          Observable.just(opt.value())
        } else {
          // A failed request and a response with no data both fall back to a default
          // BatchNudgeConfig, because the thrown null check is caught by onErrorReturnItem; the
          // save and schedule still run.
          val fetchAndUpdate = endpoint
            .fetchNudgeConfig(batchId)
            .map { it.data!! }
            .onErrorReturnItem(BatchNudgeConfig())
            .flatMapCompletable { config ->
              val insert = CompletableFromAction(BatchNudgeDaoSaveConfigAction(dao, batchId, config))
                .subscribeOn(Schedulers.io())

              val schedule = scheduleNudge(batchId, BatchNudgeType.PICKING_FIRST)

              // andThen starts the scheduling only after the config insert has completed.
              insert
                .andThen(schedule)
            }
            .andThen(Observable.empty<BatchNudge>())

          // Ending in an empty Observable means the fetch path adds completion or an error to the
          // flatMap, never an item.
          fetchAndUpdate
        }
      }
  }

  /**
   * Schedules the nudge of this type for the batch: through an alarm after its delay, or at once
   * through the worker; a batch gone, blocked for runners or no longer at the nudge's point clears it.
   */
  fun scheduleNudge(batchId: Long, type: BatchNudgeType, push: BatchNudgePushData? = null): Completable {
    return batchRepo.batchOnce(batchId, true)
      .flatMapCompletable { batchOpt ->
        val batch = batchOpt.value

        // With no batch for the id, any nudge is cleared.
        if (batch == null) {
          // Clearing cancels the alarm first, then the worker, because a nudge may have been
          // scheduled through either one.
          val cancelAlarm = CompletableFromSupplier(CancelBatchNudgeAlarm(alarmManager))
          cancelAlarm.andThen(
            CompletableFromSupplier(BatchNudgeWorkerCancelSupplier(workerApi))
          )
        } else {
          // The toggle is evaluated only for runner batches, because && short-circuits; a
          // non-runner batch is never blocked.
          val blocked = batch.batchType.isRunner &&
            roulette.client.evaluate(FeatureToggle("mp_faas_android_block_nudge_for_runner"))

          codeownerLogger().tag("MP-141893").i("batch nudge schedule allowed [${!blocked}] for batch [$batchId] [${type.nudgeId}]")

          when {
            blocked -> {
              CompletableFromSupplier(CancelBatchNudgeAlarm(alarmManager))
                .andThen(CompletableFromSupplier(BatchNudgeWorkerCancelSupplier(workerApi)))
            }
            else -> {
              // firstOrError waits for the first stored nudge and fails if the stream completes
              // without one. BatchNudgeSupplier is called when the deferred Single is subscribed,
              // and its Boolean picks between scheduling and clearing this type.
              observeBatchNudge(batch.id)
                .firstOrError()
                .flatMapCompletable { nudge ->
                  SingleDefer<Boolean>(BatchNudgeSupplier(batch, omegaEngine, type, nudge))
                    .flatMapCompletable { shown ->
                      val alarm = if (shown) {
                        // schedule nudge
                        val delaySeconds = type.delaySeconds(nudge.config)

                        // The delay comes from the type and the nudge's config. A positive delay
                        // such as 30 sets an alarm. Zero or a negative delay starts the worker at
                        // once, and only this branch passes the push data.
                        if (delaySeconds > 0) {
                          CompletableFromSupplier(
                            ScheduleBatchNudgeAlarm(
                              alarmManager,
                              delaySeconds,
                              batch.id,
                              type
                            )
                          )
                        } else {
                          CompletableFromSupplier(
                            BatchNudgeWorkerScheduleSupplier(
                              workerApi,
                              batch.id,
                              type,
                              push
                            )
                          )
                        }
                          .also {
                            // The log line runs when this Completable is built, not when the
                            // schedule or cancel completes.
                            codeownerLogger().d("nudge scheduled type $type batch_id ${batch.id} state ${batch.workflow.state}")
                          }
                      } else {
                        // clear nudge
                        CompletableFromSupplier(CancelBatchNudgeAlarm(alarmManager))
                          .andThen(
                            CompletableFromSupplier(BatchNudgeWorkerCancelSupplier(workerApi))
                          )
                          .also {
                            codeownerLogger().d("nudge cleared type $type batch_id ${batch.id} state ${batch.workflow.state}")
                          }
                      }

                      alarm
                    }
                }
            }
          }
        }
      }
  }

  /**
   * Marks the nudge's alert of this batch as shown.
   */
  fun alertShown(batchId: Long): Function<BatchNudge, CompletableSource> =
    AlertShownMapper(this, batchId)

  /**
   * The app_status param of the app's current foreground state, for [track].
   */
  fun params(): Single<MutableMap<String, Any?>> = appLifecycle.isForeground().firstOrError().map(AppStatusParams)

  /**
   * Returns a Completable; an error at any stage ends it with no event tracked. The batch id,
   * delivery id, nudge id and unique id are first put into the map from single in place, and a
   * null deliveryId is stored as a null value.
   */
  fun track(
    event: String,
    type: BatchNudgeType,
    batchId: Long,
    deliveryId: Long?,
    nudgeUniqueId: String,
    single: Single<MutableMap<String, Any?>>
  ) = single
    .doOnSuccess { map ->
      map.putAll(
        mapOf(
          "batch_id" to batchId,
          "order_delivery_id" to deliveryId,
          // nudge settings
          "nudge_id" to type.nudgeId,
          "nudge_unique_id" to nudgeUniqueId
        )
      )
    }
    .flatMap { params ->
      // track batch status
      batchRepo.batchOnce(batchId, true)
        .map { opt ->
          val mutableParams = params
          // workflow_state is null when the batch is absent.
          val workflowState = opt.value?.workflow?.state

          // plus returns a new map, so the map from single is not changed after this point; the
          // batch optional is carried along for the item counts.
          opt to mutableParams.plus(mapOf("workflow_state" to workflowState))
        }
        .flatMap { (opt, mutableParams1) ->
          // count orderItems if orderDelivery event
          val batch = opt.value
          // Only PICKING_FIRST with a present batch gets item counts; any other type, or a null
          // batch, reaches the elvis and emits the params unchanged.
          when (type) {
            BatchNudgeType.PICKING_FIRST -> {
              // Rx items are left out, while items whose isRxItem is null or false are kept. Items
              // whose replacement lookup completes empty drop out of the list and out of every
              // count below.
              batch
                ?.orderDeliveries
                ?.flatMap { d -> d.orderItems }
                ?.filterNot { it.isRxItem == true }
                ?.let { orderItems ->
                  // fetch replacements so we know if a shopper response is required
                  Observable
                    .fromIterable(orderItems)
                    .flatMapMaybe { item -> orderItemsRepo.orderItemWithReplacementMaybe(item.id) }
                    .toList()
                    .map { orderItemsWithReplacements ->
                      val itemsTotal = orderItemsWithReplacements.size
                      // An item counts as to do while it is still to do or awaits a shopper
                      // response.
                      val todoItems = orderItemsWithReplacements
                        .filter { orderItemsWithReplacements ->
                          orderItemsWithReplacements.orderItem.isTodo || orderItemStatusApi.isPendingShopperResponse(orderItemsWithReplacements)
                        }
                        .size
                      val pendingItems = orderItemsWithReplacements
                        .filter { i -> orderItemStatusApi.isPendingCustomerResponse(i) }
                        .size
                      // Done is what is left: 10 items with 3 to do and 2 pending give 5 done.
                      val doneItems = itemsTotal - todoItems - pendingItems

                      // The four counts are added next to workflow_state and the earlier ids.
                      mutableParams1 + mapOf(
                        "items_total" to itemsTotal,
                        "items_todo" to todoItems,
                        "items_pending" to pendingItems,
                        "items_done" to doneItems,
                      )
                    }
                }
            }
            else -> null
          } ?: Single.just(mutableParams1)
        }
    }
    .doOnSuccess { map ->
      analyticsApi.track(AnalyticsEvent(event, null, map))
    }
    .ignoreElement()
}
