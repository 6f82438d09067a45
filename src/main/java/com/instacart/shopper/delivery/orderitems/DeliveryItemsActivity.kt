/*
 * Hosts the delivery order-items screen in Compose and wires it to its view models. `inject` reads
 * the launch extras and builds a Dagger subcomponent that fills the two `@Inject` factory fields.
 * The `vm` and `topNavVM` delegates read those fields, so `inject` must have run before either
 * view model is first used. The onCreate observer then renders both view states, sends screen
 * events to `vm.processInput`, and finishes the activity on a `Finish` effect. It also sends
 * `ScreenLoad` and binds the top-nav menu icons.
 */
package com.instacart.shopper.delivery.orderitems

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.api.batch.BatchAcceptTakeoverDisabledActivity
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_delivery_orderitemsimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.toolbar.compose.MenuIcon
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavEvent
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject

class DeliveryItemsActivity :
    BaseActivity<DeliveryItemsComponent.Parent>(),
    BatchAcceptTakeoverDisabledActivity,
    Trackable {

    /**
     * Extra keys read by `inject` and `lifecycleObserver`. The two id keys accept a `Long` or a
     * numeric `String`. The button and condensed keys are read with `getStringExtra` and parsed
     * with `toBoolean`, so only the text "true" (any case) gives true; a missing or
     * `Boolean`-typed extra gives false.
     */
    companion object {
        const val KEY_LAUNCH_ORDER_DELIVERY_ID = "order_delivery_id"
        const val KEY_LAUNCH_CUSTOMER_LAST_NAME = "customer_name"
        const val KEY_LAUNCH_CUSTOMER_BUTTON = "hasBottomBtn"
        const val KEY_LAUNCH_IS_CONDENSED = "isCondensed"
        const val BATCH_ID_KEY = "batch_id"
    }

    @Inject
    lateinit var deliveryItemsVMFactory: ISViewModelFactory<DeliveryItemsVM>

    /**
     * The factory is passed as a lambda rather than read here, because the lateinit field is still
     * unset while the activity's property initializers run.
     */
    val vm: DeliveryItemsVM by ViewModelDelegate(DeliveryItemsVM::class.java, { deliveryItemsVMFactory }, false)
    /**
     * The composite is handed to a `LifecycleDisposable` with `ON_DESTROY` as its clear event,
     * tying the effect subscription below to this activity's lifecycle.
     */
    val disposables = CompositeDisposable().also {
        LifecycleDisposable(
            lifecycleOwner = this,
            clearEvent = Lifecycle.Event.ON_DESTROY,
            compositeDisposable = it
        )
    }

    @Inject
    lateinit var topNavFactory: TopNavComposeVM.Factory

    /**
     * `topNavFactory` has no `ISViewModelFactory` form, so it is wrapped in one whose `create`
     * passes this activity to `topNavFactory.create`.
     */
    val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory { topNavFactory.create(this) } },
        false
    )

    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver({
        setContent {
            // Until `vm.viewState` emits, the scaffold renders a default `DeliveryItemsState()`;
            // the top-nav state below works the same way.
            val state by vm.viewState.subscribeAsState(
                initial = DeliveryItemsState()
            )

            val topNavState by topNavVM.viewState.subscribeAsState(initial = TopNavViewState() )

            // Only delivery-item events are routed here; the top-nav state is passed in for
            // display.
            DeliveryItemsScaffold(
                viewState = state,
                topNavViewState = topNavState,
                eventConsumer = vm::processInput
            )
        }

        // Errors go to the code owner's logger when one is registered, else to the default one.
        val team = Codeowner_sharedshopper_delivery_orderitemsimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // Effects are moved to the main thread because `setResult` and `finish` act on the
        // activity; stream errors are logged, not rethrown.
        vm.viewEffects.observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    when (it) {
                        is DeliveryItemsEffect.Finish -> {
                            // The result carries no data intent, only `RESULT_OK`.
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    }
                },
                { logger.e(it) }
            )
            .apply { disposables += this }

        // Sent after the effect subscription is in place, once per onCreate.
        vm.processInput(DeliveryItemsEvent.ScreenLoad())
        topNavVM.processInput(
            TopNavEvent.BindCustom(
                MenuIcon.SafetyTools(
                    BatchSupportType.DELIVERY_DETAILS
                ),
                MenuIcon.Overflow(
                    intent.extras?.let { extras ->
                        extras[BATCH_ID_KEY] as? Long ?: (extras[BATCH_ID_KEY] as? String)?.toLongOrNull()
                    } ?: -1L,
                    BatchSupportType.DELIVERY_DETAILS,
                    false,
                    true,
                    false,
                    null
                )
            )
        )
    }, null)

    /**
     * Builds the screen's subcomponent from the intent extras.
     */
    override fun inject(savedInstanceState: Bundle?, auxComponent: DeliveryItemsComponent.Parent) {
        val deliveryItemsComponentFactory =
            auxComponent.deliveryItemsComponent()
        val intent = intent

        // Extras may carry the id either as a Long or as a numeric String.
        val batchId = intent.extras?.let { extras ->
            extras[BATCH_ID_KEY] as? Long ?: (extras[BATCH_ID_KEY] as? String)?.toLongOrNull()
        } ?: -1L

        // The batch id may be -1L here if the extra was missing.
        val omegaStateTransitionerModule = OmegaStateTransitionerModule(
            batchId = BatchId(batchId),
            screen = null,
            activity = this,
            config = OmegaStateTransitionerConfig(handleBackPressed = true)
        )
        // For example, "42" gives 42L, while "abc" or a missing extra gives -1L.
        val orderDeliveryId = intent.extras?.let { extras ->
            extras[KEY_LAUNCH_ORDER_DELIVERY_ID] as? Long
                ?: (extras[KEY_LAUNCH_ORDER_DELIVERY_ID] as? String)?.toLongOrNull()
        } ?: -1L
        // A missing name becomes an empty string, so the `@Named` binding is never null.
        val customerName =
            intent.getStringExtra(KEY_LAUNCH_CUSTOMER_LAST_NAME)
                ?: ""
        val hasBottomBtn =
            intent.getStringExtra(KEY_LAUNCH_CUSTOMER_BUTTON).toBoolean()
        val isCondensed =
            intent.getStringExtra(KEY_LAUNCH_IS_CONDENSED).toBoolean()
        // The subcomponent receives the values parsed above, and `inject(this)` fills
        // `deliveryItemsVMFactory` and `topNavFactory`.
        deliveryItemsComponentFactory.create(
            deliveryItemsServiceModule = DeliveryItemsServiceModule(),
            omegaStateTransitionerModule = omegaStateTransitionerModule,
            orderDeliveryId = orderDeliveryId,
            customerName = customerName,
            hasBottomBtn = hasBottomBtn,
            isCondensed = isCondensed
        ).inject(this)
    }

    override fun screenEvent(screenName: String): AnalyticsEvent {
        // The source label is fixed, and only the screen name varies per call.
        return AnalyticsEvent("DeliveryItemsActivity", screenName)
    }
}
