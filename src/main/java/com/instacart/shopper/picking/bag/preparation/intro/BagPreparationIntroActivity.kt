/*
 * Hosts the bag preparation intro screen: it builds its dependency graph from a batch id in the
 * launching intent, renders Compose content from the view model's state, and turns the view
 * model's navigation effects into activity starts. The batch id is read from the "batch_id" extra
 * as a Long or a numeric String, and falls back to -1. On creation it sends ScreenLoad to the view
 * model and binds the top nav to the batch. A canceled delivery result sends ScreenLoad again,
 * while an OK result reports the finished delivery id. Effect subscriptions are held in a
 * composite tied to ON_DESTROY.
 */
package com.instacart.shopper.picking.bag.preparation.intro

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_bag_preparation_introimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.scopes.ComponentHolder
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavEvent
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject

class BagPreparationIntroActivity : BaseActivity<BagPreparationIntroComponent.Parent>(), Trackable {

    /**
     * Sent along with the batch id when the top nav is bound, so the nav is set up for bag check.
     */
    private val batchSupportType: BatchSupportType = BatchSupportType.BAG_CHECK

    @Inject lateinit var bagPreparationIntroVMFactory: ISViewModelFactory<BagPreparationIntroVM>
    @Inject lateinit var intentProvider: DefaultIntentProvider
    @Inject lateinit var screen: ScreenComponent
    @Inject lateinit var topNavFactory: TopNavComposeVM.Factory

    /**
     * Built from the injected factory, which is lateinit and only set once inject has run.
     */
    val vm: BagPreparationIntroVM by ViewModelDelegate(BagPreparationIntroVM::class.java, { bagPreparationIntroVMFactory }, false)
    /**
     * The top nav factory receives this activity as its argument.
     */
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(TopNavComposeVM::class.java, { ISViewModelFactory { topNavFactory.create(this) } }, false)
    /**
     * Everything added here is handed to LifecycleDisposable for the ON_DESTROY event.
     */
    private val disposables = CompositeDisposable().also { LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it) }
    /**
     * Registered in a field initializer, so it is in place before the activity starts. It receives
     * results only from deliveries launched on the old navigation path.
     */
    private val goToDeliveryResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The id may arrive as a Long or as a numeric String; a result without data is ignored.
            val orderDeliveryId = result.data
                ?.let { (it.extras?.get("order_delivery_id") as? Long) ?: (it.extras?.get("order_delivery_id") as? String)?.toLongOrNull() ?: -1L }
            // This is null only when the result carries no Intent. A missing or unparsable extra
            // becomes -1 and is still forwarded. For example, the String "42" becomes 42L.
            if (orderDeliveryId != null) {
                vm.processInput(BagPreparationIntroEvent.DeliveryFinished(orderDeliveryId))
            }
        } else if (result.resultCode == Activity.RESULT_CANCELED) {
            // A canceled delivery sends the same event as the first load, so the screen state is
            // rebuilt.
            vm.processInput(BagPreparationIntroEvent.ScreenLoad)
        }
    }

    /**
     * The transitioner module starts at PrepareBags for the batch read from the intent. For
     * example, a "batch_id" String of "123" gives BatchId(123), and an absent extra gives
     * BatchId(-1).
     */
    override fun inject(extras: Bundle?, component: BagPreparationIntroComponent.Parent) {
        val componentFactory = component.bagPreparationIntroComponentFactory()
        val omegaInitialState = OmegaState.Screen.PrepareBags
        val intent = intent
        val batchId = (intent.extras?.get("batch_id") as? Long) ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull() ?: -1L
        val omegaStateTransitionerModule = OmegaStateTransitionerModule(BatchId(batchId), omegaInitialState, this)
        // The subcomponent must inject before any @Inject field or the view model is read.
        val bagPreparationIntroComponent = componentFactory.bagPreparationIntroComponentFactory(omegaStateTransitionerModule)

        bagPreparationIntroComponent.inject(this)
    }

    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver(
        onCreate = {
            screen.setContent("bagPreparationIntro") {
                // Both states render from default-constructed values until their streams emit.
                val viewState by vm.viewState.subscribeAsState(BagPreparationIntroState())
                val topNavState by topNavVM.viewState.subscribeAsState(TopNavViewState())

                // Only the legacy scaffold receives events; the phase B scaffold gets just the UI
                // state.
                if (viewState.stagingImprovementsPhaseBEnabled) {
                    BagPreparationIntroScaffold(
                        uiState = viewState.uiState,
                        topNavViewState = topNavState
                    )
                } else {
                    LegacyBagPreparationIntroScaffold(
                        viewState = viewState,
                        topNavViewState = topNavState,
                        eventConsumer = vm::processInput
                    )
                }
            }

            val team = Codeowner_sharedshopper_picking_bag_preparation_introimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            disposables += vm.viewEffects
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { effect: BagPreparationIntroEffect ->
                        when (effect) {
                            is BagPreparationIntroEffect.Navigate -> {
                                val intent = intentProvider.intentFor(effect.route)
                                // New navigation replaces this screen. Old navigation keeps this
                                // screen on the stack and waits for the result in
                                // goToDeliveryResult.
                                if (effect.useNewNavigation) {
                                    startActivity(intent)
                                    finish()
                                } else {
                                    goToDeliveryResult.launch(intent)
                                }
                            }
                            else -> {}
                        }
                    },
                    { e -> logger.e(e) }
                )

            vm.processInput(BagPreparationIntroEvent.ScreenLoad)
            topNavVM.processInput(TopNavEvent.BindBatchCommon((intent.extras?.get("batch_id") as? Long) ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull() ?: -1L, batchSupportType))
        }
    )

    /**
     * The parent component is looked up in ComponentHolder by its interface class.
     */
    override fun parentComponent(): BagPreparationIntroComponent.Parent = ComponentHolder.requireComponent(BagPreparationIntroComponent.Parent::class.java)

    /**
     * Screen analytics use a fixed event name and carry the source link as the action.
     */
    override fun screenEvent(sourceLink: String) = AnalyticsEvent(event = "batch.picking.bag_preparation_intro", action = sourceLink)
}
