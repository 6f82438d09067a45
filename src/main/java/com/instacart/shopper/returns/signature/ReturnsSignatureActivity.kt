/*
 * Hosts the returns signature screen. inject runs first: it reads the batch id from the intent,
 * builds the screen's component and assigns the view model factory. The onCreate observer then
 * renders ReturnsSignatureScaffold from the view model's state stream, subscribes to its effects
 * and sends ScreenLoad. A Finish effect returns the name and signature file path to the caller
 * with RESULT_OK. An error in the effect stream logs and closes the screen. Every subscription
 * goes into one CompositeDisposable that is handed to LifecycleDisposable for ON_DESTROY.
 */
package com.instacart.shopper.returns.signature

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import timber.log.Timber

class ReturnsSignatureActivity : BaseActivity<ReturnsSignatureComponent.Parent>(),
  Trackable {

  lateinit var vmFactory: ISViewModelFactory<ReturnsSignatureVM>
  /**
   * The factory is passed as a lambda, so vmFactory is only read when the delegate calls it.
   * Reading vm before inject assigns vmFactory throws UninitializedPropertyAccessException.
   */
  val vm: ReturnsSignatureVM by ViewModelDelegate(ReturnsSignatureVM::class.java, { vmFactory }, false)
  val disposables = CompositeDisposable()

  init {
    LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
  }

  override fun inject(savedInstanceState: Bundle?, parent: ReturnsSignatureComponent.Parent) {
    val parentComponent = parent.returnsSignatureComponent()

    // The batch id may arrive either as a Long or as its string form
    val batchId = intent.extras?.get("batch_id") as? Long
      ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
      ?: -1L

    // For example, a batch_id extra of "42" yields 42, while a missing or non-numeric extra yields
    // -1 before it is wrapped in BatchId.
    val appComponent = parentComponent.iSAppComponentImpl
    val component = DaggerISAppComponent.ReturnsSignatureComponent_c735fe24Impl(appComponent, BatchId(batchId))
    appComponent.intentProvider()
    vmFactory = ISViewModelFactory(component.returnsSignatureVMProvider)
  }

  override fun screenEvent(screenName: String) = AnalyticsEvent(
    "ReturnsSignatureActivity",
    screenName
  )

  override fun lifecycleObserver(): LifecycleObserver = onCreateObserver({
    setContent {
      // A default ViewState is shown until the view model emits its first state.
      val state = vm.viewState.subscribeAsState(ViewState())
      ReturnsSignatureScaffold(
        state = state.value.uiState
      )
    }
    // Effects are moved to the main thread because onEffect calls setResult and finish on the
    // activity.
    disposables += vm.viewEffects.observeOn(AndroidSchedulers.mainThread())
      .subscribe(this::onEffect, this::onError)

    vm.processInput(Event.ScreenLoad())
  }, {})

  private fun onEffect(effect: Effect) {
    when (effect) {
      is Effect.Finish -> finishWithResult(effect.name, effect.signatureFilePath)
    }
  }

  /**
   * An error ends the effect subscription, so the screen closes without calling setResult and the
   * caller sees Android's default RESULT_CANCELED.
   */
  private fun onError(throwable: Throwable) {
    Timber.e(throwable)
    finish()
  }

  private fun finishWithResult(name: String, signatureFilePath: String) {
    // The caller must read these two extra keys to get the name and file path.
    setResult(Activity.RESULT_OK, android.content.Intent().putExtra("returns_signature_name", name).putExtra("returns_signature_file_path", signatureFilePath))
    finish()
  }
}
