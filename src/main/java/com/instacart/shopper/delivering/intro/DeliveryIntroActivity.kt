/*
 * Hosts the delivery intro screen for one batch, drawing its Compose UI from two view models and
 * acting on one-off effects. In inject the batch id is read from the intent extras and used to
 * build a component, which supplies the factories and helpers stored in the lateinit fields. Each
 * start re-sets the Compose content and re-subscribes to the view model's effects. Each resume
 * sends a screen load event and binds the top nav to the batch. Effects go to trigger, which
 * either shows orientations or starts the activity for a route. All subscriptions are held in one
 * composite that is handed over with the destroy event.
 */
package com.instacart.shopper.delivering.intro

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.accepted_batch_messages.CanRenderAcceptedBatchMessage
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.AnalyticsScreen
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.lifecycle.observer.SimpleLifecycleObserver
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.orientation.OrientationsImpl
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavEvent
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.SerialDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

class DeliveryIntroActivity : BaseActivity<DeliveryIntroComponent.Parent>(), Trackable,
    CanRenderAcceptedBatchMessage {

    /**
     * The factory lambda reads topNavFactory, which is only assigned in inject, so this view model
     * must not be read before inject has run.
     */
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        {
            ISViewModelFactory {
                topNavFactory.create(this)
            }
        },
        false
    )

    /**
     * Built from vmFactory, which is also set in inject, so the same ordering rule applies.
     */
    val viewModel: DeliveryIntroVM by ViewModelDelegate(DeliveryIntroVM::class.java, { vmFactory }, false)

    val disposables = CompositeDisposable()

    /**
     * Setting a new subscription disposes the previous one, so effects subscriptions do not stack
     * up over repeated starts. Because it is also in the composite, the last subscription is
     * released along with the rest.
     */
    private val effectsDisposable = SerialDisposable().also { disposables.add(it) }

    init {
        // Hands the composite over together with ON_DESTROY, so subscriptions added later are
        // covered too.
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    }

    override val analyticsScreen = AnalyticsScreen.Delivery.DeliveryList

    lateinit var vmFactory: ISViewModelFactory<DeliveryIntroVM>

    lateinit var orientations: OrientationsImpl
    lateinit var topNavFactory: TopNavComposeVM.Factory
    lateinit var intentProvider: DefaultIntentProvider

    override fun inject(savedInstanceState: Bundle?, parent: DeliveryIntroComponent.Parent) {
        // The batch id extra may arrive either as a Long or as a numeric String
        val intentBatchId = (intent.extras?.get("batch_id") as? Long)
            ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
            ?: -1L

        // For example, an extra of 42L or "42" gives BatchId(42), while a missing or non-numeric
        // extra gives BatchId(-1).
        val component = parent.deliveryIntroComponent()
            .deliveryIntro(
                OmegaStateTransitionerModule(
                    BatchId(intentBatchId),
                    OmegaState.Screen.DeliveryList,
                    this,
                    OmegaStateTransitionerConfig(true)
                )
            )
        // These assignments must come before any view model or effect handling uses the fields.
        vmFactory = component.deliveryIntroFactory()
        orientations = component.appComponent().orientationsImpl()
        lifecycle.addObserver(component.appComponent().topNavScreenBinderFactory())
        intentProvider = component.appComponent().intentProvider()
        topNavFactory = component.appComponent().topNavFactoryCompose()
    }

    /**
     * Re-reads the extras on every access using the same rules as inject, so the top nav binding
     * gets the same id the component was built with.
     */
    override val batchId: Long
        get() = (intent.extras?.get("batch_id") as? Long)
            ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
            ?: -1L

    /**
     * onStart runs on every start and onResume on every resume, so returning to the screen sends
     * ScreenLoad again.
     */
    override fun lifecycleObserver(): LifecycleObserver? {
        return SimpleLifecycleObserver(
            onStart = {
                setContent {
                    // DeliveryIntroState() is rendered until the view model first emits.
                    val uiState by viewModel.viewState.subscribeAsState(DeliveryIntroState())
                    val topNav by topNavVM.viewState.subscribeAsState(TopNavViewState())
                    // Only the inner uiState field of the collected state is passed to the
                    // scaffold.
                    DeliveryIntroScaffold(uiState.uiState, topNav)
                }
                effectsDisposable.set(viewModel.viewEffects
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onNext = ::trigger,
                        onError = ::showIDSError,
                    ))
            },
            onResume = {
                viewModel.processInput(DeliveryIntroEvent.ScreenLoad())
                topNavVM.processInput(TopNavEvent.BindBatchCommon(batchId, BatchSupportType.DELIVERING))
            }
        )
    }

    override fun screenEvent(action: String): AnalyticsEvent {
        // The screen name is fixed, and only the action varies between events.
        return AnalyticsEvent("delivery_intro", action)
    }

    private fun trigger(effect: DeliveryIntroEffect) {
        when(effect) {
            is DeliveryIntroEffect.ShowOrientation -> {
                // With forceShow, each id is shown separately with the completed check skipped.
                // Otherwise the whole list is passed in one call.
                if (effect.forceShow) {
                    effect.orientationIds.forEach { orientationId -> orientations.show(this, orientationId, skipCompletedCheck = true)}
                } else {
                    orientations.show(this, effect.orientationIds)
                }
            }
            is DeliveryIntroEffect.LaunchRoute -> {
                // The route is mapped to an intent by the provider and launched from this
                // activity.
                val intent = intentProvider.intentFor(effect.route)
                startActivity(intent)
            }
        }
    }
}
