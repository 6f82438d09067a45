/*
 * Hosts the passkey creation screen: once injected from the passkey component, it renders a
 * Compose scaffold from the states of two view models and forwards user events to CreatePasskeyVM.
 * On creation it sets the content, subscribes to the view model's effects, and then asks for
 * content to load and for the help center link to be bound. An Exit effect closes the activity,
 * after opening the splash screen when the launching intent asked for it. The effect subscription
 * lives in a disposable container tied to the ON_DESTROY event.
 */
package com.instacart.shopper.auth.passkey

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.core.utils.android.ext.getBooleanValue
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_auth_passkeyimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.splash.screen.SplashRoute
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavEvent
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject

internal class CreatePasskeyActivity :
    BaseActivity<PasskeyComponent.Parent>() {
    @Inject
    lateinit var createPasskeyVMFactory: ISViewModelFactory<CreatePasskeyVM>

    @Inject
    lateinit var intentProvider: DefaultIntentProvider

    @Inject
    lateinit var topNavFactory: TopNavComposeVM.Factory

    /**
     * Both view models get their factories from lateinit fields, so neither may be read before
     * inject has filled those fields.
     */
    val vm: CreatePasskeyVM by ViewModelDelegate<CreatePasskeyActivity, CreatePasskeyVM>(CreatePasskeyVM::class.java, { createPasskeyVMFactory }, false)
    /**
     * The top nav view model is built by the injected factory, with this activity passed to it.
     */
    private val topNavVM: TopNavComposeVM by ViewModelDelegate<CreatePasskeyActivity, TopNavComposeVM>(
        TopNavComposeVM::class.java,
        { ISViewModelFactory { topNavFactory.create(this) } },
        false
    )
    /**
     * The container is handed to LifecycleDisposable with ON_DESTROY, so its subscriptions are
     * tied to the activity's destruction.
     */
    val disposables = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }

    override fun inject(params: Bundle?, scopeParent: PasskeyComponent.Parent) {
        scopeParent.passkeyComponent().inject(this)
    }

    override fun lifecycleObserver(): LifecycleObserver {
        // All setup runs in the create callback; the second callback is empty.
        return onCreateObserver({
            setContent {
                // The screen starts in a loading state until the view model emits its first state.
                val state by vm.viewState.subscribeAsState(CreatePasskeyState(isLoading = true))
                val topNavState by topNavVM.viewState.subscribeAsState(TopNavViewState())
                CreatePasskeyScaffold(
                    state = state,
                    topNavViewState = topNavState,
                    eventConsumer = vm::processInput
                )
            }
            // Errors go to the owning team's logger when one is set, otherwise to the default logger
            val team: Team? = Codeowner_sharedshopper_auth_passkeyimpl.CODEOWNER
            // The !! throws if the team has no entry in teamTimberLoggers.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            // Effects are observed on the main thread because they start activities and call
            // finish.
            disposables += vm.viewEffects
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { effect ->
                        when (effect) {
                            is CreatePasskeyEffect.Exit -> {
                                // The return_to_splash extra defaults to false. When it is true,
                                // the splash route is launched before finishing, so the user lands
                                // on splash rather than on the previous screen.
                                if (intent.getBooleanValue("return_to_splash", false)) {
                                    startActivity(intentProvider.intentFor(SplashRoute()))
                                }
                                finish()
                            }
                        }
                    },
                    { error -> logger.e(error) }
                )
            // Loading is requested only after the content and the effect subscription are in
            // place.
            vm.processInput(CreatePasskeyEvent.LoadContent())
            // Points the top nav help center at the passkeys page.
            topNavVM.processInput(TopNavEvent.BindHelpCenter(ISHelpCenterScreen.ProfileSettings.Passkeys))
        }, {})
    }
}
