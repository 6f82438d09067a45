/*
 * Hosts the receipt photo capture screen. In inject, the activity builds its dependencies for a
 * batch id read from the intent extras. When the lifecycle reaches onCreate, it renders the
 * scaffold from the view model's state and subscribes to view effects before sending ScreenLoad. A
 * Navigate effect launches the camera through cameraResult, and the first captured path goes back
 * to the view model as PhotoCaptured. FinishWithSuccess returns the photo paths with RESULT_OK and
 * closes the screen.
 */
package com.instacart.shopper.returns.receipt_photos

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.core.errors.showError
import com.instacart.shopper.core.utils.android.ext.getParcelableArrayListCompat
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class ReceiptPhotosActivity : BaseActivity<ReceiptPhotosComponent.Parent>() {

  lateinit var intentProvider: DefaultIntentProvider
  lateinit var vmFactory: ISViewModelFactory<ReceiptPhotosVM>
  /**
   * The view model is resolved through the vmFactory lambda, so inject must assign vmFactory
   * before vm is first read in onCreate.
   */
  val vm: ReceiptPhotosVM by ViewModelDelegate(ReceiptPhotosVM::class.java, { vmFactory }, false)
  val disposables = CompositeDisposable().also { LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it) }

  override fun inject(savedInstanceState: Bundle?, parent: ReceiptPhotosComponent.Parent) {
    val component = parent.receiptPhotosComponent()
    // The batch id extra may arrive either as a Long or as a numeric String
    val batchId = BatchId(intent.extras?.get("batch_id") as? Long
      ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull() ?: -1L)
    val appComponent = component.analytics as DaggerISAppComponent.ISAppComponentImpl
    // The built component supplies the view model provider, and the app component supplies the
    // intent provider; both are stored in the also block.
    DaggerISAppComponent.ReceiptPhotosComponent_ff745072Impl(appComponent, batchId)
      .also {
        intentProvider = appComponent.intentProvider()
        vmFactory = ISViewModelFactory(it.receiptPhotosVMProvider)
      }
  }

  override fun lifecycleObserver(): LifecycleObserver = object : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
      setContent {
        // An empty ViewState is rendered until the first state arrives.
        val state = vm.viewState.subscribeAsState(ViewState())
        ReceiptPhotosScaffold(state.value.uiState)
      }

      // Effects are delivered on the main thread because they start activities, set the result and
      // finish. Stream errors go to showError.
      disposables += vm.viewEffects
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ effect ->
          when (effect) {
            is ReceiptPhotosEffect.Navigate -> {
              val intent = intentProvider.intentFor(effect.route)
              // The camera's reply arrives in the cameraResult callback, not here.
              cameraResult.launch(intent, null)
            }
            is ReceiptPhotosEffect.FinishWithSuccess -> {
              // photoPaths is copied into an ArrayList because putStringArrayListExtra takes an
              // ArrayList.
              setResult(RESULT_OK, Intent().apply {
                putStringArrayListExtra(
                  "returns_receipt_photo_file_paths",
                  ArrayList(effect.photoPaths)
                )
              })
              finish()
            }
          }
        }, { showError(it) })

      // ScreenLoad is sent only after the effect subscription above is in place.
      vm.processInput(Event.ScreenLoad())
    }
  }

  /**
   * This launcher is registered in a property initializer, so registration happens while the
   * activity is constructed, before it is started.
   */
  val cameraResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
    if (result.resultCode == RESULT_OK) {
      // Missing data or extras give an empty list. Uris whose path is null are then dropped by
      // mapNotNull.
      val imagePaths = result.data?.extras?.getParcelableArrayListCompat("image_paths", Uri::class.java)
        ?: emptyList()
      val imagePathsAsString = imagePaths.mapNotNull { it.path }
      // Only the first path is forwarded: with two image Uris, only the first becomes a
      // PhotoCaptured event. A cancelled result or an empty list sends nothing.
      if (imagePathsAsString.isNotEmpty()) {
        vm.processInput(Event.PhotoCaptured(newPhotoFilePath = imagePathsAsString.first()))
      }
    }
  }
}
