/*
 * Hosts a Compose screen driven by DigitalScalesIntroVM: its view state is drawn by
 * DigitalScalesIntroScaffold, and UI events go back to the view model's processInput. inject must
 * run first, because it reads the ids from the intent extras and builds the Dagger subcomponent
 * that fills the @Inject fields. On create, the activity renders, subscribes to view effects on
 * the main thread, then sends ScreenLoad. Each effect builds an ItemMarkFoundController from the
 * effect's ViewStateData, either to start marking the item found or to pass it an activity result.
 * Platform results first go through the view model, so they come back as effects that carry the
 * current data.
 */
package com.instacart.shopper.picking.digital.scales.intro

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_digital_scales_introimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.picking.utils.ISPickingIntent
import com.instacart.shopper.core.utils.android.ext.toBundleBestEffort
import com.instacart.shopper.picking.utils.ItemMarkFoundController
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject

class DigitalScalesIntroActivity : BaseActivity<DigitalScalesIntroComponent.Parent>() {
    @Inject
    lateinit var digitalScalesIntroVMFactory: ISViewModelFactory<DigitalScalesIntroVM>

    @Inject
    lateinit var omega: OmegaStateTransitioner

    @Inject
    lateinit var itemMarkFoundControllerFactory: ItemMarkFoundController.Factory

    @Inject
    lateinit var currencyUtil: CurrencyUtil

    /**
     * LifecycleDisposable ties this composite to ON_DESTROY. The effect subscription and every
     * controller built in createMarkFoundController share it, so they share that lifetime.
     */
    private val disposables = CompositeDisposable().apply {
        LifecycleDisposable(this@DigitalScalesIntroActivity, Lifecycle.Event.ON_DESTROY, this)
    }

    /**
     * The factory is passed as a lambda, so the lateinit field is read only when the delegate asks
     * for it, after inject has set it.
     */
    private val vm: DigitalScalesIntroVM by ViewModelDelegate(
        DigitalScalesIntroVM::class.java,
        { digitalScalesIntroVMFactory },
        false
    )

    /**
     * A new controller is built for each effect, using the ids in the given data and the injected
     * transitioner. activity is null here, and the activity is passed later to markFound or
     * onActivityResult.
     */
    internal fun createMarkFoundController(data: ViewStateData): ItemMarkFoundController {
        return itemMarkFoundControllerFactory.create(
            activity = null,
            disposables = disposables,
            batchId = data.batch.id,
            deliveryId = data.delivery.id,
            orderItemId = data.orderItem.id,
            transitioner = omega
        )
    }

    /**
     * The suppression covers Bundle.get(String), which is deprecated but lets each extra be
     * checked as either a Long or a String.
     */
    @Suppress("DEPRECATION")
    override fun inject(bundle: Bundle?, parent: DigitalScalesIntroComponent.Parent) {
        // Each extra may be a Long or a numeric String; -1 when missing or unparsable.
        val batchId = BatchId(
            intent.extras?.get("batch_id") as? Long
                ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
                ?: -1L
        )
        val module = OmegaStateTransitionerModule(batchId, null, this)
        // The order item and delivery ids are parsed the same way as the batch id: an extra of
        // "42" gives 42, and "abc" or a missing extra gives -1.
        val orderItemId = intent.extras?.get("order_item_id") as? Long
            ?: (intent.extras?.get("order_item_id") as? String)?.toLongOrNull()
            ?: -1L
        val orderDeliveryId = intent.extras?.get("order_delivery_id") as? Long
            ?: (intent.extras?.get("order_delivery_id") as? String)?.toLongOrNull()
            ?: -1L

        // The subcomponent receives the batch-scoped module and both ids, then injects this
        // activity's fields.
        parent.digitalScalesIntroComponent()
            .create(module, orderItemId, orderDeliveryId)
            .inject(activity = this)
    }

    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver(
        onCreate = {
            setContent {
                // Until the view model emits, the screen is drawn from a state whose two values
                // are null.
                val viewState by vm.viewState.subscribeAsState(DigitalScalesIntroState(null, null))
                DigitalScalesIntroScaffold(
                    viewState = viewState,
                    currencyUtil = currencyUtil,
                    eventConsumer = vm::processInput
                )
            }

            val team = Codeowner_sharedshopper_picking_digital_scales_introimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

            disposables += vm.viewEffects.observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { effect ->
                        when (effect) {
                            is DigitalScalesIntroEffect.OnScanBarcode ->
                                createMarkFoundController(effect.data).markFound(this)
                            is DigitalScalesIntroEffect.OnActivityResult -> {
                                // The result goes on as a fresh Intent with the original action and
                                // a copy of the extras.
                                val intent = with(effect.intent) {
                                    // extras is read before Intent(action) is built, because
                                    // inside apply it would resolve to the new, empty Intent's
                                    // extras.
                                    val pickingExtras = extras
                                    Intent(action).apply { pickingExtras?.let { putExtras(it.toBundleBestEffort()) } }
                                }
                                // The request and result codes pass through unchanged, together
                                // with the rebuilt Intent.
                                createMarkFoundController(effect.data)
                                    .onActivityResult(this, effect.requestCode, effect.resultCode, intent)
                            }
                        }
                    },
                    { throwable -> logger.e(throwable) }
                )

            vm.processInput(DigitalScalesIntroEvent.ScreenLoad())
        }
    )

    /**
     * The result is not handled here directly. It is wrapped in ISPickingIntent and sent as an
     * event, and the effect handler in lifecycleObserver acts on the matching OnActivityResult
     * effect.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        vm.processInput(
            DigitalScalesIntroEvent.OnActivityResult(
                requestCode = requestCode,
                resultCode = resultCode,
                intent = ISPickingIntent(data)
            )
        )
    }
}
