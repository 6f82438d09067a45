/*
 * Drives the task list screen's state, effects and analytics from user events. A load event
 * fetches all tasks and emits loading, then content or an error. Click events become results
 * through the mapper objects, and task clicks are also tracked. Results fold into a TaskState and,
 * through EffectMapper, into one-shot effects. Clearing the view model logs a session summary.
 */
package com.instacart.telvaren.inbox.task

import com.instacart.telvaren.inbox.service.InboxRepoImpl
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.network.dataOrError
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

class TaskVM(
  val repo: InboxRepoImpl,
  val analytics: TaskAnalytics
) : ISMviVM<TaskEvent, TaskResult, TaskState, TaskEffect>(TaskState(null, null)) {

  override fun eventToResults(events: Observable<TaskEvent>): Observable<ISLce<TaskResult>> =
    Observable.merge(
      events.ofType(LoadTaskEvent::class.java).switchMap {
        // Emit a loading state first, then the loaded tasks or the error
        Observable.concatArray<ISLce<TaskResult>>(
          Observable.just(ISLce.Loading(null)),
          repo.endpoint.allTasks()
            .toObservable()
            .dataOrError()
            .doOnNext { tasks ->
              analytics.totalTaskCount = tasks.totalCount.toLong()

              tasks.tasks.forEach {
                analytics.analyticsApi.track(
                  AnalyticsEvent("task_list", "task_displayed", mapOf("type" to it.type))
                )
              }
            }
            .map<ISLce<TaskResult>> { ISLce.Content(LoadTaskResult(it)) }
            .onErrorReturn { ISLce.Error(null, it) }
        )
      },
      events.ofType(TaskClickEvent::class.java)
        .doOnNext { event ->
          val task = event.task
          analytics.analyticsApi.track(
            AnalyticsEvent(
              "task_list",
              "task_clicked",
              mapOf(
                "type" to task.type,
                "cta_text" to task.ctaText,
                "cta_link" to task.ctaLink
              )
            )
          )
        }
        .map(TaskClickMapper),
      events.ofType(CloseClickEvent::class.java).map(CloseClickMapper),
      events.ofType(HelpClickEvent::class.java).map(HelpClickMapper)
    )

  override fun resultsToEffects(results: Observable<ISLce<TaskResult>>): Observable<TaskEffect> =
    results.switchMap(EffectMapper)

  override fun updateStateWithResult(
    state: TaskState,
    result: ISLce<TaskResult>
  ): TaskState = when (result) {
    is ISLce.Loading -> state
    is ISLce.Content -> when (val content = result.contentPacket) {
      is LoadTaskResult -> {
        val loaded = content.tasks
        state.copy(
          tasks = loaded,
          indicatorSection = if (loaded?.totalCount == 0) {
            IndicatorSection.EMPTY
          } else {
            null
          }
        )
      }
      CloseClickResult,
      HelpClickResult,
      is TaskClickResult -> state
    }
    is ISLce.Error -> state.copy(indicatorSection = IndicatorSection.ERROR)
  }

  override fun onCleared() {
    // Elapsed time is sent in whole milliseconds, together with the total count stored by the last
    // successful load.
    val elapsedTime = analytics.elapsedTime.duration(TimeUnit.MILLISECONDS).toLong()
    val totalTaskCount = analytics.totalTaskCount

    analytics.analyticsApi.track(
      AnalyticsEvent(
        "task_list",
        "session_summary",
        mapOf(
          "elapsed_time" to elapsedTime,
          "total_count" to totalTaskCount
        )
      )
    )

    super.onCleared()
  }
}
