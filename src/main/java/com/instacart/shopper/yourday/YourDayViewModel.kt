/*
 * Runs the Your Day screen as an MVI view model: events become results, results fold into State,
 * and a back-to-dashboard result also emits a navigation effect. A Refresh is sent once on
 * subscription and again on each Refresh event, and fetches the day by shift id or by date
 * depending on shiftType. Mark-seen and back clicks enqueue unique background work that needs a
 * network connection, then wait for the enqueue step on the main thread. Only the back path
 * produces a result.
 */
package com.instacart.shopper.yourday

import androidx.lifecycle.Observer
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.impl.WorkManagerImpl
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.yourday.workers.YourDayMarkSeenWorker
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Named

/**
 * shiftType decides which optional is read: "shift" needs shiftId, "on_demand" needs shiftDate,
 * and the other is sent as null.
 */
class YourDayViewModel(
  val api: YourDayApiImpl,
  val workManager: WorkManagerImpl,
  @Named("extra_type") val shiftType: String,
  @Named("extra_shift_id") val shiftId: ISOptional<Int>,
  @Named("extra_date") val shiftDate: ISOptional<String>
) : ISMviVM<YourDayViewModel.Event, YourDayViewModel.Result, YourDayViewModel.State, YourDayViewModel.Effect>(State()),
  Consumer<YourDayViewModel.Event> {

  data class State(
    val isLoading: Boolean = false,
    val title: String = "",
    val illustration: String? = null,
    val components: List<YourDayComponentResponse> = emptyList(),
    val message: String? = null,
    val error: Throwable? = null
  )

  sealed class Result {
    class LoadResult(val response: YourDayResponse) : Result()
    class BackToDashboard : Result()
  }

  sealed class Event {
    class Refresh : Event()
    class TriggerMarkSeen : Event()
    class ClickBackToDashBoard : Event()
  }

  sealed class Effect {
    class BackToDashBoard : Effect()
  }

  /**
   * Each of the three streams uses switchMap, so a new event of the same type disposes the
   * previous in-flight work of that type, while streams of different types run side by side.
   */
  override fun eventToResults(sharedEvents: Observable<Event>): Observable<ISLce<Result>> {
    return Observable.mergeArray(
        sharedEvents.ofType(Event.ClickBackToDashBoard::class.java)
            .switchMap { triggerMarkSeen(goBack = true) },
        sharedEvents.ofType(Event.TriggerMarkSeen::class.java)
            .switchMap { triggerMarkSeen(goBack = false) },
        // An initial Refresh loads the screen on subscription
        Observable.concatArray(Observable.just<Event>(Event.Refresh()), sharedEvents)
            .ofType(Event.Refresh::class.java)
            .switchMap {
              val shiftIdValue = shiftId.value
              val shiftDateValue = shiftDate.value
              val endpoints = api.endpoints
              // Any other shiftType becomes an error Single, so it reaches the state as
              // ISLce.Error rather than content.
              val yourDay = when (shiftType) {
                "shift" -> endpoints.getYourDay(requireNotNull(shiftIdValue), null)
                "on_demand" -> endpoints.getYourDay(null, requireNotNull(shiftDateValue))
                else -> Single.error(IllegalArgumentException("Invalid Your Day Shift Type [$shiftType]"))
              }
              // Loading is emitted before the request so the screen shows progress. A null data
              // field fails the `!!` and, like request errors, is turned into ISLce.Error by
              // onErrorReturn.
              Observable.concat(
                  Observable.just<ISLce<Result>>(ISLce.Loading()),
                  yourDay.map { it.data!! }
                      .map<Result> { Result.LoadResult(it) }
                      .map<ISLce<Result>> { ISLce.Content(it) }
                      .toObservable()
              ).onErrorReturn { ISLce.Error(throwable = it) }
            }
    )
  }

  private fun triggerMarkSeen(goBack: Boolean): Observable<ISLce<Result>> {
    val shiftIdValue = shiftId.value
    val shiftDateValue = shiftDate.value
    // For example, type "shift" with id 42 and no date gives
    // "yourday_markseen_worker_shift_42_null". With KEEP, repeated taps while matching work is
    // pending keep the existing request instead of adding another.
    val uniqueWorkName = "yourday_markseen_worker_${shiftType}_${shiftIdValue}_${shiftDateValue}"
    val request = OneTimeWorkRequest.Builder(YourDayMarkSeenWorker::class.java)
        .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
        .setInputData(
            Data.Builder()
                .putString("extra_type", shiftType)
                .putString("extra_shift_id", shiftIdValue?.toString())
                .putString("extra_date", shiftDateValue)
                .build()
        )
        .build()
    // This LiveData tracks only the enqueue operation, not the worker itself, so completion means
    // the work was queued, not that it finished.
    val state = workManager.enqueueUniqueWork(uniqueWorkName, ExistingWorkPolicy.KEEP, request).state
    // Completes once the enqueue operation finishes; LiveData is observed on the main thread
    val completable = Completable.create { emitter ->
      val observer = Observer<Operation.State> { operationState ->
        when (operationState) {
          is Operation.State.SUCCESS -> emitter.onComplete()
          is Operation.State.FAILURE -> emitter.onError(operationState.throwable)
          else -> Unit
        }
      }
      // observeForever must be called on the main thread, which is why the completable subscribes
      // on it. The cancellable removes the observer when switchMap or the subscriber disposes.
      state.observeForever(observer)
      emitter.setCancellable { state.removeObserver(observer) }
    }.subscribeOn(AndroidSchedulers.mainThread())
    // Only the back path emits a BackToDashboard result, and it turns a failed enqueue into an
    // error result.
    if (goBack) {
      return completable
          .andThen(Observable.just<ISLce<Result>>(ISLce.Content(Result.BackToDashboard())))
          .onErrorReturn { ISLce.Error(throwable = it) }
    }
    return completable.andThen(Observable.empty<ISLce<Result>>())
  }

  /**
   * Only BackToDashboard content yields the navigation effect. Loading, errors and load results
   * produce none.
   */
  override fun resultsToEffects(sharedResults: Observable<ISLce<Result>>): Observable<Effect> {
    return sharedResults.flatMap { lce ->
      when (lce.content()) {
        is Result.BackToDashboard -> Observable.just<Effect>(Effect.BackToDashBoard())
        else -> Observable.empty()
      }
    }
  }

  /**
   * Loading and Error both keep the previous content visible. Loading clears any old error, and
   * Error stops the loading flag.
   */
  override fun updateStateWithResult(prevState: State, result: ISLce<Result>): State = when (result) {
    is ISLce.Loading -> prevState.copy(isLoading = true, error = null)
    is ISLce.Content -> {
      val content = result.contentPacket
      // BackToDashboard leaves the state untouched. For a load, the title prefers the header
      // title, then its dateString, then an empty string.
      when (content) {
        is Result.BackToDashboard -> prevState
        is Result.LoadResult -> prevState.copy(
            isLoading = false,
            error = null,
            title = content.response.header.title ?: content.response.header.dateString ?: "",
            illustration = content.response.header.illustration,
            components = content.response.components,
            message = content.response.footer.message
        )
      }
    }
    is ISLce.Error -> prevState.copy(isLoading = false, error = result.throwable)
  }

  /**
   * Lets the view model be handed to Rx code as a Consumer, forwarding each event into the MVI
   * pipeline.
   */
  override fun accept(event: Event) {
    processInput(event)
  }

}
