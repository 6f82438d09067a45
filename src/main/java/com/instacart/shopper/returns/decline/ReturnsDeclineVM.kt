package com.instacart.shopper.returns.decline

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.inputs.spec.InputSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.shopper.analytics.structured.StructuredEventReturnsDeclineBatchDeclined
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.core.utils.android.R as CoreR
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.returns.analytics.ReturnsAnalyticsImpl
import com.instacart.shopper.returns.decline.impl.R

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableRefCount

import javax.inject.Named

class ReturnsDeclineVM constructor(
    private val transformer: ReturnsDeclineTransformerImpl,
    private val returnsDeclineRepo: ReturnsDeclineRepo,
    @Named("batch_id") private val batchId: Long,
    private val returnsAnalytics: ReturnsAnalyticsImpl
) : MviVM<ReturnsDeclineEvent, ReturnsDeclineResult, ReturnsDeclineState, ReturnsDeclineEffect>(ReturnsDeclineState()) {

  override fun errorResult(e: Throwable): ReturnsDeclineResult = ReturnsDeclineResult.Error(e)

  override fun eventToResults(observable: Observable<ReturnsDeclineEvent>): Observable<out ReturnsDeclineResult> =
      Observable.mergeArray(
          observable.ofType(ReturnsDeclineEvent.ScreenLoad::class.java)
              .switchMap { load ->
                val title = when (load.case) {
                  ReturnsDeclineRoute.Case.SUBMIT_REASON_AND_DECLINE -> ResourceText(R.string.decline_reason_title)
                  // Restricted items shares the unable-to-decline title, but its message differs
                  // below.
                  ReturnsDeclineRoute.Case.WITH_RESTRICTED_ITEMS,
                  ReturnsDeclineRoute.Case.UNABLE_TO_DECLINE -> ResourceText(R.string.unable_to_decline_title)
                }
                val message = when (load.case) {
                  ReturnsDeclineRoute.Case.SUBMIT_REASON_AND_DECLINE -> ResourceText(R.string.decline_reason_message)
                  ReturnsDeclineRoute.Case.WITH_RESTRICTED_ITEMS -> ResourceText(R.string.with_restricted_items_message)
                  ReturnsDeclineRoute.Case.UNABLE_TO_DECLINE -> ResourceText(R.string.unable_to_decline_message)
                }
                val buttonSpec = when (load.case) {
                  // Starts disabled. InputTextUpdated enables it once a non-blank reason is typed.
                  ReturnsDeclineRoute.Case.SUBMIT_REASON_AND_DECLINE -> ButtonSpec(
                      text = ResourceText(R.string.decline_return),
                      onClick = { processInput(ReturnsDeclineEvent.SubmitDeclineReason()) },
                      enabled = false,
                      type = ButtonType.Detrimental
                  )
                  ReturnsDeclineRoute.Case.WITH_RESTRICTED_ITEMS,
                  ReturnsDeclineRoute.Case.UNABLE_TO_DECLINE -> ButtonSpec(
                      text = ResourceText(CoreR.string.got_it),
                      onClick = { processInput(ReturnsDeclineEvent.CloseScreen()) },
                      type = ButtonType.Secondary
                  )
                }
                val inputSpec = InputSpec(
                    value = TextFieldValue(),
                    onValueChange = { processInput(ReturnsDeclineEvent.UpdateInputText(it)) },
                    placeholderText = ResourceText(R.string.share_details),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    minLines = 4
                )
                val content = Content(
                    title = title,
                    messageRowSpec = transformer.messageRow(resourceText = message),
                    buttonSpec = buttonSpec,
                    // Only the reason-and-decline case asks for a written reason
                    inputSpec = if (load.case == ReturnsDeclineRoute.Case.SUBMIT_REASON_AND_DECLINE) inputSpec else null
                )
                // Because of switchMap, a repeated ScreenLoad replaces the content built for an
                // earlier one.
                Observable.just(ReturnsDeclineResult.ScreenLoad(content))
              },
          // Error Results
          observable.ofType(ReturnsDeclineEvent.DismissError::class.java).map { ReturnsDeclineResult.Error(null) },
          // Effects
          observable.ofType(ReturnsDeclineEvent.CloseScreen::class.java).map { ReturnsDeclineResult.Effect(ReturnsDeclineEffect.CloseScreen()) },
          // Business Logic Results
          observable.ofType(ReturnsDeclineEvent.UpdateInputText::class.java).map { ReturnsDeclineResult.InputTextUpdated(it.text) },
          observable.ofType(ReturnsDeclineEvent.SubmitDeclineReason::class.java)
              .switchMap { viewState.take(1)
                  .flatMap({ state ->
                    val reason = state.content?.inputSpec?.value?.annotatedString?.text
                    // A null reason means there is no content or no input on screen. The throw
                    // ends this submit attempt with an error, so nothing is sent, no analytics
                    // fire and the review state is not shown. The button is disabled while the
                    // text is blank, so this only catches a stale or missing state.
                    if (reason.isNullOrBlank()) {
                      throw IllegalStateException("Reason [$reason] cannot be empty for batch [$batchId]")
                    }
                    // Tracking hangs off doOnComplete so only a successful decline is reported.
                    val sendToReview = returnsDeclineRepo.submitDeclineReason(batchId, reason)
                        .doOnComplete { returnsAnalytics.analyticsApi.trackEvent(StructuredEventReturnsDeclineBatchDeclined(batchId)) }
                    // The review screen has no input, and its only button closes the screen.
                    val content = Content(
                        title = ResourceText(R.string.under_review_title),
                        messageRowSpec = transformer.messageRow(
                            resourceText = ResourceText(R.string.under_review_message)
                        ),
                        buttonSpec = ButtonSpec(
                            text = ResourceText(CoreR.string.got_it),
                            onClick = { processInput(ReturnsDeclineEvent.CloseScreen()) },
                            type = ButtonType.Secondary
                        ),
                        inputSpec = null
                    )
                    // andThen shows the review state only after the repo call completes. If the
                    // call fails, the screen stays as it is and the analytics event is not
                    // tracked. The false passed to flatMap is its delayErrors flag.
                    sendToReview.andThen(Observable.just<ReturnsDeclineResult>(ReturnsDeclineResult.TransitionToReviewState(content)))
                  }, false)
                  .startWith(Observable.just(ReturnsDeclineResult.ButtonLoading()))
              }
      )

  override fun resultsToEffects(sharedResults: Observable<ReturnsDeclineResult>) =
      Observable.mergeArray(
          sharedResults.ofType(ReturnsDeclineResult.Effect::class.java)
              .map { it.effect }
      )

  override fun updateStateWithResult(state: ReturnsDeclineState, result: ReturnsDeclineResult): ReturnsDeclineState =
      when (result) {
        is ReturnsDeclineResult.ButtonLoading -> {
          // Only the loading flag changes. If no content is loaded, state is returned with content
          // still null.
          state.copy(content =
          state.content?.copy(
              buttonSpec = state.content.buttonSpec.copy(loading = true)
          )
          )
        }
        is ReturnsDeclineResult.Error -> {
          // DismissError sends Error(null), so the run block yields null and clears errorSpec. A
          // real throwable sets a new one. Either way, any button spinner is stopped.
          state.copy(
              content = state.content?.copy(
                  // Reset loading if it was set
                  buttonSpec = state.content.buttonSpec.copy(loading = false)
              ),
              errorContentSpec = result.throwable?.run {
                // Dismissing the error feeds DismissError back in, which clears errorSpec through
                // the null-throwable path above.
                toErrorSpec {
                  processInput(ReturnsDeclineEvent.DismissError())
                }
              }
          )
        }
        is ReturnsDeclineResult.Effect -> state
        is ReturnsDeclineResult.InputTextUpdated -> {
          // The button is re-enabled on every keystroke and only while the text is non-blank. For
          // example, "  " keeps it disabled and " a" enables it. With no content loaded yet,
          // content stays null.
          state.copy(content = state.content?.let { content ->
            content.copy(
                buttonSpec = content.buttonSpec.copy(
                    enabled = result.text.annotatedString.text.isNotBlank()
                ),
                inputSpec = content.inputSpec?.copy(
                    value = result.text
                )
            )
          })
        }
        is ReturnsDeclineResult.ScreenLoad -> state.copy(isLoading = false, content = result.content)
        is ReturnsDeclineResult.TransitionToReviewState -> state.copy(content = result.content)
      }
}
