/*
 * Drives a multi-step checkout intervention screen in which the shopper answers one question set
 * per item issue, submits it, and optionally sees an outro before the next issue. Events go
 * through eventToResults, which turns them into results and runs use-case calls off
 * eventScheduler; updateStateWithResult folds each result into the state, and resultsToEffects
 * emits only navigation effects. The state holds the loaded issues, the current issue index and
 * per-question answer maps, and createItemIssueSpec rebuilds the visible issue from that data.
 * Callbacks placed in the UI specs call processInput, so later events come from the screen itself.
 */
package com.instacart.shopper.checkout.interventions.ui

import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.shopper.checkout.interventions.common.usecase.CheckoutInterventionsMoveBackImpl
import com.instacart.shopper.checkout.interventions.common.usecase.CheckoutInterventionsMoveForwardImpl
import com.instacart.shopper.checkout.interventions.common.usecase.GetCheckoutInterventionsGetScreenDetailsImpl
import com.instacart.shopper.checkout.interventions.common.usecase.GetDetailsResult
import com.instacart.shopper.checkout.interventions.common.usecase.MoveBackResult
import com.instacart.shopper.checkout.interventions.common.usecase.MoveForwardResult
import com.instacart.shopper.checkout.interventions.common.usecase.MoveForwardType
import com.instacart.shopper.checkout.interventions.common.usecase.OnClickCallbacks
import com.instacart.shopper.checkout.interventions.common.usecase.PostCheckoutInterventionsResultsImpl
import com.instacart.shopper.checkout.interventions.common.usecase.PostResult
import com.instacart.shopper.checkout.interventions.common.usecase.PostResultAction
import com.instacart.shopper.checkout.interventions.common.usecase.QuestionModel
import com.instacart.shopper.checkout.interventions.impl.R
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.ids.shopper.message.MessageSpec
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.ext.isNotBlankNorNull
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.TimeUnit
import javax.inject.Named

/**
 * batchId goes into every posted answer; eventScheduler is used both for observing events and as
 * the clock for the back and forward throttles.
 */
