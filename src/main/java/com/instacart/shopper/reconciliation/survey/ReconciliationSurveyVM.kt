/*
 * A view model that turns survey screen events into results, folds each result into a new state,
 * and maps some results to one-off effects such as messages and navigation. The current StepIndex
 * is either the intro or an info step, which carries the issue position and the feedback gathered
 * so far. Each answer moves the survey forward and stores the feedback under the step it was given
 * on. When the reducer sees a forward move from the final issue, it feeds a SubmitSurvey event
 * back into the event stream, and the API reply then becomes a success or error effect.
 */
package com.instacart.shopper.reconciliation.survey

import androidx.compose.ui.text.input.TextFieldValue
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.reconciliation.survey.ReconciliationSurveyEvent.ClickBack
import com.instacart.shopper.reconciliation.survey.ReconciliationSurveyEvent.ClickIntroButton
import com.instacart.shopper.reconciliation.survey.ReconciliationSurveyEvent.CompleteSurvey
import com.instacart.shopper.reconciliation.survey.ReconciliationSurveyEvent.LoadContent
import com.instacart.shopper.reconciliation.survey.ReconciliationSurveyEvent.MessageChanged
import com.instacart.shopper.reconciliation.survey.ReconciliationSurveyEvent.ReasonChanged
import com.instacart.shopper.reconciliation.survey.ReconciliationSurveyEvent.ResponseButtonClick
import com.instacart.shopper.reconciliation.survey.ReconciliationSurveyEvent.ReviewOrdersClicked
import com.instacart.shopper.reconciliation.survey.ReconciliationSurveyEvent.SubmitSurvey
import com.instacart.shopper.reconciliation.survey.data.FetchV1ReconciliationSurveyUseCase
import com.instacart.shopper.reconciliation.survey.data.OrderReconciliationApi
import instacart.fulfillment.public_apis.order_reconciliation.v1.ShopperFeedback
import instacart.fulfillment.public_apis.order_reconciliation.v1.ShopperFeedbackItem
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.ofType
import io.reactivex.rxjava3.kotlin.withLatestFrom

/**
 * Handles data loading, navigation and submission for the reconciliation survey screens.
 */
