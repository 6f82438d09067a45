/*
 * Runs a one-way loop in which events go in through processInput, the subclass's eventToResults
 * turns them into ISLce results, and updateStateWithResult folds those results into states that
 * start from initialState. The same shared results also feed resultsToEffects for one-off effects.
 * Errors in eventToResults are logged and emitted as ISLce.Error, and retry then resubscribes, so
 * the loop keeps running. The first getViewState or processInput call opens one internal state
 * subscription. That subscription and every view subscription are disposed in onCleared.
 */
package com.telvaren.mvi

import androidx.lifecycle.ViewModel
import com.instacart.shopper.log.Codeowner_librariesmvi
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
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
import java.text.ParseException
import java.util.concurrent.atomic.AtomicBoolean

abstract class ISMviVM<EVENT : Any, RESULT : Any, STATE : Any, EFFECT : Any>(
    private val initialState: () -> STATE
) : ViewModel() {

    /**
     * PublishRelay drops events that arrive with no subscriber, so processInput makes sure the
     * state chain is subscribed first.
     */
    private val eventEmitter = PublishRelay.create<EVENT>()
    private val disposables = CompositeDisposable()
    private val mviLogger: MviLogger by lazy { injectMviLogger(this) }

    constructor(initialState: STATE) : this(initialState = { initialState })

    private val viewStateSource: Observable<STATE>

    private val viewEffectSource: Observable<EFFECT>

    init {
        // share keeps one subscription to eventToResults for both the state stream and the effect
        // stream.
        val results =
            eventEmitter
                .doOnNext { mviLogger.log("----- event", it, true) }
                .publish { events ->
                    val errorSafeEffects = PublishRelay.create<ISLce<RESULT>>()
                    Observable.merge(
                        eventToResults(events)
                            .doOnError { error ->
                                val team: Team? = Codeowner_librariesmvi.CODEOWNER
                                // The bang throws if teamTimberLoggers has no entry for a non-null
                                // team.
                                val logger: Logger =
                                    if (team != null) teamTimberLoggers[team]!! else TimberLogger
                                logger.tag(this.javaClass.simpleName).a(error, "----- error")
                                // This runs synchronously, so downstream sees ISLce.Error and then
                                // the error, which retry absorbs.
                                errorSafeEffects.accept(ISLce.Error(error = error))
                            },
                        errorSafeEffects
                    )
                        .retry() //Handle any unhandled errors in one place to guarantee no break in result loop
                }
                .doOnNext { mviLogger.log("----- result", it, false) }
                .share()

        viewStateSource =
            Observable
                .defer {
                    // scanWith emits initialState() first and then folds each result in. For
                    // example, results R1 and R2 give S0, then f(S0,R1), then f(f(S0,R1),R2).
                    results
                        .scanWith({ initialState() }) { state, result ->
                            updateStateWithResult(state, result)
                        }
                }
                .distinctUntilChanged()
                .doOnNext { mviLogger.log("----- view-state", it, false) }
                .replayingShare()

        // Effects are not replayed, so an effect emitted while no view is subscribed is lost.
        viewEffectSource =
            resultsToEffects(results)
                .doOnNext { mviLogger.log("----- view-effect", it, false) }
    }

    /**
     * Lets only one internal state subscription exist until onCleared resets the flag.
     */
    private val settingViewStateSub = AtomicBoolean(false)

    protected abstract fun eventToResults(events: Observable<EVENT>): Observable<ISLce<RESULT>>

    protected open fun resultsToEffects(results: Observable<ISLce<RESULT>>): Observable<EFFECT> =
        Observable.empty()

    fun getViewState(): Observable<STATE> {
        safeInitViewState(viewStateSource)
        return viewStateSource
            .trackedUntilCleared()
    }

    fun getViewEffects(): Observable<EFFECT> =
        viewEffectSource
            .trackedUntilCleared()

    // Every view subscription is disposed in onCleared, and leaves disposables once it ends. The
    // outer doOnSubscribe keeps the ObservableDoOnLifecycle type that callers cast the streams to.
    private fun <T : Any> Observable<T>.trackedUntilCleared(): Observable<T> = Observable.defer {
        // Holds this subscriber's own disposable, so doFinally removes only its own entry from
        // disposables.
        var sub: Disposable? = null
        doOnSubscribe { d -> sub = d; disposables += d }
            .doFinally { sub?.let { disposables.delete(it) } }
    }.doOnSubscribe { }

    /**
     * JvmName keeps this getter from clashing with getViewState on the JVM.
     */
    @get:JvmName("viewStateProperty")
    val viewState: Observable<STATE> get() = getViewState()

    @get:JvmName("viewEffectsProperty")
    val viewEffects: Observable<EFFECT> get() = getViewEffects()

    public override fun onCleared() {
        // Disposes the internal keep-alive subscription and all tracked view subscriptions.
        disposables.clear()
        // Clearing the flag lets a later getViewState or processInput set up the internal
        // subscription again.
        settingViewStateSub.set(false)
    }

    fun processInput(event: EVENT) {
        // This has to run before accept, or the first event could reach the relay with no
        // subscriber.
        safeInitViewState(getViewState())
        eventEmitter.accept(event)
    }

    /**
     * An exception thrown here surfaces as an error on the state stream, outside the retry that
     * covers results.
     */
    @Throws(ParseException::class)
    protected abstract fun updateStateWithResult(state: STATE, result: ISLce<RESULT>): STATE

    /**
     * To ensure we don't replay the view-states but there is a active
     * state subscription present to allow the publisher to maintain state
     */
    private fun safeInitViewState(viewState: Observable<STATE>) {
        // getAndSet is atomic, so only the first caller gets past this line.
        if (settingViewStateSub.getAndSet(true)) return
        val team: Team? = Codeowner_librariesmvi.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        viewState
            .onErrorComplete()
            .subscribeBy(onError = { logger.e(it) })
            .addTo(disposables)
    }
}
