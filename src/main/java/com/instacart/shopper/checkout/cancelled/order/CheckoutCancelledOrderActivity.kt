/*
 * Hosts the cancelled-order screen shown during checkout. inject reads the batch id from the
 * launching intent, builds a Dagger component around a state transitioner for the OrderCancelled
 * screen, and stores two view-model factories. Both view models are created lazily through
 * delegates that read those factories on first use. On create, the Compose content subscribes to
 * both view-state streams, and then the screen-load and help-center events are sent.
 */
package com.instacart.shopper.checkout.cancelled.order

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.lifecycle.LifecycleObserver
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavEvent
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate

class CheckoutCancelledOrderActivity :
  BaseActivity<CheckoutCancelledOrderComponent.Parent>(),
  Trackable
{

  // Assigned in inject. vm reads it through a lambda, so vm must not be touched before inject has
  // run.
  lateinit var checkoutCancelledOrderVMFactory: ISViewModelFactory<CheckoutCancelledOrderVM>

  private val vm: CheckoutCancelledOrderVM by ViewModelDelegate(
    CheckoutCancelledOrderVM::class.java,
    { checkoutCancelledOrderVMFactory },
    false
  )

  lateinit var topNavFactory: TopNavComposeVM.Factory

  // The factory lambda builds the top-nav view model by passing this activity to
  // topNavFactory.create.
  private val topNavVM: TopNavComposeVM by ViewModelDelegate(
    TopNavComposeVM::class.java,
    { ISViewModelFactory { topNavFactory.create(this) } },
    false
  )

  // A missing or unparseable id falls back to -1. For example, a String "42" gives 42 and "abc"
  // gives -1.
  override fun inject(savedInstanceState: Bundle?, parent: CheckoutCancelledOrderComponent.Parent) {
    // The batch id may arrive as a Long extra or as a numeric String
    val batchId = intent.extras?.get("batch_id") as? Long
      ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
      ?: -1L
    // The transitioner is tied to this activity and the OrderCancelled screen, and is told to
    // fetch the batch when it is not found.
    val omegaStateTransitionerModule = OmegaStateTransitionerModule(
      batchId = BatchId(batchId),
      screen = OmegaState.Screen.OrderCancelled,
      activity = this,
      config = OmegaStateTransitionerConfig(
        fetchBatchOnBatchNotFound = true,
      )
    )
    // the parent is the app component (the nudge worker API it hands out holds a work manager, not the component)
    val appComponent = parent as DaggerISAppComponent.ISAppComponentImpl
    val component = DaggerISAppComponent.CheckoutCancelledOrderComponent_e388e247Impl(
      appComponent,
      omegaStateTransitionerModule
    )
    // Wraps the component's provider so vm gets its instance from this Dagger graph.
    checkoutCancelledOrderVMFactory = ISViewModelFactory(component.checkoutCancelledOrderVMProvider)
    // The cast result is the factory that topNavVM's delegate uses.
    topNavFactory = appComponent.factoryImplProvider4.get() as TopNavComposeVM.Factory
  }

  override fun lifecycleObserver(): LifecycleObserver = onCreateObserver({
    setContent {
      // Until the stream emits, the screen renders a default CheckoutCancelledOrderState.
      val viewState by vm.viewState.subscribeAsState(CheckoutCancelledOrderState())
      val topNavViewState by topNavVM.viewState.subscribeAsState(TopNavViewState())
      // Events from the UI go to vm.processInput.
      CheckoutCancelledOrderScaffold(
        viewState = viewState,
        topNavViewState = topNavViewState,
        eventConsumer = vm::processInput
      )
    }
    // Starts loading. Results reach the UI through the viewState stream subscribed to above.
    vm.processInput(CheckoutCancelledOrderEvent.ScreenLoad())
    // Binds the top nav to the General help center screen.
    topNavVM.processInput(TopNavEvent.BindHelpCenter(ISHelpCenterScreen.General))
  }, null)

  // Every analytics event from this screen carries the name CheckoutCancelledOrder.
  override fun screenEvent(event: String): AnalyticsEvent {
    return AnalyticsEvent("CheckoutCancelledOrder", event)
  }

}
