/*
 * Runs the SMS login screen. It builds its view model from the Dagger components, draws state with
 * Compose, and turns one-shot effects into navigation, support or toasts. vmFactory must be set in
 * inject before viewModel is first read, because the delegate only gets the factory through a
 * lambda. On create, the screen sends ScreenLoad, sets its content and, if the intent carries a
 * phone number, starts a login with it. Each onStart subscribes to the view model's effects.
 */
package com.instacart.shopper.login.sms

import android.os.Bundle
import android.view.View
import androidx.activity.compose.setContent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.agent_support.SupportController
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.api.batch.BatchAcceptTakeoverDisabledActivity
import com.instacart.shopper.app.quality.AppFlowTag
import com.instacart.shopper.app.quality.LogIn
import com.instacart.shopper.app.quality.LoginType
import com.instacart.shopper.app.quality.TaggableFlow
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.core.utils.android.ext.findActivity
import com.instacart.shopper.core.utils.android.ext.hideKeyboard
import com.instacart.shopper.core.utils.android.ext.toast
import com.instacart.shopper.create.account.CreateAccountRoute
import com.instacart.shopper.log.Codeowner_sharedshopper_login_smsimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.login.email.LoginEmailRoute
import com.instacart.shopper.login.password.PasswordLoginRoute
import com.instacart.shopper.login.phone_change.PhoneNumberChangeRoute
import com.instacart.shopper.login.utils.LOGIN_SUPPORT_CATEGORY
import com.instacart.shopper.navigation.IntentProvider
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.splash.screen.SplashRoute
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * SMS sign in screen.
 * If the user is using password, we navigate user to password login screen.
 * If the user does not have an account, it asks user to create an account.
 */
class LoginActivity : BaseActivity<LoginSmsComponent.Parent>(), Trackable, BatchAcceptTakeoverDisabledActivity, TaggableFlow {

    /**
     * Assigned in inject; being lateinit, reading it earlier throws.
     */
    lateinit var vmFactory: ISViewModelFactory<LoginVM>

    lateinit var supportController: SupportController

    lateinit var intentProvider: IntentProvider

    /**
     * The lambda defers reading vmFactory until the view model is first created.
     */
    private val viewModel: LoginVM by ViewModelDelegate<LoginActivity, LoginVM>(LoginVM::class.java, { vmFactory }, false)

    /**
     * Tied to this activity's ON_STOP event, so effect subscriptions added in onStart are bound to
     * the matching stop.
     */
    private val disposables = CompositeDisposable().apply {
        LifecycleDisposable(this@LoginActivity, Lifecycle.Event.ON_STOP, this)
    }

    override fun appFlowStream(): Observable<AppFlowTag> {
        return Observable.just(LogIn(LoginType.SMS))
    }

    override fun contentAppFlows(): List<LogIn> {
        return listOf(LogIn(LoginType.SMS))
    }

    /**
     * Builds the SMS login subcomponent by hand, passing the sign-up flag, and pulls support and
     * intent helpers from the app component.
     */
    override fun inject(savedInstance: Bundle?, parent: LoginSmsComponent.Parent) {
        val component = parent.loginSmsComponent()
        // The extra is a string, not a boolean; "true" in any letter case gives true, while "yes",
        // a missing extra or any other text gives false.
        val signUp = intent.getStringExtra("is_signup_flow")?.toBoolean() ?: false
        // The delegate must be this concrete app component implementation, since its providers are
        // read directly below.
        val appComponent = component.delegate as DaggerISAppComponent.ISAppComponentImpl
        val loginVMProvider = DaggerISAppComponent.LoginSmsComponentImpl(appComponent, signUp).loginVMProvider
        vmFactory = ISViewModelFactory(loginVMProvider)
        supportController = appComponent.liveAgentSupportImplProvider.get()
        intentProvider = appComponent.intentProvider()
    }

    @Suppress("CascadeIf")
    override fun lifecycleObserver(): LifecycleObserver {
        return object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Sent before setContent, so the first state the view model emits can already
                // reflect the screen load.
                viewModel.processInput(LoginEvent.ScreenLoad())
                setContent {
                    // LoginState() is shown until the first emission, and stream errors are shown
                    // through showIDSError.
                    val state = viewModel.getViewState().subscribeAsState(LoginState()) { showIDSError(it) }.value
                    LoginScreen(state, viewModel::processInput)
                }
                // A launch that already knows the phone number skips manual entry and logs in at
                // once.
                val phone = intent.getStringExtra("phone_number")
                if (phone != null) {
                    // Consumed once so a recreated activity does not start the login again.
                    intent.removeExtra("phone_number")
                    viewModel.processInput(LoginEvent.LoginClicked(phone))
                }
            }

            override fun onStart(owner: LifecycleOwner) {
                // Errors go to the code owner's logger when one is registered
                val team: Team? = Codeowner_sharedshopper_login_smsimpl.CODEOWNER
                // A team that is set must have an entry in teamTimberLoggers, or the !! throws.
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                // Effects are observed on the main thread because handling them starts activities
                // and shows toasts. An error ends the subscription and is only logged as a
                // warning.
                disposables += viewModel.getViewEffects()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Navigation effects open their route and finish this screen. Support and
                        // the passkey message keep it open. For example,
                        // NavigateToLoginWithPassword passes its phone on to the password route.
                        if (it is LoginEffect.NavigateToLoginWithPassword) {
                            startActivity(intentProvider.intentFor(route = PasswordLoginRoute(it.phone)))
                            finish()
                        } else if (it is LoginEffect.NavigateToCreateAccount) {
                            startActivity(intentProvider.intentFor(route = CreateAccountRoute()))
                            finish()
                        } else if (it is LoginEffect.NavigateToNextScreen) {
                            startActivity(intentProvider.intentFor(route = SplashRoute()))
                            finish()
                        } else if (it is LoginEffect.DisplayInAppSupport) {
                            supportController.start(this@LoginActivity, LOGIN_SUPPORT_CATEGORY)
                        } else if (it is LoginEffect.PasskeySignInFailedMessage) {
                            toast(it.message)
                        } else if (it is LoginEffect.ChangePhoneNumber) {
                            startActivity(intentProvider.intentFor(route = PhoneNumberChangeRoute(
                                intentSource = "phone_number_change"
                            )))
                            finish()
                        } else if (it is LoginEffect.LoginWithEmail) {
                            startActivity(intentProvider.intentFor(route = LoginEmailRoute(
                                intentSource = "email_login"
                            )))
                            finish()
                        }

                        // Runs after every effect, including any type the chain does not match, so
                        // the keyboard is always dismissed.
                        this@LoginActivity.findActivity()?.findViewById<View>(android.R.id.content)?.hideKeyboard()
                    }, { logger.w(it) })
            }
        }
    }

    /**
     * Every screen event from this activity uses the "login" category.
     */
    override fun screenEvent(screenName: String): AnalyticsEvent {
        return AnalyticsEvent("login", screenName)
    }
}
