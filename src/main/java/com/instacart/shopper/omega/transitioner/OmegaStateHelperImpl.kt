/*
 * Turns a batch's omega state machine into screen navigation and transitions for one bound
 * activity. The batch stream is mapped to a machine id and then to the engine's targets; meta and
 * stateRpcData read from that shared stream. The lifecycle observer subscribes to it in onCreate
 * and starts the resolved activity whenever the target moves to another screen, then clears the
 * subscription in onDestroy. move() runs each engine transition once and joins or rejects
 * overlapping moves through moveInFlight. handleError logs failures and, when an activity is still
 * bound, shows them on the main thread. _bindActivity must run before lifecycle events or back
 * presses can reach the helper.
 */
package com.instacart.shopper.omega.transitioner

import android.annotation.SuppressLint
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.instacart.roulette.Features
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.dao.batch.BatchDaoImpl
import com.instacart.shopper.log.Codeowner_sharedshopper_omega_transitionerimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.omega.OmegaEngine
import com.instacart.shopper.omega.OmegaEngineException
import com.instacart.shopper.omega.OmegaException
import com.instacart.shopper.omega.OmegaScreenMissMatchException
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.OmegaTarget
import com.instacart.shopper.omega.OmegaTransitionInFlightException
import com.instacart.shopper.omega.getCallerTrace
import com.instacart.shopper.omega.OmegaTargetRouteResolverImpl
import com.instacart.shopper.omega.condition.OmegaConditionChecker
import com.instacart.shopper.omega.state.rpc.OmegaStateRpc
import com.jakewharton.rx3.replayingShare
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.CompletableSubject
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.reflect.KClass

/**
 * Logger of the transitioner's code owner, falling back to the default Timber logger.
 */
private fun omegaLogger(): Logger {
  // A non-null code owner must have an entry in teamTimberLoggers, or the `!!` throws.
  val team = Codeowner_sharedshopper_omega_transitionerimpl.CODEOWNER
  return if (team != null) teamTimberLoggers[team]!! else TimberLogger
}

/**
 * Drives the omega state transitions of a screen bound to an activity.
 */
