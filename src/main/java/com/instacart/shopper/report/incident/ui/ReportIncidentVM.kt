/*
 * Runs the incident-report screen as an MVI view model. eventToResults turns UI events into
 * results, updateStateWithResult folds a result into an immutable ReportIncidentState by copying
 * it, and resultsToEffects picks out the results that carry a one-off effect. Loading asks the
 * repo for the form and converts it through a transformer that was given processInput, so the
 * transformer can post events back into this pipeline. Submitting reads the current state once and
 * sends its submittable form to the repo. It then tracks analytics and emits toast and close
 * effects. Any failure becomes an alert whose confirm button clears the alert again.
 */
package com.instacart.shopper.report.incident.ui

import android.content.res.Resources
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.core.errors.toAlertSpec
import com.instacart.shopper.core.errors.toPresentableError
import com.instacart.shopper.log.Codeowner_sharedshopper_report_incidentimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.report.incident.models.FormScreen
import com.instacart.shopper.report.incident.models.IncidentData
import com.instacart.shopper.report.incident.models.ReportIncident
import com.instacart.shopper.report.incident.models.ReportIncidentEffect
import com.instacart.shopper.report.incident.models.ReportIncidentEvent
import com.instacart.shopper.report.incident.models.ReportIncidentResult
import com.instacart.shopper.report.incident.models.ReportIncidentState
import com.instacart.shopper.report.incident.usecase.ReportIncidentAnalyticsImpl
import com.instacart.shopper.report.incident.usecase.ReportIncidentRepoImpl
import com.instacart.shopper.report.incident.usecase.ReportIncidentTransformer
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.kotlin.ofType
import java.util.concurrent.TimeUnit

/**
 * The view model starts from an empty ReportIncidentState(). computationScheduler is used only for
 * the retry delay timer when loading.
 */
