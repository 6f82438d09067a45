/*
 * Hosts the alcohol refund screen: it injects itself through the parent's component, gets its view
 * model from the injected factory, draws the view state with Compose and sends UI input back to
 * the view model. On create, it first subscribes to view-model effects on the main thread, either
 * to finish with a result or to open a help-center route. It then sends a ScreenLoad event with
 * the AlcoholRefundData read from the launching intent. That data must be in the extras under
 * ARG_ALCOHOL_REFUND, or creation throws.
 */
package com.instacart.shopper.delivery.alcohol.refund

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.core.utils.android.ext.BundleExt
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_delivery_alcohol_refundimpl
import com.instacart.shopper.log.Team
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

class AlcoholRefundActivity : BaseActivity<AlcoholRefundComponent.Parent>() {

    @Inject
    lateinit var alcoholRefundVMFactory: ISViewModelFactory<AlcoholRefundVM>

    @Inject
    lateinit var intentProvider: DefaultIntentProvider

    /**
     * The factory is passed as a lambda, so the lateinit field is read only when the delegate
     * calls it, which has to happen after inject has run.
     */
    val vm: AlcoholRefundVM by ViewModelDelegate(AlcoholRefundVM::class.java, { alcoholRefundVMFactory }, false)

    // Disposed automatically when the activity is destroyed
    private val disposables = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }

    override fun inject(savedInstanceState: Bundle?, parent: AlcoholRefundComponent.Parent) {
        parent.alcoholRefundComponent().inject(this)
    }

    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver({
        setContent {
            // A default AlcoholRefundState is drawn until the view model's first state arrives.
            val state by vm.viewState.subscribeAsState(AlcoholRefundState())
            // Keeping the function reference stable while vm stays the same avoids handing the
            // scaffold a new lambda on each recomposition.
            val processEvent = remember(vm) { vm::processInput }

            AlcoholRefundScaffold(state, processEvent)
        }

        // Errors are reported through the logger of the owning team, if there is one
        val team: Team? = Codeowner_sharedshopper_delivery_alcohol_refundimpl.CODEOWNER
        // Any non-null team must have an entry in teamTimberLoggers, or the lookup throws instead
        // of logging.
        val logger: TimberLogger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        disposables += vm.viewEffects.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ when (it) {
                is AlcoholRefundEffect.FinishOk -> {
                    setResult(16)
                    finish()
                }
                is AlcoholRefundEffect.ContactCare -> {
                    val intent = intentProvider.intentFor(it.route)
                    startActivity(intent)
                }
            }}, { logger.e(it) })

        val alcoholRefundData = intent.extras?.let {
            BundleExt.getParcelableCompat(it, ARG_ALCOHOL_REFUND, AlcoholRefundData::class.java)
        }!!
        // This is sent last, after the UI and the effect handling are set up.
        vm.processInput(AlcoholRefundEvent.ScreenLoad(alcoholRefundData))
    }, null)

    companion object {
        // This is the extras key under which callers must put the Parcelable AlcoholRefundData.
        const val ARG_ALCOHOL_REFUND: String = "alcohol_refund_data"
    }
}
