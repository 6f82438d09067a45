/*
 * Hosts the sourced-images screen. Injection builds a component from four id extras. On create it
 * renders Compose content from the states of two view models and sends view effects either to a
 * camera launch or to a finish with RESULT_OK. A camera result returns to the view model as a
 * PhotoCaptured event. Both view model delegates read injected factories, so inject has to run
 * before the lifecycle observer first touches vm or topNavVM.
 */
package com.instacart.shopper.sourced.images

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.core.utils.android.ext.getParcelableArrayListCompat
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_sourced_imagesimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavEvent
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject

class SourcedImagesActivity : BaseActivity<SourcedImagesComponent.Parent>() {

  @Inject
  lateinit var sourcedImagesVMFactory: ISViewModelFactory<SourcedImagesVM>

  @Inject
  lateinit var topNavFactory: TopNavComposeVM.Factory

  @Inject
  lateinit var intentProvider: DefaultIntentProvider

  @Inject
  internal lateinit var screen: ScreenComponent

  /**
   * The factory is passed as a lambda, so the lateinit field is only read when the delegate
   * resolves the view model.
   */
  val vm: SourcedImagesVM by ViewModelDelegate(SourcedImagesVM::class.java, { sourcedImagesVMFactory }, false)
  private val topNavVM: TopNavComposeVM by ViewModelDelegate(
    TopNavComposeVM::class.java,
    { ISViewModelFactory { topNavFactory.create(this) } },
    false
  )

  /**
   * The composite is handed to LifecycleDisposable with ON_DESTROY, which ties the effect
   * subscription below to the activity's destruction.
   */
  private val disposables = CompositeDisposable().also {
    LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
  }

  /**
   * AndroidX requires registerForActivityResult to be called before the activity is started, which
   * is why it sits in a property initializer rather than in the create observer.
   */
  private val cameraResult: ActivityResultLauncher<Intent> =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
      // A non-OK result, missing extras or an empty list all end here without sending any event.
      if (it.resultCode == android.app.Activity.RESULT_OK) {
        val uris = it.data?.extras?.getParcelableArrayListCompat("image_paths", Uri::class.java)
        val uri = uris?.firstOrNull()
        if (uri != null) {
          // Only the first returned Uri is used, and a Uri with no path sends an empty string.
          vm.processInput(SourcedImagesEvent.PhotoCaptured(uri.path ?: ""))
        }
      }
    }

  override fun inject(savedInstanceState: Bundle?, parent: SourcedImagesComponent.Parent) {
    // Each id falls back to -1 when absent or unparseable. For example, a String extra "42" gives
    // 42, while "abc" gives -1.
    parent
      .sourcedImagesComponentFactory()
      .create(
        this,
        intent.longExtraOrDefault("batch_id", -1L),
        intent.longExtraOrDefault("order_delivery_id", -1L),
        intent.longExtraOrDefault("order_item_id", -1L),
        intent.longExtraOrDefault("customer_order_item_id", -1L)
      )
      .inject(this)
  }

  override fun lifecycleObserver(): LifecycleObserver = onCreateObserver({
    screen.setContent("sourcedImages") {
      val vs by vm.viewState.subscribeAsState(SourcedImagesState())
      val topNavVS by topNavVM.viewState.subscribeAsState(TopNavViewState())
      SourcedImagesScaffold(vs.uiState, topNavVS)
    }

    val team: Team? = Codeowner_sharedshopper_sourced_imagesimpl.CODEOWNER
    // With a non-null team, the !! throws if teamTimberLoggers has no entry for it.
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

    // Effects are observed on the main thread because launch, setResult and finish are UI calls.
    // Stream errors are only logged.
    disposables += vm.viewEffects
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ effect ->
        when (effect) {
          is SourcedImagesEffect.OpenCamera -> {
            val intent = intentProvider.intentFor(effect.route)
            cameraResult.launch(intent, null)
          }
          SourcedImagesEffect.FinishWithResult -> {
            setResult(android.app.Activity.RESULT_OK)
            finish()
          }
        }
      }, { e ->
        logger.e(e)
      })

    vm.processInput(SourcedImagesEvent.ScreenLoad)

    // The batch id is parsed again here with the same -1 default used for injection.
    val batchId = intent.longExtraOrDefault("batch_id", -1L)
    // A name that is not a BatchSupportType constant, like an absent extra, falls back to UNKNOWN.
    val supportType = intent?.extras?.getString("batch_support_type")?.let {
      BatchSupportType.values().firstOrNull { type -> type.name == it }
    } ?: BatchSupportType.UNKNOWN
    topNavVM.processInput(TopNavEvent.BindBatchCommon(batchId, supportType))

  }, null)

  // Extras may hold the id either as a Long or as a numeric String.
  @Suppress("DEPRECATION")
  private fun Intent.longExtraOrDefault(key: String, default: Long): Long =
    extras?.get(key) as? Long
      ?: (extras?.get(key) as? String)?.toLongOrNull()
      ?: default

}
