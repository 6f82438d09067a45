/*
 * Reads a delivery id, batch id and screen key from the intent, builds the form component and view
 * model factory in inject, then renders the identification UI from the view model's state once the
 * activity is created. UI input and an initial load event, carrying any scanned identification
 * data, go to processInput. A finish effect puts the identification into the intent, returns it as
 * an OK result and closes the activity. The factory lambda reads the lateinit vmFactory, so inject
 * must assign it before the view model is first built.
 */
package com.instacart.shopper.delivery.identification

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.core.utils.android.ext.BundleExt
import com.instacart.shopper.core.utils.android.ext.Direction
import com.instacart.shopper.core.utils.android.ext.ISActivityExt
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_delivery_identificationimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.scan.IdentificationParsingData
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

internal class IdentificationActivity : BaseActivity<IdentificationFormComponent.Parent>() {

  /**
   * Assigned only in inject; being lateinit, reading it before that throws.
   */
  private lateinit var vmFactory: ISViewModelFactory<IdentificationFormVM>

  private val viewModel: IdentificationFormVM by ViewModelDelegate(
    IdentificationFormVM::class.java,
    { vmFactory },
    false
  )

  // Cleared when the activity is destroyed
  private val disposables: CompositeDisposable = CompositeDisposable().also {
    LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
  }

  override fun finish() {
    super.finish()
    ISActivityExt.setTransition(this, Direction.RIGHT_OUT)
  }

  override fun inject(savedInstanceState: Bundle?, parent: IdentificationFormComponent.Parent) {
    val component = parent.identificationComponent()

    // Ids may be passed either as a Long or as a String
    val orderDeliveryId = intent.extras?.get("order_delivery_id") as? Long
      ?: (intent.extras?.get("order_delivery_id") as? String)?.toLongOrNull()
      ?: -1L
    // Parsed the same way as the delivery id: "42" gives 42, while a missing or non-numeric value
    // gives -1.
    val batchId = BatchId(
      intent.extras?.get("batch_id") as? Long
        ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
        ?: -1L
    )
    val screenKey = intent.getStringExtra("screen_key")
    // A missing or unmatched screen key leaves screen null, and that null is passed into the
    // module.
    val screen = OmegaState.Screen.entries.firstOrNull { it.key == screenKey }
    val module = OmegaStateTransitionerModule(batchId, screen, this)

    val client = component.client as DaggerISAppComponent.ISAppComponentImpl
    // The form component is built directly from the app component, the transitioner module and the
    // parsed delivery id.
    val formComponent = DaggerISAppComponent.IdentificationFormComponent_03f7e429Impl(
      client,
      module,
      orderDeliveryId
    )
    client.intentProvider()
    // The view model delegate's lambda reads this field when it creates the view model.
    vmFactory = ISViewModelFactory(formComponent.identificationFormVMProvider)
  }

  override fun lifecycleObserver(): LifecycleObserver = onCreateObserver({
    setContent {
      // Shows an empty ViewState until the view model emits, then recomposes on each new state.
      val uiState = viewModel.viewState
        .subscribeAsState(ViewState())
        .value
        .uiState

      // UI input goes straight to processInput, the same entry point the load event below uses.
      IdentificationScaffold(
        uiState,
        viewModel::processInput
      )
    }

    val team = Codeowner_sharedshopper_delivery_identificationimpl.CODEOWNER
    // Uses the team's registered logger when a codeowner is set, otherwise TimberLogger.
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

    // Effects are handled on the main thread, errors are only logged, and the subscription is
    // disposed with the activity.
    disposables += viewModel.viewEffects
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ effect ->
        when (effect) {
          is Effect.FinishOkEffect -> {
            // The result travels in this activity's own intent under
            // order_delivery_identification.
            intent.putExtra(
              "order_delivery_identification",
              effect.deliveryIdentification as Parcelable?
            )
            setResult(Activity.RESULT_OK, intent)
            finish()
          }
        }
      }, { error -> logger.e(error) })

    // The scan result is null when the intent has no extras or no identification_scan_result
    // entry.
    viewModel.processInput(
      Event.LoadEvent(
        intent.extras?.let {
          BundleExt.getParcelableCompat(
            it,
            "identification_scan_result",
            IdentificationParsingData::class.java
          )
        }
      )
    )
  }, null)
}
