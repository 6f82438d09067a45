/*
 * Turns each batch id from needsFeedbackBatchId into a stream of feedback view states. For each id
 * it reads the batch once and continues only for runner_customer batches. It then emits a loading
 * state, fetches the runner feedback, and maps the wait time to timer colors. A newer id cancels
 * work for the previous one, and failures become an error state.
 */
package com.instacart.shopper.dashboard.batch_feedback

import androidx.lifecycle.ViewModel
import com.instacart.design.R as DesignR
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.ext.presentOrError
import com.instacart.shopper.data.batch.ISBatchType
import com.instacart.shopper.log.Codeowner_sharedshopper_dashboardimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.picking.utils.R
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

class ISBatchFeedbackViewModel(
  endpoint: ISBatchFeedbackEndpoint,
  api: ISBatchRepoApi,
  impl: ISBatchFeedbackRepoApiImpl
) : ViewModel() {

  /**
   * Because of switchMap, only the latest batch id is processed. A non-runner batch fails the
   * filter and completes with no emission, so the screen keeps its prior state.
   */
  val viewState = impl.needsFeedbackBatchId
    .doOnNext { batchId ->
      val team = Codeowner_sharedshopper_dashboardimpl.CODEOWNER
      val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
      logger.d("Needs feedback for batch ID: $batchId")
    }
    .switchMap { batchId ->
      api.batchStream(batchId, refreshEnableCollectionRoutes = true)
        .map(presentOrError {
          val team = Codeowner_sharedshopper_dashboardimpl.CODEOWNER
          val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
          logger.e("No batch found for id $batchId")
        })
        .firstOrError()
        .filter { batch ->
          batch.batchType == ISBatchType.runner_customer
        }
        .flatMapObservable { batch ->
          val runnerObservable = endpoint.getRunnerBatchFeedback(batchId = batch.id)
            .retry(1)
            .map { apiResult ->
              val response = apiResult.data
              // waitTime is "minutes:seconds"; anything else yields no color-coded timer
              val timeMillis = response?.subject?.waitTime?.run {
                try {
                  // "12:30" splits to [12, 30], giving 30 s + 12 min = 750,000 ms; "1:2:3" or
                  // "abc" has the wrong part count and gives null.
                  val parts = split(":").takeIf { it.size == 2 }?.map { it.toLong() }
                  if (parts != null) {
                    TimeUnit.SECONDS.toMillis(parts.last())
                        .plus(TimeUnit.MINUTES.toMillis(parts.first()))
                  } else null
                } catch (e: Throwable) {
                  // Parts that toLong cannot parse, like "ab:cd", throw here and are treated as
                  // having no timer.
                  null
                }
              }

              ISBatchFeedbackViewState(
                title = response?.subject?.text,
                timerText = response?.subject?.waitTime,
                timerBackgroundColor = if (timeMillis == null) {
                  DesignR.color.ds_system_grayscale_00
                } else (when {
                  // Under 3 minutes is mint and 3 up to 5 minutes is lemon; 5 minutes or more,
                  // like 750,000 ms, falls through to the detrimental color.
                  timeMillis < TimeUnit.MINUTES.toMillis(3) -> R.color.mint_50
                  timeMillis < TimeUnit.MINUTES.toMillis(5) -> R.color.lemon_40
                  else -> DesignR.color.ds_system_detrimental_regular
                }),
                timerTextColor = if (timeMillis != null) DesignR.color.ds_system_grayscale_00 else DesignR.color.ds_brand_secondary_dark,
                rows = response?.rows ?: emptyList()
              )
            }
            .toObservable()

          // The loading state is emitted first, then the mapped result once the request, retried
          // once on failure, finishes.
          Observable.concatArray(
            Observable.just(ISBatchFeedbackViewState(isLoading = true)),
            runnerObservable
          )
        }
        .onErrorReturn {
          // This catches lookup failures, an empty batch stream from firstOrError, and feedback
          // errors, all inside switchMap, so a later batch id still gets processed.
          ISBatchFeedbackViewState(error = it)
        }
    }
    .doOnNext { viewState ->
      val team = Codeowner_sharedshopper_dashboardimpl.CODEOWNER
      val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
      logger.d("View State: $viewState")
    }
}
