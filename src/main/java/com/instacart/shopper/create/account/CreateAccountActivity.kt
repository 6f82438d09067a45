/*
 * Hosts the sign-up screen as a Compose UI driven by CreateAccountVM. inject must run first: it
 * builds the view model factory and the intent provider from the parent's component, and the view
 * model is reached only through that factory. onCreate renders CreateAccountScaffold from the view
 * model's state stream and sends UI events back to processInput. One-off effects are observed on
 * the main thread, and each becomes an activity start through intentProvider. The effects that
 * lead to login or the next step also finish this activity.
 */
package com.instacart.shopper.create.account

import android.content.Context
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.api.batch.BatchAcceptTakeoverDisabledActivity
import com.instacart.shopper.app.quality.AppFlowTag
import com.instacart.shopper.app.quality.SignUp
import com.instacart.shopper.app.quality.TaggableFlow
import com.instacart.shopper.core.errors.ErrorView
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.login.sms.LoginSmsRoute
import com.instacart.shopper.navigation.IntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.PrivacyChoicesSource
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import java.lang.ref.Reference
import java.lang.ref.WeakReference

class CreateAccountActivity :
  BaseActivity<CreateAccountComponent.Parent>(),
  BatchAcceptTakeoverDisabledActivity,
  TaggableFlow {

  /**
   * Emits the single SignUp tag once and completes; contentAppFlows reports the same tag as a
   * list.
   */
  override fun appFlowStream(): Observable<AppFlowTag> {
    return Observable.just(SignUp())
  }

  override fun contentAppFlows(): List<AppFlowTag> {
    return listOf(SignUp())
  }

  /**
   * The factory is read through a lambda, so inject must assign the lateinit vmFactory before
   * viewModel is first read, or that access throws.
   */
  val viewModel: CreateAccountVM by ViewModelDelegate(CreateAccountVM::class.java, { vmFactory }, false)
  lateinit var vmFactory: ISViewModelFactory<CreateAccountVM>
  internal lateinit var intentProvider: IntentProvider

  override fun inject(
    savedInstanceState: Bundle?,
    parent: CreateAccountComponent.Parent
  ) {
    val factory = parent.createAccountComponent()
    val component = DaggerISAppComponent.CreateAccountComponent_49ec06e2Impl()
    val appComponent = factory.iSAppComponentImpl
    // The provider takes both the app component and the create-account component, and the factory
    // built from it is typed to CreateAccountVM.
    val provider = DaggerISAppComponent.CreateAccountComponent_49ec06e2Impl.SwitchingProvider<CreateAccountVM>(
      appComponent,
      component
    )
    vmFactory = ISViewModelFactory(provider)
    intentProvider = appComponent.intentProvider()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContent {
      // Shows the default state until the view model's first emission. Stream errors go
      // to showIDSError instead of crashing composition.
      val state by viewModel.viewState.subscribeAsState(CreateAccountState()) {
        showIDSError(it)
      }

      // Keyed on viewModel, so the same function reference is kept across recompositions instead
      // of a new one being made each time.
      val onEvent = remember(viewModel) {
        viewModel::processInput
      }

      CreateAccountScaffold(state, onEvent)
    }
    // Effects are one-time navigation commands kept apart from state, and they are observed on the
    // main thread because each one starts an activity.
    val disposable: Disposable = viewModel.viewEffects
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ effect ->
        when (effect) {
          is CreateAccountEffect.NavigateToPrivacyChoicesRouteEffect -> {
            startActivity(
              intentProvider.intentFor(
                Route.PrivacyChoicesRoute(
                  PrivacyChoicesSource.APP_SIGN_UP
                )
              )
            )
          }
          is CreateAccountEffect.NavigateToPrivacyPolicy -> {
            startActivity(intentProvider.intentFor(Route.DeepLink(effect.policyUrl)))
          }

          is CreateAccountEffect.NavigateToTermsAndConditions -> {
            startActivity(intentProvider.intentFor(Route.DeepLink(effect.termsUrl)))
          }

          is CreateAccountEffect.NavigateToLogin -> {
            startActivity(
              intentProvider.intentFor(
                LoginSmsRoute()
              )
            )
            // Finishing removes sign-up from the back stack, so Back from the SMS login screen
            // does not return here.
            finish()
          }

          is CreateAccountEffect.NavigateToNextScreen -> {
            startActivity(
              intentProvider.intentFor(
                LoginSmsRoute(
                  effect.phone,
                  true,
                )
              )
            )
            finish()
          }

          is CreateAccountEffect.NavigateToCPRAPrivacyChoices -> {
            startActivity(intentProvider.intentFor(Route.DeepLink(effect.url)))
          }

          is CreateAccountEffect.NavigateToSignupBlockerLink -> {
            startActivity(
              intentProvider.intentFor(
                Route.DeepLink(effect.link)
              )
            )
          }
        }
      }, { e ->
        val reference: Reference<Context> = WeakReference(this)
        // The error is always logged first, and it is handed to ISErrorController only if the
        // activity is still reachable and implements ErrorView.
        TimberLogger.w(e)
        val context = reference.get()
        if (context != null && context is ErrorView) {
          ISErrorController.handleError(e, context)
        }
      })
    // Disposed when the activity reaches ON_DESTROY
    val disposables = CompositeDisposable()
    // Registering the composite ties it to this activity's lifecycle, and the effect subscription
    // is added to it right after.
    LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    disposable.addTo(disposables)
    // ScreenLoad is sent only after the effect subscription and its disposal are in place.
    viewModel.processInput(CreateAccountEvent.ScreenLoad())
  }
}
