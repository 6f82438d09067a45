/*
 * Drives the inbox summary screen by turning user events into results, folding those results into
 * an InboxSummaryState, and turning some results into navigation or close effects. Loading reads
 * the current state once to choose the next page, then zips an optional tasks fetch with a
 * messages fetch into a single LoadResult. Clicks and loads also update counters on the shared
 * analytics object, which onCleared reports as a single session summary.
 */
package com.instacart.telvaren.inbox.summary

import android.content.res.Resources
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.icon.Icon
import com.instacart.telvaren.inbox.asInboxDateString
import com.instacart.telvaren.inbox.navigation.InboxDetailRoute
import com.instacart.telvaren.inbox.navigation.TasksRoute
import com.instacart.telvaren.inbox.service.InboxRepoImpl
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.network.dataOrError
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.kotlin.ofType
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import com.instacart.telvaren.inbox.service.models.Messages
import com.instacart.telvaren.inbox.service.models.Tasks

/**
 * The analytics object holds mutable counters that this view model writes while events flow and
 * reads once in onCleared.
 */
class InboxSummaryVM(
    private val resources: Resources,
    private val repo: InboxRepoImpl,
    private val analytics: InboxSummaryAnalyticsImpl
) : ISMviVM<InboxSummaryEvent, InboxSummaryResult, InboxSummaryState, Any>(InboxSummaryState()) {

  override fun eventToResults(events: Observable<InboxSummaryEvent>): Observable<ISLce<InboxSummaryResult>> {
    // switchMap takes a single snapshot of the current state to compute the next page, so a newer
    // LoadEvent cancels a page request that is still in flight.
    val loadedMessages = events.ofType<LoadEvent>()
        .distinctUntilChanged()
        .switchMap { viewState.take(1).loadResultFor() }

    // Taps within 500 ms of an accepted tap are dropped, so a double tap opens one detail screen
    // and adds to a click counter only once.
    val messageClicks = events.ofType<MessageClickEvent>()
        .throttleFirst(500, TimeUnit.MILLISECONDS, Schedulers.io())
        .doOnNext { if (it.unread) analytics.unreadClickCount+=1 else analytics.readClickCount+=1 }
        .map { ISLce.Content<InboxSummaryResult>(MessageClickResult(it.id, it.unread)) }

    val helpClicks = events.ofType<HelpClickEvent>()
        .map { ISLce.Content<InboxSummaryResult>(HelpClickResult) }

    val closeClicks = events.ofType<CloseClickEvent>()
        .map { ISLce.Content<InboxSummaryResult>(CloseClickResult) }

    val viewAllTasks = events.ofType<ViewAllTasksClickEvent>()
        .doOnNext {
          analytics.analyticsApi.track(AnalyticsEvent("inbox_list",
              "view_all_tasks_clicked"))
        }.map { ISLce.Content<InboxSummaryResult>(ViewAllTasksClickResult) }

    val taskClicks = events.ofType<TaskClickEvent>()
        .doOnNext {
          analytics.analyticsApi.track(AnalyticsEvent("inbox_list", "task_clicked",
              mapOf("type" to it.task.type, "cta_text" to it.task.ctaText, "cta_link" to it.task.ctaLink)))
        }.map { ISLce.Content<InboxSummaryResult>(TaskClickResult(it.task)) }

    // All event streams run concurrently, and their results interleave in arrival order.
    return Observable.mergeArray(loadedMessages, messageClicks, helpClicks, closeClicks, viewAllTasks, taskClicks)
  }

  override fun resultsToEffects(results: Observable<ISLce<InboxSummaryResult>>): Observable<Any> = results
      .ofType<ISLce.Content<*>>()
      .switchMap<Any> {
        // Every InboxSummaryResult type is matched here; LoadResult only changes state and
        // produces no effect.
        when (val result = it.contentPacket as InboxSummaryResult) {
          is HelpClickResult -> Observable.just(RouteEffect(Route.HelpCenter.Screen("inbox")))
          is CloseClickResult -> Observable.just(CloseClickEffect)
          is MessageClickResult -> Observable.just(RouteEffect((InboxDetailRoute(result.id))))
          is LoadResult -> Observable.empty()
          is ViewAllTasksClickResult -> Observable.just(RouteEffect(TasksRoute(source = "tasks")))
          is TaskClickResult -> Observable.just(RouteEffect(Route.DeepLink(result.task.ctaLink)))
        }
      }

  /**
   * onCleared sends one session summary built from the counters; loadedCount falls back to null
   * when no page has updated it.
   */
  override fun onCleared() {
    analytics.analyticsApi.track(
        AnalyticsEvent(
        "inbox_list", "session_summary_v2",
            mapOf(
                "loaded_count" to analytics.loadedCount,
                "total_count" to analytics.totalCount,
                "elapsed_time" to analytics.elapsedTime.duration(TimeUnit.MILLISECONDS),
                "unread_click_count" to analytics.unreadClickCount,
                "read_click_count" to analytics.readClickCount
            )
        )
    )
    super.onCleared()
  }

  /**
   * Loading keeps the existing rows. Error clears the loading flag and shows the error indicator,
   * but keeps any rows already loaded.
   */
  override fun updateStateWithResult(state: InboxSummaryState, lce: ISLce<InboxSummaryResult>): InboxSummaryState {
    return when (lce) {
      is ISLce.Loading -> state.copy(loading = true)
      is ISLce.Content -> when (val result = lce.contentPacket) {
        is LoadResult -> {
          // Each page is appended to the existing rows, so a second page of 20 after a first page
          // of 20 gives 40 rows. Unread messages use the Subtitle font, and any importance above 0
          // adds a flag icon.
          val rows = state.rows + result.messages.map {
            MessageSummaryRow(it.id, it.subject,
                subjectFont = if (it.unread) TextStyleSpec.Subtitle else TextStyleSpec.BodyRegular,
                time = it.sentAt.asInboxDateString(resources),
                unread = it.unread,
                icon = if (it.importance > 0) Icon.FLAG else null
            )
          }
          // Tasks arrive only with page 1, so a null here keeps the earlier tasks. With totalCount
          // 5 and 3 tasks shown, showViewAll becomes true.
          val tasks = result.tasks ?: state.tasks
          state.copy(
              loading = false,
              rows = rows,
              tasks = tasks,
              showViewAll = tasks.totalCount > tasks.tasks.size,
              indicatorSection = if (rows.isEmpty()) IndicatorSection.EMPTY else null,
              page = result.page,
              totalPages = result.totalPages
          )
        }

        is MessageClickResult -> state.copy(
            rows = state.rows.toMutableList().apply {
              // Opening a message marks it read by clearing unread and switching its subject to
              // the regular body font.
              val index = indexOfFirst { it.id == result.id }
              set(index, state.rows[index].copy(subjectFont = TextStyleSpec.BodyRegular, unread = false))
            }
        )

        is TaskClickResult, is ViewAllTasksClickResult, is HelpClickResult, is CloseClickResult -> state

      }
      is ISLce.Error -> state.copy(loading = false, indicatorSection = IndicatorSection.ERROR)
    }
  }

  // Loads the next page of messages, and the tasks along with the first page.
  private fun Observable<InboxSummaryState>.loadResultFor(): Observable<ISLce<InboxSummaryResult>> = this
      .distinct { it.page }
      .switchMap { state ->
        val page = state.page + 1
        // Tasks are requested only for page 1, which is the load made from the starting page 0.
        val tasks = if (page == 1) repo.endpoint.nextTask().toObservable().dataOrError()
            .map { tasks -> ISOptional(tasks) }
        else Observable.just(ISOptional<Tasks>(null))

        // Once the next page passes totalPages, no request is made; for example, page 3 of 2
        // yields no messages, and the current page and totalPages are kept.
        val messages = if (page > state.totalPages) Observable.just(ISOptional<Messages>(null))
        else repo.endpoint.messages(page, 20).toObservable().dataOrError().doOnNext { messages ->
          analytics.loadedCount = (analytics.loadedCount ?: 0L) + messages.messages.size
          analytics.totalCount = messages.totalCount
        }.map { messages -> ISOptional(messages) }

        // zip waits for both the tasks and messages streams. A failure in either becomes
        // ISLce.Error, and Loading is always emitted before the result.
        Observable.zip(
            tasks, messages,
            BiFunction<ISOptional<Tasks>, ISOptional<Messages>, InboxSummaryResult> { t, m ->
              LoadResult(t.value, m.value?.messages ?: emptyList(), m.value?.currentPage ?: state.page,
                  m.value?.totalPages ?: state.totalPages)
            }
        ).map<ISLce<InboxSummaryResult>> { ISLce.Content(it) }
            .onErrorReturn { ex -> ISLce.Error(throwable = ex) }
            .startWithItem(ISLce.Loading())
      }
}
