/*
 * Hosts the checkout interventions screen. inject builds a Dagger subcomponent from the batch id
 * and screen key extras. The lifecycle observer then renders Compose content from the VM's ui
 * state and the top nav state, and sends back presses to the VM. It also turns NavigateToRoute
 * effects into launched intents and binds the top nav to the batch. The onStart callback sends
 * ScreenLoad each time it runs.
 */
package com.instacart.shopper.checkout.interventions.ui

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.lifecycle.observer.SimpleLifecycleObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_checkout_interventionsimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.mvi.consumeIfNotConsumed
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavEvent
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.log.Team
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject

class CheckoutInterventionsActivity :
  BaseActivity<CheckoutInterventionsComponent.Parent>() {
  @Inject
  lateinit var screen: ScreenComponent

  @Inject
  lateinit var topNavFactory: TopNavComposeVM.Factory

  @Inject
  lateinit var checkoutSelfPaddingResultsVMFactory: ISViewModelFactory<CheckoutInterventionsVM>

  @Inject
  lateinit var intentProvider: DefaultIntentProvider

  /**
   * The factory lambda reads a lateinit field, so it can only succeed once inject has filled
   * checkoutSelfPaddingResultsVMFactory.
   */
  private val vm: CheckoutInterventionsVM by ViewModelDelegate(
    CheckoutInterventionsVM::class.java,
    { checkoutSelfPaddingResultsVMFactory },
    false,
  )

  /**
   * Builds the top nav VM through the injected factory, with this activity passed to create.
   */
  private val topNavVM: TopNavComposeVM by ViewModelDelegate(
    TopNavComposeVM::class.java,
    { ISViewModelFactory { topNavFactory.create(this@CheckoutInterventionsActivity) } },
    false,
  )

  /**
   * Registered as a field initializer because registerForActivityResult must be called before the
   * activity is started; the callback is empty, so results are ignored.
   */
  private val deeplinkLauncher =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

  private val disposables = CompositeDisposable()

  init {
    // Ties the composite to ON_DESTROY, so every subscription added with += below shares that
    // lifetime.
    LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
  }

  override fun inject(
    savedInstanceState: Bundle?,
    parent: CheckoutInterventionsComponent.Parent,
  ) {
    // Computed once so the module and the bound Long receive the same value, which is -1 when the
    // extra is missing.
    val batchId = getBatchId()
    parent.checkoutInterventionsComponentFactory().apply {
      val screenKey = intent.getStringExtra("screen_key")
      this.build(
        module = OmegaStateTransitionerModule(
          BatchId(batchId),
          OmegaState.Screen.entries.firstOrNull { it.key == screenKey },
          this@CheckoutInterventionsActivity,
          OmegaStateTransitionerConfig(false),
        ),
        batchId = batchId,
      ).inject(this@CheckoutInterventionsActivity)
    }
  }

  override fun lifecycleObserver(): LifecycleObserver =
    SimpleLifecycleObserver({
        screen.setContent("CheckoutInterventionsResults") {
          // Only uiState reaches the UI, and an empty CheckoutInterventionsUiState is shown until
          // the first emission.
          val viewState by vm.viewState
            .map { it.uiState }
            .subscribeAsState(initial = CheckoutInterventionsUiState())

          val topNavViewState by topNavVM.viewState.subscribeAsState(initial = TopNavViewState())

          // Replaces the default back behaviour so the VM decides what a back press does.
          BackHandler {
            vm.processInput(CheckoutInterventionsResultsEvent.OnBackPress)
          }

          CheckoutInterventionsScaffold(viewState, topNavViewState)
        }

        // Effects are observed on the main thread, where the launcher is used, and
        // consumeIfNotConsumed runs each effect's block at most once.
        disposables += vm.viewEffects.observeOn(AndroidSchedulers.mainThread())
          .subscribe(
            /* onNext = */ { viewEffect ->
              viewEffect.consumeIfNotConsumed {
                when (this) {
                  is CheckoutInterventionsResultsEffect.NavigateToRoute -> {
                    // The route carried by the effect is turned into an Intent by intentProvider
                    // and started for a result.
                    deeplinkLauncher.launch(intentProvider.intentFor(route))
                  }
                }
              }
            },
            /* onError = */ TeamLoggers()
          )

        // Initialize TopNav
        topNavVM.processInput(
          TopNavEvent.BindBatchCommon(
            batchId = getBatchId(),
            batchSupportType = intent?.extras?.getString("batch_support_type")
              ?.let { BatchSupportType.values().firstOrNull { type -> type.name == it } } ?: BatchSupportType.UNKNOWN
          )
        )
      },
      onStart = {
        vm.processInput(CheckoutInterventionsResultsEvent.ScreenLoad())
      }
    )

  // Logs errors to the code owner's team logger, falling back to the default logger.
  private fun TeamLoggers(): Consumer<Throwable> {
    val team: Team? = Codeowner_sharedshopper_checkout_interventionsimpl.CODEOWNER
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
    return Consumer { throwable -> logger.e(throwable) }
  }

  // The batch id extra may arrive as a Long or as a String; -1 when absent or unparsable.
  private fun getBatchId(): Long {
    // A raw get is used because the extra's type varies; for example, the String "42" gives 42L
    // and "abc" gives -1.
    val batchId = intent.extras?.get("batch_id")
    return when (batchId) {
      is Long -> batchId
      is String -> batchId.toLongOrNull() ?: -1L
      else -> -1L
    }
  }
}
