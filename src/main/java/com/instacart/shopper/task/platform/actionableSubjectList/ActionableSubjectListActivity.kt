/*
 * Hosts a Compose screen that shows a subject list from ActionableSubjectListVM under a top bar
 * from TopNavComposeVM. inject reads the batch, task and workflow extras from the launching
 * intent, builds the task platform component from them and fills the @Inject fields. The view
 * model delegates read those fields, so inject has to run before either view model is first used.
 * The create observer then sets the content, routes navigation effects to startActivity on the
 * main thread, and sends the screen-load and nav events.
 */
package com.instacart.shopper.task.platform.actionableSubjectList

import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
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
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject

class ActionableSubjectListActivity : BaseActivity<TaskPlatformComponent.Parent>(), Trackable {
    @Inject
    lateinit var screen: ScreenComponent

    @Inject
    lateinit var intentProvider: DefaultIntentProvider

    private val disposables: CompositeDisposable = CompositeDisposable()

    init {
        // This runs in the constructor, before any subscription exists, so every later addition to
        // disposables is tied to the ON_DESTROY event.
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    }


    @Inject
    lateinit var topNavFactory: TopNavComposeVM.Factory

    /**
     * The factory lambda reads topNavFactory, which is a lateinit field, so it must not run before
     * inject has set it.
     */
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory { topNavFactory.create(this) } },
        false
    )


    @Inject
    lateinit var taskStepVMFactory: ISViewModelFactory<ActionableSubjectListVM>

    private val vm: ActionableSubjectListVM by ViewModelDelegate(
        ActionableSubjectListVM::class.java,
        { taskStepVMFactory },
        false
    )

    override fun inject(savedInstanceState: Bundle?, parent: TaskPlatformComponent.Parent) {
        val component = parent.taskPlatformComponent()

        // The extra may arrive as a Long or a String. A Long 42 gives 42, a String "42" gives 42,
        // and "abc" or a missing extra gives -1.
        val batchId: Long =
            (intent.extras?.get("batch_id") as? Long)
                ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
                ?: -1

        val omegaStateTransitionerModule = OmegaStateTransitionerModule(
            batchId = BatchId(batchId),
            screen = OmegaState.Screen.TaskPlatformActionableSubjectList,
            activity = this,
            getOmegaTransitionerConfig()
        )

        // When the intent has no workflow_state_name extra, the workflow state name falls back to
        // "actionable_subject_list".
        component
            .create(
                omegaTransitionerModule = omegaStateTransitionerModule,
                batchId = batchId,
                taskId = intent.taskId(),
                businessEntityId = intent.businessEntityId(),
                taskActionId = intent.taskActionId(),
                workflowStateName = intent.getStringExtra("workflow_state_name")
                    ?: "actionable_subject_list",
                featureId = intent.featureId(),
                imageConfig = intent.imageConfig()
            )
            .inject(this)
    }

    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver({
        screen.setContent("task_platform.actionable_subject_list") {
            // Until the view model emits, the screen renders a default ActionableSubjectListState,
            // and the top bar likewise renders a default TopNavViewState.
            val state by vm.viewState.subscribeAsState(ActionableSubjectListState())
            val topNavState by topNavVM.viewState.subscribeAsState(TopNavViewState())
            SubjectListScaffold(
                viewState = state,
                topNavViewState = topNavState,
                eventConsumer = remember(vm) { vm::processInput }
            )
        }

        // Errors go to the code owner's team logger, or the default logger when no team is set
        val team: Team? = Codeowner_sharedshopper_task_platformimpl.CODEOWNER
        // The !! throws if teamTimberLoggers has no entry for the code owner's team.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

        // Effects are observed on the main thread because they start activities. A stream error is
        // only logged, and no further effects arrive after it.
        disposables += vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ effect ->
                when (effect) {
                    is ActionableSubjectListEffect.Navigate -> {
                        startActivity(intentProvider.intentFor(effect.route))
                    }
                }
            }, {
                logger.e(it)
            })

        // ScreenLoad is sent once for each onCreate, after the effect subscription is in place.
        vm.processInput(ActionableSubjectListEvent.ScreenLoad())

        // This parses the batch id the same way inject does, with -1 when the extra is absent or
        // not numeric.
        val batchId: Long =
            (intent.extras?.get("batch_id") as? Long)
                ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
                ?: -1
        topNavVM.processInput(getTaskPlatformNavEvent(batchId))
    }, null)

    /**
     * The event name is the screen's name, and the action is the given type. The properties are
     * all intent extras, or an empty map when the intent has none.
     */
    override fun screenEvent(type: String): AnalyticsEvent {
        return AnalyticsEvent(
            event = "task_platform.actionable_subject_list",
            action = type,
            properties = intent.extras?.toMap().orEmpty()
        )
    }
}
