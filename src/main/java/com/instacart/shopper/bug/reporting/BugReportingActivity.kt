/*
 * Hosts the bug-reporting screen. `inject` fills the lateinit factories and the screen wrapper
 * from the parent component. The creation observer then renders both view models' states in
 * Compose, collects one-off effects on the main thread and sends the first events. `inject` must
 * run before that observer, because the view-model delegates and `setContent` read those lateinit
 * fields. Effect subscriptions go into a container bound to `ON_DESTROY`.
 */
package com.instacart.shopper.bug.reporting

import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.telvaren.v2.DaggerISAppComponent.BugReportingComponentImpl.SwitchingProvider
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_bug_reportingimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavEvent
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class BugReportingActivity : BaseActivity<BugReportingComponent.Parent>() {
  private lateinit var screen: ScreenComponent
  private lateinit var bugReportingVMFactory: ISViewModelFactory<BugReportingVM>
  private lateinit var topNavFactory: TopNavComposeVM.Factory
  /**
   * The factory is passed as a lambda, so the lateinit field is read only when `vm` is first used,
   * which is after `inject`.
   */
  private val vm: BugReportingVM by ViewModelDelegate(BugReportingVM::class.java, { bugReportingVMFactory }, false)
  /**
   * Each creation builds a factory that calls `topNavFactory.create` with this activity, so it
   * also depends on `inject` having run.
   */
  private val topNavVM: TopNavComposeVM by ViewModelDelegate(TopNavComposeVM::class.java, {
    ISViewModelFactory {
      topNavFactory.create(this)
    }
  }, false)

  /**
   * The container is registered with `LifecycleDisposable` for `ON_DESTROY` at construction, so
   * every subscription added later is tied to that event.
   */
  private val disposables = CompositeDisposable().also { LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it) }

  override fun inject(savedInstanceState: Bundle?, parent: BugReportingComponent.Parent) {
    val factory = parent.bugReportingComponentFactory()
    val appComponent = factory.iSAppComponentImpl
    bugReportingVMFactory = ISViewModelFactory(SwitchingProvider<BugReportingVM>(appComponent))
    topNavFactory = appComponent.factoryImplProvider4.get()
    this.screen = ScreenComponent(this, appComponent.rouletteGateScreenTraceComposition())
  }

  override fun lifecycleObserver(): LifecycleObserver {
    return onCreateObserver {
      screen.setContent("bugReporting") {
        // `BugReportingState()` is the initial value, so the first composition has a state before
        // the stream emits.
        val viewState by vm.viewState.subscribeAsState(BugReportingState())
        val topNavViewState by topNavVM.viewState.subscribeAsState(TopNavViewState())
        BugReportingScaffold(
            uiState = viewState.uiState,
            topNavViewState = topNavViewState
        )
      }
      // Errors go to the owning team's logger when one is registered, else to the default logger
      val team = Codeowner_sharedshopper_bug_reportingimpl.CODEOWNER
      // If `CODEOWNER` is non-null but has no entry in `teamTimberLoggers`, the `!!` throws
      // `NullPointerException` during creation.
      val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
      // An error is logged and ends this subscription, so later effects are no longer dispatched.
      disposables += vm.viewEffects
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe({ dispatchSingleEvent(it) }, { logger.e(it) })
      // `ScreenLoad` is sent after the effect subscription exists, so an effect produced while
      // handling it already has a subscriber.
      vm.processInput(BugReportingEvent.ScreenLoad)
      topNavVM.processInput(
          TopNavEvent.BindHelpCenter(
              helpCenterScreen = ISHelpCenterScreen.ProfileSettings.Settings,
          ),
      )
    }
  }

  /**
   * The `when` has only an `else` branch, so every effect is ignored.
   */
  private fun dispatchSingleEvent(effect: BugReportingEffect) {
    when (effect) {
      else -> Unit
    }
  }
}
