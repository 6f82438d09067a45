/*
 * Hosts the bag preparation screen. inject reads the launching intent's extras into
 * BagPreparationNavigationData, builds a bag preparation component from it, and sets the
 * view-model factory, top nav factory, screen wrapper and intent provider. The lifecycle observer
 * then sets Compose content that draws BagPreparationScaffold from the two view models' state
 * streams and sends UI events to vm.processInput. Effects from vm are handled on the main thread
 * and become navigation, an activity result or re-sent events, with the subscription cleared on
 * ON_DESTROY. The lateinit fields are all set in inject, so they must be assigned before the view
 * models or screen are used.
 */
package com.instacart.shopper.picking.bag.preparation

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.core.utils.android.ext.getBooleanValue
import com.instacart.shopper.core.utils.android.ext.getIntValue
import com.instacart.shopper.core.utils.android.ext.getLongValue
import com.instacart.shopper.core.utils.android.ext.startActivity
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_bag_preparationimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavEvent
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.disposables.CompositeDisposable

class BagPreparationActivity : BaseActivity<BagPreparationComponent.Parent>() {
    /**
     * Reached by the vm delegate only through a lambda, and assigned in inject.
     */
    lateinit var bagPreparationVMFactory: ISViewModelFactory<BagPreparationVM>

    val vm: BagPreparationVM by ViewModelDelegate(BagPreparationVM::class.java, { bagPreparationVMFactory }, false)

    lateinit var topNavFactory: TopNavComposeVM.Factory

    /**
     * Wraps topNavFactory.create(this) in an ISViewModelFactory, so the top nav view model is
     * built for this activity.
     */
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory { topNavFactory.create(this) } },
        false
    )

    lateinit var screen: ScreenComponent

    lateinit var intentProvider: DefaultIntentProvider

    // Cleared when the activity is destroyed
    private val disposables = CompositeDisposable().also { LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it) }

    override fun inject(savedInstanceState: Bundle?, componentParent: BagPreparationComponent.Parent) {
        val component = componentParent.bagPreparationComponentFactory()
        // A missing boolean extra becomes false and a missing number becomes -1, and the null-safe
        // calls also cover a null extras bundle. For example, an intent without warehouse_id gives
        // warehouseId = -1L.
        val navigationData = BagPreparationNavigationData(
            batchId = getBatchId(),
            deliveryId = getOrderDeliveryId(),
            isFromRunnerFlow = intent.getBooleanValue("bag_preparation_from_runner_flow", false),
            hideReportPrinterIssue = intent.getBooleanValue("bag_preparation_hide_report_printer_issue", false),
            shouldSeparateHotItems = intent.getBooleanValue("bag_preparation_separate_hot_items", false),
            isLeaveBagsDropZone = intent.getBooleanValue("bag_preparation_leave_bags_drop_zone", false),
            warehouseId = intent.extras?.getLongValue("warehouse_id", -1) ?: -1L,
            warehouseLocationId = intent.extras?.getLongValue("warehouse_location_id", -1) ?: -1L,
            batchRank = intent.extras?.getIntValue("bag_preparation_batch_rank", -1) ?: -1,
            showPhaseBUi = intent.getBooleanValue("bag_preparation_show_phase_b_ui", false)
        )
        val appComponent = component.iSAppComponentImpl
        val bagPreparationComponent = DaggerISAppComponent.BagPreparationComponentImpl(
            appComponent,
            BagPreparationServiceModule(),
            navigationData,
            this
        )
        bagPreparationVMFactory = ISViewModelFactory(bagPreparationComponent.bagPreparationVMProvider)
        // The provider's object is cast, so a different factory type would throw
        // ClassCastException here.
        topNavFactory = appComponent.topNavFactoryImplProvider.get() as TopNavComposeVM.Factory
        screen = ScreenComponent(this, appComponent.rouletteGateScreenTraceComposition())
        intentProvider = appComponent.intentProvider()
    }

    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver({
        screen.setContent("bagPreparation") {
            // Both streams start from default states, so the first composition has something to
            // draw before any emission.
            val state = vm.viewState.subscribeAsState(initial = BagPreparationState())
            val topNavState = topNavVM.viewState.subscribeAsState(initial = TopNavViewState())

            val onBackClicked = state.value.uiState.onBackClicked
            // Back presses are intercepted only while the state offers an onBackClicked handler.
            // When it is null, the handler is disabled and system back behaves as usual.
            BackHandler(enabled = onBackClicked != null) { onBackClicked?.invoke() }

            BagPreparationScaffold(
                viewState = state.value,
                topNavViewState = topNavState.value,
                eventConsumer = vm::processInput
            )
        }
        val team = Codeowner_sharedshopper_picking_bag_preparationimpl.CODEOWNER
        // Team-specific logger if one is registered for the code owner
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { effect ->
                    when (effect) {
                        is BagPreparationEffect.NavigateAndFinish -> {
                            // The screen finishes right after starting the target, so it does not
                            // stay under the new one.
                            startActivity(intentProvider.intentFor(effect.route))
                            finish()
                        }

                        is BagPreparationEffect.BackendDrivenBackNavigation -> {
                            // This works like NavigateAndFinish but passes the effect's transition
                            // to startActivity.
                            startActivity(intentProvider.intentFor(effect.route), effect.transition)
                            finish()
                        }

                        is BagPreparationEffect.Finish -> {
                            // The launching intent is handed back unchanged as the result data,
                            // with the effect's result code.
                            setResult(effect.resultCode, intent)
                            finish()
                        }

                        is BagPreparationEffect.DelayedEvent -> vm.processInput(effect.event)
                    }
                },
                { logger.e(it) }
            )
            .apply(disposables::plusAssign)
        // The screen load is requested only after the content and the effect subscription are set
        // up.
        vm.processInput(BagPreparationEvent.ScreenLoad())

        // The top nav is bound to the same batch id that getBatchId gives inject, with BAG_CHECK
        // as its support type.
        topNavVM.processInput(TopNavEvent.BindBatchCommon(batchId = getBatchId(), batchSupportType = BatchSupportType.BAG_CHECK))
    }, null)

    // The extra may be stored as a Long or as a numeric String; -1 when missing or invalid
    private fun getBatchId() : Long {
        // Only String and Long values are accepted. For example, "123" gives 123L, "abc" gives
        // -1L, and an Int extra of 5 falls to else and gives -1L.
        return when(val batchId = intent.extras?.get("batch_id")) {
            is String -> batchId.toLongOrNull()
            is Long -> batchId
            else -> null
        } ?: -1L
    }

    /**
     * The order_delivery_id extra is parsed the same way as the batch id. For example, "42" gives
     * 42L, and a missing extra or an Int gives -1L.
     */
    private fun getOrderDeliveryId() : Long {
        return when(val orderDeliveryId = intent.extras?.get("order_delivery_id")) {
            is String -> orderDeliveryId.toLongOrNull()
            is Long -> orderDeliveryId
            else -> null
        } ?: -1L
    }
}