@Suppress("USELESS_CAST")
@SuppressLint("RxLeakedSubscription")
class OmegaStateHelperImpl(
  internal val omegaEngine: OmegaEngine,
  internal val omegaTargetRouteResolver: OmegaTargetRouteResolverImpl,
  internal val intentProvider: DefaultIntentProvider,
  batchDao: BatchDaoImpl,
  internal val omegaStateRpc: OmegaStateRpc,
  internal val roulette: OmegaTransitionerRouletteImpl,
  internal val screen: ISOptional<OmegaState.Screen>,
  id: BatchId,
  override val _config: OmegaStateTransitionerConfig
) : OmegaStateHelper() {

  internal val loadingWrapper: OmegaStateUIWrapper = OmegaStateUIWrapper()

  /**
   * The experiment is read once, at construction; any bucket other than "CONTROL" turns on the
   * latch gating in onCreate.
   */
  private val isPreventDoubleOpenEnabled: Boolean = Features
    .newExperiment("shopper_omega_prevent_double_open_android")
    .let { (roulette.client.evaluate(it) != "CONTROL") }

  /**
   * Lazy, so the check runs on first access and sees a fully built helper.
   */
  internal val isPreventDoubleEmitEnabled: Boolean by lazy {
    OmegaPreventDoubleEmitCheck(this).invoke()
  }

  /**
   * Held weakly so the helper does not keep a destroyed activity alive; it is empty until
   * _bindActivity runs, and while it is empty handleError completes without showing anything.
   */
  internal var activity = WeakReference<ComponentActivity>(null)

  /**
   * One object is both the lifecycle observer and the back-press callback, so both share the latch
   * and the `following` state.
   */
  internal val lifecycle = OmegaStateTransitionerLifecycle()

  /**
   * The batch's machine (keyed by the batch id) is observed once per distinct id. switchMap drops
   * a stale machine when a newer id arrives, and the final replayingShare gives late subscribers
   * the latest target.
   */
  internal val omegaStateStream: Observable<OmegaTarget> = batchDao.batchStream(id.value)
    .doOnNext { omegaLogger().tag(":Omega:").v("OmegaStateTransitioner batch emitted") }
    .subscribeOn(Schedulers.io())
    .replayingShare()
    .filter { it.isPresent() }
    .map { it.value!! }
    .map(OmegaStateStreamIdMapper)
    .distinctUntilChanged()
    .switchMap { machineId -> omegaEngine.observeState(machineId) }
    .map { snapshot -> snapshot.target }
    .replayingShare()

  /**
   * True from the start of doMove until its doFinally.
   */
  @Transient
  internal var moveCalled = false

  /**
   * Non-null while a move runs; doMove reads it to join an identical move or reject a different
   * one.
   */
  @Transient
  internal var moveInFlight: MoveInFlight? = null
  /**
   * Emits Unit after every move ends, whether it succeeded or failed.
   */
  internal val moveCompletedRelay: PublishRelay<Any?> = PublishRelay.create()

  /**
   * Set when a back press is handed to the activity; onDestroy logs if the activity finishes with
   * it still set.
   */
  @Transient
  internal var unhandledBackPress = false

  /**
   * Rebinding the same activity returns early so the observer and callback are not added twice;
   * the back callback is added only when a screen is bound and is tied to the activity's
   * lifecycle.
   */
  override fun _bindActivity(activity: ComponentActivity) {
    if (activity == this.activity.get()) return
    this.activity = WeakReference(activity)
    activity.lifecycle.addObserver(lifecycle)
    if (screen.isPresent()) {
      activity.onBackPressedDispatcher.addCallback(activity, lifecycle)
    }
  }

  /**
   * With a bound screen, only targets for that exact screen instance pass; a meta object of
   * another class makes cast throw and errors the stream.
   */
  override fun <T : Any> meta(reference: KClass<T>): Observable<T> = omegaStateStream
    .filter { !screen.isPresent || it.screen === screen.value }
    .doOnNext {
      omegaLogger().tag(":Omega:").v("OmegaStateTransitioner RouteMeta: [${reference.simpleName}]")
    }
    .map { reference.java.cast(it.meta) }

  @SuppressLint("CheckResult")
  override fun move(
    type: OmegaState.MoveType,
    arguments: OmegaConditionChecker.MoveArguments?,
    completable: Completable?
  ): Completable {
    // Created on the caller's thread so the error log shows where move() was called, not the Rx
    // worker's stack.
    val stackTraceExn = Throwable()
    // defer plus cache runs doMove at most once; later subscribers get the same completion or
    // error.
    return Completable.defer { doMove(type, arguments, completable, stackTraceExn) }
      .cache()
      .also { cached ->
        // Subscribed right away so the move runs even if the caller never subscribes
        cached.onErrorComplete()
          .subscribeBy(onError = { })
      }
  }

  private fun doMove(
    type: OmegaState.MoveType,
    arguments: OmegaConditionChecker.MoveArguments?,
    completable: Completable?,
    stackTraceExn: Throwable
  ): Completable {
    val inFlight = moveInFlight
    if (inFlight != null) {
      // The same move already in flight is joined instead of being started again
      return if (inFlight.moveType == type && inFlight.moveArgs == arguments) {
        inFlight.stream
      } else {
        Completable.error(OmegaTransitionInFlightException(inFlight.moveType, type))
          .onErrorResumeNext { error -> handleError(error, stackTraceExn) }
      }
    }
    // Joiners receive this subject, which doFinally completes even when the first move fails, so a
    // joiner sees completion rather than the error.
    val stream = CompletableSubject.create()
    moveInFlight = MoveInFlight(stream, type, arguments)
    moveCalled = true
    // The caller's completable runs first; the engine move is deferred until it completes. A
    // target carrying an error turns into a failure.
    return (completable ?: Completable.complete())
      .andThen(Completable.defer {
        omegaEngine.move(type, screen.value(), moveArguments = arguments)
          .flatMapCompletable { target -> target.error?.let { Completable.error(it) } ?: Completable.complete() }
      })
      .onErrorResumeNext { error -> handleError(error, stackTraceExn) }
      .doFinally {
        // Clearing the in-flight state before completing the subject lets a joiner that reacts by
        // moving again start a fresh move.
        moveInFlight = null
        moveCalled = false
        stream.onComplete()
        moveCompletedRelay.accept(Unit)
      }
  }

  /**
   * A StartWithException is unwrapped and its cause rethrown with no UI. Errors that the config
   * does not handle are logged and passed on. Every other branch shows the failure and then still
   * fails with the error, except when no activity is bound, where it completes quietly.
   */
  internal fun handleError(error: Throwable, stackTraceExn: Throwable?): Completable {
    if (error is StartWithException) {
      return Completable.error(error.cause!!)
    }
    val stackTraceAsString = stackTraceExn?.getCallerTrace()
    if (!_config.shouldHandleErrors(error)) {
      omegaLogger().tag(":Omega:").w(error, "OmegaStateTransitioner move() Error Occurred, $stackTraceAsString")
      return Completable.error(error)
    }
    val completable = when (error) {
      is OmegaScreenMissMatchException, is OmegaEngineException, is IllegalArgumentException -> {
        omegaLogger().tag(":Omega:").w(error, "OmegaStateTransitioner move() Error Occurred, $stackTraceAsString")
        val currentActivity = activity.get() ?: return Completable.complete()
        Completable.create { emitter ->
          showFailure(currentActivity, error)
          emitter.onComplete()
        }
          .subscribeOn(AndroidSchedulers.mainThread())
          .andThen(
            Completable.fromSupplier { restoreAfterError(currentActivity) }
              .subscribeOn(AndroidSchedulers.mainThread())
          )
      }

      is OmegaException -> {
        omegaLogger().tag(":Omega:").e(error, "OmegaStateTransitioner move() incorrect implementation [${activity.get()?.let { it::class.simpleName }}], $stackTraceAsString")
        val currentActivity = activity.get() ?: return Completable.complete()
        Completable.fromSupplier { showFailure(currentActivity, error) }
          .subscribeOn(AndroidSchedulers.mainThread())
      }

      else -> {
        omegaLogger().tag(":Omega:").e(error, "OmegaStateTransitioner error not handled by transitioner, $stackTraceAsString")
        val currentActivity = activity.get() ?: return Completable.complete()
        Completable.fromSupplier { showFailure(currentActivity, error) }
          .subscribeOn(AndroidSchedulers.mainThread())
      }
    }
    return completable.andThen(Completable.error(error))
  }

  private fun showFailure(activity: ComponentActivity, error: Throwable) {
    loadingWrapper.hideLoading(activity)
    // The error display is started here and not awaited by the move.
    loadingWrapper.showError(activity, error).subscribe()
  }

  private fun restoreAfterError(activity: ComponentActivity) {
    loadingWrapper.hideLoading(activity)
  }

  /**
   * Data-class equality is not used by doMove, which compares moveType and moveArgs field by
   * field.
   */
  internal data class MoveInFlight(
    val stream: CompletableSubject,
    val moveType: OmegaState.MoveType?,
    val moveArgs: OmegaConditionChecker.MoveArguments?
  )

  /**
   * defer builds a new supplier run for each subscriber.
   */
  override fun moveState(
    type: OmegaState.MoveType,
    arguments: Single<Boolean>
  ): Observable<OmegaMoveState> = Observable.defer(ScreenMoveSupplier(type, this, arguments))

  /**
   * switchMap drops a pending RPC when a newer state arrives. On error, retryWhen skips the
   * replayed current state and waits for the next one, so a failing state is not retried until the
   * state changes.
   */
  override fun <T : Any> stateRpcData(
    kclass: KClass<T>,
    runAnalytics: Boolean
  ): Observable<T> = omegaStateStream
    .filter { !screen.isPresent || it.screen === screen.value }
    .compose { state ->
      state.switchMap { omegaState ->
        if (runAnalytics) {
          // runAnalytics selects the call that bypasses the RPC cache.
          omegaStateRpc.getStateRpcDataIgnoreCache(omegaState, kclass)
        } else {
          omegaStateRpc.getStateRpcData(omegaState, kclass)
        }.map { kclass.java.cast(it)!! }
      }
    }
    // Resubscribes once the next omega state arrives
    .retryWhen { errors -> errors.switchMap { omegaStateStream.skip(1).take(1) } }
    .compose { upstream ->
      upstream.doOnSubscribe {
        omegaLogger().tag(":Omega:").v("OmegaStateTransitioner STATE-RPC subscribed [${screen.value}]")
      }
    }

  inner class OmegaStateTransitionerLifecycle : OnBackPressedCallback(true), DefaultLifecycleObserver {
    /**
     * True after an intent is launched and false once the navigation stream terminates; serialized
     * so accept is safe from any thread.
     */
    val following = BehaviorRelay.createDefault(false).toSerialized()
    val disposable = CompositeDisposable()
    internal val destroyed = AtomicBoolean(false)

    //Prevent onCreate from being called concurrently
    internal val latch = AtomicBoolean(false)

    /**
     * Resets the flags, then subscribes to targets for other screens, resolves each into an intent
     * and starts it. With double-open prevention on, target A flips the latch from false to true
     * and passes, while a later target B fails compareAndSet and is dropped until termination or
     * the next onCreate resets the latch.
     */
    override fun onCreate(owner: LifecycleOwner) {
      destroyed.set(false)
      if (isPreventDoubleOpenEnabled) {
        latch.set(false)
      }
      omegaLogger().tag(":Omega:").v("OmegaStateTransitioner Attached [${screen.value}]")
      val subscription = omegaStateStream
        .filter(OmegaFollowStatePredicate(this@OmegaStateHelperImpl))
        .filter { it.screen !== screen.value }
        .doOnNext {
          omegaLogger().tag(":Omega:").v("OmegaStateTransitioner OmegaEvent: [${screen.value}] waiting:[$moveInFlight] following:[$latch]")
        }
        .let { states ->
          var lastTarget: OmegaTarget? = null
          // lastTarget is local to this subscription, so the duplicate check starts over on each
          // onCreate.
          states.filter { target ->
            // Skips a target emitted twice in a row when double emits are prevented
            if (isPreventDoubleEmitEnabled && target == lastTarget) {
              false
            } else {
              lastTarget = target
              true
            }
          }
        }
        .filter { !isPreventDoubleOpenEnabled || latch.compareAndSet(false, true) }
        .flatMapSingle { target -> Single.just(target) }
        .flatMapSingle { target -> omegaTargetRouteResolver.route(target) }
        .map { route -> intentProvider.intentFor(route) }
        .let { intents ->
          if (!isPreventDoubleOpenEnabled) {
            // With the experiment off, the latch is only set on subscribe and cleared on error; it
            // does not gate targets.
            intents.doOnSubscribe { latch.set(true) }
          } else {
            intents
          }
        }
        .doOnError {
          if (isPreventDoubleOpenEnabled.not()) {
            latch.set(false)
          }
        }
        .observeOn(AndroidSchedulers.mainThread())
        .doOnTerminate {
          // Runs on completion or error only, not on dispose; after an error, navigation stays
          // stopped until the next onCreate.
          latch.set(false)
          following.accept(false)
        }
        .doOnDispose {
          omegaLogger().tag(":Omega:").v("OmegaStateTransitioner Disposed [${screen.value}] ${this@OmegaStateHelperImpl}")
        }
        .subscribeBy(
          onError = { error ->
            omegaLogger().tag(":Omega:").e(error, "OmegaStateTransitioner Navigator exception, restoring to ready state. [${screen.value}]")
          },
          onNext = { intent ->
            following.accept(true)
            activity.get()?.startActivity(intent)
          }
        )
      // Cleared, not disposed, in onDestroy so the container can be reused when onCreate runs
      // again.
      subscription.addTo(disposable)
    }

    override fun onDestroy(owner: LifecycleOwner) {
      destroyed.set(true)
      disposable.clear()

      //BackPressCheck
      if ((owner as ComponentActivity).isFinishing && unhandledBackPress) {
        omegaLogger().tag(":Omega:").i("OmegaStateTransitioner UnhandledBackPress! BackPressed Broken in [${owner::class.simpleName}]")
      }
      omegaLogger().tag(":Omega:").v("OmegaStateTransitioner Detached [${screen.value}]")
    }

    /**
     * When the config handles back, it moves PREV and ignores the result, since move() subscribes
     * itself. Otherwise the callback disables itself and re-dispatches, so the next callback or
     * the activity's default handles the press, and then re-enables itself.
     */
    override fun handleOnBackPressed() {
      unhandledBackPress = false
      omegaLogger().tag(":Omega:").d("OmegaStateTransitioner OnBackPressed")
      if (_config.handleBackPressed) {
        // if handling backPressed then always process prev
        omegaLogger().tag(":Omega:").d("OmegaStateTransitioner handlingBackPressed")
        move(OmegaState.MoveType.PREV)
      } else {
        // if not handling backPressed let the activity handle it
        omegaLogger().tag(":Omega:").d("OmegaStateTransitioner activityOnBackPressed")
        isEnabled = false
        unhandledBackPress = true
        activity.get()?.onBackPressedDispatcher?.onBackPressed()
        isEnabled = true
      }
    }
  }

  /**
   * The cause is required, because handleError unwraps it with `!!` and rethrows it without
   * showing an error.
   */
  internal class StartWithException(cause: Throwable) : Throwable(cause)
}
