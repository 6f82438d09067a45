/*
 * Shows the consent SDKs screen. `inject` builds a view-model factory and a screen wrapper from a
 * child Dagger component. The create observer then sets Compose content driven by the view model's
 * state stream and sends ScreenLoad. Both fields set in `inject` are lateinit, so `inject` must
 * run before the observer's create callback or any access to `vm`.
 */
package com.instacart.shopper.consent.support.ui.sdks

import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate

import io.reactivex.rxjava3.disposables.CompositeDisposable

class ConsentSdksActivity :
  BaseActivity<ConsentSdksComponent.Parent>() {

  lateinit var consentSdksVMFactory: ISViewModelFactory<ConsentSdksVM>

  internal lateinit var screen: ScreenComponent

  /**
   * The factory lambda is read only when `vm` is first used, so `vm` must not be touched before
   * `inject` sets the factory.
   */
  private val vm: ConsentSdksVM by ViewModelDelegate<ConsentSdksActivity, ConsentSdksVM>(ConsentSdksVM::class.java, { consentSdksVMFactory }, false)

  init {
    // Disposes its subscriptions when the activity is destroyed.
    LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, CompositeDisposable())
  }

  override fun inject(savedInstanceState: Bundle?, parent: ConsentSdksComponent.Parent) {
    val appComponent = parent.consentSdksComponentFactory().iSAppComponentImpl
    with(DaggerISAppComponent.ConsentSdksComponent_f0dc74f6Impl(appComponent, this)) {
      this@ConsentSdksActivity.consentSdksVMFactory = ISViewModelFactory(consentSdksVMProvider)
      this@ConsentSdksActivity.screen =
        ScreenComponent(this@ConsentSdksActivity, appComponent.rouletteGateScreenTraceComposition())
    }
  }

  override fun lifecycleObserver(): LifecycleObserver = onCreateObserver({
    screen.setContent("consentSdks") {
      // An empty ConsentSdksState() is rendered until viewState first emits.
      ConsentSdksScaffold(state = vm.viewState.subscribeAsState(ConsentSdksState()).value.uiState)
    }

    vm.processInput(ConsentSdksEvent.ScreenLoad)
  }, {})
}
