package com.instacart.shopper.mvi

import androidx.lifecycle.ViewModel
import com.instacart.shopper.log.Codeowner_sharedshopper_mvi2public
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.mvi.logging.MviLogger
import com.instacart.shopper.mvi.logging.injectMviLogger
import com.jakewharton.rx3.replayingShare
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A view model that turns events into results, folds the results into a view state
 * and derives one-off effects from them.
 */
abstract class MviVM<EVENT : MviEvent, RESULT : MviResult, STATE : Any, EFFECT : MviEffect>(
    val initialState: () -> STATE
) : ViewModel() {

  /**
   * The same state instance is returned each time the initial state is requested.
   */
  constructor(state: STATE) : this({ state })

  /**
   * The event stream that holds all purposed events
   */
  private val eventEmitter: PublishRelay<EVENT> = PublishRelay.create<EVENT>()

  /**
   * Some objects like RX Java objects hold onto disposables, that clean
   * themselves When are cleared but nonetheless
   * in the off chance this class is the one creating the disposable or composite disposables
   * they should be held here either to be disposed or added to
   *
   * this is a lightweight sync solution of combining disposable holder capability.
   *
   */
  val disposables: CompositeDisposable = CompositeDisposable()

  val mviLogger: MviLogger by lazy { injectMviLogger(this@MviVM) }

  /**
   * The incoming events, logged as they pass through.
   */
  private val loggedEvents = eventEmitter
      .doOnNext { event ->
        mviLogger.log("----- event", event, true)
      }

  /**
   * publish lets eventToResults subscribe to events several times over one upstream subscription.
   * share means view state and effects run eventToResults once, not per subscriber.
   */
  private val sharedResults: Observable<RESULT> = loggedEvents
      .publish { events ->
        // errors are logged and turned into results, then the stream is resubscribed
        val errorResults = PublishRelay.create<RESULT>()
        // doOnError pushes the error result before the error reaches merge, so it is delivered
        // downstream before retry resubscribes.
        Observable.merge(
            eventToResults(events)
                .doOnError { e ->
                  val team = Codeowner_sharedshopper_mvi2public.CODEOWNER
                  // The team must have an entry in teamTimberLoggers, or the lookup throws
                  // NullPointerException.
                  val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                  logger.tag(this@MviVM.javaClass.simpleName).a(e, "----- error")
                  errorResult(e)?.let { errorResults.accept(it) }
                },
            errorResults
        ).retry()
      }
      .doOnNext { t -> mviLogger.log("----- result", t, false) }
      .share()

  /**
   * This is the stream of one-off effects derived from the results.
   */
  @Suppress("UNCHECKED_CAST")
  private val viewEffectSource: Observable<EFFECT> =
    (resultsToEffects(sharedResults) as Observable<EFFECT>)
        .doOnNext { t -> mviLogger.log("----- view-effect", t, false) }

  /**
   * This is the view state. At any given time, this is what the state of the UI should be.
   */
  private val viewStateSource: Observable<STATE> =
    Observable.defer { sharedResults.scanWith(initialState, this@MviVM::updateStateWithResult) }
        .distinctUntilChanged()
        .doOnNext { t -> mviLogger.log("----- view-state", t, false) }
        .replayingShare()

  /**
   * Disposes every subscription handed out through viewState and viewEffects. The flag is reset so
   * the next viewState read subscribes again.
   */
  public override fun onCleared() {
    disposables.dispose()
    settingViewStateSub.set(false)
  }

  /**
   * Each subscription is added to disposables so onCleared ends it.
   */
  val viewEffects: Observable<EFFECT>
    get() = viewEffectSource
        .trackedUntilCleared()

  val viewState: Observable<STATE>
    get() {
      // Starts the internal subscription before the caller subscribes, so results are folded even
      // before the caller's subscription exists.
      safeInitViewState(viewStateSource)
      return viewStateSource
          .trackedUntilCleared()
    }

  // Every view subscription is disposed in onCleared, and leaves disposables once it ends. The
  // outer doOnSubscribe keeps the ObservableDoOnLifecycle type that callers cast the streams to.
  private fun <T : Any> Observable<T>.trackedUntilCleared(): Observable<T> = Observable.defer {
    var sub: Disposable? = null
    doOnSubscribe { d -> sub = d; disposables += d }
        .doFinally { sub?.let { disposables.delete(it) } }
  }.doOnSubscribe { }

  /**
   * This will also invoke the VM's view state stream on the fly and concurrent to it,
   * in case you forget/lazy to get the view state stream ahead of time.
   *
   * Without this, no events can be successfully triggered if
   * the client code never uses [viewState].
   */
  fun processInput(event: EVENT) {
    // PublishRelay drops events that have no subscriber, so the internal subscription must exist
    // before accept. Reading viewState already sets it up, and the outer call then returns early.
    safeInitViewState(viewState)
    eventEmitter.accept(event)
  }

  /**
   * Given a specific type of event, return a result back
   */
  abstract fun eventToResults(events: Observable<EVENT>): Observable<out RESULT>

  /**
   * Returning null means errors are only logged; the stream is still resubscribed.
   */
  open fun errorResult(t: Throwable): RESULT? {
    return null
  }

  /**
   * Receives the same shared results stream as the view state, so effects do not start a second
   * eventToResults chain.
   */
  open fun resultsToEffects(results: Observable<RESULT>): Observable<out EFFECT> {
    return Observable.empty()
  }

  /**
   * When a result is processed, it needs to result into a new state
   */
  abstract fun updateStateWithResult(state: STATE, result: RESULT): STATE

  /**
   * There should only be a need for the view state to subscribed once
   * or else there is risk of long term memory leak, and it will mess up
   * the entire cancellation of the mvi observables.
   *
   * Prevent and have the error handling as un-redirected as possible.
   */
  private val settingViewStateSub = AtomicBoolean(false)

  fun safeInitViewState(viewStateSource: Observable<STATE>) {
    // getAndSet lets only the first caller subscribe, even across threads.
    val alreadyInitialized = settingViewStateSub.getAndSet(true)
    if (alreadyInitialized) return
    val team = Codeowner_sharedshopper_mvi2public.CODEOWNER
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
    viewStateSource
        // its a safeguard, by no-opping any error being sent up stream
        // as its invoked from the inside of the vm
        .onErrorComplete()
        .subscribeBy(
            onError = logger::e
        )
        .addTo(disposables)
  }

}