class CheckoutInterventionsVM(
  @Named("batch_id") val batchId: Long,
  val getScreenDetails: GetCheckoutInterventionsGetScreenDetailsImpl,
  val postResults: PostCheckoutInterventionsResultsImpl,
  val moveBackCase: CheckoutInterventionsMoveBackImpl,
  val moveForwardCase: CheckoutInterventionsMoveForwardImpl,
  val eventScheduler: Scheduler,
): MviVM<CheckoutInterventionsResultsEvent, CheckoutInterventionsResultsResult, CheckoutInterventionsResultsState, CheckoutInterventionsResultsEffect>(
  CheckoutInterventionsResultsState()
) {
  /**
   * Each event type has its own branch merged into one result stream. Branches using switchMap
   * drop an in-flight load, post or move when a newer event of the same type arrives.
   */
  override fun eventToResults(events: Observable<CheckoutInterventionsResultsEvent>): Observable<CheckoutInterventionsResultsResult> = events.observeOn(eventScheduler).compose { observable ->
    Observable.mergeArray(
      observable.ofType(CheckoutInterventionsResultsEvent.ScreenLoad::class.java).switchMap { action ->
        val onClickCallbacks = OnClickCallbacks { deeplink ->
          processInput(CheckoutInterventionsResultsEvent.OnDeeplinkClick(deeplink))
        }
        // Loading is emitted before the details, so the spinner shows until ScreenLoad arrives.
        Observable.concat(
          Observable.just(CheckoutInterventionsResultsResult.Loading()),
          getScreenDetails(onClickCallbacks)
            .map(CheckoutInterventionsResultsResult::ScreenLoad)
        )
      },
      observable.ofType(CheckoutInterventionsResultsEvent.Continue::class.java)
        .map { CheckoutInterventionsResultsResult.Continue },
      observable.ofType(CheckoutInterventionsResultsEvent.Submit::class.java)
        .switchMap { action ->
          val postActionRequest = action.data.let { data ->
            val issue = data.rpcDataModel?.issues?.getOrNull(index = data.itemIssueIndex)
            // Built the same way as in createItemIssueSpec, so the key matches the one the UI used
            // when it stored answers for this issue.
            val questionId = issue?.generateQuestionId(data.itemIssueIndex)

            // Both answer maps hold at most one entry per question id, which is the latest update
            // stored by the reducer.
            val updateItemSelection = data.questionIdToSelectedOptionId[questionId]
            val textUpdate = data.questionIdToTextResultValue[questionId]

            // A radio selection wins over typed text. When both exist, the selection's issue and
            // reason ids are posted, and any typed text is attached as the free-form reason.
            when {
              // Any stored selection is enough, even with no text. The items list falls back to
              // empty when the issue or its items are missing.
              updateItemSelection != null -> {
                PostResultAction(
                  batchId = batchId,
                  issueTypeId = data.questionIdToSelectedOptionId[questionId]!!.issueTypeId,
                  reasonTypeId = data.questionIdToSelectedOptionId[questionId]!!.reasonTypeId,
                  reasonFreeFormText = data.questionIdToTextResultValue[questionId]?.text,
                  itemsIds = issue?.items?.map { model -> model.itemId } ?: emptyList()
                )
              }

              // Text alone only counts when it is not blank or null; whitespace-only input falls
              // to the null branch.
              textUpdate?.text.isNotBlankNorNull() -> PostResultAction(
                batchId = batchId,
                issueTypeId = data.questionIdToTextResultValue[questionId]!!.issueTypeId,
                reasonTypeId = data.questionIdToTextResultValue[questionId]!!.reasonTypeId,
                reasonFreeFormText = data.questionIdToTextResultValue[questionId]?.text,
                itemsIds = issue?.items?.map { model -> model.itemId } ?: emptyList()
              )

              else -> null
            }
          }
          // With no usable answer, no request is sent and a failed Submit result is returned,
          // which the reducer shows as a dismissable error.
          if (postActionRequest == null) {
            Observable.just(CheckoutInterventionsResultsResult.Submit(PostResult.Failure(IllegalStateException("No selections on submit"))))
          } else {
            // The post's single result is wrapped as Submit after a Loading result, so the UI is
            // busy while the request runs.
            Observable.concat(
              Observable.just(CheckoutInterventionsResultsResult.Loading()),
              postResults.post(postActionRequest)
                .toObservable()
                .map(CheckoutInterventionsResultsResult::Submit)
            )
          }
        },
      observable.ofType(CheckoutInterventionsResultsEvent.DismissError::class.java)
        .map { CheckoutInterventionsResultsResult.Error(throwable = null) },
      observable.ofType(CheckoutInterventionsResultsEvent.OnOptionSelect::class.java)
        .map { action -> CheckoutInterventionsResultsResult.UpdateSelection(action.update) },
      observable.ofType(CheckoutInterventionsResultsEvent.OnTextChange::class.java)
        .map { action -> CheckoutInterventionsResultsResult.UpdateText(action.update) },
      observable.ofType(CheckoutInterventionsResultsEvent.OnDeeplinkClick::class.java)
        .map { action ->
          CheckoutInterventionsResultsResult.EffectOnly(
            CheckoutInterventionsResultsEffect.NavigateToRoute(
              Route.DeepLink(action.deeplink)
            )
          )
        },
      observable.ofType(CheckoutInterventionsResultsEvent.OnBackPress::class.java)
        .throttleLatest(400, TimeUnit.MILLISECONDS, eventScheduler, true)
        .map { CheckoutInterventionsResultsResult.MoveBackAction },
      observable.ofType(CheckoutInterventionsResultsEvent.MoveBack::class.java)
        .throttleLatest(400, TimeUnit.MILLISECONDS, eventScheduler, true)
        .switchMap {
          // A monitoring counter is incremented each time a throttled MoveBack gets past the
          // throttle, before the Omega state is moved.
          moveBackCase.clientMonitoring.increment("checkout.checkout_intervention.move_back", null)
          // Completion is turned into Success and any error into Failure, so a failed move ends in
          // a result instead of an error on the stream. throttleLatest with emitLast true passes
          // the first press at once and at most the latest one per 400 ms window after it.
          moveBackCase.omega.move(OmegaState.MoveType.PREV)
            .toSingleDefault(MoveBackResult.Success as MoveBackResult)
            .onErrorReturn { throwable -> MoveBackResult.Failure(throwable) }
            .toObservable()
            .map(CheckoutInterventionsResultsResult::MoveBackResult)
        },
      observable.ofType(CheckoutInterventionsResultsEvent.MoveForward::class.java)
        .throttleLatest(400, TimeUnit.MILLISECONDS, eventScheduler, true)
        .switchMap {
          // Forward moves always use the Done type; the outcome is folded in by the
          // MoveForwardResult branch.
          moveForwardCase.moveForward(
            type = MoveForwardType.Done
          )
            .toObservable()
            .map(CheckoutInterventionsResultsResult::MoveForwardResult)
        }
    )
  }

  /**
   * Advances to the next issue and drops the outro; past the last issue it asks to move forward
   * instead.
   */
  fun nextItemStateWithoutOutro(
    state: CheckoutInterventionsResultsState,
  ): CheckoutInterventionsResultsState {
    // Example: with 3 issues and index 2, next is 3 and not below size, so MoveForward is sent and
    // only isLoading changes. With index 0, issue 1 is shown instead.
    val next = state.data.itemIssueIndex + 1
    val size = state.data.rpcDataModel?.issues?.size ?: 0

    // A null data model gives size 0, so any index leads to MoveForward.
    if (next >= size) {
      processInput(CheckoutInterventionsResultsEvent.MoveForward)
      return state.copy(uiState = state.uiState.copy(isLoading = true))
    }

    // The next issue's intro, when present, is shown first, and Continue dismisses it to reveal
    // the question.
    val nextItemIssue = state.data.rpcDataModel?.issues?.getOrNull(next)
    val newData = state.data.copy(itemIssueIndex = next)
    // Answer maps are kept as they are. Entries are keyed by question id, which includes the
    // index, so each issue finds its own answers.
    val intro = nextItemIssue?.intro?.toInfo {
      processInput(CheckoutInterventionsResultsEvent.Continue)
    }

    val issue = createItemIssueSpec(newData)
    return CheckoutInterventionsResultsState(
      data = newData,
      uiState = state.uiState.copy(
        outro = null,
        intro = intro,
        itemIssue = issue,
        isLoading = false
      )
    )
  }

  /**
   * Pure state transitions except where a branch calls processInput to start a follow-up event;
   * those branches set isLoading to true while it runs.
   */
  override fun updateStateWithResult(
    state: CheckoutInterventionsResultsState,
    result: CheckoutInterventionsResultsResult,
  ): CheckoutInterventionsResultsState {
    return when (result) {
      is CheckoutInterventionsResultsResult.ScreenLoad -> {
        // A Skipped result clears the data model, which leaves isLoading true because it is tied
        // to the model being null.
        val data = when (val result = result.data) {
          is GetDetailsResult.Success -> state.data.copy(rpcDataModel = result.data)
          is GetDetailsResult.Skipped -> state.data.copy(rpcDataModel = null)
        }

        // The index is not reset here, so a reload keeps showing the issue the index points at,
        // with its intro again if it has one.
        val issues = data.rpcDataModel?.issues.orEmpty()
        val itemIssue = issues.getOrNull(data.itemIssueIndex)

        // isLoading is true only when there is no data model, so a successful load with issues
        // clears the spinner.
        state.copy(
          data = data,
          uiState = state.uiState.copy(
            isLoading = data.rpcDataModel == null,
            intro = itemIssue?.intro?.toInfo {
              processInput(CheckoutInterventionsResultsEvent.Continue)
            },
            itemIssue = createItemIssueSpec(data),
          )
        )
      }

      is CheckoutInterventionsResultsResult.Submit -> {
        when (val submitResult = result.data) {
          is PostResult.Success -> {
            // A successful post with no body skips the outro and goes straight to the next issue
            // or forward move.
            val serviceModel = submitResult.data
              ?: return nextItemStateWithoutOutro(state = state)
            // The outro is built from the post response. Its button sends Continue, which the
            // Continue branch turns into advancing, because an outro is present.
            val outro = Info(
              imageUrl = serviceModel.centralImageUrl.orEmpty(),
              header = TextSection(title = serviceModel.title, subtitle = null),
              sections = serviceModel.sections.map { section ->
                Section(
                  title = section.instructionHeader,
                  instructions = section.instructions.toInstructions()
                )
              },
              button = ButtonSpec(
                text = serviceModel.buttonText,
                type = ButtonType.Primary,
                onClick = {
                  processInput(CheckoutInterventionsResultsEvent.Continue)
                }
              )
            )

            // The index stays on the answered issue until the outro is continued.
            state.copy(uiState = state.uiState.copy(outro = outro, isLoading = false))
          }

          is PostResult.Failure -> {
            // A failed post leaves the answers and index unchanged so the shopper can retry;
            // dismissing sends DismissError, which clears the spec.
            state.copy(
              uiState = state.uiState.copy(
                isLoading = false,
                errorSpec = submitResult.throwable.toErrorSpec {
                  processInput(CheckoutInterventionsResultsEvent.DismissError())
                }
              )
            )
          }
        }
      }

      is CheckoutInterventionsResultsResult.Continue -> {
        // Continue is context dependent and is checked in order: an open outro advances, an open
        // intro is closed, and otherwise the current answers are submitted.
        when {
          // Takes precedence over the intro check.
          state.uiState.outro != null -> nextItemStateWithoutOutro(state = state)
          // Closing the intro reveals the question already held in itemIssue.
          state.uiState.intro != null -> state.copy(
            uiState = state.uiState.copy(
              intro = null
            )
          )

          else -> {
            // The current data snapshot is sent with the event, so Submit builds its request from
            // the state at this moment.
            processInput(CheckoutInterventionsResultsEvent.Submit(state.data))
            state.copy(uiState = state.uiState.copy(isLoading = true))
          }
        }
      }

      is CheckoutInterventionsResultsResult.MoveBackAction -> {
        // Back peels off layers in reverse: the outro first, then the intro, then earlier issues,
        // and finally leaves the flow through MoveBack.
        when {
          state.uiState.outro != null -> state.copy(
            uiState = state.uiState.copy(
              isLoading = false,
              intro = null,
              outro = null
            )
          )

          // Back is only handled inside the flow once data is loaded; without data the else branch
          // moves back at once.
          state.data.rpcDataModel != null -> {
            val issues = state.data.rpcDataModel?.issues.orEmpty()
            val index = state.data.itemIssueIndex
            val itemIssue = issues.getOrNull(index)

            when {
              // At the first issue, back leaves the flow when there is no intro or the intro is
              // already showing.
              index == 0 && (itemIssue?.intro == null || state.uiState.intro != null) -> {
                processInput(CheckoutInterventionsResultsEvent.MoveBack)
                state.copy(uiState = state.uiState.copy(isLoading = true))
              }

              // With the question showing and an intro available, back shows the intro again.
              // Example: at index 2 with an intro, the first press shows the intro and the second
              // moves to index 1.
              state.uiState.intro == null && itemIssue?.intro != null -> state.copy(
                uiState = state.uiState.copy(
                  isLoading = false,
                  outro = null,
                  intro = itemIssue.intro?.toInfo {
                    processInput(CheckoutInterventionsResultsEvent.Continue)
                  }
                )
              )

              else -> {
                // Stepping to an earlier issue shows its question directly, not its intro, and
                // keeps that issue's stored answers.
                val next = index - 1
                // A negative index is never stored; the state only drops the spinner.
                if (next < 0) {
                  state.copy(uiState = state.uiState.copy(isLoading = false))
                } else {
                  val newData = state.data.copy(itemIssueIndex = next)
                  state.copy(
                    data = newData,
                    uiState = state.uiState.copy(
                      isLoading = false,
                      intro = null,
                      outro = null,
                      itemIssue = createItemIssueSpec(data = newData),
                    )
                  )
                }
              }
            }
          }

          else -> {
            processInput(CheckoutInterventionsResultsEvent.MoveBack)
            state.copy(uiState = state.uiState.copy(isLoading = true))
          }
        }
      }

      is CheckoutInterventionsResultsResult.MoveBackResult -> {
        // A successful back move only stops the spinner; leaving the screen is not handled by this
        // state.
        when (val moveBackResult = result.data) {
          is MoveBackResult.Success -> state.copy(
            uiState = state.uiState.copy(isLoading = false)
          )

          is MoveBackResult.Failure -> state.copy(
            uiState = state.uiState.copy(
              isLoading = false,
              errorSpec = moveBackResult.throwable.toErrorSpec {
                processInput(CheckoutInterventionsResultsEvent.DismissError())
              }
            )
          )
        }
      }

      is CheckoutInterventionsResultsResult.Error -> {
        // A null throwable comes from DismissError and clears errorSpec; a non-null one comes from
        // errorResult and shows a dismissable error.
        val error = result.throwable

        state.copy(
          uiState = state.uiState.copy(
            isLoading = false,
            errorSpec = error?.toErrorSpec {
              processInput(CheckoutInterventionsResultsEvent.DismissError())
            }
          )
        )
      }

      is CheckoutInterventionsResultsResult.Loading -> {
        // Only the spinner is set; all data and specs are kept.
        state.copy(uiState = state.uiState.copy(isLoading = true))
      }

      is CheckoutInterventionsResultsResult.EffectOnly -> {
        // The effect itself is sent by resultsToEffects; the state only clears the spinner.
        state.copy(
          uiState = state.uiState.copy(isLoading = false)
        )
      }

      is CheckoutInterventionsResultsResult.UpdateSelection -> {
        // A new map is built rather than mutated, so the earlier state's map is left untouched. A
        // later selection for the same question replaces the earlier one.
        val newMap = state.data.questionIdToSelectedOptionId.toMutableMap()
        newMap[result.update.questionId] = result.update
        val newState = state.data.copy(questionIdToSelectedOptionId = newMap)
        state.copy(
          data = newState,
          uiState = state.uiState.copy(
            itemIssue = createItemIssueSpec(data = newState),
          )
        )
      }

      is CheckoutInterventionsResultsResult.UpdateText -> {
        // Same replace-by-question rule as selections. The rebuilt spec shows the text and may
        // enable the primary button.
        val newMap = state.data.questionIdToTextResultValue.toMutableMap()
        newMap[result.update.questionId] = result.update
        val newState = state.data.copy(questionIdToTextResultValue = newMap)
        state.copy(
          data = newState,
          uiState = state.uiState.copy(
            itemIssue = createItemIssueSpec(data = newState),
          )
        )
      }

      is CheckoutInterventionsResultsResult.MoveForwardResult -> {
        // After a successful forward move the spinner stays on; only a failure clears it and shows
        // an error.
        when (val moveForwardResult = result.data) {
          is MoveForwardResult.Success -> {
            state.copy(uiState = state.uiState.copy(isLoading = true))
          }
          is MoveForwardResult.Failure -> {
            state.copy(
              uiState = state.uiState.copy(
                isLoading = false,
                errorSpec = moveForwardResult.throwable.toErrorSpec {
                  processInput(CheckoutInterventionsResultsEvent.DismissError())
                }
              )
            )
          }
        }
      }
    }
  }

  /**
   * Any throwable turned into a result here goes through the Error branch and becomes a
   * dismissable error spec.
   */
  override fun errorResult(throwable: Throwable): CheckoutInterventionsResultsResult {
    return CheckoutInterventionsResultsResult.Error(throwable)
  }

  override fun resultsToEffects(results: Observable<CheckoutInterventionsResultsResult>): Observable<CheckoutInterventionsResultsEffect> {
    // Only EffectOnly yields an effect. The when lists every result type, so a new result type has
    // to be placed here before it compiles.
    return results.flatMap { result ->
      when (result) {
        is CheckoutInterventionsResultsResult.EffectOnly -> Observable.just(result.effect)
        is CheckoutInterventionsResultsResult.ScreenLoad,
        is CheckoutInterventionsResultsResult.MoveBackResult,
        is CheckoutInterventionsResultsResult.MoveForwardResult,
        is CheckoutInterventionsResultsResult.Error,
        is CheckoutInterventionsResultsResult.Loading,
        is CheckoutInterventionsResultsResult.Continue,
        is CheckoutInterventionsResultsResult.MoveBackAction,
        is CheckoutInterventionsResultsResult.Submit,
        is CheckoutInterventionsResultsResult.UpdateSelection,
        is CheckoutInterventionsResultsResult.UpdateText -> Observable.empty()
      }
    }
  }

  /**
   * Builds the UI spec for the issue at the current index; returns null when data is missing or
   * the index is out of range.
   */
  fun createItemIssueSpec(data: CheckoutInterventionsData): ItemIssue? {
    val itemIssues = data.rpcDataModel?.issues.orEmpty()
    // orEmpty plus getOrNull make both a null model and an index past the end give null.
    val itemIssue = itemIssues.getOrNull(index = data.itemIssueIndex)
      ?: return null
    val count = itemIssues.size
    val optionSelection: (OnSingleSelectUpdate) -> Unit = { update ->
      processInput(
        CheckoutInterventionsResultsEvent.OnOptionSelect(update = update)
      )
    }
    val textChanged: (OnTextUpdate) -> Unit = { update ->
      processInput(
        CheckoutInterventionsResultsEvent.OnTextChange(update = update)
      )
    }

    val onContinue = {
      processInput(CheckoutInterventionsResultsEvent.Continue)
    }

    val firstItem = itemIssue.items.firstOrNull()
    // Every question of one issue shares this id, so free-text and radio answers for an issue sit
    // under one key in each map.
    val questionId = itemIssue.generateQuestionId(data.itemIssueIndex)
    return ItemIssue(
      topNavigationTitle = when {
        // The title shows only for more than one issue. Example: index 0 of 3 gives format args 1
        // and 3.
        count > 1 && data.itemIssueIndex < count -> {
          ResourceTextWithFormatArgs(
            R.string.formatted_item_title,
            listOf(data.itemIssueIndex + 1, count)
          )
        }

        else -> null
      },
      itemIssueMessage = itemIssue.itemIssueMessage?.let { issue ->
        MessageSpec(
          message = issue.title.toTextSpec(),
          colorStyle = MessageSpec.ColorStyle.Detriment,
          icon = Icons.Issue,
          iconSize = MessageSpec.IconSize.Large
        )
      },
      itemDetails = firstItem?.let { item ->
        ItemDetails(
          itemId = item.itemId,
          title = item.title,
          subtitle = item.subtitle,
          imageUrl = item.imageUrl.orEmpty(),
          batchRank = item.batchRank
        )
      },
      questions = itemIssue.questions.map { question ->
        when (question) {
          is QuestionModel.FreeForm -> question.data.toFreeText(
            questionId = questionId,
            issueTypeId = itemIssue.issueTypeId,
            reasonTypeId = null,
            textAnswers = data.questionIdToTextResultValue,
            onTextChange = textChanged
          )

          is QuestionModel.RadioGroup -> Question.SingleSelect(
            title = question.data.title,
            subtitle = question.data.subtitle,
            options = question.data.options.map { option ->
              val selected = data.questionIdToSelectedOptionId[questionId]?.reasonTypeId == option.reasonTypeId
              // An option counts as selected when the stored selection for this question has the
              // same reason id. A missing option text falls back to an empty text spec.
              Option(
                reasonTypeId = option.reasonTypeId,
                text = option.text ?: "".toTextSpec(),
                selected = selected,
                onSelect = {
                  optionSelection(
                    OnSingleSelectUpdate(
                      questionId = questionId,
                      issueTypeId = itemIssue.issueTypeId,
                      reasonTypeId = option.reasonTypeId
                    )
                  )
                },
                subQuestion = when {
                  // A free-text sub-question appears only under the selected option that defines
                  // one. Its answers carry that option's reason id, unlike top-level free text,
                  // which passes null.
                  selected && option.freeForm != null -> {
                    option.freeForm?.toFreeText(
                      questionId = questionId,
                      issueTypeId = itemIssue.issueTypeId,
                      reasonTypeId = option.reasonTypeId,
                      textAnswers = data.questionIdToTextResultValue,
                      onTextChange = textChanged
                    )
                  }

                  else -> null
                }
              )
            }
          )
        }
      },
      primaryButton = itemIssue.primaryAction?.let { model ->
        ButtonSpec(
          text = model.text.toTextSpec(),
          type = ButtonType.Primary,
          enabled = data.questionIdToSelectedOptionId[questionId] != null ||
            data.questionIdToTextResultValue[questionId] != null,
          onClick = onContinue
        )
      }
    )
  }
}
