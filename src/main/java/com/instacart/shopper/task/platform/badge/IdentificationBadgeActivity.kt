/*
 * Hosts the identification badge task step. inject reads the batch id and task extras from the
 * launching intent, builds a task platform component from them, and takes the view-model
 * factories, intent provider and screen component from it. When the lifecycle observer fires on
 * create, it renders the Compose scaffold from the badge and top-nav view states, opens routes
 * from navigation effects, and sends the initial load and top-nav events. inject must run before
 * that observer, because the observer relies on the fields inject assigns.
 */
package com.instacart.shopper.task.platform.badge

import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.core.utils.android.ext.toMap
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_task_platformimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.task.platform.TaskPlatformComponent
import com.instacart.shopper.task.platform.businessEntityId
import com.instacart.shopper.task.platform.featureId
import com.instacart.shopper.task.platform.getTaskPlatformNavEvent
import com.instacart.shopper.task.platform.imageConfig
import com.instacart.shopper.task.platform.getOmegaTransitionerConfig
import com.instacart.shopper.task.platform.taskActionId
import com.instacart.shopper.task.platform.taskId
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.disposables.CompositeDisposable

internal class IdentificationBadgeActivity: BaseActivity<TaskPlatformComponent.Parent>(), Trackable {
  /**
   * The factory lambda reads the lateinit taskStepVMFactory, so it must not be invoked before
   * inject assigns that field.
   */
  val vm: IdentificationBadgeVM by ViewModelDelegate(
    IdentificationBadgeVM::class.java,
    { taskStepVMFactory },
    false
  )
  /**
   * Same order rule: the factory builds the top-nav view model from topNavFactory, which is set in
   * inject, and passes this activity to create.
   */
  private val topNavVM: TopNavComposeVM by ViewModelDelegate(
    TopNavComposeVM::class.java,
    { ISViewModelFactory<TopNavComposeVM> { topNavFactory.create(this) } },
    false
  )
  lateinit var taskStepVMFactory: ISViewModelFactory<IdentificationBadgeVM>
  lateinit var topNavFactory: TopNavComposeVM.Factory
  val disposables = CompositeDisposable()
  lateinit var screen: ScreenComponent
  lateinit var intentProvider: DefaultIntentProvider

  init {
    LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
  }

  override fun inject(bundle: Bundle?, component: TaskPlatformComponent.Parent) {
    val taskComp = component.taskPlatformComponent()
    // The batch id extra may be stored either as a Long or as a String.
    val batchId = intent.extras?.get("batch_id") as? Long
      ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
      ?: -1L
    // Built from the parsed batch id, which is also wrapped as BatchId for the transitioner module
    // with no screen, plus the task, entity, action, feature and image extras; the workflow state
    // name defaults to "batch_id_badge".
    val transparencyComp = taskComp.create(
      OmegaStateTransitionerModule(
        batchId = BatchId(batchId),
        screen = null,
        activity = this,
        config = getOmegaTransitionerConfig()
      ),
      batchId,
      intent.taskId(),
      intent.businessEntityId(),
      intent.taskActionId(),
      intent.getStringExtra("workflow_state_name") ?: "batch_id_badge",
      intent.featureId(),
      intent.imageConfig(),
    )

    taskStepVMFactory = ISViewModelFactory(transparencyComp.identificationBadgeVMProvider)
    topNavFactory = transparencyComp.topNavFactory()
    intentProvider = transparencyComp.intentProvider()
    screen = transparencyComp.screenComponent()
  }

  override fun lifecycleObserver(): LifecycleObserver {
    return onCreateObserver {
      screen.setContent("task_platform/batch_id_badge", {
        // The default BadgeState and TopNavViewState are shown until each view model emits.
        val viewState by vm.viewState.subscribeAsState(initial = BadgeState())
        val topNavState by topNavVM.viewState.subscribeAsState(initial = TopNavViewState())
        IdentificationBadgeScaffold(
          viewState = viewState,
          topNavViewState = topNavState,
          eventConsumer = vm::processInput
        )
      })
      val team: Team? = Codeowner_sharedshopper_task_platformimpl.CODEOWNER
      // Uses the code-owner team's logger when a team is set, otherwise the shared TimberLogger,
      // to report effect-stream errors.
      val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
      // Observed on the main thread because the handler calls startActivity; an error is logged
      // and, under Rx rules, ends this subscription.
      disposables += vm.viewEffects.observeOn(AndroidSchedulers.mainThread())
        .subscribe({ effect ->
          when (effect) {
            is IdentificationBadgeEffect.Navigate -> startActivity(intentProvider.intentFor(effect.route))
          }
        }, { e ->
          logger.e(e)
        })

      // Sent after the effect subscription is added, so a subscriber is already in place for any
      // effect the load produces.
      vm.processInput(IdentificationBadgeEvent.ScreenLoad())

      // Same parsing as in inject: a Long extra is used as is, a String such as "42" becomes 42,
      // and a missing or unparsable value such as "abc" gives -1L.
      val batchId = intent.extras?.get("batch_id") as? Long
          ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
          ?: -1L
      topNavVM.processInput(getTaskPlatformNavEvent(batchId))
    }
  }

  /**
   * Uses the screen content's event name and sends every intent extra as a property, or none when
   * the intent has no extras.
   */
  override fun screenEvent(action: String): AnalyticsEvent {
    return AnalyticsEvent(
      event = "task_platform/batch_id_badge", action = action,
      properties = intent.extras?.toMap() ?: emptyMap()
    )
  }
}
