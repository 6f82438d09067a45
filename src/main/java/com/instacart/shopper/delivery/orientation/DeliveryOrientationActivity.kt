/*
 * Hosts the delivery orientation screen: it reads a batch ID from the launching intent, builds a
 * Dagger subcomponent to inject the view-model factory and screen, then, once created, renders
 * Compose content from the view model's state stream and acts on its effects. Events flow into
 * DeliveryOrientationVM through processInput and come back as viewState and viewEffects; Finish,
 * the only effect, closes the activity. Subscriptions go into a CompositeDisposable tied to
 * ON_DESTROY.
 */
package com.instacart.shopper.delivery.orientation

import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_delivery_orientationimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject

class DeliveryOrientationActivity : BaseActivity<DeliveryOrientationComponent.Parent>() {

  @Inject
  lateinit var deliveryOrientationVMFactory: ISViewModelFactory<DeliveryOrientationVM>

  val vm: DeliveryOrientationVM by ViewModelDelegate(
    DeliveryOrientationVM::class.java,
    { this.deliveryOrientationVMFactory },
    false
  )

  val disposables = CompositeDisposable().also { LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it) }

  override fun inject(savedInstanceState: Bundle?, component: DeliveryOrientationComponent.Parent) {
    // Accepts the extra as a Long or a numeric String; a missing or unparsable value becomes -1,
    // so "42" gives 42 and "abc" gives -1.
    val batchId = intent.extras?.get("batch_id") as? Long
      ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
      ?: -1L

    component.deliveryOrientationComponentFactory()
      .deliveryOrientationComponent(
        activity = this,
        batchId = batchId
      )
      .inject(this)
  }

  @Inject
  lateinit var screen: ScreenComponent
  override fun lifecycleObserver(): LifecycleObserver = onCreateObserver({
    screen.setContent("deliveryOrientation") {
      val state by vm.viewState.subscribeAsState(DeliveryOrientationState())
      DeliveryOrientationScaffold(state)
    }
    val effects = vm.viewEffects.observeOn(AndroidSchedulers.mainThread())
    val team: Team? = Codeowner_sharedshopper_delivery_orientationimpl.CODEOWNER
    // Falls back to TimberLogger when no code-owner team is set; the map lookup throws if a set
    // team has no logger.
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
    disposables += effects
      .subscribe({ effect ->
        when (effect) {
          DeliveryOrientationEffect.Finish -> finish()
        }
      }, { logger.e(it) })
    vm.processInput(DeliveryOrientationEvent.ScreenLoad)
  }, null)
}
