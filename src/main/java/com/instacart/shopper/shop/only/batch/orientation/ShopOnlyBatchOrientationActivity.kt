/*
 * Shows the shop-only batch orientation screen in Compose, driven by an MVI view model and a top
 * nav view model. inject builds a per-batch component from the intent and stores both factories;
 * the view model delegates read those factories through lambdas, so inject has to run before vm or
 * topNavVM is touched. On create the content is set, view effects are observed so FinishActivity
 * closes the screen, and the top nav is bound to the batch. Subscriptions sit in a composite that
 * is cleared at ON_DESTROY.
 */
package com.instacart.shopper.shop.only.batch.orientation

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_shop_only_batch_orientationimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.helper.BatchSupportType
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

class ShopOnlyBatchOrientationActivity : BaseActivity<ShopOnlyBatchOrientationComponent.Parent>() {

  /**
   * Assigned in inject; reading vm before then throws UninitializedPropertyAccessException.
   */
  lateinit var shopOnlyBatchOrientationVMFactory: ISViewModelFactory<ShopOnlyBatchOrientationVM>

  val vm: ShopOnlyBatchOrientationVM by ViewModelDelegate(
    ShopOnlyBatchOrientationVM::class.java,
    { shopOnlyBatchOrientationVMFactory },
    false
  )

  lateinit var topNavFactory: TopNavComposeVM.Factory

  // The top nav VM is created through its assisted factory, wrapped in a view model factory.
  private val topNavVM: TopNavComposeVM by ViewModelDelegate(
    TopNavComposeVM::class.java,
    {
      ISViewModelFactory {
        topNavFactory.create(this@ShopOnlyBatchOrientationActivity)
      }
    },
    false
  )

  // Disposed when the activity is destroyed.
  private val disposables = CompositeDisposable().also {
    LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
  }

  /**
   * An Int extra matches neither branch of the batch id parse, so a batch_id put as Int becomes
   * -1.
   */
  override fun inject(savedInstanceState: Bundle?, parent: ShopOnlyBatchOrientationComponent.Parent) {
    val componentHolder = parent.shopOnlyBatchOrientationComponent()

    // The batch id may arrive as a Long or as a String; -1 when missing or unparsable.
    val batchId = when (val intentBatchId = intent.extras?.get("batch_id")) {
      is String -> intentBatchId.toLongOrNull() ?: -1L
      is Long -> intentBatchId
      else -> -1L
    }

    // Fails with ClassCastException if the holder exposes a different app component
    // implementation.
    val appComponent = componentHolder.showProgressTrackerOrientation as DaggerISAppComponent.ISAppComponentImpl
    // The component is built per batch id, so the view model provider receives the parsed id,
    // which may be -1.
    val component = DaggerISAppComponent.ShopOnlyBatchOrientationComponent_a7478c56Impl(appComponent, batchId)

    shopOnlyBatchOrientationVMFactory = ISViewModelFactory(component.shopOnlyBatchOrientationVMProvider)
    // The provider result is cast, so a different binding fails here at inject time.
    topNavFactory = appComponent.factoryImplProvider4.get() as TopNavComposeVM.Factory
  }

  override fun lifecycleObserver(): LifecycleObserver? {
    return onCreateObserver({
      setContent {
        vm.viewState.subscribeAsState(ShopOnlyBatchOrientationState(null))
        // TopNavViewState() is shown until the top nav view model emits.
        val topNavState by topNavVM.viewState.subscribeAsState(TopNavViewState())

        // UI events from the scaffold go straight into the view model's processInput.
        ShopOnlyBatchOrientationScaffold(topNavState, vm::processInput)
      }

      val team: Team? = Codeowner_sharedshopper_shop_only_batch_orientationimpl.CODEOWNER
      // A team with no entry in teamTimberLoggers makes the !! throw NullPointerException.
      val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

      // finish() runs on the main thread; an error is logged and ends the subscription, so later
      // effects are not handled.
      disposables += vm.viewEffects
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          {
            when (it) {
              is ShopOnlyBatchOrientationEffect.FinishActivity -> finish()
            }
          },
          { logger.e(it) }
        )

      // Parsed the same way as in inject, so "42" gives 42 and a missing or non-numeric value
      // gives -1.
      val batchId = when (val intentBatchId = intent.extras?.get("batch_id")) {
        is String -> intentBatchId.toLongOrNull() ?: -1L
        is Long -> intentBatchId
        else -> -1L
      }

      // The batch is bound as PICKING even when its id is -1.
      topNavVM.processInput(
        TopNavEvent.BindBatchCommon(
          batchId,
          BatchSupportType.PICKING
        )
      )
    }, null)
  }
}
