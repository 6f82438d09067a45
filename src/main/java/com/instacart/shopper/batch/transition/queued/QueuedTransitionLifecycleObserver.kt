/*
 * Drives the queued transition screen from the activity's lifecycle. On create it sets Compose
 * content that collects the view model's state, and subscribes on the main thread to the view
 * model's effects. It then sends the screen-load event. Navigation effects start an activity built
 * from the route, error effects show an error, and failures of the effect stream are only logged.
 */
package com.instacart.shopper.batch.transition.queued

import androidx.activity.compose.setContent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.log.Codeowner_sharedshopper_queued_transition_screenimpl
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class QueuedTransitionLifecycleObserver(
    private val activity: QueuedTransitionActivity,
    private val intentProvider: DefaultIntentProvider,
    vmFactory: ISViewModelFactory<QueuedTransitionVM>
) : DefaultLifecycleObserver,
    ViewModelStoreOwner by activity,
    LifecycleOwner by activity {
  private val disposables = CompositeDisposable()

  init {
    // Binds the composite disposable to ON_DESTROY of this owner, whose lifecycle is the
    // activity's through delegation.
    LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
  }

  /**
   * Store and lifecycle both come from the activity, so the view model lives in the activity's
   * store.
   */
  private val vm: QueuedTransitionVM by ViewModelDelegate(QueuedTransitionVM::class.java, { vmFactory }, false)

  override fun onCreate(owner: LifecycleOwner) {
    activity.enableEdgeToEdgeShopper()

    activity.setContent {
      // State(false) is the initial value until the first emission; stream errors are passed to
      // showIDSError.
      vm.viewState.subscribeAsState(State(false)) { error ->
        activity.showIDSError(error)
      }
      QueuedTransitionScreen()
    }

    val team = Codeowner_sharedshopper_queued_transition_screenimpl.CODEOWNER
    // Uses the team logger when a codeowner is set; the !! throws if teamTimberLoggers has no
    // entry for that team.
    val logger: TimberLogger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

    disposables += vm.viewEffects
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ effect ->
          when (effect) {
            is Effect.NavigateToEffect -> {
              activity.startActivity(intentProvider.intentFor(effect.route))
            }
            is Effect.ErrorEffect -> {
              activity.showIDSError(effect.throwable)
            }
          }
        }, { error ->
          logger.e(error)
        })

    // Sent last, after the content and the effect subscription are set up.
    vm.processInput(Event.ScreenLoadEvent())
  }
}