class ReconciliationSurveyVM(
  private val omega: OmegaStateTransitioner,
  private val fetchV1ReconciliationSurvey: FetchV1ReconciliationSurveyUseCase,
  private val reconciliationApi: OrderReconciliationApi,
  private val translator: ReconciliationSurveyTranslator
) : MviVM<ReconciliationSurveyEvent, ReconciliationSurveyResult, ReconciliationSurveyState, ReconciliationSurveyEffect>(
  ReconciliationSurveyState()
) {
  /**
   * One stream is built per event type and all are merged. Because each uses switchMap, a new
   * event of a type cancels that type's unfinished inner work. Branches that read viewState
   * produce nothing while stepIndex is still null, before content has loaded.
   */
  override fun eventToResults(events: Observable<ReconciliationSurveyEvent>): Observable<ReconciliationSurveyResult> {
    val submitSurveyEvents = events.ofType<SubmitSurvey>()

    return Observable.mergeArray(
      // Submission events
      submitSurveyEvents.switchMapSingle { event ->
        reconciliationApi.submitFeedback(
          orderDeliveryId = event.intermediary.delivery.id,
          responses = event.feedbacks
        ).flatMap {
          // The explicit result type lets onErrorResumeNext supply a SubmissionFailed under the
          // same supertype.
          Single.just<ReconciliationSurveyResult>(
            ReconciliationSurveyResult.SubmissionSuccess(
              title = it.title,
              content = it.content
            )
          )
        }.onErrorResumeNext {
          // Turning the error into a result keeps the merged stream alive after a failed submit;
          // resultsToEffects then shows it as an error message.
          Single.just(ReconciliationSurveyResult.SubmissionFailed(it))
        }
      },

      // Option clicks
      events.ofType<ResponseButtonClick>()
        .withLatestFrom(viewState)
        .switchMap { (event, state) ->
          val stepIndex = state.stepIndex ?: return@switchMap Observable.empty<ReconciliationSurveyResult>()

          // Only an info step records an answer; a click while on the intro yields nothing.
          when (stepIndex) {
            is StepIndex.InfoStep -> {
              // The enum values are sent as they are and again as lowercased names in the string
              // fields.
              val feedback = ShopperFeedback(
                item_id_type = event.issueIdentifier.itemIdType,
                items = listOf(
                  ShopperFeedbackItem(
                    event.issueIdentifier.id,
                    event.issueIdentifier.itemIdType.name.lowercase()
                  )
                ),
                item_id = event.issueIdentifier.id,
                issue_type = event.issueIdentifier.issueType,
                reason_id = event.reasonId,
                reason_type_id = event.reasonId.name.lowercase(),
                issue_type_id = event.issueIdentifier.issueType.name.lowercase(),
                optional_message = event.message,
              )
              // The reducer stores this feedback under the index of the step being left, not under
              // newStep.
              val newStep = stepIndex.next
              Observable.just(ReconciliationSurveyResult.NewStepResult(
                index = newStep,
                feedback = feedback)
              )
            }
            is StepIndex.Intro -> Observable.empty()
          }
        },

      // Data loading
      events.ofType<LoadContent>()
        .switchMap {
          // A repeated LoadContent drops any fetch still running and keeps only the latest.
          fetchV1ReconciliationSurvey()
        },

      // Back navigation
      events.ofType<ClickBack>()
        .withLatestFrom(viewState)
        .switchMap { (_, state) ->
          val currentStep = state.stepIndex ?: return@switchMap Observable.empty<ReconciliationSurveyResult>()
          // Going back from info index 0 gives -1, which returns to the intro; from index 2 it
          // gives index 1 with the same feedbacks. Going back from the intro leaves it where it
          // is.
          val stepIndex = when (currentStep) {
            is StepIndex.InfoStep -> {
              val index = currentStep.index - 1
              if (index < 0) {
                StepIndex.Intro(currentStep.intermediary)
              } else {
                StepIndex.InfoStep(currentStep.intermediary, index, currentStep.feedbacks)
              }
            }

            is StepIndex.Intro -> currentStep
          }

          // Without feedback nothing is merged, and the Previous direction keeps isLastStep false,
          // so going back never submits.
          Observable.just(
            ReconciliationSurveyResult.NewStepResult(
              stepIndex = stepIndex,
              shopperFeedback = null,
              direction = Direction.Previous
            )
          )
        },

      // Intro button clicks
      events.ofType<ClickIntroButton>()
        .withLatestFrom(viewState)
        .switchMap { (_, state) ->
          val stepIndex = state.stepIndex ?: return@switchMap Observable.empty<ReconciliationSurveyResult>()

          // The intro button only advances from the intro; on an info step it does nothing.
          when (stepIndex) {
            is StepIndex.InfoStep -> Observable.empty<ReconciliationSurveyResult>()
            is StepIndex.Intro -> {
              val newStep = stepIndex.next
              Observable.just(ReconciliationSurveyResult.NewStepResult(index = newStep, feedback = null))
            }
          }
        },

      // Survey completion
      events.ofType<CompleteSurvey>()
        .switchMap {
          // Move omega on to the next state.
          omega.move(OmegaState.MoveType.NEXT)
          // Completion only moves omega on and changes no screen state.
          Observable.empty<ReconciliationSurveyResult>()
        },

      // Options form changed
      events.ofType<MessageChanged>()
        .withLatestFrom(viewState)
        .switchMap { (event, state) ->
          if (state.key != event.key) return@switchMap Observable.empty<ReconciliationSurveyResult>()

          // The key check drops typing that belongs to a step the user has already left.
          when (val nonNullSurveyStep = state.currentStep) {
            is SurveyStep.Issue -> {
              // FreeForm is rebuilt with the new message, while Radio is copied, keeping its
              // selected reason.
              val inputSection = when (val input = nonNullSurveyStep.inputSection) {
                is IssueInput.FreeForm -> IssueInput.FreeForm(input.questionTitle, input.reasonType, event.message)
                is IssueInput.Radio -> input.copy(message = event.message)
              }

              Observable.just(ReconciliationSurveyResult.FormChanged(
                key = state.key,
                surveyStep = nonNullSurveyStep.copy(
                  inputSection = inputSection,
                )
              ))
            }
            else -> Observable.empty<ReconciliationSurveyResult>()
          }
        },
      events.ofType<ReasonChanged>()
        .withLatestFrom(viewState)
        .switchMap { (event, state) ->
          if (state.key != event.key) return@switchMap Observable.empty<ReconciliationSurveyResult>()

          when (val nonNullSurveyStep = state.currentStep) {
            is SurveyStep.Issue -> {
              // Reason changes apply only to radio inputs; free-form steps ignore them.
              when (val inputSection = nonNullSurveyStep.inputSection) {
                is IssueInput.FreeForm -> Observable.empty<ReconciliationSurveyResult>()
                is IssueInput.Radio -> {
                  // Selecting a reason clears the message.
                  Observable.just(ReconciliationSurveyResult.FormChanged(
                    key = state.key,
                    surveyStep = nonNullSurveyStep.copy(
                      inputSection = inputSection.copy(reasonType = event.reasonId, message = TextFieldValue())
                    )
                  ))
                }
              }
            }
            else -> Observable.empty<ReconciliationSurveyResult>()
          }
        },

      // Batch Order Clicks
      events.ofType<ReviewOrdersClicked>()
        .switchMap {
          Observable.just(
            ReconciliationSurveyResult.ShowOrderItems(
              batchId = it.batchId,
              deliveryId = it.deliveryId,
            )
          )
        },
    )
  }

  /**
   * concatMap keeps effects in result order. Only failures, successes and order-item requests lead
   * to an effect; other results only change state.
   */
  override fun resultsToEffects(results: Observable<ReconciliationSurveyResult>): Observable<ReconciliationSurveyEffect> {
    return results.concatMap {
      when (it) {
        is ReconciliationSurveyResult.SubmissionFailed -> Observable.just(ReconciliationSurveyEffect.ShowErrorMessage(it.error))
        is ReconciliationSurveyResult.SubmissionSuccess -> Observable.just(ReconciliationSurveyEffect.ShowSuccessMessage(title = it.title, message = it.content))
        is ReconciliationSurveyResult.ShowOrderItems -> Observable.just(ReconciliationSurveyEffect.ShowOrderItems(
          batchId = it.batchId,
          deliveryId = it.deliveryId,
        ))
        else -> Observable.empty<ReconciliationSurveyEffect>()
      }
    }
  }

  /**
   * Reduces each result onto the previous state. Form, loading, step and intermediary results
   * rebuild the state; the rest leave it unchanged.
   */
  override fun updateStateWithResult(
    lastState: ReconciliationSurveyState,
    result: ReconciliationSurveyResult
  ): ReconciliationSurveyState {
    return when (result) {
      is ReconciliationSurveyResult.FormChanged -> {
        // The key is checked again here because the state may have moved on between withLatestFrom
        // and this reduction. A stale form result is ignored instead of overwriting a different
        // step.
        if (result.key != lastState.key) return lastState

        ReconciliationSurveyState(
          lastState.stepIndex,
          result.surveyStep,
        )
      }

      is ReconciliationSurveyResult.Loading -> {
        // Loading keeps the step position, so the survey can continue from it once content
        // arrives.
        ReconciliationSurveyState(
          lastState.stepIndex,
          SurveyStep.Loading
        )
      }

      is ReconciliationSurveyResult.NewStepResult -> {
        val lastStepIndex = lastState.stepIndex
        val nextStepIndex = result.stepIndex
        // The feedback is merged into the map of the step being left. Example: leaving info index
        // 1 with feedbacks {0: a} and new feedback b gives {0: a, 1: b}. Leaving the intro, or
        // moving without feedback, gives null.
        val newFeedback = lastStepIndex.mergeFeedback(result.shopperFeedback)
        // Carry the collected feedback over to the next info step
        val mergedStepIndex = if (newFeedback != null) {
          when (nextStepIndex) {
            is StepIndex.InfoStep -> StepIndex.InfoStep(nextStepIndex.intermediary, nextStepIndex.index, newFeedback)
            is StepIndex.Intro -> nextStepIndex
          }
        } else {
          // With nothing new to merge, the target step keeps the feedbacks it already carries, as
          // back navigation builds it.
          nextStepIndex
        }

        val newState = translator.toPresentation(mergedStepIndex)

        // True only when moving Next from the info step whose index is issues.size - 1. With 3
        // issues, leaving index 2 forward finishes; leaving index 1 does not.
        val isFinished = newState.index.isLastStep(lastStepIndex = lastStepIndex, direction = result.direction)
        // Submission starts from inside the reducer. It posts SubmitSurvey through processInput
        // with the feedbacks of the translated index, so it runs once, on the move that finishes.
        newState.index.tryOnFinish(isFinished = isFinished, surveyIntermediary = nextStepIndex.intermediary)

        // On the finishing move the Issue step is marked as loading while the submission runs.
        when (val newStepStep = newState.surveyStep) {
          is SurveyStep.Issue -> {
            ReconciliationSurveyState(
              newState.index,
              newStepStep.copy(
                loading = isFinished,
              ),
            )
          }

          else -> {
            ReconciliationSurveyState(
              newState.index,
              newStepStep,
            )
          }
        }
      }

      is ReconciliationSurveyResult.IntermediaryResult -> {
        // A fresh intermediary always restarts at its intro, and no earlier feedback is carried
        // over.
        val newState = translator.toPresentation(StepIndex.Intro(result.intermediary))

        ReconciliationSurveyState(
          newState.index,
          newState.surveyStep
        )
      }

      is ReconciliationSurveyResult.ShowOrderItems -> {
        // These results act only through resultsToEffects.
        lastState
      }

      is ReconciliationSurveyResult.SubmissionFailed -> {
        lastState
      }

      is ReconciliationSurveyResult.SubmissionSuccess -> {
        lastState
      }
    }
  }

  /**
   * Only an info step can submit; the intro never does.
   */
  private fun StepIndex.tryOnFinish(
    isFinished: Boolean,
    surveyIntermediary: Intermediary
  ) {

    if (isFinished && this is StepIndex.InfoStep) {
      // Map values keep one entry per answered index, because Map.plus replaces an existing key.
      // Answering a step again after going back replaces the earlier answer instead of adding a
      // second one.
      val item = feedbacks.values.toList()
      processInput(ReconciliationSurveyEvent.SubmitSurvey(surveyIntermediary, item))
    }
  }

  /**
   * Needs a known previous step, an info step as the new index, and a forward move. Back moves and
   * the first move from the intro therefore never count as finishing.
   */
  private fun StepIndex.isLastStep(lastStepIndex: StepIndex?, direction: Direction): Boolean {
    if (this !is StepIndex.InfoStep || lastStepIndex == null) return false
    return when (lastStepIndex) {
      is StepIndex.InfoStep -> {
        lastStepIndex.index == lastStepIndex.intermediary.survey.issues.size - 1
      }

      // The intro is never the last step
      is StepIndex.Intro -> false
    } && direction == Direction.Next
  }

  /**
   * Builds a new map rather than changing the previous step's feedbacks, so the earlier state
   * keeps its own map.
   */
  private fun StepIndex?.mergeFeedback(shopperFeedback: ShopperFeedback?) =
    if (shopperFeedback != null && this is StepIndex.InfoStep) {
      feedbacks.toMutableMap().plus(index to shopperFeedback)
    } else {
      null
    }
}
