/*
 * Hosts the consent screen, injected from a subcomponent that is built with the optional consent
 * data read from the launch intent. When the activity is created, a Compose screen renders the
 * view model's state and passes user input back to it, and the system back button is sent to it as
 * a GoBack event. View model effects close the activity with a cancelled or an OK result. The
 * LoadScreen event is sent only after the effect subscription is set up.
 */
package com.instacart.shopper.selfie_checks.consent

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.core.utils.android.ext.BundleExt
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_selfiechecks_consentimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.selfie_checks.consent.ui.SelfieCheckConsentScreen
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject

class SelfieCheckConsentActivity: BaseActivity<SelfieCheckConsentComponent.Parent>() {
  companion object {
    private const val DATA_KEY = "selfie_check_consent_data"
  }

  @Inject
  internal lateinit var screen: ScreenComponent
  @Inject
  lateinit var vmFactory: ISViewModelFactory<SelfieCheckConsentVM>
  // Cleared when the activity is destroyed
  private val disposables = CompositeDisposable().also {
    LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
  }
  /**
   * The factory is passed as a lambda, so the lateinit vmFactory is read only when vm is first
   * used, which is after inject has run.
   */
  val vm: SelfieCheckConsentVM by ViewModelDelegate<SelfieCheckConsentActivity, SelfieCheckConsentVM>(SelfieCheckConsentVM::class.java, { vmFactory }, false)

  override fun inject(savedInstanceState: Bundle?, parent: SelfieCheckConsentComponent.Parent) {
    val componentFactory = parent.selfieCheckConsentComponent()
    // The extras may be missing or lack DATA_KEY, so data can be null, and the component factory
    // accepts a null SelfieCheckConsentData.
    val data = intent.extras?.let {
      BundleExt.getParcelableCompat(it, DATA_KEY, SelfieCheckConsentData::class.java)
    }
    componentFactory.create(data, this).inject(this)
  }

  override fun lifecycleObserver(): LifecycleObserver {
    return onCreateObserver({
      screen.setContent("SelfieCheckConsent") {
        // Until the view model emits, the screen renders this all-null initial state.
        val state by vm.viewState.subscribeAsState(SelfieCheckConsentState(null, null, null))

        SelfieCheckConsentScreen(state, vm::processInput)
        BackHandler { vm.processInput(SelfieCheckConsentEvent.GoBack) }
      }

      // Errors go to the owning team's logger, or to the default one
      val team = Codeowner_sharedshopper_selfiechecks_consentimpl.CODEOWNER
      // If the team code has no entry in teamTimberLoggers, the !! throws here, during onCreate.
      val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

      // Effects are observed on the main thread because their handlers call setResult and finish.
      disposables += vm.viewEffects.observeOn(AndroidSchedulers.mainThread()).subscribe(
        {
          when (it) {
            // A back request, from the screen or the system back button, ends with RESULT_CANCELED
            // and acceptance ends with RESULT_OK, each with an empty Intent.
            SelfieCheckConsentEffect.GoBack -> {
              setResult(RESULT_CANCELED, Intent())
              finish()
            }
            SelfieCheckConsentEffect.AcceptPrivacyConsent -> {
              setResult(RESULT_OK, Intent())
              finish()
            }
          }
        },
        logger::e
      )

      vm.processInput(SelfieCheckConsentEvent.LoadScreen)
    }, {})
  }
}
