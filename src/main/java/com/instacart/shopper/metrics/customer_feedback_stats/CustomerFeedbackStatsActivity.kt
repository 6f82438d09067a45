/*
 * Shows the customer feedback stats screen in Compose, driven by two view models: the stats VM
 * supplies screen state and one-shot effects, and the top nav VM supplies toolbar state. inject
 * runs first and sets the three factories and providers that the lazily created view models and
 * the effect handler read. The create observer then renders both states, subscribes to effects,
 * and only after that sends LoadEvent and binds the help center. Back presses, route effects and
 * close effects all pass through the stats VM, so it decides when the activity finishes.
 */
package com.instacart.shopper.metrics.customer_feedback_stats

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_metrics_customer_feedback_statsimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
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
import javax.inject.Inject

class CustomerFeedbackStatsActivity : BaseActivity<CustomerFeedbackStatsComponent.Parent>(), Trackable {
  @Inject lateinit var topNavFactory: TopNavComposeVM.Factory

  @Inject lateinit var vmFactory: ISViewModelFactory<CustomerFeedbackStatsVM>
  @Inject lateinit var intentProvider: DefaultIntentProvider

  // The top nav VM is created by an assisted factory that needs this activity.
  private val topNavVM: TopNavComposeVM by ViewModelDelegate(TopNavComposeVM::class.java, {
    // This lambda reads topNavFactory when it runs, so inject must have set that field before
    // topNavVM is first used.
    ISViewModelFactory { topNavFactory.create(this) }
  }, false)

  private val vm: CustomerFeedbackStatsVM by ViewModelDelegate(CustomerFeedbackStatsVM::class.java, { vmFactory }, false)

  // Disposed automatically when the activity is destroyed.
  private val disposables: CompositeDisposable = CompositeDisposable().also {
    LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
  }

  /**
   * The cast throws ClassCastException unless the app component has exactly this type.
   */
  override fun inject(savedInstanceState: Bundle?, component: CustomerFeedbackStatsComponent.Parent) {
    // Builds the feature subcomponent and assigns its dependencies.
    val factory = component.customerFeedbackStatsComponent()
    val appComponent = factory.iSAppComponentImpl as DaggerISAppComponent.ISAppComponentImpl
    val statsComponent = DaggerISAppComponent.CustomerFeedbackStatsComponentImpl(appComponent)
    vmFactory = ISViewModelFactory(statsComponent.customerFeedbackStatsVMProvider)
    intentProvider = appComponent.intentProvider()
    // The provider's result is cast, so a binding of any other type throws ClassCastException
    // here.
    topNavFactory = appComponent.factoryImplProvider4.get() as TopNavComposeVM.Factory
  }

  override fun lifecycleObserver(): LifecycleObserver = onCreateObserver({
    setContent {
      // A default CustomerFeedbackStatsState is shown until the VM's first emission arrives.
      val state by vm.viewState.subscribeAsState(CustomerFeedbackStatsState())
      val topNavState by topNavVM.viewState.subscribeAsState(TopNavViewState())

      CustomerFeedbackStatsScaffold(
        state,
        topNavState,
        vm::processInput
      )

      // System back is sent to the VM as an event instead of finishing directly; the activity
      // closes only when the VM answers with CloseEffect.
      BackHandler {
        vm.processInput(CustomerFeedbackStatsEvent.BackClickEvent())
      }
    }

    val team: Team? = Codeowner_sharedshopper_metrics_customer_feedback_statsimpl.CODEOWNER
    // A team that is absent from teamTimberLoggers makes the !! throw, and this happens during
    // creation.
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

    // Subscribing before the LoadEvent below means effects the VM emits in response to that event
    // already have a subscriber. observeOn moves handling to the main thread because startActivity
    // and finish must run there.
    disposables += vm.viewEffects
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ effect ->
        when (effect) {
          is CustomerFeedbackStatsEffect.RouteEffect -> startActivity(intentProvider.intentFor(effect.route))
          is CustomerFeedbackStatsEffect.CloseEffect -> finish()
        }
      }) {
        // In Rx, an error ends this subscription, so after it is logged no later effects are
        // handled.
        logger.e(it)
      }

    vm.processInput(CustomerFeedbackStatsEvent.LoadEvent())
    topNavVM.processInput(
      TopNavEvent.BindHelpCenter(ISHelpCenterScreen.Metrics.CustomerFeedbackStats("customer_feedback_stats"))
    )
  }, null)

  /**
   * The screen name is fixed; only the page source varies between calls.
   */
  override fun screenEvent(pageSource: String): AnalyticsEvent =
    AnalyticsEvent("customer_feedback_stats", pageSource)
}
