/*
 * Hosts the promotions screen in Compose, fed by two view models: PromotionsVM for content and
 * TopNavComposeVM for the toolbar. inject must fill the lateinit factories before either view
 * model is first read. In onCreate, both state streams drive PromotionsScaffold, and Navigate
 * effects from PromotionsVM become activity starts through the intent provider.
 */
package com.instacart.shopper.promotions

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.AnalyticsScreen
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_promotionsimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.toolbar.compose.MenuIcon
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavEvent
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class PromotionsActivity : BaseActivity<PromotionsComponent.Parent>(), Trackable {

    lateinit var promotionsVMFactory: @JvmSuppressWildcards ISViewModelFactory<PromotionsVM>

    /**
     * The factory is passed as a lambda, so promotionsVMFactory is read only when the delegate
     * asks for it; reading it before inject runs throws, as it is lateinit.
     */
    private val vm: PromotionsVM by ViewModelDelegate(
        PromotionsVM::class.java,
        { promotionsVMFactory },
        false
    )

    lateinit var topNavFactory: TopNavComposeVM.Factory

    /**
     * Wraps topNavFactory.create(this) in an ISViewModelFactory, so the top-nav model is built
     * with this activity as its argument.
     */
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory { topNavFactory.create(this) } },
        false
    )

    lateinit var intentProvider: DefaultIntentProvider

    private val disposables = CompositeDisposable()

    /**
     * Registered in init, before any lifecycle event, so the ON_DESTROY hookup already exists when
     * onCreate adds the effect subscription to disposables.
     */
    init {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    }

    override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.Shopper.Incentives

    /**
     * The app component is fetched first because the promotions subcomponent, the top-nav factory
     * and the intent provider all come from it.
     */
    override fun inject(savedInstanceState: Bundle?, component: PromotionsComponent.Parent) {
        val appComponent = component.promotionsComponentFactory().iSAppComponentImpl
        val promotionsComponent = DaggerISAppComponent.PromotionsComponentImpl(appComponent)
        promotionsVMFactory = ISViewModelFactory(promotionsComponent.promotionsVMProvider)
        topNavFactory = appComponent.factoryImplProvider4.get() as TopNavComposeVM.Factory
        intentProvider = appComponent.intentProvider()
    }

    override fun lifecycleObserver(): LifecycleObserver {
        return onCreateObserver {
            setContent {
                // PromotionsState() and TopNavViewState() are initial values shown until each
                // stream emits; each later emission recomposes PromotionsScaffold.
                val viewState by vm.viewState.subscribeAsState(PromotionsState())
                val topNavViewState by topNavVM.viewState.subscribeAsState(TopNavViewState())
                PromotionsScaffold(viewState, topNavViewState)
            }

            // Errors go to the code owner's team logger when one is set
            val team = Codeowner_sharedshopper_promotionsimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

            // Effects are moved to the main thread because startActivity is called from the
            // handler, and the subscription is held in disposables.
            disposables += vm.viewEffects
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { effect ->
                        when (effect) {
                            is PromotionsEffect.Navigate -> {
                                // The effect's deep-link route is resolved to an Intent by
                                // intentProvider and started from this activity.
                                startActivity(intentProvider.intentFor(effect.route))
                            }
                        }
                    },
                    { logger.e(it) }
                )

            // Sent after the effect subscription is set up, with withDelay false; the top nav is
            // then bound to a SafetyTools icon with BatchSupportType.UNKNOWN.
            vm.processInput(PromotionsEvent.ScreenLoad(false))
            topNavVM.processInput(TopNavEvent.BindCustom(MenuIcon.SafetyTools(BatchSupportType.UNKNOWN), null))
        }
    }

    /**
     * Screen events are grouped under "incentives", matching the Incentives analytics screen.
     */
    override fun screenEvent(event: String): AnalyticsEvent {
        return AnalyticsEvent("incentives", event)
    }
}
