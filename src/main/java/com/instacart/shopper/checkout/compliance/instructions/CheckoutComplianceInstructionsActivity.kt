/*
 * Hosts the checkout compliance instructions screen. During injection it reads the batch and order
 * delivery ids from the intent extras, builds the screen's subcomponent from them and fills the
 * injected factories. On create it renders a Compose scaffold from both view models' state
 * streams, subscribes to effects, then sends a screen-load event and binds the top nav to the
 * batch. Injection must come first, since the view model factories and the screen are set there.
 */
package com.instacart.shopper.checkout.compliance.instructions

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.lifecycle.observer.onCreateObserver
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
import javax.inject.Inject
import timber.log.Timber

internal class CheckoutComplianceInstructionsActivity :
  BaseActivity<CheckoutComplianceInstructionsComponent.Parent>() {

  /**
   * The factory lambda reads the injected field, so this view model can only be obtained after
   * inject has filled it.
   */
  private val vm: CheckoutComplianceInstructionsVM by ViewModelDelegate(
    CheckoutComplianceInstructionsVM::class.java,
    { checkoutComplianceInstructionsVMFactory },
    false
  )
  /**
   * Wraps the injected factory so the top nav view model is created with this activity passed in.
   */
  private val topNavVM: TopNavComposeVM by ViewModelDelegate(
    TopNavComposeVM::class.java,
    { ISViewModelFactory { topNavFactory.create(this) } },
    false
  )

  private lateinit var screen: ScreenComponent
  // Cleared automatically when the activity is destroyed
  private val disposables = CompositeDisposable().also { LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it) }

  @Inject
  lateinit var checkoutComplianceInstructionsVMFactory: ISViewModelFactory<CheckoutComplianceInstructionsVM>

  @Inject
  lateinit var topNavFactory: TopNavComposeVM.Factory

  override fun inject(bundle: Bundle?, appComponent: CheckoutComplianceInstructionsComponent.Parent) {
    // The batch id takes a Long extra, else a String parsed as a number, else -1, so "42" gives 42
    // while "abc" or no extra gives -1. The order delivery id follows the same steps but stays
    // null when absent.
    val component = appComponent.checkoutComplianceInstructionsComponentFactory().create(
      OmegaStateTransitionerModule(
        BatchId(intent.extras?.get("batch_id") as? Long ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull() ?: -1L),
        OmegaState.Screen.CheckoutComplianceInstructions,
        this
      ),
      orderDeliveryId = intent.extras?.get("order_delivery_id") as? Long
        ?: (intent.extras?.get("order_delivery_id") as? String)?.toLongOrNull()
    )
    component.inject(this)
    screen = ScreenComponent(this, component.rouletteGateScreenTraceComposition())
  }

  override fun lifecycleObserver() = onCreateObserver {
    screen.setContent("checkoutComplianceInstructions") {
      CheckoutComplianceInstructionsScaffold(
        state = vm.viewState.subscribeAsState(CheckoutComplianceInstructionsState()).value,
        topNavViewState = topNavVM.viewState.subscribeAsState(TopNavViewState()).value
      )
    }

    // Effects are read on the main thread and ignored; errors are only logged, and the
    // subscription is disposed with the activity.
    disposables += vm.viewEffects
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({
        // TODO: No effects yet!
      }, { Timber.e(it) })

    vm.processInput(CheckoutComplianceInstructionsEvent.ScreenLoad())
    // Parses the batch id again with the same rules as inject, so the top nav binds to the same
    // id, or to -1.
    topNavVM.processInput(
      TopNavEvent.BindActiveBatch(
        batchId = intent.extras?.get("batch_id") as? Long ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull() ?: -1L,
        batchSupportType = BatchSupportType.CHECKOUT
      )
    )
  }
}
