/*
 * Rescales the accept timer of a present batch model when the animation scale result is custom,
 * and logs the seconds before and after. The batch model is captured at construction and the scale
 * result comes through apply. The timer, the action and the whole model are rebuilt with every
 * other field copied, so the captured model itself is left unchanged.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance

import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.BatchOptionalData
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.BatchOptionalData.BatchPresentModel
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.PrimaryActionData.TimerActionData
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.TimeToAcceptData
import com.instacart.shopper.batch.evaluation.batch_acceptance.usecase.GetAnimationScale
import com.instacart.shopper.log.Codeowner_sharedshopper_batch_evaluationimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.functions.Function

/**
 * Reconciles animation scale values emitted from [GetAnimationScale] with timer values emitted by
 * [BatchOptionalData].
 *
 * With a custom scale, the accept timer's remaining seconds are divided by that scale; otherwise
 * the batch data is returned unchanged.
 */
class ReconcileAnimationScaleMapFunction(
  private val optional: BatchOptionalData
) : Function<GetAnimationScale.Result, BatchPresentModel> {

  override fun apply(result: GetAnimationScale.Result): BatchPresentModel {
    // Any result other than Custom returns the model unchanged. Both branches cast optional to
    // BatchPresentModel, so any other BatchOptionalData throws ClassCastException.
    return when (result is GetAnimationScale.Result.Custom) {
      true -> (optional as BatchPresentModel)
        .let { presentModel ->
          val originalAction =
            presentModel.sheetAcceptAction as TimerActionData
          val originalTimeToAccept = originalAction.timeToAcceptModel
          // Example: 10 remaining seconds with a scale of 3 become 3 after the later toInt
          // truncation, and 30 seconds with a scale of 2 become 15.
          val newTimeRemaining =
            originalTimeToAccept.remainingSecondsToAccept /
                (result as GetAnimationScale.Result.Custom).scale
          // Only remainingSecondsToAccept changes; totalTime and soundData are copied as they are.
          val newTimerData = TimeToAcceptData(
            totalTime = originalTimeToAccept.totalTime,
            remainingSecondsToAccept = newTimeRemaining.toInt(),
            soundData = originalTimeToAccept.soundData
          )
          // The action and the model are built field by field rather than copied. A field added to
          // either class must be listed here, or it takes its default or fails to compile.
          val newAction = TimerActionData(
            text = originalAction.text,
            isEnabled = originalAction.isEnabled,
            timeToAcceptModel = newTimerData,
            onClick = originalAction.onClick
          )
          val updatedPresentModel = BatchPresentModel(
            batchType = presentModel.batchType,
            batchOrderItemsCount = presentModel.batchOrderItemsCount,
            markerData = presentModel.markerData,
            eyebrow = presentModel.eyebrow,
            sheetTitle = presentModel.sheetTitle,
            sheetSubtitle = presentModel.sheetSubtitle,
            sheetDescription = presentModel.sheetDescription,
            sheetWorkDescription = presentModel.sheetWorkDescription,
            sheetBatchTags = presentModel.sheetBatchTags,
            sheetAcceptAction = newAction,
            sheetSecondaryAction = presentModel.sheetSecondaryAction,
            sheetRejectionAction = presentModel.sheetRejectionAction,
            sheetTollMessage = presentModel.sheetTollMessage,
            analytics = presentModel.analytics,
            info = presentModel.info,
            hasItemCarousel = presentModel.hasItemCarousel,
            isLockable = presentModel.isLockable,
            metadata = presentModel.metadata,
            withScrim = presentModel.withScrim,
            textAlign = presentModel.textAlign
          )
          // Both values are read back through casts only for the log line. newTimerValue is the
          // truncated value stored in newTimerData.
          val oldTimerValue = (presentModel.sheetAcceptAction as TimerActionData)
            .timeToAcceptModel.remainingSecondsToAccept
          val newTimerValue = (updatedPresentModel.sheetAcceptAction as TimerActionData)
            .timeToAcceptModel.remainingSecondsToAccept
          // Use the code owner's team logger when one is set, else the default logger
          val team: Team? = Codeowner_sharedshopper_batch_evaluationimpl.CODEOWNER
          // A non-null team picks that team's logger. The !! throws if teamTimberLoggers has no
          // entry for it.
          val logger: Logger = if (team != null) {
            teamTimberLoggers[team]!!
          } else {
            TimberLogger.Companion
          }
          // Logs at info level under a fixed tag, once per custom-scale result.
          logger.tag("odvm-countdown-timer")
            .i("Changed time remaining for animation from $oldTimerValue to $newTimerValue")
          // As the last expression of let, the rebuilt model is what apply returns.
          updatedPresentModel
        }
      false -> optional as BatchPresentModel
    }
  }
}
