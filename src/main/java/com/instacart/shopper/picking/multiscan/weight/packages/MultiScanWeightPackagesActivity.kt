/*
 * Hosts a Compose screen that renders MultiScanWeightPackagesScaffold from a packages view model's
 * state and a top-nav view model's state. Its dependencies come from a per-screen component built
 * from the launching intent's flow extras and ID extras. Once the lifecycle observer's onCreate
 * runs, the screen subscribes to view effects: GoToPicking opens batch picking through the router,
 * and ForwardFlowNavigationEvent is passed to the picking-flow navigation view model. All
 * subscriptions share one CompositeDisposable, which is registered against ON_DESTROY.
 */
package com.instacart.shopper.picking.multiscan.weight.packages

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.telvaren.v2.navigation.legacy.PickingUtilRouterImpl
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsScreen
import com.instacart.shopper.analytics.NamedScreen
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_multiscan_weight_packagesimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowNavigationLifecycleObserver
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowNavigationVM
import com.instacart.shopper.picking.flows.navigation.core.getFlowSource
import com.instacart.shopper.picking.flows.navigation.core.getFlowType
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavEvent
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject

class MultiScanWeightPackagesActivity : BaseActivity<MultiScanWeightPackagesComponent.Parent>(), NamedScreen {

    override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.CorePicking.OrderItem.MultiScan.PackagesList

    @Inject lateinit var multiScanWeightPackagesVMFactory: ISViewModelFactory<MultiScanWeightPackagesVM>
    /**
     * The factory lambda is only read when vm is first accessed, so that access must come after
     * inject has filled the lateinit factory.
     */
    val vm: MultiScanWeightPackagesVM by ViewModelDelegate(
        MultiScanWeightPackagesVM::class.java,
        { multiScanWeightPackagesVMFactory },
        false
    )

    @Inject lateinit var topNavFactory: TopNavComposeVM.Factory
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        {
            // Wraps topNavFactory in an ISViewModelFactory and passes this activity to create;
            // this runs only on first access of topNavVM.
            ISViewModelFactory<TopNavComposeVM> {
                topNavFactory.create(this@MultiScanWeightPackagesActivity)
            }
        },
        false
    )

    @Inject lateinit var screen: ScreenComponent

    @Inject lateinit var router: PickingUtilRouterImpl
    @Inject lateinit var pickingFlowNavigationVMFactory: ISViewModelFactory<PickingFlowNavigationVM>
    @Inject lateinit var pickingFlowNavigationLifecycleObserver: PickingFlowNavigationLifecycleObserver

    private val pickingFlowNavigationVM: PickingFlowNavigationVM by ViewModelDelegate(
        PickingFlowNavigationVM::class.java,
        { pickingFlowNavigationVMFactory },
        false
    )

    /**
     * Holds the view-effect subscription and each router subscription started from a GoToPicking
     * effect.
     */
    private val disposables = CompositeDisposable()

    init {
        // Registered in the constructor, before any lifecycle event, so the ON_DESTROY
        // registration is in place before onCreate adds subscriptions.
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    }

    override fun inject(savedInstanceState: Bundle?, parentComponent: MultiScanWeightPackagesComponent.Parent) {
        val flowSource = intent.getFlowSource()
        val flowType = intent.getFlowType()

        // Both flow extras are required. If either is missing, no component is built, the lateinit
        // fields are never injected, and the activity finishes.
        if (flowSource != null && flowType != null) {
            val componentFactory = parentComponent.multiScanWeightPackagesComponentFactory()
            // The batch_id, order_delivery_id and shopper_order_item_id extras go through
            // getLongExtraOrDefault. A stored Long 42 or a String "42" both give 42L, while an
            // absent or non-numeric value gives -1L. The same batch_id value goes to BatchId and
            // to the component.
            val omegaModule = OmegaStateTransitionerModule(BatchId(intent.getLongExtraOrDefault("batch_id")), null, this)
            val component = componentFactory.get(
                flowSource,
                flowType,
                omegaModule,
                intent.getLongExtraOrDefault("batch_id"),
                intent.getLongExtraOrDefault("order_delivery_id"),
                intent.getLongExtraOrDefault("shopper_order_item_id")
            )
            component.inject(this)
        } else {
            // Logs the whole extras bundle so the log shows which flow extra was absent.
            codeownerLogger().e("MultiScanWeightPackagesActivity: Flow data missing, unable to proceed. Intent extras: ${intent.extras}")
            finish()
        }
    }

    /**
     * Inside onCreate the order is: set Compose content, subscribe to effects, add the navigation
     * lifecycle observer, send ScreenLoad, then bind the top nav. For the top nav,
     * batch_support_type is matched against enum names, and UNKNOWN is used when the extra is
     * missing or matches no name.
     */
    override fun lifecycleObserver(): LifecycleObserver {
        return onCreateObserver(
            onCreate = {
                screen.setContent("multiScanWeightPackages") {
                    // Until the view model emits, the UI draws from a default-constructed state.
                    val state = vm.viewState.subscribeAsState(MultiScanWeightPackagesState())
                    val topNavState = topNavVM.viewState.subscribeAsState(TopNavViewState())

                    MultiScanWeightPackagesScaffold(state.value, topNavState.value)
                }

                val viewEffectsLogger = codeownerLogger()
                disposables += vm.viewEffects
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { effect ->
                            when (effect) {
                                is MultiScanWeightPackagesEffect.GoToPicking -> {
                                    // The router result is subscribed with errors logged as
                                    // warnings. It is added to disposables, so it is part of the
                                    // ON_DESTROY registration.
                                    router.showBatchPickingActivity(
                                        this,
                                        effect.batchId,
                                        effect.deliveryId,
                                        null
                                    ).subscribeBy(
                                        onError = codeownerLogger()::w
                                    ).addTo(disposables)
                                }
                                is MultiScanWeightPackagesEffect.ForwardFlowNavigationEvent -> {
                                    // Navigation events travel from the packages view model to the
                                    // flow navigation view model through this effect.
                                    pickingFlowNavigationVM.processInput(effect.navigationEvent)
                                }
                                else -> Unit
                            }
                        },
                        { error -> viewEffectsLogger.e(error) }
                    )

                lifecycle.addObserver(pickingFlowNavigationLifecycleObserver)

                vm.processInput(MultiScanWeightPackagesEvent.ScreenLoad)
                topNavVM.processInput(
                    TopNavEvent.BindBatchCommon(
                        intent.getLongExtraOrDefault("batch_id"),
                        intent?.extras?.getString("batch_support_type")?.let { BatchSupportType.values().firstOrNull { type -> type.name == it } }
                            ?: BatchSupportType.UNKNOWN
                    )
                )
            }
        )
    }
}

// Logger of the owning team, falling back to the default Timber logger.
private fun codeownerLogger(): Logger {
    val team = Codeowner_sharedshopper_picking_multiscan_weight_packagesimpl.CODEOWNER
    // The logger map is indexed with !!, which assumes an entry exists for every non-null team
    // value.
    return if (team != null) teamTimberLoggers[team]!! else TimberLogger
}

// Reads an extra stored either as a Long or as a numeric String; -1 when absent or unparsable.
private fun Intent.getLongExtraOrDefault(key: String): Long =
    extras?.get(key) as? Long
        ?: (extras?.get(key) as? String)?.toLongOrNull()
        ?: -1L
