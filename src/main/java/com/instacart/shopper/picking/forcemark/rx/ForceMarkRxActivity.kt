/*
 * Hosts a Compose screen for force-marking an Rx item, built from the batch, delivery and order
 * item ids in the launch intent. inject builds the screen's dependency graph and assigns every
 * lateinit field, so it has to run before the view models or the create-time block are used. When
 * created, the activity renders the screen and top-nav view states. It forwards user events to
 * ForceMarkRxVM and listens for view effects on the main thread. A BarcodeSubmit effect creates an
 * ItemMarkFoundController that shares this activity's disposables and omega transitioner.
 */
package com.instacart.shopper.picking.forcemark.rx

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.core.utils.android.ext.toMap
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_forcemark_rximpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.picking.utils.ItemMarkFoundController
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavEvent
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import dagger.internal.Preconditions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Provider

class ForceMarkRxActivity : BaseActivity<ForceMarkRxComponent.Parent>(), Trackable {

    /**
     * The factory is passed as a lambda, so forceMarkRxVMFactory is read only when the delegate
     * calls it. Reading it before inject has assigned it throws, because the field is lateinit.
     */
    val vm: ForceMarkRxVM by ViewModelDelegate(ForceMarkRxVM::class.java, { forceMarkRxVMFactory }, false)
    /**
     * Each call of this provider builds a TopNavComposeVM from topNavFactory, bound to this
     * activity.
     */
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory(Provider { topNavFactory.create(this) }) },
        false,
    )

    /**
     * All four lateinit fields are assigned in inject, and any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var forceMarkRxVMFactory: ISViewModelFactory<ForceMarkRxVM>
    lateinit var itemMarkFoundControllerFactory: ItemMarkFoundController.Factory
    lateinit var topNavFactory: TopNavComposeVM.Factory
    lateinit var omega: OmegaStateTransitioner
    /**
     * The composite is handed to a LifecycleDisposable keyed to this activity's ON_DESTROY. The
     * effect subscription and every controller created for a BarcodeSubmit share it.
     */
    private val disposables = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }

    /**
     * Ids missing from the intent, or not numeric, become -1 through longExtra, so an absent
     * batch_id gives BatchId(-1) rather than failing here.
     */
    override fun inject(navState: Bundle?, subcomponent: ForceMarkRxComponent.Parent) {
        val forceMarkRxComponent = subcomponent.forceMarkRxComponent()
        val batchId = BatchId(intent.longExtra("batch_id"))
        val screen = OmegaState.Screen.RxPicking
        // The module's config is reused below, so the transitioner sees the same batch and screen
        // as the subcomponent.
        val omegaTransitionerModule = OmegaStateTransitionerModule(batchId, screen, this)
        val deliveryId = intent.longExtra("order_delivery_id")
        val orderItemId = intent.longExtra("order_item_id")
        // The screen's graph is built directly on top of the app component's providers
        val appComponent = forceMarkRxComponent.iSAppComponentImpl
        val subComponent = DaggerISAppComponent.ForceMarkRxComponent_c6fdfb30Impl(
            appComponent,
            omegaTransitionerModule,
            orderItemId,
            deliveryId,
        )
        forceMarkRxVMFactory = ISViewModelFactory(subComponent.forceMarkRxVMProvider)
        topNavFactory = appComponent.factoryImplProvider4.get() as TopNavComposeVM.Factory
        // If config is null, this throws NullPointerException with the given message, and omega
        // and the controller factory stay unassigned.
        val config = Preconditions.checkNotNull(
            omegaTransitionerModule.config,
            "Cannot return null from a non-@Nullable @Provides method"
        )
        // omega is passed to each ItemMarkFoundController created for a BarcodeSubmit effect.
        omega = OmegaStateTransitioner(
            OmegaStateTransitionerViewModelProvider(
                this,
                ISOptional(screen),
                batchId,
                config,
                appComponent.factoryProvider7.get() as OmegaStateHelper.Factory,
            )
        )
        itemMarkFoundControllerFactory = appComponent.factoryImplProvider.get() as ItemMarkFoundController.Factory
    }

    /**
     * The order inside this block is: content, then the effect subscription, then ScreenLoad, then
     * the top-nav binding.
     */
    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver({
        enableEdgeToEdgeShopper()

        setContent {
            // Until the first emission arrives, the screen renders the default State(), and the
            // top nav renders the default TopNavViewState().
            val state by vm.viewState.subscribeAsState(State())
            val topNavState by topNavVM.viewState.subscribeAsState(TopNavViewState())
            ForceMarkRxScaffold(
                viewState = state,
                topNavViewState = topNavState,
                eventConsumer = vm::processInput,
            )
        }

        // Effects are handled on the main thread because markFound receives this activity.
        val observable = vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
        val team: Team? = Codeowner_sharedshopper_picking_forcemark_rximpl.CODEOWNER
        // The codeowner's team logger is used when a team is set; otherwise TimberLogger is used.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // Only BarcodeSubmit acts; every other effect is ignored. In RxJava, an error ends the
        // subscription, so after logging it no further effects are handled.
        disposables += observable
            .subscribe({ effect ->
                when (effect) {
                    is Effect.BarcodeSubmit -> {
                        // A new controller is made per effect, using the effect's ids rather than
                        // the intent's.
                        val itemMarkFoundController = itemMarkFoundControllerFactory.create(
                            null,
                            disposables,
                            effect.batchId,
                            effect.deliveryId,
                            effect.orderItemId,
                            omega
                        )
                        itemMarkFoundController.markFound(
                            this,
                            false
                        )
                    }
                    else -> Unit
                }
            }, {
                logger.e(it)
            })

        vm.processInput(Event.ScreenLoad())

        // The batch id is read again from the intent, giving -1 if it is absent or non-numeric.
        val batchId = intent.longExtra("batch_id")
        topNavVM.processInput(TopNavEvent.BindBatchCommon(batchId, BatchSupportType.PICKING))
    }, null)

    /**
     * Every intent extra becomes an event property; with no extras the map is empty.
     */
    override fun screenEvent(impressionId: String): AnalyticsEvent {
        val extras = intent.extras?.toMap() ?: emptyMap()
        return AnalyticsEvent("force.mark.rx", impressionId, extras)
    }

    // Accepts the id as a Long or as a numeric String; -1 when it is missing or not a number
    private fun Intent.longExtra(key: String): Long =
        extras?.get(key) as? Long ?: (extras?.get(key) as? String)?.toLongOrNull() ?: -1L
}
