/*
 * Hosts the sourced images orientation screen: it reads four id extras from its launch intent,
 * passes them to a Dagger subcomponent that injects this activity, and then shows Compose content
 * driven by the view model's state stream. User actions go to the view model as events. Effects
 * coming back are observed on the main thread and turned into navigation, a plain finish, or a
 * finish with an OK result. A child activity that returns RESULT_OK is reported to the view model
 * as a submission.
 */
package com.instacart.shopper.sourced.images.orientation

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_sourced_images_orientationimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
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
import javax.inject.Inject

class SourcedImagesOrientationActivity :
  BaseActivity<SourcedImagesOrientationComponent.Parent>() {
  @Inject
  internal lateinit var screen: ScreenComponent

  @Inject
  lateinit var intentProvider: DefaultIntentProvider

  @Inject
  lateinit var sourcedImagesOrientationVMFactory: ISViewModelFactory<SourcedImagesOrientationVM>

  /**
   * The factory is passed as a lambda, so the lateinit field is read only when the delegate asks
   * for it, which lets it be set by inject first.
   */
  private val vm: SourcedImagesOrientationVM by ViewModelDelegate(
    SourcedImagesOrientationVM::class.java,
    { sourcedImagesOrientationVMFactory },
    false,
  )

  /**
   * Registered with LifecycleDisposable for ON_DESTROY, so the subscriptions added below are tied
   * to this activity's lifetime.
   */
  private val disposables = CompositeDisposable().also {
    LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
  }

  /**
   * This is a property initializer because AndroidX requires registerForActivityResult to be
   * called before the activity reaches STARTED. Only RESULT_OK is forwarded, so a cancelled child
   * screen sends no event.
   */
  private val sourcedImagesLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    if (it.resultCode == RESULT_OK) {
      vm.processInput(SourcedImagesOrientationEvent.SourcedImagesSubmitted)
    }
  }

  override fun inject(savedInstanceState: Bundle?, component: SourcedImagesOrientationComponent.Parent) {
    val orientationComponent =
      component.sourcedImagesOrientationComponentFactory()

    // Each id may arrive as a Long or as a numeric String; anything else falls back to -1.
    val ordersBatchId = if (intent.extras?.get("batch_id") is Long) {
      intent.extras?.get("batch_id") as Long
    } else {
      (intent.extras?.get("batch_id") as? String)?.toLongOrNull() ?: -1L
    }
    val deliveryId = if (intent.extras?.get("order_delivery_id") is Long) {
      intent.extras?.get("order_delivery_id") as Long
    } else {
      (intent.extras?.get("order_delivery_id") as? String)?.toLongOrNull() ?: -1L
    }
    val orderItemId = if (intent.extras?.get("order_item_id") is Long) {
      intent.extras?.get("order_item_id") as Long
    } else {
      (intent.extras?.get("order_item_id") as? String)?.toLongOrNull() ?: -1L
    }
    val customerOrderItemId = if (intent.extras?.get("customer_order_item_id") is Long) {
      intent.extras?.get("customer_order_item_id") as Long
    } else {
      (intent.extras?.get("customer_order_item_id") as? String)?.toLongOrNull() ?: -1L
    }

    // These arguments are positional and must stay in the same order as the parameters of
    // Factory.create: batch, delivery, item, then customer item.
    orientationComponent
      .create(this, ordersBatchId, deliveryId, orderItemId, customerOrderItemId)
      .inject(this)
  }

  override fun lifecycleObserver(): LifecycleObserver = onCreateObserver({
    screen.setContent("sourcedImagesOrientation") {
      // Until the view model emits a value, the screen renders a default
      // SourcedImagesOrientationState.
      val state by vm.viewState.subscribeAsState(SourcedImagesOrientationState())
      SourcedImagesOrientationScaffold(state) {
        vm.processInput(SourcedImagesOrientationEvent.Finish)
      }
    }

    val team: Team? = Codeowner_sharedshopper_sourced_images_orientationimpl.CODEOWNER
    // Picks the team's logger when a codeowner is set, or TimberLogger otherwise. It is used only
    // for errors on the effect stream.
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

    // The effect handlers launch activities and call finish, so they are switched to the main
    // thread.
    disposables += vm.viewEffects
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        { effect ->
          when (effect) {
            is SourcedImagesOrientationEffect.Navigate -> sourcedImagesLauncher.launch(
              intentProvider.intentFor(effect.route)
            )

            SourcedImagesOrientationEffect.Finish -> finish()

            // setResult must come before finish, or the caller would not receive RESULT_OK.
            SourcedImagesOrientationEffect.FinishWithResult -> {
              setResult(RESULT_OK)
              finish()
            }
          }
        },
        { logger.e(it) }
      )

    // ScreenLoad is sent last, once the content and the effect subscription are in place, so any
    // effect it triggers has a subscriber.
    vm.processInput(SourcedImagesOrientationEvent.ScreenLoad)
  }, null)
}
