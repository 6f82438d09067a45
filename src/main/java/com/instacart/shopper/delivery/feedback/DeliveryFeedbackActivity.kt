/*
 * Hosts the delivery feedback screen. inject reads the batch and order delivery ids from the
 * launching intent, builds the feedback subcomponent with them, and keeps that subcomponent's view
 * model factory and intent provider. The observer returned by lifecycleObserver then sets Compose
 * content that renders the view model's state and sends user input back to it. That observer also
 * turns Navigate effects into started activities, and only after that sends a ScreenLoad event.
 * All subscriptions are collected in one composite that is tied to the ON_DESTROY event.
 */
package com.instacart.shopper.delivery.feedback

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_delivery_feedbackimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class DeliveryFeedbackActivity : BaseActivity<DeliveryFeedbackComponent.Parent>(), Trackable {

  lateinit var intentProvider: DefaultIntentProvider

  private lateinit var deliveryFeedbackVMFactory: ISViewModelFactory<DeliveryFeedbackVM>
  /**
   * The factory lambda reads a lateinit field, so inject must run before vm is first read, or the
   * read throws.
   */
  private val vm by ViewModelDelegate(DeliveryFeedbackVM::class.java, { deliveryFeedbackVMFactory }, false)
  private val disposables = CompositeDisposable()

  init {
    // This is set up at construction, so it is in place before any subscription is added to
    // disposables later.
    LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
  }

  override fun inject(savedInstanceState: Bundle?, component: DeliveryFeedbackComponent.Parent) {
    val factory = component.deliveryFeedbackComponent()
    // Extras may arrive as a Long or as a numeric String; -1 when missing or unparsable
    val batchId = intent.extras?.get("batch_id") as? Long
      ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
      ?: -1L
    // The module is built with the resolved id, so a missing or unparsable batch_id still produces
    // BatchId(-1).
    val stateTransitionerModule =
      OmegaStateTransitionerModule(BatchId(batchId), OmegaState.Screen.DeliveryFeedback, this)
    // Uses the same Long-or-String lookup as batch_id, so a String extra "17" gives 17L and a
    // missing extra gives -1.
    val orderDeliveryId = intent.extras?.get("order_delivery_id") as? Long
      ?: (intent.extras?.get("order_delivery_id") as? String)?.toLongOrNull()
      ?: -1L
    // The order delivery id becomes an instance bound in the subcomponent graph.
    val deliveryFeedbackComponent = factory.create(stateTransitionerModule, orderDeliveryId)
    deliveryFeedbackVMFactory = deliveryFeedbackComponent.deliveryFeedbackVMFactory
    intentProvider = deliveryFeedbackComponent.intentProvider
  }

  override fun lifecycleObserver(): LifecycleObserver = onCreateObserver({
    setContent {
      // Renders an empty DeliveryFeedbackState until the view model's state stream first emits.
      val viewState by vm.viewState.subscribeAsState(DeliveryFeedbackState())
      DeliveryFeedbackScaffold(
        eventConsumer = vm::processInput,
        state = viewState
      )
    }

    val team = Codeowner_sharedshopper_delivery_feedbackimpl.CODEOWNER
    // Uses the team's own logger when a codeowner is set; the !! throws if teamTimberLoggers has
    // no entry for that team.
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

    // Effects are moved to the main thread because they start activities; an error is only logged,
    // and it ends this subscription.
    disposables += vm.viewEffects
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        { effect ->
          if (effect is DeliveryFeedbackEffect.Navigate) {
            // Only Navigate effects are acted on; the injected provider turns the route into an
            // Intent.
            startActivity(intentProvider.intentFor(effect.route))
          }
        },
        { throwable -> logger.e(throwable) }
      )

    // Sent last, so the content and the effect subscriber already exist when the view model reacts
    // to the load.
    vm.processInput(DeliveryFeedbackEvent.ScreenLoad())
  }, null)

  /**
   * Each analytics event pairs the fixed source name "DeliveryFeedbackActivity" with the given
   * event name.
   */
  override fun screenEvent(name: String): AnalyticsEvent = AnalyticsEvent("DeliveryFeedbackActivity", name)

}
