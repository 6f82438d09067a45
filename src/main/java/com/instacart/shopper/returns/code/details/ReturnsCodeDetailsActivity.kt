/*
 * Shows the return-code details for one delivery in Compose. inject builds this screen's Dagger
 * component with the order delivery id from the launch intent. The onCreate observer then renders
 * the view model's state, forwards Navigate effects to startActivity and sends one ScreenLoad
 * event built from the Parcelable extra. Effect subscriptions are collected in one
 * CompositeDisposable tied to ON_DESTROY.
 */
package com.instacart.shopper.returns.code.details

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.core.utils.android.ext.BundleExt
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_returns_codeimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject

internal class ReturnsCodeDetailsActivity : BaseActivity<ReturnsCodeDetailsComponent.Parent>() {

    @Inject
    lateinit var returnsCodeDetailsVMFactory: ISViewModelFactory<ReturnsCodeDetailsVM>

    @Inject
    lateinit var intentProvider: DefaultIntentProvider

    /**
     * vm must not be read before inject has run, because its factory is a lateinit field set by
     * injection.
     */
    val vm by ViewModelDelegate(ReturnsCodeDetailsVM::class.java, { returnsCodeDetailsVMFactory }, false)

    /**
     * Handing this set to LifecycleDisposable with ON_DESTROY ties every subscription added below
     * to the activity's lifetime.
     */
    private val disposables = CompositeDisposable().apply {
        LifecycleDisposable(this@ReturnsCodeDetailsActivity, Lifecycle.Event.ON_DESTROY, this)
    }

    override fun inject(savedInstanceState: Bundle?, component: ReturnsCodeDetailsComponent.Parent) {
        // The delivery id extra may arrive as a Long or as a numeric String: 42L and "42" both
        // give 42, while a missing extra or "abc" gives -1.
        component.returnsCodeDetailsComponent()
            .orderDeliveryId(intent.extras?.get("order_delivery_id") as? Long
                ?: (intent.extras?.get("order_delivery_id") as? String)?.toLongOrNull() ?: -1L)
            .build()
            .inject(this)
    }

    override fun lifecycleObserver() = onCreateObserver({
        setContent {
            // ReturnsCodeDetailsState() is shown until the view model emits its first state.
            val state by vm.viewState.subscribeAsState(ReturnsCodeDetailsState())
            ReturnsCodeDetailsScaffold(state, vm::processInput)
        }
        // Stream errors go to the owning team's logger, or to the default one.
        val team = Codeowner_sharedshopper_returns_codeimpl.CODEOWNER
        // The !! throws if CODEOWNER names a team that has no entry in teamTimberLoggers.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // Effects are observed on the main thread because they start activities; each Navigate
        // route is resolved to an Intent by intentProvider.
        disposables += vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ effect ->
                when (effect) {
                    is ReturnsCodeDetailsEffect.Navigate -> {
                        startActivity(intentProvider.intentFor(effect.route))
                    }
                }
            }, { logger.e(it) })
        // The details come from the "RETURN_CODE_DETAILS_EXTRA" Parcelable, not from the delivery
        // id passed to inject.
        val details = intent.extras?.let {
            BundleExt.getParcelableCompat(it, "RETURN_CODE_DETAILS_EXTRA", ReturnsCodeDetailsParcelable::class.java)
        }
        // details!! throws if the extra is missing. ScreenLoad is sent on every onCreate, so a
        // recreated activity loads the details again.
        vm.processInput(
            ReturnsCodeDetailsEvent.ScreenLoad(
                ReturnsCodeDetailsImmutable(
                    details!!.orderDeliveryId,
                    details.deliveryTime,
                    details.warehouseName,
                    details.returnQrCode,
                    details.debitCardPin,
                    details.items
                )
            )
        )
    }, {})
}
