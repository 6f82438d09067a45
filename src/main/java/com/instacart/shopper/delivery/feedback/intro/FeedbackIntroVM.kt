/*
 * Turns screen events into results for the delivery-feedback intro screen. A load combines the
 * feedback survey meta from the state transitioner with the delivery record, logs a survey-shown
 * event, and stores both plus a sheet delegate in state. The sheet's thumbs callback comes back in
 * as a Click event, which waits until state holds a delivery, saves the chosen sentiment to the
 * delivery settings and re-reads the delivery. Thumbs up advances the transitioner with the saved
 * survey. Thumbs down becomes a Navigate result that surfaces only as a navigation effect, not as
 * a state change.
 */
package com.instacart.shopper.delivery.feedback.intro

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.core.errors.toAlertSpec
import com.instacart.shopper.data.delivery.feedback.DeliveryFeedbackSurvey
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.delivery.feedback.DeliveryFeedbackRoute
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.condition.OmegaConditionChecker
import com.instacart.shopper.omega.state.OmegaStateDeliveryFeedback
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import javax.inject.Named

/**
 * Every state field starts as null, so delivery stays null until a ScreenLoad result lands.
 */
class FeedbackIntroVM(
    val batchId: BatchId,
    @Named("order_delivery_id") val deliveryId: Long,
    val omega: OmegaStateTransitioner,
    val deliveryRepo: OrderDeliveryApi,
    val analyticsApi: AnalyticsApi
) : MviVM<FeedbackIntroEvent, FeedbackIntroResult, FeedbackIntroState, FeedbackIntroEffect>(
    state = FeedbackIntroState(null, null, null, null)
) {

  override fun eventToResults(events: Observable<FeedbackIntroEvent>): Observable<out FeedbackIntroResult> {
    // switchMap drops an in-flight load when a new ScreenLoad arrives, while flatMap lets each
    // Click run its own save-and-move chain.
    return Observable.mergeArray(
        events.ofType(FeedbackIntroEvent.ScreenLoad::class.java).switchMap { _ ->
          Observable.zip(
              omega.meta<OmegaStateDeliveryFeedback.MetaFeedback>(),
              deliveryRepo.deliveryOnce(deliveryId).toObservable(),
              BiFunction { meta, delivery ->
                val deliveryOpt = delivery.value()

                // This runs inside the zip combiner, so one shown event is tracked per combined
                // meta-and-delivery pair.
                trackSurveyEvent(analyticsApi, meta, "surveys.delivery_survey_shown")

                FeedbackIntroResult.ScreenLoad(
                    delivery = deliveryOpt,
                    meta = meta,
                    sheetDelegate = FeedbackIntroSheet { onThumbsUp ->
                      processInput(FeedbackIntroEvent.Click(isThumbsUp = onThumbsUp))
                    }
                )
              }
          )
        },
        events.ofType(FeedbackIntroEvent.Click::class.java).flatMap { event ->
          viewState
              .filter { it.delivery != null }
              .take(1)
              .flatMap {
                // The sentiment is written before the delivery is read again, so the survey passed
                // to the transitioner reflects this click.
                deliveryRepo.updateDeliverySetting({ settings ->
                  settings.copy(
                      deliveryFeedbackSurvey = settings.deliveryFeedbackSurvey.copy(
                          sentiment = if (event.isThumbsUp) {
                            DeliveryFeedbackSurvey.Sentiment.THUMBS_UP
                          } else {
                            DeliveryFeedbackSurvey.Sentiment.THUMBS_DOWN
                          }
                      )
                  )
                }, deliveryId)
                    .andThen(deliveryRepo.deliveryOnce(deliveryId).toObservable())
              }
              .flatMap { delivery ->
                if (event.isThumbsUp) {
                  val survey = delivery.value()
                      .clientSettings
                      .deliveryFeedbackSurvey
                      .toOmegaDeliveryFeedbackSurvey()
                  omega.move(OmegaState.MoveType.NEXT, OmegaConditionChecker.MoveArguments(deliveryFeedbackSurvey = survey)).toObservable()
                } else {
                  // Thumbs down skips the transitioner and routes to DeliveryFeedbackRoute for
                  // this batch and delivery.
                  Observable.just(FeedbackIntroResult.Navigate(DeliveryFeedbackRoute(batchId.value, deliveryId)))
                }
              }
        }
    )
  }

  override fun updateStateWithResult(oldState: FeedbackIntroState, result: FeedbackIntroResult): FeedbackIntroState {
    return when (result) {
      is FeedbackIntroResult.ScreenLoad -> {
        oldState.copy(
            delivery = result.delivery,
            meta = result.meta,
            sheetDelegate = result.sheetDelegate
        )
      }
      is FeedbackIntroResult.Error -> {
        // Failures mapped by errorResult only set alertSpec; delivery, meta and sheet delegate
        // keep their values.
        oldState.copy(alertSpec = result.throwable.toAlertSpec { })
      }
      else -> oldState
    }
  }

  /**
   * concatMap keeps effects in result order; only Navigate results yield an effect, and all others
   * produce nothing.
   */
  override fun resultsToEffects(results: Observable<FeedbackIntroResult>): Observable<FeedbackIntroEffect> {
    return results.concatMap { result ->
      when (result) {
        is FeedbackIntroResult.Navigate -> Observable.just(FeedbackIntroEffect.Navigate(result.route))
        else -> Observable.empty()
      }
    }
  }

  override fun errorResult(throwable: Throwable): FeedbackIntroResult = FeedbackIntroResult.Error(throwable)

}
