/*
 * Hosts a single task step screen. inject reads the launching intent's extras (batch id, behavior
 * type, task and workflow values), builds a transitioner module and a task platform component from
 * them, and copies four factories and helpers out of that component into lateinit fields. The
 * lifecycle observer later uses those fields to render Compose content from both view models'
 * states, route navigation effects to new activities, and send the first events. The one
 * CompositeDisposable is shared between the init block and the observer's effect subscription.
 */
package com.instacart.shopper.task.platform.taskStep

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.core.utils.android.ext.getParcelableCompat
import com.instacart.shopper.core.utils.android.ext.toMap
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_task_platformimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.task.platform.TaskPlatformComponent
import com.instacart.shopper.task.platform.businessEntityId
import com.instacart.shopper.task.platform.featureId
import com.instacart.shopper.task.platform.getOmegaTransitionerConfig
import com.instacart.shopper.task.platform.getTaskPlatformNavEvent
import com.instacart.shopper.task.platform.imageConfig
import com.instacart.shopper.task.platform.taskActionId
import com.instacart.shopper.task.platform.taskId
import com.instacart.shopper.task.platform.TaskStepBehaviorType
import com.instacart.shopper.task.platform.taskStep.ui.TaskStepScaffold
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class TaskStepActivity : BaseActivity<TaskPlatformComponent.Parent>(), Trackable {
    private val disposables = CompositeDisposable()

    init {
        // The container is handed to a LifecycleDisposable bound to ON_DESTROY, which ties the
        // effect subscription added in the observer to the activity's destruction.
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    }

    lateinit var taskStepVMFactory: ISViewModelFactory<TaskStepVM>
    /**
     * The factory comes in as a lambda, so taskStepVMFactory is read only when the lambda runs. If
     * that happens before inject assigns it, Kotlin throws UninitializedPropertyAccessException.
     */
    val vm: TaskStepVM by ViewModelDelegate(TaskStepVM::class.java, {
        taskStepVMFactory
    }, false)

    lateinit var topNavFactory: TopNavComposeVM.Factory
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(TopNavComposeVM::class.java, {
        // Wraps topNavFactory.create(this) in an ISViewModelFactory so the top nav VM is built
        // against this activity.
        ISViewModelFactory { topNavFactory.create(this) }
    }, false)

    lateinit var intentProvider: DefaultIntentProvider
    lateinit var screen: ScreenComponent

    override fun inject(savedInstanceState: Bundle?, appComponent: TaskPlatformComponent.Parent) {
        val taskPlatformComponent = appComponent.taskPlatformComponent()
        // A missing or non-numeric batch_id becomes -1. A missing behavior-type extra defaults to
        // Info. For example, no extra gives Info, which maps to TaskPlatformTaskStepInfo.
        val stateTransitionerModule = OmegaStateTransitionerModule(
            batchId = BatchId(intent.batchIdExtra() ?: -1L),
            screen = when (intent.extras?.getParcelableCompat(
                "task_step_behavior_type", TaskStepBehaviorType::class.java) as? TaskStepBehaviorType
                ?: TaskStepBehaviorType.Info) {
                TaskStepBehaviorType.Form -> OmegaState.Screen.TaskPlatformTaskStepForm
                TaskStepBehaviorType.Info -> OmegaState.Screen.TaskPlatformTaskStepInfo
            },
            activity = this,
            config = getOmegaTransitionerConfig()
        )
        // The batch id and behavior type are read again with the same fallbacks, so the module and
        // the component receive matching values. workflowStateName falls back to "task_step".
        taskPlatformComponent.create(
            omegaTransitionerModule = stateTransitionerModule,
            batchId = intent.batchIdExtra() ?: -1L,
            taskId = intent.taskId(),
            businessEntityId = intent.businessEntityId(),
            taskActionId = intent.taskActionId(),
            workflowStateName = intent.getStringExtra("workflow_state_name") ?: "task_step",
            featureId = intent.featureId(),
            behaviorType = intent.extras?.getParcelableCompat(
                "task_step_behavior_type", TaskStepBehaviorType::class.java) as? TaskStepBehaviorType
                ?: TaskStepBehaviorType.Info,
            imageConfig = intent.imageConfig()
        ).let {
            // All four lateinit fields are assigned only here, and the observer and VM delegates
            // depend on them.
            taskStepVMFactory = it.taskStepVMFactory()
            topNavFactory = it.topNavFactory()
            intentProvider = it.intentProvider()
            screen = it.screenComponent()
        }
    }

    override fun lifecycleObserver(): LifecycleObserver {
        return onCreateObserver({
            screen.setContent("task_platform.task_step") {
                // TaskStepState() and TopNavViewState() are the values shown until each stream
                // emits.
                val state by vm.viewState.subscribeAsState(TaskStepState())
                val topNav by topNavVM.viewState.subscribeAsState(TopNavViewState())
                TaskStepScaffold(
                    viewState = state,
                    topNavViewState = topNav,
                    eventConsumer = vm::processInput
                )
            }
            val team = Codeowner_sharedshopper_task_platformimpl.CODEOWNER
            // The !! throws if a non-null codeowner has no entry in teamTimberLoggers.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            // Effects are observed on the main thread before startActivity is called. An error in
            // the stream is passed to logger.e, which ends the subscription under Rx rules, so
            // later effects are no longer handled.
            disposables += vm.viewEffects
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ effect ->
                    when (effect) {
                        is TaskStepEffect.Navigate -> startActivity(intentProvider.intentFor(effect.route))
                    }
                }, logger::e)
            // The screen-load input is sent only after the effect subscription is in place.
            vm.processInput(TaskStepEvent.ScreenLoad())
            // Uses the same -1 fallback for the batch id as inject does.
            topNavVM.processInput(getTaskPlatformNavEvent(intent.batchIdExtra() ?: -1L))
        }, null)
    }

    /**
     * Every intent extra becomes an analytics property. An intent without extras sends an empty
     * map.
     */
    override fun screenEvent(name: String): AnalyticsEvent {
        return AnalyticsEvent(
            event = "task_platform.task_step",
            action = name,
            properties = intent.extras?.toMap() ?: emptyMap()
        )
    }

    // The batch id extra may arrive either as a Long or as a numeric String.
    private fun Intent.batchIdExtra(): Long? = when (val value = extras?.get("batch_id")) {
        is Long -> value
        is String -> value.toLongOrNull()
        else -> null
    }
}
