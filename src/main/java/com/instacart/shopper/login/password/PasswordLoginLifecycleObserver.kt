/*
 * Hosts the password login screen inside the given activity. On create it subscribes to the view
 * model's one-off effects and turns each into navigation or in-app support. It then renders the
 * compose scaffold from the view-state stream and finally sends the screen-load event. Lifecycle
 * and view model store are borrowed from the activity, and the subscriptions go into one composite
 * disposable.
 */
package com.instacart.shopper.login.password

import androidx.activity.compose.setContent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.instacart.shopper.create.account.CreateAccountRoute
import com.instacart.shopper.agent_support.SupportController
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.forgot.password.ForgotPasswordRoute
import com.instacart.shopper.log.Codeowner_sharedshopper_login_passwordimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.login.utils.FormField
import com.instacart.shopper.login.utils.LOGIN_SUPPORT_CATEGORY
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.splash.screen.SplashRoute
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class PasswordLoginLifecycleObserver(
    val activity: PasswordLoginActivity,
    val supportController: SupportController,
    val intentProvider: DefaultIntentProvider,
    factory: ISViewModelFactory<PasswordLoginVM>,
) : DefaultLifecycleObserver, ViewModelStoreOwner, LifecycleOwner {

    val disposables = CompositeDisposable()

    init {
        // Hands the composite to LifecycleDisposable keyed on ON_DESTROY of this owner, whose
        // lifecycle is the activity's.
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    }

    /**
     * Delegating both owner roles to the activity makes the vm delegate below look up the
     * activity's own view model store.
     */
    override val lifecycle: Lifecycle
        get() = activity.lifecycle

    override val viewModelStore: ViewModelStore
        get() = activity.viewModelStore

    val vm: PasswordLoginVM by ViewModelDelegate<PasswordLoginLifecycleObserver, PasswordLoginVM>(PasswordLoginVM::class.java, { factory }, false)

    override fun onCreate(owner: LifecycleOwner) {
        // Use the team's logger when a code owner is set, otherwise the default one
        val team = Codeowner_sharedshopper_login_passwordimpl.CODEOWNER
        // The !! means a non-null team must have an entry in teamTimberLoggers, or onCreate
        // throws.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

        // Effects are handled on the main thread because they start activities; an error is logged
        // and, by Rx rules, ends this subscription.
        disposables += vm.getViewEffects()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ effect ->
                when (effect) {
                    is PasswordLoginEffect.NavigateToNextScreen -> {
                        activity.startActivity(intentProvider.intentFor(SplashRoute()))
                        // Finishing drops login from the back stack when leaving for splash or
                        // account creation, while the forgot-password branch keeps it so back
                        // returns here.
                        activity.finish()
                    }
                    is PasswordLoginEffect.NavigateToCreateAccount -> {
                        activity.startActivity(intentProvider.intentFor(CreateAccountRoute()))
                        activity.finish()
                    }
                    is PasswordLoginEffect.ShowForgetPassword -> {
                        activity.startActivity(
                            intentProvider.intentFor(
                                ForgotPasswordRoute(
                                    origin = "forgot_password",
                                )
                            )
                        )
                    }
                    is PasswordLoginEffect.DisplayInAppSupport -> {
                        supportController.start(activity, LOGIN_SUPPORT_CATEGORY)
                    }
                }
            }, {
                logger.e(it)
            })

        // A missing or blank extra becomes "", so "  " gives an empty phone field.
        val phoneNumber = activity.intent
            .getStringExtra("phone_number")
            ?.takeIf { it.isNotBlank() }
            ?: ""

        activity.setContent {
            // The initial state, with the prefilled phone and an empty password, shows until the
            // stream emits; stream errors go to showIDSError, and UI events go straight to
            // processInput.
            PasswordLoginScaffold(
                state = vm.getViewState().subscribeAsState(
                    initial = PasswordLoginState(
                        phone = FormField(value = phoneNumber),
                        password = FormField(value = ""),
                    ),
                    onError = { activity.showIDSError(it) }).value,
                eventConsumer = vm::processInput
            )
        }
        // Sent last, after the effect subscription and content exist, so whatever the load
        // produces already has observers.
        vm.processInput(PasswordLoginEvent.ScreenLoad())
    }

    override fun onResume(owner: LifecycleOwner) {}
}
