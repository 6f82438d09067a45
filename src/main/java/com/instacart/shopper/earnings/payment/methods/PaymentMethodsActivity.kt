/*
 * Hosts the screen in an activity and routes events between its view models and other screens. The
 * lifecycle observer's onCreate sets the Compose content from the state of both view models. It
 * also binds the help center topic for the top nav and subscribes to view effects on the main
 * thread. A Navigate effect launches a deep link intent for a result, and a successful debit card
 * result is sent back to the view model as UpdateDebitCardResultsReady. CloseScreen finishes the
 * activity, and every onResume sends ScreenLoad(false).
 */
package com.instacart.shopper.earnings.payment.methods

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsScreen
import com.instacart.shopper.analytics.NamedScreen
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.earnings.payment.methods.ui.PaymentMethodsScaffold
import com.instacart.shopper.lifecycle.observer.SimpleLifecycleObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_earnings_payment_methodsimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.selfie_checks.RequiresSelfieCheck
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavEvent
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class PaymentMethodsActivity : BaseActivity<PaymentMethodsComponent.Parent>(),
    RequiresSelfieCheck,
    NamedScreen {
    /**
     * Assigned in inject and read only through the lambda given to viewModelDelegate, so it must
     * be set before viewModel is first used or lateinit access throws.
     */
    lateinit var vmFactory: ISViewModelFactory<PaymentMethodsVM>
    lateinit var topNavFactory: TopNavComposeVM.Factory
    lateinit var intentProvider: DefaultIntentProvider
    override val analyticsScreen = AnalyticsScreen.Shopper.PayoutAccounts

    private val viewModelDelegate = ViewModelDelegate<PaymentMethodsActivity, PaymentMethodsVM>(PaymentMethodsVM::class.java, { vmFactory }, false)

    val viewModel: PaymentMethodsVM by viewModelDelegate

    /**
     * Its factory is built on demand by wrapping topNavFactory.create(this), which ties the top
     * nav view model to this activity; topNavFactory must already be set by inject.
     */
    private val topNavDelegate = ViewModelDelegate<PaymentMethodsActivity, TopNavComposeVM>(
        TopNavComposeVM::class.java,
        { ISViewModelFactory { topNavFactory.create(this) } },
        false
    )

    val topNavVM: TopNavComposeVM by topNavDelegate

    /**
     * Built in inject from the app component's screen trace composition; onCreate sets the Compose
     * content through it under the "payment_methods" name.
     */
    lateinit var screen: ScreenComponent

    /**
     * Collects the view effect subscription made in onCreate.
     */
    val disposables = CompositeDisposable()

    init {
        // Hands this activity, the ON_DESTROY event and disposables to LifecycleDisposable, tying
        // the collected subscriptions to the destroy event.
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    }

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity is started; the effect subscriber reuses it for every
     * Navigate.
     */
    private val deepLinkLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { res ->
            if (res.resultCode == RESULT_OK &&
                res.data?.getBooleanExtra("add_or_update_debit_card_status", false) == true
            ) {
                // A cancelled result, a null data intent or a missing or false extra all fail the
                // check, so in those cases the view model receives nothing.
                viewModel.processInput(PaymentMethodsEvent.UpdateDebitCardResultsReady())
            }
        }

    /**
     * Takes the screen component factory from the parent, builds this screen's Dagger component,
     * and assigns all four lateinit fields from it and from the app component.
     */
    override fun inject(savedInstanceState: Bundle?, componentParent: PaymentMethodsComponent.Parent) {
        val parentComponent = componentParent.paymentMethodsComponent()
        val appComponent = parentComponent.iSAppComponentImpl
        val component = DaggerISAppComponent.PaymentMethodsComponent_34dc3396Impl(appComponent, this)
        intentProvider = appComponent.intentProvider()
        vmFactory = ISViewModelFactory(component.paymentMethodsVMProvider)
        screen = ScreenComponent(this, appComponent.rouletteGateScreenTraceComposition())
        // The provider's value is cast here; anything other than a TopNavComposeVM.Factory throws
        // ClassCastException during injection.
        topNavFactory = appComponent.factoryImplProvider4.get() as TopNavComposeVM.Factory
    }

    override fun lifecycleObserver(): LifecycleObserver =
        SimpleLifecycleObserver(
            onCreate = {
                screen.setContent("payment_methods") {
                    // Default-constructed states are the initial values, so the scaffold composes
                    // once before either stream emits.
                    val state by viewModel.viewState.subscribeAsState(PaymentMethodsState())
                    val topNavState by topNavVM.viewState.subscribeAsState(TopNavViewState())
                    PaymentMethodsScaffold(state, topNavState)
                }
                topNavVM.processInput(TopNavEvent.BindHelpCenter(ISHelpCenterScreen.Earnings.PaymentMethods))
                // Subscribed here, not on an io thread: a subscription still being set up there
                // when onResume sends ScreenLoad made the view model drop that event.
                viewModel.viewEffects
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { effect ->
                            when (effect) {
                                is PaymentMethodsEffect.Navigate -> deepLinkLauncher.launch(intentProvider.intentFor(effect.route))

                                is PaymentMethodsEffect.CloseScreen -> finish()
                            }
                        },
                        {
                            // Log through the owning team's logger when one is registered
                            val team: Team? = Codeowner_sharedshopper_earnings_payment_methodsimpl.CODEOWNER
                            // A null team falls back to TimberLogger; a non-null team with no
                            // entry in teamTimberLoggers makes the !! throw inside the error
                            // handler.
                            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                            logger.e(it, "error processing event to ViewEffect")
                        }
                    )
                    .addTo(this@PaymentMethodsActivity.disposables)
            },
            onResume = { viewModel.processInput(PaymentMethodsEvent.ScreenLoad(false)) }
        )
}
