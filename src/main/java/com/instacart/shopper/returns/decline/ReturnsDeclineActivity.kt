/*
 * Hosts the returns-decline screen. inject reads the batch id from the intent, builds a component
 * for it, and sets up the view model factory and the screen. When the activity is created, the
 * observer composes the scaffold from the view model's state stream and subscribes to its effects.
 * A CloseScreen effect finishes the activity. Then it sends a ScreenLoad event with the case named
 * in the intent. vm needs returnsDeclineVMFactory, which only inject sets; reading it earlier
 * throws because the field is lateinit.
 */
package com.instacart.shopper.returns.decline

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_returns_declineimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class ReturnsDeclineActivity : BaseActivity<ReturnsDeclineComponent.Parent>() {

    lateinit var returnsDeclineVMFactory: ISViewModelFactory<ReturnsDeclineVM>
    internal lateinit var screen: ScreenComponent
    val vm: ReturnsDeclineVM by ViewModelDelegate(ReturnsDeclineVM::class.java, { returnsDeclineVMFactory }, false)
    /**
     * The set is registered with LifecycleDisposable for ON_DESTROY, and the effect subscription
     * below is added to it.
     */
    val disposables = CompositeDisposable().apply {
        LifecycleDisposable(this@ReturnsDeclineActivity, Lifecycle.Event.ON_DESTROY, this)
    }

    override fun inject(savedInstanceState: Bundle?, parent: ReturnsDeclineComponent.Parent) {
        val factory = parent
            .returnsDeclineComponentFactory()
        // The batch id may arrive either as a Long or as a numeric String
        val batchId = intent.extras?.get("batch_id") as? Long
            ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
            ?: -1L
        val appComponent = factory.iSAppComponentImpl
        // The component is built for batchId. batchId is -1 when the extra is missing or not
        // numeric; for example, "12a" gives null from toLongOrNull, so -1 is used.
        val component = DaggerISAppComponent.ReturnsDeclineComponentImpl(appComponent, this, batchId)
        returnsDeclineVMFactory = ISViewModelFactory(component.returnsDeclineVMProvider)
        screen = ScreenComponent(this, appComponent.rouletteGateScreenTraceComposition())
    }

    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver(
        {
            screen.setContent(SCREEN_NAME) {
                // ReturnsDeclineState() is rendered until the view model emits its first state.
                ReturnsDeclineScaffold(vm.viewState.subscribeAsState(ReturnsDeclineState()).value)
            }

            // Use the owning team's logger when a codeowner is set, otherwise the default one
            val team = Codeowner_sharedshopper_returns_declineimpl.CODEOWNER
            // The !! throws if teamTimberLoggers has no entry for the team.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            // Effects are observed on the main thread, where finish() runs. Stream errors go to
            // the chosen logger.
            val cd = vm.viewEffects.observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        when (it) {
                            is ReturnsDeclineEffect.CloseScreen -> finish()
                        }
                    },
                    { logger.e(it) }
                )

            disposables += cd

            val declineCaseName = intent.getStringExtra("returns_decline_case")
            // A missing extra falls back to UNABLE_TO_DECLINE. A name that matches no Case makes
            // valueOf throw.
            val declineCase = declineCaseName?.let { ReturnsDeclineRoute.Case.valueOf(it) } ?: ReturnsDeclineRoute.Case.UNABLE_TO_DECLINE

            // ScreenLoad is sent only after the effect subscription is in place.
            vm.processInput(ReturnsDeclineEvent.ScreenLoad(case = declineCase))
        },
        {}
    )

    private companion object {
        const val SCREEN_NAME = "returnsDecline"
    }
}
