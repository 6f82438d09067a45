/*
 * Hosts the product verification intro screen. It reads batch, delivery and item ids plus flow
 * type and source from the launching intent to build its injection component. Once created, it
 * renders a Compose scaffold fed by the intro view model and the top-nav view model state streams.
 * Navigate effects from the view model are observed on the main thread and turned into activity
 * starts through the intent provider. Only after that wiring does it send ScreenLoad to the view
 * model.
 */
package com.instacart.shopper.picking.product.verification.intro

import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_product_verification_introimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.picking.flows.navigation.core.getFlowSource
import com.instacart.shopper.picking.flows.navigation.core.getFlowType
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject

class ProductVerificationIntroActivity : BaseActivity<ProductVerificationIntroComponent.Parent>() {

    @Inject
    lateinit var screen: ScreenComponent

    @Inject
    lateinit var productVerificationIntroVMFactory: ISViewModelFactory<ProductVerificationIntroVM>

    /**
     * The factory is handed over as a lambda reading a lateinit field, so resolving vm before
     * inject has run would fail.
     */
    private val vm by ViewModelDelegate(ProductVerificationIntroVM::class.java, {
        productVerificationIntroVMFactory
    }, false)

    @Inject
    lateinit var topNavFactory: TopNavComposeVM.Factory

    private val topNavVM by ViewModelDelegate(TopNavComposeVM::class.java, {
        // The top-nav view model is built by its injected factory with this activity passed in.
        ISViewModelFactory { topNavFactory.create(this) }
    }, false)

    @Inject
    lateinit var intentProvider: DefaultIntentProvider

    // Disposed when the activity is destroyed.
    private val disposables = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }

    override fun inject(savedInstanceState: Bundle?, component: ProductVerificationIntroComponent.Parent) {
        // Each id falls back to -1 when its extra is absent or unreadable. For example, batch_id
        // stored as the String "42" gives 42, while a missing extra gives -1.
        component.productVerificationIntroComponentFactory().create(
            omegaStateTransitionerModule = OmegaStateTransitionerModule(
                BatchId(intent.extras?.get("batch_id")?.coercedAsLong() ?: -1L),
                null,
                this,
            ),
            orderDeliveryId = intent.extras?.get("order_delivery_id")?.coercedAsLong() ?: -1L,
            orderItemId = intent.extras?.get("order_item_id")?.coercedAsLong() ?: -1L,
            flowType = intent.getFlowType(),
            flowSource = intent.getFlowSource(),
        ).inject(this)
    }

    /**
     * Reads an extra stored either as a [Long] or as a [String]; anything else gives -1.
     */
    private fun Any.coercedAsLong(): Long {
        return (this as? Long) ?: (this as? String)?.toLongOrNull() ?: -1L
    }

    override fun lifecycleObserver(): LifecycleObserver {
        return onCreateObserver({
            screen.setContent(tag = "productVerificationIntro") {
                // Default states are rendered until each stream emits its first value.
                val state by vm.viewState.subscribeAsState(ProductVerificationIntroState())
                val topNavState by topNavVM.viewState.subscribeAsState(TopNavViewState())
                ProductVerificationIntroScaffold(
                    viewState = state,
                    topNavViewState = topNavState,
                )
            }

            val team = Codeowner_sharedshopper_picking_product_verification_introimpl.CODEOWNER
            // Uses the team logger when a codeowner is set, otherwise the shared TimberLogger.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

            // Observed on the main thread because effects start activities. Added to disposables
            // so the subscription ends at ON_DESTROY.
            disposables += vm.viewEffects
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ effect ->
                    when (effect) {
                        is ProductVerificationIntroEffect.Navigate -> {
                            startActivity(intentProvider.intentFor(effect.route))
                        }
                    }
                }) {
                    // An error ends this subscription under RxJava rules, so later effects are not
                    // handled.
                    logger.e(it)
                }

            // Sent last, after the content and the effect subscription are in place.
            vm.processInput(ProductVerificationIntroEvent.ScreenLoad())
        }, null)
    }
}