class ReportIncidentVM(
  private val repo: ReportIncidentRepoImpl,
  factory: ReportIncidentTransformer.Factory,
  private val appResources: Resources,
  private val analytics: ReportIncidentAnalyticsImpl,
  private val computationScheduler: Scheduler
) :
  MviVM<ReportIncidentEvent, ReportIncidentResult, ReportIncidentState, ReportIncidentEffect>(
    state = ReportIncidentState()
  ) {

  /**
   * The transformer is built once, with processInput as its callback. It is used to convert the
   * loaded form and to build the delete prompt sheet.
   */
  private val transformer: ReportIncidentTransformer = factory.create(::processInput)

  /**
   * Logs the error as a warning, then turns it into an alert result with no extra dismiss action.
   * When CODEOWNER is non-null, teamTimberLoggers must hold an entry for it, or the !! throws.
   */
  override fun errorResult(throwable: Throwable): ReportIncidentResult {
    val team = Codeowner_sharedshopper_report_incidentimpl.CODEOWNER
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
    // The logged text is the presentable error message, resolved against appResources.
    logger.w(throwable, throwable.toPresentableError().message().getValue(appResources))
    return throwable.toResult()
  }

  // dismissing the alert clears it before running the given action
  private fun Throwable.toResult(onDismissRequest: () -> Unit = {}): ReportIncidentResult.AlertSpecResult {
    // Confirming posts ClearAlertSpecEvent, which maps to AlertSpecResult(null) and hides the
    // alert. It then runs onDismissRequest, which defaults to doing nothing.
    return ReportIncidentResult.AlertSpecResult(
      toAlertSpec(
        onConfirm = {
          processInput(ReportIncidentEvent.ClearAlertSpecEvent())
          onDismissRequest()
        }
      )
    )
  }

  /**
   * Only EffectResult values reach the effect stream. Every other result type affects state only.
   * With a single source, mergeArray just passes that source through.
   */
  override fun resultsToEffects(results: Observable<ReportIncidentResult>): Observable<ReportIncidentEffect> {
    return Observable.mergeArray(
      results
        .ofType<ReportIncidentResult.EffectResult>()
        .map(ReportIncidentResult.EffectResult::effect)
    )
  }

  override fun updateStateWithResult(
    state: ReportIncidentState,
    result: ReportIncidentResult
  ): ReportIncidentState {
    // Every branch that touches the form goes through reportIncident?.copy. Before a load result
    // arrives reportIncident is null, so form events leave the state unchanged. EffectResult and
    // any unlisted result fall to else and keep the state as is.
    return when (result) {
      is ReportIncidentResult.LoadReportIncidentResult -> {
        // A load, including a retried one, replaces the whole reportIncident, so earlier form
        // edits are dropped.
        state.copy(
          reportIncident = result.reportIncident
        )
      }
      is ReportIncidentResult.AlertSpecResult -> {
        state.copy(alertSpec = result.alertSpec)
      }
      is ReportIncidentResult.SummarySheetResult -> {
        // The sheet is attached only when a summary screen exists. If summaryScreen is null it
        // stays null and the sheet is dropped.
        state.copy(
          reportIncident = state.reportIncident?.copy(
            summaryScreen = state.reportIncident.summaryScreen?.copy(
              sheetDelegate = result.sheetDelegate
            )
          )
        )
      }
      is ReportIncidentResult.ItemCheckedChangedResult -> {
        // The local val lets the compiler smart-cast inside the copy. Only Selectable items in the
        // matching section change. The target is toggled, and every other item whose own
        // isMutuallyExclusiveSelection flag is set gets unchecked. Example: A is exclusive and
        // checked, and B is not exclusive. Toggling B checks B and unchecks A. Toggling A
        // afterwards checks A and leaves B checked, because B is not exclusive.
        val reportIncident = state.reportIncident
        state.copy(
          reportIncident = reportIncident?.copy(
            form = reportIncident.form.copy(
              sections = reportIncident.form.sections.map { section ->
                if (result.sectionId == section.id) {
                  section.copy(
                    items = section.items.map { item ->
                      when (item) {
                        is FormScreen.Section.Item.Selectable -> {
                          when (result.itemId) {
                            item.id -> item.copy(isChecked = !item.isChecked)
                            else -> {
                              if (item.isMutuallyExclusiveSelection) {
                                item.copy(isChecked = false)
                              } else {
                                item
                              }
                            }
                          }
                        }
                        else -> item
                      }
                    }
                  )
                } else {
                  section
                }
              }
            )
          )
        )
      }
      is ReportIncidentResult.InputChangedResult -> {
        val reportIncident = state.reportIncident
        state.copy(
          reportIncident = reportIncident?.copy(
            form = reportIncident.form.copy(
              sections = reportIncident.form.sections.map { section ->
                if (result.sectionId == section.id) {
                  section.copy(
                    items = section.items.map { item ->
                      when (item) {
                        is FormScreen.Section.Item.Input -> {
                          when (result.itemId) {
                            // The Input is rebuilt with the typed value as its summary, keeping
                            // its id, placeholder and footnote.
                            item.id -> FormScreen.Section.Item.Input(
                              id = item.id,
                              placeholder = item.placeholder,
                              footnote = item.footnote,
                              summary = result.summary
                            )
                            else -> item
                          }
                        }
                        else -> item
                      }
                    }
                  )
                } else {
                  section
                }
              }
            )
          )
        )
      }
      is ReportIncidentResult.QuestionAnsweredResult -> {
        val reportIncident = state.reportIncident
        state.copy(
          reportIncident = reportIncident?.copy(
            form = reportIncident.form.copy(
              sections = reportIncident.form.sections.map { section ->
                if (result.sectionId == section.id) {
                  section.copy(
                    items = section.items.map { item ->
                      when (item) {
                        is FormScreen.Section.Item.Question -> {
                          // The result carries no item id. So every Question item in the matching
                          // section takes the chosen optionId, and keeps its options list.
                          FormScreen.Section.Item.Question(result.optionId, item.options)
                        }
                        else -> item
                      }
                    }
                  )
                } else {
                  section
                }
              }
            )
          )
        )
      }
      is ReportIncidentResult.UpdateNumRenderableItemsResult -> {
        val reportIncident = state.reportIncident
        state.copy(
          reportIncident = reportIncident?.copy(
            form = reportIncident.form.copy(
              sections = reportIncident.form.sections.map { section ->
                if (result.sectionId == section.id) {
                  // The count is stored as given, with no bounds check against the section's
                  // items.
                  section.copy(numRenderableItems = result.numRenderableItems)
                } else {
                  section
                }
              }
            )
          )
        )
      }
      is ReportIncidentResult.ClearSectionFooterResult -> {
        val reportIncident = state.reportIncident
        state.copy(
          reportIncident = reportIncident?.copy(
            form = reportIncident.form.copy(
              sections = reportIncident.form.sections.map { section ->
                if (result.sectionId == section.id) {
                  // Only the matching section loses its footer. Other sections keep theirs.
                  section.copy(footer = null)
                } else {
                  section
                }
              }
            )
          )
        )
      }
      is ReportIncidentResult.FinalizeReportResult -> {
        // The submittable form is derived from the current incident. The submit flow later reads
        // it from state, so finalizing must come before submitting.
        state.copy(
          reportIncident = state.reportIncident?.let { incident ->
            ReportIncidentTransformer.withSubmittableForm(incident)
          }
        )
      }
      is ReportIncidentResult.GoBackToEditingFormResult -> {
        // Clearing submittableForm means a later submit finds nothing to send until the report is
        // finalized again. The confirmation tick is reset and any open sheet is closed.
        state.copy(
          reportIncident = state.reportIncident?.copy(
            summaryScreen = state.reportIncident.summaryScreen?.copy(
              canSubmit = false,
              sheetDelegate = null
            ),
            submittableForm = null
          )
        )
      }
      is ReportIncidentResult.SummaryConfirmationCheckedResult -> {
        // Each event flips canSubmit, so two events in a row restore the previous value.
        state.copy(
          reportIncident = state.reportIncident?.copy(
            summaryScreen = state.reportIncident.summaryScreen?.let { summary ->
              summary.copy(
                canSubmit = !summary.canSubmit
              )
            }
          )
        )
      }
      is ReportIncidentResult.IsSubmittingSummaryResult -> {
        // This is set true when a submit starts and false after a failed one. A successful submit
        // emits no false result; the close effect follows instead.
        state.copy(
          reportIncident = state.reportIncident?.copy(
            summaryScreen = state.reportIncident.summaryScreen?.copy(
              isSubmitting = result.isSubmitting
            )
          )
        )
      }
      else -> state
    }
  }

  /**
   * Each event type has its own branch and all branches are merged. Most are one-to-one maps with
   * no state access. Loading and submitting use switchMap, so a new event cancels the work still
   * pending from the previous one.
   */
  override fun eventToResults(events: Observable<ReportIncidentEvent>): Observable<out ReportIncidentResult> {
    return Observable.mergeArray(
      events.ofType<ReportIncidentEvent.LoadScreenEvent>()
        .switchMap { event ->
          // a retry after an error waits before loading again
          (
            if (event.withDelay) {
              // This is reached on a retry: confirming a load error posts
              // LoadScreenEvent(withDelay = true). The load then waits DELAY_IN_SEC seconds on
              // computationScheduler.
              Completable.timer(DELAY_IN_SEC, TimeUnit.SECONDS, computationScheduler)
            } else {
              // Without a delay the request starts at once. The defer makes repo.getForm() run
              // only after the timer completes, not when the chain is built.
              Completable.complete()
            }
            )
            .andThen(Observable.defer { repo.getForm() })
            .map<ReportIncidentResult> { response ->
              ReportIncidentResult.LoadReportIncidentResult(
                reportIncident = transformer.reportIncident(response)
              )
            }
            .onErrorReturn { error ->
              error.toResult(
                onDismissRequest = {
                  processInput(ReportIncidentEvent.LoadScreenEvent(withDelay = true))
                }
              )
            }
        },
      events.ofType<ReportIncidentEvent.ClearAlertSpecEvent>()
        .map {
          // This is posted by the alert's confirm handler. A null spec removes the alert from
          // state.
          ReportIncidentResult.AlertSpecResult(alertSpec = null)
        },
      events.ofType<ReportIncidentEvent.ItemCheckedChangedEvent>()
        .map {
          ReportIncidentResult.ItemCheckedChangedResult(
            sectionId = it.sectionId,
            itemId = it.itemId
          )
        },
      events.ofType<ReportIncidentEvent.InputChangedEvent>()
        .map {
          // The typed value becomes the Input item's summary in the reducer.
          ReportIncidentResult.InputChangedResult(
            sectionId = it.sectionId,
            itemId = it.itemId,
            summary = it.value
          )
        },
      events.ofType<ReportIncidentEvent.QuestionAnsweredEvent>()
        .map {
          // The result carries only the section and option; the reducer applies the option to
          // Question items in that section.
          ReportIncidentResult.QuestionAnsweredResult(
            sectionId = it.sectionId,
            optionId = it.optionId
          )
        },
      events.ofType<ReportIncidentEvent.UpdateNumRenderableItemsEvent>()
        .map {
          ReportIncidentResult.UpdateNumRenderableItemsResult(
            sectionId = it.sectionId,
            numRenderableItems = it.numRenderableItems
          )
        },
      events.ofType<ReportIncidentEvent.ClearSectionFooterEvent>()
        .map {
          ReportIncidentResult.ClearSectionFooterResult(
            sectionId = it.sectionId
          )
        },
      events.ofType<ReportIncidentEvent.FinalizeReportEvent>()
        .map {
          // This carries no data. The reducer builds the submittable form from the state it
          // already holds.
          ReportIncidentResult.FinalizeReportResult()
        },
      events.ofType<ReportIncidentEvent.PromptDeleteReportEvent>()
        .map {
          // The reducer places this sheet on the summary screen, and drops it if no summary screen
          // exists.
          ReportIncidentResult.SummarySheetResult(
            sheetDelegate = transformer.promptDeleteSheetDelegate()
          )
        },
      events.ofType<ReportIncidentEvent.DeleteReportEvent>()
        .map {
          // Deleting makes no repo call here. It only emits a close effect.
          ReportIncidentResult.EffectResult(
            effect = ReportIncidentEffect.CloseScreenEffect()
          )
        },
      events.ofType<ReportIncidentEvent.GoBackToEditingFormEvent>()
        .map {
          // The reducer resets the summary screen and clears the submittable form.
          ReportIncidentResult.GoBackToEditingFormResult()
        },
      events.ofType<ReportIncidentEvent.SummaryConfirmationCheckedEvent>()
        .map {
          // The reducer flips canSubmit on each of these events.
          ReportIncidentResult.SummaryConfirmationCheckedResult()
        },
      events.ofType<ReportIncidentEvent.SubmitReportEvent>().switchMap { event ->
        viewState
          .take(1)
          .flatMap({ state ->
            state.reportIncident?.submittableForm?.run { Observable.just(this) } ?: Observable.empty()
          }, false)
          .switchMap { submittableReport ->
            repo.submit(
              IncidentData(
                categoryIds = submittableReport.categoryIds,
                description = submittableReport.description,
                orderDeliveryId = submittableReport.orderDeliveryId,
                locationIds = submittableReport.locationIds,
                questions = submittableReport.answerData
              )
            )
          }
          .doOnNext {
            // This runs for each response of repo.submit. Before that, the state is read once with
            // take(1), and the request is made only if a submittableForm exists.
            // IsSubmittingSummaryResult(true) is emitted first through concatArray. After
            // tracking, the response goes into a toast effect, followed by a close effect. On an
            // error the chain emits an alert and then isSubmitting false instead.
            analytics.analyticsApi
              .track(
                AnalyticsEvent(
                  event = "support.report_incident",
                  action = "report_submitted",
                  properties = mapOf(
                    "launch_source" to analytics.launchedSource
                  )
                )
              )
          }
          .switchMap<ReportIncidentResult> { toast ->
            Observable.just(
              ReportIncidentResult.EffectResult(ReportIncidentEffect.ShowToastEffect(toast)),
              ReportIncidentResult.EffectResult(ReportIncidentEffect.CloseScreenEffect())
            )
          }
          .onErrorResumeNext { throwable: Throwable ->
            Observable.just(
              throwable.toResult(),
              ReportIncidentResult.IsSubmittingSummaryResult(isSubmitting = false)
            )
          }.let { result ->
            Observable.concatArray(
              Observable.just(ReportIncidentResult.IsSubmittingSummaryResult(isSubmitting = true)),
              result
            )
          }
      }
    )
  }

  companion object {
    /**
     * This is the wait, in seconds, before reloading after the user confirms a load error alert.
     */
    private const val DELAY_IN_SEC = 2L
  }
}
