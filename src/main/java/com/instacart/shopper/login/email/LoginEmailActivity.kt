/*
 * Hosts the email login screen. inject takes the view model factory, screen component and intent
 * provider from the parent's app component. On create, the activity renders LoginEmailScreen from
 * the view model's state stream and passes UI events to processInput. View effects go into a
 * disposable set tied to destruction, and a Navigate effect opens its route and closes this
 * activity. The lateinit fields must be set by inject before the create callback reads them.
 */
package com.instacart.shopper.login.email

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_login_emailimpl
import com.instacart.shopper.log.Logger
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

class LoginEmailActivity : BaseActivity<LoginEmailComponent.Parent>() {

    lateinit var vmFactory: ISViewModelFactory<LoginEmailVM>
    lateinit var intentProvider: DefaultIntentProvider
    internal lateinit var screen: ScreenComponent

    /**
     * Resolved on first access; the lambda reads vmFactory only then, so inject must have run by
     * that point.
     */
    private val vm: LoginEmailVM by ViewModelDelegate<LoginEmailActivity, LoginEmailVM>(LoginEmailVM::class.java, { vmFactory }, false)

    // Cleared when the activity is destroyed
    private val disposables = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }

    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver({
        // Until the view model's state stream emits, the screen renders a default LoginEmailState.
        screen.setContent("loginEmail") {
            LoginEmailScreen(
                state = vm.viewState.subscribeAsState(initial = LoginEmailState()).value,
                eventConsumer = vm::processInput
            )
        }
        // Use the code owner's team logger if there is one, else the default logger
        val team: Team? = Codeowner_sharedshopper_login_emailimpl.CODEOWNER
        // The non-null assertion throws if teamTimberLoggers has no entry for the code owner's
        // team.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // observeOn moves effect handling to the main thread, where startActivity and finish are
        // called; an error is logged and ends this subscription.
        disposables += vm.viewEffects.observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onViewEffect) { logger.e(it) }

        // The first event is sent only after the effect subscription has been added.
        vm.processInput(LoginEmailEvent.ScreenLoad())
    }, {})

    private fun onViewEffect(effect: LoginEmailEffect) {
        when (effect) {
            is LoginEmailEffect.Navigate -> {
                startActivity(intentProvider.intentFor(effect.route))
                // Finishing removes this screen from the back stack once the next route's activity
                // starts.
                finish()
            }
        }
    }

    override fun inject(savedInstanceState: Bundle?, parent: LoginEmailComponent.Parent) {
        val appComponent = parent.loginEmailComponentFactory().iSAppComponentImpl
        vmFactory = ISViewModelFactory(
            DaggerISAppComponent.LoginEmailComponent_d4527805Impl.SwitchingProvider<LoginEmailVM>(appComponent)
        )
        screen = ScreenComponent(this, appComponent.rouletteGateScreenTraceComposition())
        intentProvider = appComponent.intentProvider()
    }
}
