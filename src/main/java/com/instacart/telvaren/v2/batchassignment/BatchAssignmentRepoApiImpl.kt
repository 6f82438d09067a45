/*
 * Keeps local batch-assignment rows in step with batches, opens the accept screen when a usable
 * assignment arrives, and records declines. A save first updates the batch repo and then writes
 * the assignment row. A bulk save does that for each batch, then asks the repo to inactivate the
 * driver's other batches. The takeover hook watches the latest assignment, looks the batch up
 * once, keeps it only while it is in its flow's first state with time left, builds a route, clears
 * demo mode and starts that screen on the main thread. A decline clears the local row and, at the
 * same time, notifies the server or starts a break.
 */
package com.instacart.telvaren.v2.batchassignment

import androidx.appcompat.app.AppCompatActivity
import com.instacart.telvaren.v2.batch.ISBatchEndpoint
import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.api.batch.BatchAcceptTakeoverDisabledActivity
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.batch_accept_iss.isRunnerCustomer
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.dao.batch.assignment.BatchAssignmentDaoImpl
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.assignment.BatchAssignment
import com.instacart.shopper.data.batch.assignment.BatchDeclineBtn
import com.instacart.shopper.data.batch.assignment.TimedBatch
import com.instacart.shopper.demo.DemoModeApi
import com.instacart.shopper.ext.toStringServerFormat
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.partner_pick_breaks.PartnerPickBreaksRepoImpl
import com.instacart.shopper.state.ISWorkflowStateMachine
import com.instacart.shopper.state.ISWorkflowStateMachineImpl
import com.instacart.shopper.state.flow
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Holds no mutable state of its own; all persistence goes through the DAO and the injected repos.
 */
