/*
 * Hosts the digital scale quantity screen. inject builds a per-screen component from the batch,
 * order delivery and order item ids in the intent, then keeps the VM factories, screen component
 * and intent provider it returns. The onCreate observer renders both view models' states in
 * Compose, opens the hub when the VM emits a StartDigitalScaleHub effect, and sends the first load
 * and top-nav bind events. The lateinit fields are filled by inject, and the observer reads them,
 * so inject has to run first.
 */
package com.instacart.shopper.picking.digital.scale.quantity

import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.core.utils.android.ext.BundleExt
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_digital_scale_quantityimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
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

class DigitalScaleQuantityActivity : BaseActivity<DigitalScaleQuantityComponent.Parent>(),
    Trackable {

    /**
     * Reading any of these before inject assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var screen: ScreenComponent
    lateinit var intentProvider: DefaultIntentProvider
    lateinit var digitalScaleQuantityVMFactory: ISViewModelFactory<DigitalScaleQuantityVM>
    lateinit var topNavFactory: TopNavComposeVM.Factory

    /**
     * The factory is passed as a lambda, so the lateinit field is not read while the activity is
     * being constructed.
     */
    val vm by ViewModelDelegate(DigitalScaleQuantityVM::class.java, { digitalScaleQuantityVMFactory }, false)
    /**
     * topNavFactory.create(this) is also wrapped in a lambda, so nothing is created until the
     * factory is asked for the view model.
     */
    val topNavVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory { topNavFactory.create(this) } },
        false
    )
    /**
     * The effect subscription made in the observer is added to this container, which is handed to
     * LifecycleDisposable along with ON_DESTROY.
     */
    val disposables = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }

    /**
     * The id is read again from the intent on every access rather than cached, so it is -1
     * whenever the extra is missing.
     */
    private val batchId: Long
        get() = longExtra("batch_id")

    // Extras may carry the id as a Long or as a numeric String; -1 when absent or unparsable.
    private fun longExtra(key: String): Long = with(intent) {
        // For example, a Long 42 gives 42, a String "42" gives 42, and a String "abc" or no extra
        // at all gives -1.
        extras?.get(key) as? Long
            ?: (extras?.get(key) as? String)?.toLongOrNull()
            ?: -1L
    }

    override fun inject(savedInstanceState: Bundle?, parent: DigitalScaleQuantityComponent.Parent) {
        // The same batchId goes to the component and, wrapped in BatchId, to the transitioner
        // module, so both see one value.
        parent
            .digitalScaleQuantityComponentFactory()
            .newDigitalScaleQuantityComponent(
                batchId = batchId,
                orderDeliveryId = longExtra("order_delivery_id"),
                orderItemId = longExtra("order_item_id"),
                omegaStateTransitionerModule = OmegaStateTransitionerModule(BatchId(batchId), null, this)
            ).also { component ->
                digitalScaleQuantityVMFactory = component.digitalScaleQuantityVMFactory()
                topNavFactory = component.topNavComposeVMFactory()
                component.omegaStateTransitioner()
                screen = component.screenComponent()
                this.intentProvider = component.intentProvider()
            }
    }

    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver({
        // The empty DigitalScaleQuantityState() and TopNavViewState() are the starting values used
        // before the streams emit.
        screen.setContent(tag = "digitalScaleQuantity") {
            val viewState by vm.viewState.subscribeAsState(DigitalScaleQuantityState())
            val topNavViewState by topNavVM.viewState.subscribeAsState(TopNavViewState())
            DigitalScaleQuantityScaffold(
                state = viewState,
                topNavViewState = topNavViewState,
                eventConsumer = remember(vm) { vm::processInput }
            )
        }
        val team = Codeowner_sharedshopper_picking_digital_scale_quantityimpl.CODEOWNER
        // When a team is set, it must have an entry in teamTimberLoggers, or the !! throws a
        // NullPointerException.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // Effects call startActivity, so they are observed on the main thread; after an
        // error is logged the subscription ends and later effects are not handled.
        disposables += vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ event ->
                when (event) {
                    is DigitalScaleQuantityEffect.StartDigitalScaleHub -> startActivity(
                        intentProvider.intentFor(event.digitalScaleHubRoute)
                    )
                }
            }, { logger.e(it) })
        // The load and bind events are sent only after the content and the effect subscription are
        // set up in this callback.
        vm.processInput(DigitalScaleQuantityEvent.ScreenLoad())
        topNavVM.processInput(
            TopNavEvent.BindBatchCommon(
                batchId = batchId,
                batchSupportType = BatchSupportType.PICKING
            )
        )
    }, null)

    /**
     * Every intent extra becomes an event property; with no extras the properties are an empty
     * map.
     */
    override fun screenEvent(verb: String): AnalyticsEvent = AnalyticsEvent(
        event = "batch.picking.digital_scale_quantify",
        action = verb,
        properties = intent.extras?.let { BundleExt.toMap(it) }.orEmpty()
    )
}
