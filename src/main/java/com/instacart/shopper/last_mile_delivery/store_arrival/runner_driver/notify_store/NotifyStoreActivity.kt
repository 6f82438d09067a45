/*
 * Hosts the runner-driver notify-store screen. inject builds a per-screen component from the
 * parent's app component and fills in the view-model factories. onCreate then renders a Compose
 * scaffold from the view-model and top-nav states, subscribes to effects, and sends the load and
 * batch-binding events. Back presses go to the view model as OnBack. inject must run before vm or
 * topNavVM is first read, because their delegates read the lateinit factories.
 */
package com.instacart.shopper.last_mile_delivery.store_arrival.runner_driver.notify_store

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.core.utils.android.ext.addCallbackWithResult
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_last_mile_deliveryimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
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

class NotifyStoreActivity : BaseActivity<NotifyStoreComponent.Parent>() {

  private val disposables = CompositeDisposable()

  init {
    // Subscriptions added to disposables are handed to LifecycleDisposable, which is tied to
    // ON_DESTROY.
    LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    // Back is forwarded to the view model instead of finishing directly, so vm must already be
    // resolvable when the user presses back.
    onBackPressedDispatcher.addCallbackWithResult(this) {
      vm.processInput(NotifyStoreEvent.OnBack())
      true
    }
  }

  lateinit var notifyStoreVMFactory: ISViewModelFactory<NotifyStoreVM>

  /**
   * The factory lambda reads notifyStoreVMFactory lazily, so inject must have assigned it before
   * vm is first accessed.
   */
  val vm: NotifyStoreVM by ViewModelDelegate(NotifyStoreVM::class.java, { notifyStoreVMFactory }, false)

  lateinit var topNavFactory: TopNavComposeVM.Factory

  /**
   * The top-nav view model is built by topNavFactory, with this activity passed to create.
   */
  private val topNavVM: TopNavComposeVM by ViewModelDelegate(TopNavComposeVM::class.java, {
    ISViewModelFactory {
      topNavFactory.create(this)
    }
  }, false)

  lateinit var screen: ScreenComponent

  override fun inject(fragmentArgs: Bundle?, parent: NotifyStoreComponent.Parent) {
    val componentFactory = parent.notifyStoreComponentFactory()
    // A Long extra is used as is, and otherwise a String extra is parsed: "42" gives 42, while
    // "abc" or no extra gives -1.
    val batchId = BatchId(
      intent.extras?.get("batch_id") as? Long ?:
      intent.extras?.let {
        (it["batch_id"] as? String)?.toLongOrNull()
      } ?: -1
    )
    // Builds the screen's component from the app component and fills the dependencies in
    val module = OmegaStateTransitionerModule(batchId, OmegaState.Screen.RunnerDriverNotifyStore, this)
    // The cast needs the parent's appComponent to be exactly this implementation, or a
    // ClassCastException is thrown.
    val appComponent = componentFactory.appComponent as DaggerISAppComponent.ISAppComponentImpl
    val component = DaggerISAppComponent.NotifyStoreComponentImpl(appComponent, module)
    notifyStoreVMFactory = ISViewModelFactory(component.notifyStoreVMProvider)
    topNavFactory = appComponent.topNavFactoryImplProvider.get() as TopNavComposeVM.Factory
    screen = ScreenComponent(this, appComponent.rouletteGateScreenTraceComposition())
  }

  override fun lifecycleObserver(): LifecycleObserver = onCreateObserver({

    screen.setContent("notifyStore") {
      // NotifyStoreState() is shown until the VM emits its first state.
      val state = vm.viewState.subscribeAsState(NotifyStoreState())
      val topNavData = topNavVM.viewState.subscribeAsState(TopNavViewState())

      NotifyStoreScaffold(
        state.value.uiState,
        topNavData.value
      )
    }

    // Errors go to the codeowner team's logger, or to the default one when there is no team
    val team = Codeowner_sharedshopper_last_mile_deliveryimpl.CODEOWNER
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

    // Effects are handled on the main thread. An error is logged and, under RxJava rules, ends
    // this subscription.
    disposables += vm.viewEffects
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        {
          when(it) {
            else -> {}
          }
        },
        { logger.e(it) }
      )

    // Subscribing to effects first puts the observer in place before ScreenLoad is processed.
    vm.processInput(NotifyStoreEvent.ScreenLoad())

    // Uses the same parsing as inject, kept as a raw Long for the top-nav event.
    val batchId = intent.extras?.get("batch_id") as? Long ?:
      intent.extras?.let {
        (it["batch_id"] as? String)?.toLongOrNull()
      } ?: -1

    // A missing extra, or a name that matches no constant, falls back to UNKNOWN.
    val batchSupportType = intent?.extras
      ?.getString("batch_support_type")
      ?.let { name -> BatchSupportType.values().firstOrNull { it.name == name } }
      ?: BatchSupportType.UNKNOWN

    topNavVM.processInput(TopNavEvent.BindBatchCommon(batchId, batchSupportType))
  }, null)
}
