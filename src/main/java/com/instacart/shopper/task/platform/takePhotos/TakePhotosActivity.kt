/*
 * Runs the take-photos task step screen. `inject` builds a task-scoped component from the intent
 * extras and fills the lateinit factories and providers. The onCreate observer then renders the
 * Compose scaffold, handles the view model's effects and sends its startup inputs. Camera launches
 * go through `cameraResult`, which feeds each returned photo path back to the view model as a
 * separate input.
 */
package com.instacart.shopper.task.platform.takePhotos

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.core.utils.android.ext.getParcelableArrayListCompat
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
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import android.net.Uri

class TakePhotosActivity : BaseActivity<TaskPlatformComponent.Parent>(), Trackable {

    /**
     * These are assigned only in `inject`. Reading any of them before it has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var screen: ScreenComponent
    lateinit var intentProvider: DefaultIntentProvider
    lateinit var topNavFactory: TopNavComposeVM.Factory
    lateinit var taskStepVMFactory: ISViewModelFactory<TakePhotosVM>

    // Disposed automatically when the activity is destroyed.
    private val disposables = CompositeDisposable().also { disposable ->
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposable)
    }
    /**
     * The factory lambda reads `topNavFactory`, so this view model must not be touched before
     * `inject` has assigned it.
     */
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory<TopNavComposeVM> { topNavFactory.create(this) } },
        false
    )
    private val vm: TakePhotosVM by ViewModelDelegate(TakePhotosVM::class.java, { taskStepVMFactory }, false)

    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver({
        screen.setContent("task_platform.take_photos") {
            // A default `TakePhotosState()` is rendered until the view model's stream emits its
            // first state.
            val viewState by vm.viewState.subscribeAsState(TakePhotosState())
            val topNavViewState by topNavVM.viewState.subscribeAsState(TopNavViewState())
            TakePhotosScaffold(
                viewState = viewState,
                topNavViewState = topNavViewState,
                eventConsumer = vm::processInput,
            )
        }
        // Uses the team's logger when a codeowner is set; the `!!` throws if `teamTimberLoggers`
        // has no entry for that team.
        val logger: Logger = Codeowner_sharedshopper_task_platformimpl.CODEOWNER
            ?.let { team -> teamTimberLoggers[team]!! }
            ?: TimberLogger
        // Effects are handled on the main thread because they start activities. Under Rx rules,
        // one error ends this subscription after it is logged, and later effects are no longer
        // handled.
        disposables += vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { effect ->
                    when (effect) {
                        is TakePhotosEffect.OpenCamera -> {
                            // The camera goes through the result launcher so its photos come back
                            // to `cameraResult`, while `Navigate` uses plain `startActivity` and
                            // expects no result.
                            val intent = intentProvider.intentFor(effect.route)
                            cameraResult.launch(intent)
                        }

                        is TakePhotosEffect.Navigate -> {
                            startActivity(intentProvider.intentFor(effect.route))
                        }
                    }
                },
                { error -> logger.e(error) }
            )
        // The effect subscription is set up before these inputs are sent, so the handler above is
        // already subscribed to the effect stream when they are processed.
        vm.processInput(TakePhotosEvent.ScreenLoad())
        vm.processInput(TakePhotosEvent.ObservePhotos())
        vm.processInput(TakePhotosEvent.StartPhotoProcessor())
        vm.processInput(TakePhotosEvent.AutoStartPhotoCapture())

        // The batch id may arrive as a Long or, from deep links, as a String.
        val batchId = intent.extras?.get("batch_id") as? Long
            ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
            ?: -1L
        // For example, `batch_id` 123L gives 123, the String "456" gives 456, and "abc" or a
        // missing extra gives -1.
        topNavVM.processInput(getTaskPlatformNavEvent(batchId))
    }, null)


    override fun inject(extras: Bundle?, injector: TaskPlatformComponent.Parent) {
        val component = injector.taskPlatformComponent()
        // This parsing is the same as in the onCreate observer; both must stay alike so the omega
        // module, the task component and the top nav see the same batch id.
        val batchId = intent.extras?.get("batch_id") as? Long
            ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
            ?: -1L
        val omegaStateTransitionerModule = OmegaStateTransitionerModule(
            batchId = BatchId(batchId),
            screen = OmegaState.Screen.TaskPlatformTakePhotosStep,
            activity = this,
            config = getOmegaTransitionerConfig()
        )
        // When the intent has no `workflow_state_name` extra, "take_photos" is used.
        val taskComponent = component.create(
            omegaTransitionerModule = omegaStateTransitionerModule,
            batchId = batchId,
            taskId = intent.taskId(),
            businessEntityId = intent.businessEntityId(),
            taskActionId = intent.taskActionId(),
            workflowStateName = intent.getStringExtra("workflow_state_name") ?: "take_photos",
            featureId = intent.featureId(),
            imageConfig = intent.imageConfig()
        )
        taskStepVMFactory = taskComponent.takePhotosVMFactory()
        topNavFactory = taskComponent.topNavFactory()
        intentProvider = taskComponent.intentProvider()
        screen = taskComponent.screenComponent()
    }

    /**
     * Registered in a property initializer, which runs during construction, because AndroidX
     * requires result launchers to be registered before the activity is started.
     */
    private val cameraResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        val imageUris: ArrayList<Uri>? =
            activityResult.data?.extras?.getParcelableArrayListCompat("image_paths", Uri::class.java)

        // A null result intent or a missing `image_paths` extra sends nothing. Each URI with a
        // non-null path sends one `ProcessNewPhoto`, so three URIs with one null path give two
        // inputs.
        imageUris?.forEach { uri ->
            uri.path?.let { imagePath ->
                vm.processInput(TakePhotosEvent.ProcessNewPhoto(imagePath))
            }
        }
    }

    /**
     * Every intent extra becomes an event property; with no extras the properties are an empty
     * map.
     */
    override fun screenEvent(eventType: String): AnalyticsEvent = AnalyticsEvent(
        event = "task_platform.take_photos",
        action = eventType,
        properties = intent?.extras?.toMap() ?: emptyMap(),
    )
}