class BatchAssignmentRepoApiImpl(
    val baDao: BatchAssignmentDaoImpl,
    val trueTime: ISTrueTimeImpl,
    val workflowStateMachine: ISWorkflowStateMachineImpl,
    val batchEndpoint: ISBatchEndpoint,
    val batchRepo: ISBatchRepoApi,
    val intentProvider: DefaultIntentProvider,
    val demoModeApi: DemoModeApi,
    val driverRepo: ISDriverRepoApi,
    val partnerPickBreaksRepo: PartnerPickBreaksRepoImpl

) : BatchAssignmentRepoApi {

  override fun saveBatchAssignment(batch: ISBatch): Completable {
    return batchRepo.updateForAssignment(batch)
        .andThen(Completable.defer {
          // "NA" appears only in the log line when the batch has no assignment time.
          val assignedAt = batch.assignedAt?.toStringServerFormat() ?: "NA"
          TimberLogger.tag(":BA:")
              .v("--> [before] [SqlDelight] saving batch assignment to ${batch.id} [assigned: $assignedAt]")

          // The old row is read so a re-save keeps the declined flag: a row previously declined
          // stays declined, and a batch with no row gets false.
          baDao.batchAssignmentOnce(batch.id)
              .doOnSuccess { oldBatchAssignment ->

                baDao.db.batchAssignmentDboQueries.insertOrReplace(
                    batch_id = batch.id,
                    assigned_at = batch.assignedAt,
                    declined = oldBatchAssignment.value?.declined ?: false
                )
                TimberLogger.tag(":BA:")
                    .v("--> [after] [SqlDelight] saving batch assignment to db")
              }
              .ignoreElement()
        })
  }

  override fun saveBatchAssignments(batches: List<ISBatch>): Completable {

    // flatMap lets the saves overlap and finish in any order, and toList waits for all of them;
    // one failed save fails the whole Completable. An empty list still calls
    // inactivateStaleBatches, with no ids.
    return Observable.fromIterable(batches)
        .flatMap { batch ->
          saveBatchAssignment(batch)
              .andThen(Observable.just(batch))
        }
        .toList()
        .flatMapCompletable { savedBatches ->
          driverRepo.singleDriver()
              .flatMapCompletable { driver ->
                batchRepo.inactivateStaleBatches(driver.id, savedBatches.map { it.id })
              }
        }
  }

  /**
   * Returns the subscription the caller must dispose with the activity, already disposed when this
   * activity does not take part in the takeover.
   */
  override fun hookBatchAssignmentTakeover(activity: AppCompatActivity): Disposable {
    val supportScreens = listOf(
        BatchSupportType.ACKNOWLEDGE.screen,
        BatchSupportType.ASSIGNMENT.screen
    )
    // the help center's acknowledge and assignment screens don't take part in the takeover
    val isDisabledScreen = activity is Trackable &&
        activity.screenEvent("").let { event ->
          event.eventName.startsWith("support.help_center") &&
              supportScreens.contains(event.properties["screen"])
        }

    // Only activities that are neither the help-center support screens nor
    // BatchAcceptTakeoverDisabledActivity subscribe.
    return if (!isDisabledScreen && activity is BatchAcceptTakeoverDisabledActivity == false) {
      TimberLogger
          .tag(":BA:")
          .v("🔁 hook setup in activity")

      // Each assignment emitted by the DAO stream triggers its own batch lookup.
      baDao
          .batchAssignmentLastStream()
          .flatMap { batchAssignment ->

            // retrieve the batch once
            TimberLogger.tag(":BA:").v(
                "<-- checking if batchAssignment present in batchRepo (${batchAssignment.batchId})"
            )
            // take(1) reads the batch a single time, so later updates to the same batch do not
            // relaunch the screen. A missing batch or a declined assignment emits nothing.
            batchRepo.batchStream(batchAssignment.batchId, true)
                .take(1)
                .flatMap { optional ->
                  optional.value?.let { Observable.just(it) } ?: Observable.empty()
                }
                .filter { !batchAssignment.declined }
          }
          .filter { batch ->
            val timedBatch = TimedBatch(batch)
            val state = timedBatch.workflow?.state
            // A batch is shown only when its current state equals the first state of its type's
            // flow and accept time remains; with 0 ms left it is dropped.
            val isAcknowledgeable =
                timedBatch.batchType?.flow?.first()?.workflowState == state &&
                    timedBatch.millisLeftToAcceptBatch(trueTime) > 0
            TimberLogger.tag(":BA:").v(
                "<-- batch pass filters ${batch.id} state (${batch.workflow.state}) is acknowledge-able? ($isAcknowledgeable)"
            )
            isAcknowledgeable
          }
          .flatMapSingle { batch: ISBatch ->
            TimberLogger.tag(":BA:").v("<-- LAUNCH BA screen for ${batch.id}")
            // Runner-customer batches go straight to the runner accept route. Thin batches first
            // fetch their batch and order items, then map back to that same route.
            if (batch.isRunnerCustomer()) {
              Route.Batch.AcceptRunner(batch.id)
                  .let { destination ->
                    if (batch.isThin) {
                      batchRepo.sendFetchBatchAndOrderItemsRequest(batch.id)
                          .map { IntentData(destination) }
                    } else {
                      Single.just(IntentData(destination))
                    }
                  }
            } else {
              // Other batches resolve their current workflow state first, then ask the state
              // machine for the route matching that state.
              workflowStateMachine
                  .getTargetWorkflowState(
                      batch = batch,
                      step = ISWorkflowStateMachine.TargetStep.TARGET_STEP_CURRENT,
                      out = Route.Batch::class.java
                  )
                  .flatMap { state ->
                    workflowStateMachine.target(
                        type = batch.batchType,
                        currentState = state,
                        batchId = batch.id,
                        taskTypes = batch.taskTypes
                    )
                  }
                  .map {
                    IntentData(it)
                  }
            }
          }
          .flatMapSingle { data ->
            demoModeApi.clearDemoMode()
                .toSingleDefault(data)
          }
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeBy(
              onError = { activity.showIDSError(it) },
              onNext = {
                activity.startActivity(intentProvider.intentFor(it.route).setAction(null))
              }
          )
    } else {

      TimberLogger.tag(":BA:").v(
          "🛑 ${activity::class.qualifiedName} isn't hooking on to batch assignments"
      )

      // Returned already disposed so callers can dispose the result the same way in both branches.
      Disposable.disposed()
    }
  }

  override fun declineBatch(batch: ISBatch, type: BatchDeclineBtn.Type): Completable {

    // The BatchAssignment built here is discarded. The Boolean that feeds the zip comes from
    // clearBatchAssignment.
    val markBatchDeclinedInLocalSqlLightDb =
        Single.fromSupplier { BatchAssignment(batch.id, batch.assignedAt, true) }
            .flatMap { _ ->
              baDao
                  .clearBatchAssignment(batch.id)
            }

    var tempType = type

    // Ending hours early is sent to the server as a plain decline.
    if (tempType == BatchDeclineBtn.Type.EndHoursEarly) {
      tempType = BatchDeclineBtn.Type.Declined
    }

    // An unsupported type throws right here, when declineBatch is called, not inside the returned
    // Completable.
    val declineRunnerBatch = when (tempType) {
      BatchDeclineBtn.Type.Declined,
      BatchDeclineBtn.Type.DeclineReplacing,
      BatchDeclineBtn.Type.TimerExpired,
      BatchDeclineBtn.Type.DeclineInterruption -> {
        // Failures of the decline post are turned into true, so only the local clear can fail this
        // branch.
        batchEndpoint
            .postBatchDeclines(batch.id, mapOf("decline_type" to tempType.key))
            .toSingleDefault(true)
            .onErrorReturnItem(true)
      }
      // A break that fails to start yields false, which makes the whole decline fail.
      BatchDeclineBtn.Type.TakeBreak -> {
        partnerPickBreaksRepo.startPartnerPickBreaks()
            .toSingleDefault(true)
            .onErrorReturnItem(false)
      }
      else -> throw IllegalArgumentException(
          "Error resolving server endpoint from batch decline btn"
      )
    }

    // zip waits for both the local clear and the remote step, and both run on the io scheduler.
    // The result is true only when both return true.
    return Single.zip(markBatchDeclinedInLocalSqlLightDb, declineRunnerBatch) { batchAssignmentCleared, batchDeclined ->
      batchAssignmentCleared && batchDeclined
    }
        .subscribeOn(Schedulers.io())
        .flatMapCompletable {
          if(it) {
            Completable.complete()

          } else {
            // A false from either side, for example a break that did not start, surfaces as this
            // error.
            Completable.error(RuntimeException("Failed to decline batch"))
          }
        }

  }

  override fun clearAllAssignments(): Completable {
    // Delegates directly to the DAO, with no batch-repo update or server call.
    return baDao.clearAssignments()
  }


}
