/*
 * Hosts the digital scale hub screen. inject reads the batch, order delivery and order item ids
 * and an entered quantity from the intent extras. It builds the screen's Dagger component from
 * them and assigns the view model factory, top-nav factory, screen component and router. The
 * creation observer then renders the Compose scaffold from the hub and top-nav view states and
 * routes hub effects to handleViewEffect on the main thread. It also sends ScreenLoad and binds
 * the overflow menu. The ids are not stored; longExtra re-reads them from the intent wherever they
 * are needed.
 */
package com.instacart.shopper.picking.digital.scale.hub

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.telvaren.v2.navigation.legacy.PickingUtilRouterImpl
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.core.utils.android.ext.BundleExt
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_digital_scale_hubimpl
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.picking.digital.scale.hub.ui.DigitalScaleHubScaffold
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

class DigitalScaleHubActivity: BaseActivity<DigitalScaleHubComponent.Parent>(), Trackable {

    /**
     * The set is registered with a LifecycleDisposable for ON_DESTROY at construction, so the
     * effect subscription added in the observer is tied to that event.
     */
    private val disposables = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }

    /**
     * This is set in inject. The delegate reads it only through a lambda, so vm must not be
     * accessed before inject has run.
     */
    lateinit var digitalScaleHubVMFactory: ISViewModelFactory<DigitalScaleHubVM>
    val vm: DigitalScaleHubVM by ViewModelDelegate(DigitalScaleHubVM::class.java, { digitalScaleHubVMFactory }, false)

    lateinit var topNavFactory: TopNavComposeVM.Factory
    /**
     * The lambda builds a factory that passes this activity to topNavFactory.create, so
     * topNavFactory must be assigned before topNavVM is first read.
     */
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory { topNavFactory.create(this) } },
        false
    )

    lateinit var screen: ScreenComponent

    lateinit var router: PickingUtilRouterImpl

    override fun inject(savedState: Bundle?, parent: DigitalScaleHubComponent.Parent) {
        val factory = parent.digitalScaleHubComponentFactory()
        // A missing or non-numeric extra becomes -1L. For example, the String "42" yields 42L, and
        // "abc" yields -1L.
        val orderDeliveryId = intent.longExtra("order_delivery_id") ?: -1L
        val orderItemId = intent.longExtra("order_item_id") ?: -1L
        // This is -1 when the intent has no extras at all, as well as whenever BundleExt falls
        // back to its default of -1.
        val quantityEntered = intent.extras?.let {
            BundleExt.getIntValue(it, "digital_scale_quantity_entered", -1)
        } ?: -1
        val batchId = intent.longExtra("batch_id") ?: -1L
        // The transitioner module is keyed by the batch id, which is -1 when the batch_id extra is
        // absent.
        val module = OmegaStateTransitionerModule(BatchId(batchId), null, this)

        // Build the screen's component and assign its dependencies to this activity
        val appComponent = factory.iSAppComponentImpl as DaggerISAppComponent.ISAppComponentImpl
        val component = DaggerISAppComponent.DigitalScaleHubComponent_1ed3e0e2Impl(
            appComponent,
            module,
            orderDeliveryId,
            orderItemId,
            quantityEntered
        )
        // The VM factory is built from the provider of the component that received the three
        // intent values above.
        digitalScaleHubVMFactory = ISViewModelFactory(component.digitalScaleHubVMProvider)
        topNavFactory = appComponent.factoryImplProvider4.get() as TopNavComposeVM.Factory
        // This is called only for its effect; the returned transitioner is discarded.
        component.omegaStateTransitioner()
        val composition = appComponent.rouletteGateScreenTraceComposition()
        screen = ScreenComponent(this, composition)
        router = appComponent.pickingUtilRouterImpl()
    }

    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver({
        screen.setContent("digitalScaleHub") {
            val state = vm.viewState.subscribeAsState(DigitalScaleHubState())
            val topNavState = topNavVM.viewState.subscribeAsState(TopNavViewState())
            DigitalScaleHubScaffold(state.value, topNavState.value, remember(vm) { vm::processInput })
        }

        // Errors are logged to the owning team's logger, or the default one when no team is set
        val team: Team? = Codeowner_sharedshopper_picking_digital_scale_hubimpl.CODEOWNER
        // The !! throws if a non-null team has no entry in teamTimberLoggers.
        val logger: TimberLogger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        disposables += vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ effect -> handleViewEffect(effect) }, { error -> logger.e(error) })

        // The effect subscription is made before ScreenLoad is sent, so an effect emitted while
        // handling it already has a subscriber.
        vm.processInput(DigitalScaleHubEvent.ScreenLoad())
        val batchId = intent.longExtra("batch_id") ?: -1L
        // An unrecognised name or an absent extra falls back to UNKNOWN.
        val batchSupportType = intent?.extras?.getString("batch_support_type")
            ?.let { BatchSupportType.values().firstOrNull { type -> type.name == it } }
            ?: BatchSupportType.UNKNOWN
        topNavVM.processInput(TopNavEvent.BindCustom(MenuIcon.Overflow(
            batchId,
            batchSupportType,
            true,
            true,
            true,
            null
        ), null))
    }, null)

    // Scanning opens the item scan screen for this screen's item.
    private fun handleViewEffect(effect: MviEffect) {
        // Effects other than ScanCode match no branch and are ignored. order_item_id is passed as
        // nullable, while the other two ids default to -1L.
        when (effect) {
            is DigitalScaleHubEffect.ScanCode -> router.showItemScanActivity(
                this,
                null,
                intent.longExtra("batch_id") ?: -1L,
                intent.longExtra("order_delivery_id") ?: -1L,
                intent.longExtra("order_item_id")
            )
        }
    }

    /**
     * All intent extras become the event properties; an intent without extras gives an empty map.
     */
    override fun screenEvent(screenName: String): AnalyticsEvent = AnalyticsEvent(
        event = screenName,
        action = "batch.picking.digital_scale_hub",
        properties = intent.extras?.let { BundleExt.toMap(it) } ?: emptyMap()
    )
}

// Reads an id extra stored either as a Long or as a numeric String
private fun Intent.longExtra(key: String): Long? =
    extras?.get(key) as? Long ?: (extras?.get(key) as? String)?.toLongOrNull()
