/*
 * Runs the returns-instructions screen. It injects its dependencies using a batch id read from the
 * launch intent, draws the instruction and top-nav view states in Compose, and passes user and
 * result events to the instructions view model. Navigate effects from the view model become
 * intents. Signature, camera and receipt-photo routes are launched for a result, and their
 * callbacks send the captured data back as events. Every other route is started without a result.
 * The effect subscription is held in a composite disposable that is bound to ON_DESTROY.
 */
package com.instacart.shopper.returns.instructions

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.camera.CameraRoute
import com.instacart.shopper.core.errors.showError
import com.instacart.shopper.core.utils.android.ext.getParcelableArrayListCompat
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.returns.ReceiptPhotosRoute
import com.instacart.shopper.returns.ReturnsSignatureRoute
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.toolbar.compose.MenuIcon
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavEvent
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject

class ReturnsInstructionsActivity : BaseActivity<InstructionsComponent.Parent>(), Trackable {
  @Inject lateinit var intentProvider: DefaultIntentProvider
  @Inject lateinit var vmFactory: ISViewModelFactory<ReturnsInstructionsVM>
  @Inject lateinit var topNavFactory: TopNavComposeVM.Factory

  private val vm: ReturnsInstructionsVM by ViewModelDelegate(ReturnsInstructionsVM::class.java, { vmFactory }, false)
  private val topNavVM: TopNavComposeVM by ViewModelDelegate(
    TopNavComposeVM::class.java,
    { ISViewModelFactory { topNavFactory.create(this) } },
    false
  )

  private val disposables = CompositeDisposable().also {
    LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
  }

  /**
   * The result launchers are fields because the Activity Result API requires registration before
   * the activity reaches STARTED.
   */
  private val signatureResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
    if (result.resultCode == Activity.RESULT_OK) {
      result.data?.let {
        // Both extras are force-unwrapped, so an OK result whose data lacks either one throws a
        // NullPointerException.
        val signatureName = it.getStringExtra("returns_signature_name")!!
        val signaturePath = it.getStringExtra("returns_signature_file_path")!!
        vm.processInput(Event.SignatureReceived(signatureName, signaturePath))
      }
    }
  }

  private val cameraResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
    if (result.resultCode == Activity.RESULT_OK) {
      // Uris without a path are dropped. Missing data, extras or list give an empty list, and then
      // no event is sent.
      val photosPaths = result.data?.extras?.getParcelableArrayListCompat("image_paths", Uri::class.java)?.mapNotNull { it.path } ?: emptyList()
      if (photosPaths.isNotEmpty()) {
        vm.processInput(Event.PhotoCaptured(photosPaths))
      }
    }
  }

  private val receiptPhotosResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
    if (result.resultCode == Activity.RESULT_OK) {
      // Receipt photos come back as plain path strings, not Uris, but they reuse the same
      // PhotoCaptured event as camera captures.
      val paths = result.data?.getStringArrayListExtra("returns_receipt_photo_file_paths") ?: emptyList()
      if (paths.isNotEmpty()) {
        vm.processInput(Event.PhotoCaptured(paths))
      }
    }
  }

  init {
    // While this enabled callback is registered, every back press goes to the view model as
    // MoveBack instead of the default handling.
    onBackPressedDispatcher.addCallback(this) {
      vm.processInput(Event.MoveBack())
    }
  }

  /**
   * Batch id extra, accepted as a Long or a numeric String; -1 when missing or unparsable.
   */
  private fun batchIdExtra(): Long {
    // The Long cast is tried first, and a String is parsed only when that fails. An Int extra such
    // as 42 fails both checks and yields -1.
    return intent.extras?.get("batch_id") as? Long
      ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
      ?: -1L
  }

  override fun inject(savedInstanceState: Bundle?, parent: InstructionsComponent.Parent) {
    // The view model delegates read the lateinit factories set by this injection, so it must
    // finish before vm or topNavVM is first used.
    parent.instructionsComponent()
      .create(
        OmegaStateTransitionerModule(
          BatchId(batchIdExtra()),
          OmegaState.Screen.ReturnInstructions,
          this
        )
      )
      .inject(this)
  }

  override fun lifecycleObserver(): LifecycleObserver = object : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
      setContent {
        val instruction by vm.viewState.subscribeAsState(ViewState())
        val topNav by topNavVM.viewState.subscribeAsState(TopNavViewState())
        ReturnsInstructionsScaffold(instruction.uiState, topNav)
      }

      // Effects are observed on the main thread because handling them launches activities or shows
      // errors.
      disposables += vm.viewEffects
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          {
            when(it) {
              is ReturnInstructionEffect.Navigate -> {
                val launchIntent = intentProvider.intentFor(it.route)
                // The route type chooses the launcher, so only these three routes report results
                // back to the view model.
                when (it.route) {
                  is ReturnsSignatureRoute -> signatureResult.launch(launchIntent)
                  is CameraRoute -> cameraResult.launch(launchIntent)
                  is ReceiptPhotosRoute -> receiptPhotosResult.launch(launchIntent)
                  else -> startActivity(launchIntent)
                }
              }
            }
          },
          { showError(it) }
        )
      vm.processInput(Event.ScreenLoad())
      // The overflow menu reads the batch id again, with the same -1 fallback.
      topNavVM.processInput(TopNavEvent.BindCustom(
        MenuIcon.SafetyTools(BatchSupportType.RETURN_BATCH_DETAILS),
        MenuIcon.Overflow(
          batchIdExtra(),
          BatchSupportType.RETURN_BATCH_DETAILS,
          false,
          false,
          true,
          null
        )
      ))
    }
  }

  override fun screenEvent(customEvent: String): AnalyticsEvent {
    return AnalyticsEvent("ReturnsInstructionsActivity", customEvent)
  }
}
