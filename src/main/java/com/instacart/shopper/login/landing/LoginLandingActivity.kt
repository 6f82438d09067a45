/*
 * Hosts the login landing screen. inject wires the dependencies from the parent component, and
 * onCreate draws a Compose scaffold from the view model's state stream while sending each tap back
 * to it as an event. The view model's one-shot effects are observed on the main thread and turned
 * into navigation or dialogs. The lateinit fields must be set by inject before vm or any effect
 * handler reads them, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.instacart.shopper.login.landing

import android.content.DialogInterface
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import com.instacart.telvaren.v2.DaggerISAppComponent.LoginLandingComponent_916844ecImpl.SwitchingProvider
import com.instacart.telvaren.v2.view.dialog.ISDialogManagerLifecycle
import com.instacart.telvaren.v2.view.dialog.ISDialogManagerLifecycleFactory
import com.instacart.roulette.Features
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.api.batch.BatchAcceptTakeoverDisabledActivity
import com.instacart.shopper.create.account.CreateAccountRoute
import com.instacart.shopper.log.Codeowner_sharedshopper_login_landingimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.login.sms.LoginSmsRoute
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.recaptcha.RecaptchaRouletteImpl
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.splash.screen.SplashRoute
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class LoginLandingActivity : BaseActivity<LoginLandingComponent.Parent>(), BatchAcceptTakeoverDisabledActivity {

    lateinit var intentProvider: DefaultIntentProvider

    lateinit var dialogManager: ISDialogManagerLifecycleFactory

    lateinit var loginLandingVMFactory: ISViewModelFactory<LoginLandingVM>

    lateinit var roulette: RecaptchaRouletteImpl

    /**
     * The factory is passed as a lambda, so it is read only when vm is first accessed, which is
     * after inject has run.
     */
    val vm: LoginLandingVM by ViewModelDelegate<LoginLandingActivity, LoginLandingVM>(LoginLandingVM::class.java, { loginLandingVMFactory }, false)

    /**
     * The composite is handed to a LifecycleDisposable bound to ON_DESTROY, and the effect
     * subscription added in onCreate is held here.
     */
    private val disposables = CompositeDisposable().apply { LifecycleDisposable(this@LoginLandingActivity, Lifecycle.Event.ON_DESTROY, this) }

    /**
     * Every dependency comes from the app component reached through the parent, except the dialog
     * factory, which is built fresh on each call.
     */
    override fun inject(savedInstanceState: Bundle?, parent: LoginLandingComponent.Parent) {
        val appComponent = parent.loginLandingComponent().iSAppComponentImpl
        val vmProvider = SwitchingProvider<LoginLandingVM>(appComponent)
        intentProvider = appComponent.intentProvider()
        dialogManager = ISDialogManagerLifecycleFactory()
        loginLandingVMFactory = ISViewModelFactory(vmProvider)
        // The provider's value must be a RouletteClient, or this cast throws ClassCastException.
        roulette = RecaptchaRouletteImpl(appComponent.rouletteClientImplProvider.get() as RouletteClient)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // Until the stream emits, the screen renders a default LoginLandingViewState, and it
            // recomposes on each new state.
            val state by vm.viewState.subscribeAsState(LoginLandingViewState())
            LoginLandingScaffold(
                state = state,
                onLogInClicked = ::loginClicked,
                onSignUpClicked = ::signupClicked,
                onLogInWithPasskeyClicked = ::loginWithPasskeyClicked,
                onSwitchServerClicked = ::switchServerClicked,
                // Any variant other than control enables async loading of the hero image
                useAsyncHeroImage = roulette.client.evaluate(Features.newExperiment("mp_shopper_hero_image_async")) != "CONTROL"
            )
        }

        val team = Codeowner_sharedshopper_login_landingimpl.CODEOWNER
        // A non-null team must have an entry in teamTimberLoggers, or the !! throws
        // NullPointerException; a null team falls back to TimberLogger.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

        // observeOn moves effects to the main thread, where startActivity and dialogs must run.
        // After the error callback logs a failure, the stream ends under RxJava's contract, so
        // later effects are not handled.
        disposables += vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ effect ->
                when (effect) {
                    is LoginLandingEffect.NavigateToSignupScreen -> {
                        startActivity(intentProvider.intentFor(CreateAccountRoute()))
                    }
                    is LoginLandingEffect.NavigateToLoginScreen -> {
                        startActivity(intentProvider.intentFor(LoginSmsRoute()))
                    }
                    is LoginLandingEffect.NavigateToNextScreen -> {
                        startActivity(intentProvider.intentFor(SplashRoute()))
                        // Finishing drops the landing screen from the back stack, so Back from the
                        // splash screen does not return here.
                        finish()
                    }
                    is LoginLandingEffect.ShowNoPasskeyDialog -> {
                        // Reading the factory fails fast when injection has not run
                        dialogManager
                        // If the lifecycle wrapper has no dialog manager, the safe call skips the
                        // dialog silently; otherwise the OK button only dismisses it.
                        ISDialogManagerLifecycle(this).dialogManager?.showDialogOkOnly(
                            titleRes = effect.title,
                            messageRes = effect.message,
                            buttonRes = effect.buttonText,
                            listener = { dialog: DialogInterface, _: Int ->
                                dialog.dismiss()
                            }
                        )
                    }

                    is LoginLandingEffect.ShowSwitchServerDialog -> {
                        dialogManager
                        ISDialogManagerLifecycle(this).showSwitchServersDialog()
                    }
                }
            }, { error -> logger.e(error) })

        // Runs on every onCreate, including recreation, and asks for passkey options with
        // automatic login. The passkey button sends the same event with autoLogin false.
        vm.processInput(LoginLandingEvent.LoadPasskeyOptions(context = this, autoLogin = true))
    }

    private fun loginClicked() {
        vm.processInput(LoginLandingEvent.LoginClicked())
    }

    private fun signupClicked() {
        vm.processInput(LoginLandingEvent.SignupClicked())
    }

    private fun loginWithPasskeyClicked() {
        vm.processInput(LoginLandingEvent.LoadPasskeyOptions(context = this, autoLogin = false))
    }

    private fun switchServerClicked() {
        vm.processInput(LoginLandingEvent.SwitchServerClicked())
    }
}
