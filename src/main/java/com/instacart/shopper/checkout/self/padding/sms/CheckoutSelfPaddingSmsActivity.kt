/*
 * Hosts the SMS self-padding checkout screen. Dagger injection runs first, with an order delivery
 * index read from the launch intent. Then onCreate renders the view model's state in Compose,
 * subscribes to its effects on the main thread, and sends a screen-load event. Each navigation
 * effect starts the route's intent and finishes this activity. The effect subscription lives in a
 * composite that is handed to the lifecycle at ON_DESTROY.
 */
package com.instacart.shopper.checkout.self.padding.sms

import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.core.utils.android.ext.addCallbackWithResult
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_checkout_self_paddingimpl
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

class CheckoutSelfPaddingSmsActivity :
    BaseActivity<CheckoutSelfPaddingSmsComponent.Parent>() {

    /**
     * The composite is registered against this activity's ON_DESTROY event, and the effect
     * subscription created in onCreate is added to it.
     */
    private val disposables = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }
    /**
     * The factory lambda reads the injected vmFactory, so vm must not be touched before inject()
     * has run.
     */
    private val vm by ViewModelDelegate(CheckoutSelfPaddingSmsVM::class.java, { vmFactory }, false)

    init {
        // Back presses are always consumed on this screen
        onBackPressedDispatcher.addCallbackWithResult(this) { true }
    }

    override fun lifecycleObserver(): LifecycleObserver {
        // The order matters: content, then the effect subscription, then the load event. Any
        // effect emitted in reply to ScreenLoadEvent then already has a subscriber.
        return onCreateObserver(
            onCreate = {
                screen.setContent("CheckoutSelfPaddingSms") {
                    // State() is the initial value, so the screen renders before the view model
                    // emits.
                    val state by vm.viewState.subscribeAsState(State())
                    CheckoutSelfPaddingSmsScreen(state = state)
                }
                val team: Team? = Codeowner_sharedshopper_checkout_self_paddingimpl.CODEOWNER
                val logger: TimberLogger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                disposables += vm.viewEffects
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { effect ->
                            when (effect) {
                                is Effect.NavigateToEffect -> {
                                    // The activity finishes after starting the target, so it does
                                    // not stay on the back stack behind the new screen.
                                    startActivity(intentProvider.intentFor(effect.route))
                                    finish()
                                }
                            }
                        },
                        { logger.e(it) }
                    )
                vm.processInput(Event.ScreenLoadEvent())
            }
        )
    }

    /**
     * These fields are filled by the inject() call on the subcomponent below, and nothing else
     * here sets them.
     */
    @Inject
    lateinit var vmFactory: ISViewModelFactory<CheckoutSelfPaddingSmsVM>
    @Inject
    lateinit var screen: ScreenComponent
    @Inject
    lateinit var intentProvider: DefaultIntentProvider

    /**
     * The extra may arrive as an Int or as a numeric String. For example, 2 gives 2 and "2" gives
     * 2, while "x" or a missing extra gives 0.
     */
    override fun inject(
        savedInstanceState: Bundle?,
        injectorParent: CheckoutSelfPaddingSmsComponent.Parent
    ) {
        val orderDeliverIndex = intent.extras?.get("order_delivery_index") as? Int
            ?: (intent.extras?.get("order_delivery_index") as? String)?.toIntOrNull()
            ?: 0

        // Builds the subcomponent bound to this activity and the parsed index, then fills the
        // @Inject fields above.
        injectorParent.component()
            .create(activity = this, orderDeliveryIndex = orderDeliverIndex)
            .inject(activity = this)
    }
}
