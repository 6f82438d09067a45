/*
 * Builds the picking dependencies from the parent component and then shows the screen with
 * Compose. inject sets both lateinit fields. It must run before lifecycleObserver or the
 * setContent block reads them, or they throw UninitializedPropertyAccessException. One Dagger
 * component, built for this batch, supplies the view model provider to both the observer and the
 * screen.
 */
package com.instacart.shopper.automate.picking.item

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.LifecycleObserver
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.automate.picking.AutomatePickingComponent
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.telvaren.mvi.ISViewModelFactory

class PickItemActivity: BaseActivity<AutomatePickingComponent.Parent>() {

  lateinit var screen: PickItemScreen
  lateinit var pickItemLifecycleObserver: PickItemLifecycleObserver

  override fun inject(savedInstanceState: Bundle?, parent: AutomatePickingComponent.Parent) {
    // If the batch_id extra is missing or cannot be parsed, for example "abc", batchId becomes -1.
    val pickingComponent = parent.pickingComponent()
    // The batch id extra may be passed either as a Long or as a numeric String.
    val batchId: Long = (intent.extras?.get("batch_id") as? Long)
      ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
      ?: -1

    // Ties the state transitioner to this batch, which may be -1, to the PickingItem screen and to
    // this activity.
    val omegaModule = OmegaStateTransitionerModule(
      BatchId(batchId), OmegaState.Screen.PickingItem, this
    )

    // Creates the picking component from the app component and the omega module. Its
    // pickItemVMProvider backs both view model factories below.
    val component = DaggerISAppComponent.AutomatePickingComponent_e7a51f58Impl(
      pickingComponent.iSAppComponentImpl, omegaModule
    )

    // The barcode scan simulator comes straight from the app component rather than from the
    // batch-scoped component.
    val barcodeSimulator = pickingComponent.iSAppComponentImpl.barcodeScanSimulatorImplProvider.get()

    // The observer and the screen each get their own ISViewModelFactory, both built over the same
    // provider.
    pickItemLifecycleObserver = PickItemLifecycleObserver(
      this, barcodeSimulator,
      ISViewModelFactory(component.pickItemVMProvider),
      pickingComponent.iSAppComponentImpl.intentProvider()
    )

    screen = PickItemScreen(this, ISViewModelFactory(component.pickItemVMProvider))
  }

  /**
   * Reads the field set in inject, so inject must already have run.
   */
  override fun lifecycleObserver(): LifecycleObserver {
    return pickItemLifecycleObserver
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The Compose content draws the screen that inject built.
    setContent {
      screen.Content()
    }
  }
}
