/*
 * Shows the return-code intro screen for one warehouse and opens the details screen when the view
 * model emits an effect. After injection, the activity renders the view model's state with Compose
 * and feeds input back to processInput. It then subscribes to effects and sends ScreenLoad with
 * the warehouse id from the launching intent.
 */
package com.instacart.shopper.returns.code.intro

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_returns_codeimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.returns.code.details.ReturnsCodeDetailsActivity
import com.instacart.shopper.returns.code.details.ReturnsCodeDetailsParcelable
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject

class ReturnsCodeIntroActivity : BaseActivity<ReturnsCodeIntroComponent.Parent>() {

    @Inject
    lateinit var returnsCodeIntroVMFactory: ISViewModelFactory<ReturnsCodeIntroVM>

    private val vm: ReturnsCodeIntroVM by ViewModelDelegate(ReturnsCodeIntroVM::class.java, { returnsCodeIntroVMFactory }, false)

    // Cleared when the activity is destroyed
    private val disposables = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }

    override fun inject(savedInstanceState: Bundle?, component: ReturnsCodeIntroComponent.Parent) {
        component.returnsCodeIntroComponent()
            .create(CheckoutCodeServicModule())
            .inject(this)
    }

    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver({
        setContent {
            // ReturnsCodeIntroState() is the starting value shown until the view model emits.
            val viewState: ReturnsCodeIntroState by vm.viewState.subscribeAsState(ReturnsCodeIntroState())
            ReturnsCodeIntroScaffold(viewState, vm::processInput)
        }
        // Effects are delivered on the main thread so startActivity runs there; an error is only
        // logged, and by Rx rules it ends this subscription.
        val effects = vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
        val team = Codeowner_sharedshopper_returns_codeimpl.CODEOWNER
        // A non-null team must have an entry in teamTimberLoggers or the !! throws; with no team
        // the default TimberLogger is used.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        disposables += effects
            .subscribe({ effect ->
                when (effect) {
                    is ReturnsCodeIntroEffect.OpenReturnsCodeDetails -> {
                        val order = effect.order
                        val intent = Intent(this@ReturnsCodeIntroActivity, ReturnsCodeDetailsActivity::class.java)
                        // Each order field is copied into a parcelable so the whole entry can
                        // travel in the intent to the details screen.
                        intent.putExtra("RETURN_CODE_DETAILS_EXTRA", ReturnsCodeDetailsParcelable(
                            orderDeliveryId = order.orderDeliveryId,
                            deliveryTime = order.deliveryTime,
                            warehouseName = order.warehouseName,
                            returnQrCode = order.returnQrCode,
                            debitCardPin = order.debitCardPin,
                            items = order.items
                        ))
                        // The delivery id is also sent under its own key, alongside the copy
                        // inside the parcelable.
                        intent.putExtra("order_delivery_id", order.orderDeliveryId)
                        startActivity(intent)
                    }
                }
            }, { e -> logger.e(e) })

        // Accepts the extra as a Long or as a numeric String; e.g. "42" gives 42, while "abc" or a
        // missing extra gives -1.
        val warehouseId: Long =
            (intent.extras?.get("warehouse_id") as? Long) ?: (intent.extras?.get("warehouse_id") as? String)?.toLongOrNull() ?: -1
        // Sent after the effects subscription exists, so effects raised by the load already have a
        // subscriber.
        vm.processInput(ReturnsCodeIntroEvent.ScreenLoad(warehouseId = warehouseId))
    }, {})
}
