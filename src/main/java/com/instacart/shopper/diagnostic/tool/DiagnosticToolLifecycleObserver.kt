/*
 * Shows the diagnostic tool screen on an existing activity by watching that activity's lifecycle,
 * and borrows its view model store and lifecycle. On create it sets a bottom-in transition and
 * renders Compose content from the view model's state stream. Back presses are sent to the view
 * model as a close event. One-time effects are subscribed to, and they finish the activity or open
 * a deep link. Each resume sends a screen-load event, and the effect subscription is disposed at
 * the activity's ON_DESTROY.
 */
package com.instacart.shopper.diagnostic.tool

import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner

import com.instacart.shopper.BaseActivity
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.core.utils.android.ext.Direction
import com.instacart.shopper.core.utils.android.ext.setTransition
import com.instacart.shopper.diagnostic.tool.ui.DiagnosticToolScaffold
import com.instacart.shopper.diagnostic.tool.ui.DiagnosticToolTabsScaffold
import com.instacart.shopper.diagnostic.tool.vm.DiagnosticToolEffect
import com.instacart.shopper.diagnostic.tool.vm.DiagnosticToolEvent
import com.instacart.shopper.diagnostic.tool.vm.DiagnosticToolState
import com.instacart.shopper.diagnostic.tool.vm.DiagnosticToolVM
import com.instacart.shopper.log.Codeowner_sharedshopper_diagnostic_toolimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

@JvmSuppressWildcards
class DiagnosticToolLifecycleObserver(
  private val activity: BaseActivity<*>,
  private val intentProvider: DefaultIntentProvider,
  factory: ISViewModelFactory<DiagnosticToolVM>,
) : DefaultLifecycleObserver, ViewModelStoreOwner by activity, LifecycleOwner by activity {

  // Cleared automatically when this owner reaches ON_DESTROY
  private val disposables = CompositeDisposable().also {
    // Passing this is the same as passing the activity's lifecycle, because LifecycleOwner is
    // delegated to the activity.
    LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
  }

  /**
   * Resolved lazily from the activity's ViewModelStore, so the same instance survives
   * configuration changes.
   */
  val vm: DiagnosticToolVM by ViewModelDelegate(DiagnosticToolVM::class.java, { factory }, false)

  override fun onCreate(owner: LifecycleOwner) {
    activity.setTransition(Direction.BOTTOM_IN)
    activity.setContent {
      // A default DiagnosticToolState is shown until the stream emits, and stream errors appear as
      // an error UI.
      val content = vm.viewState.subscribeAsState(
        DiagnosticToolState(),
        onError = { activity.showIDSError(it) }
      )

      BackHandler {
        vm.processInput(DiagnosticToolEvent.Close())
      }

      // Both scaffolds get the same content and send user events straight to processInput.
      if (content.value.isTabs) {
        DiagnosticToolTabsScaffold(content.value.content, vm::processInput)
      } else {
        DiagnosticToolScaffold(content.value.content, vm::processInput)
      }
    }

    val team: Team? = Codeowner_sharedshopper_diagnostic_toolimpl.CODEOWNER
    // This requires teamTimberLoggers to hold an entry for a non-null team, or the !! throws.
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

    // Effects are handled on the main thread because finish and startActivity must run on the UI
    // thread.
    disposables += vm.viewEffects
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            { effect ->
              when (effect) {
                is DiagnosticToolEffect.Dismiss -> activity.finish()
                is DiagnosticToolEffect.ActionClickedEffect -> {
                  val deepLink = Route.DeepLink(effect.actionUrl)
                  // The action URL is routed through the intent provider rather than being started
                  // as a raw intent.
                  activity.startActivity(intentProvider.intentFor(deepLink))
                }
                is DiagnosticToolEffect.Empty -> Unit
              }
            },
            { throwable ->
              logger.e(throwable)
            }
        )
  }

  override fun onResume(owner: LifecycleOwner) {
    // This runs on every resume, including the return from a deep-linked screen, so the content
    // reloads each time.
    vm.processInput(DiagnosticToolEvent.ScreenLoad())
  }
}
