/*
 * Adds a virtual card to Google Pay by carrying out the view model's effects with the TapAndPay
 * client and reporting each outcome back as an event. The view model emits effects to create a
 * wallet, fetch the wallet id, fetch the stable hardware id, push-tokenize the card and finish,
 * and the activity answers each through asyncEvents. Input reaches the view model only after
 * onSelfieCompleted, which merges a first StartProvisioning, retry clicks and asyncEvents.
 * Activity results for wallet creation and tokenization are told apart by request code and turned
 * into events. View state shows or hides the loader and the error group.
 */
package com.instacart.shopper.marqeta.virtualMarqeta

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Gravity
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tapandpay.TapAndPay
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.telvaren.v2.DaggerISAppComponent.AddVirtualMarqetaComponent_192911f7Impl.SwitchingProvider
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.core.errors.ErrorView
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.log.Codeowner_sharedshopper_marqetaimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.marqeta.impl.R
import com.instacart.shopper.marqeta.impl.databinding.ActivityAddVirtualMarqetaBinding
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.selfie_checks.RequiresSelfieCheck
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import java.lang.ref.WeakReference
import javax.inject.Provider

class AddVirtualMarqetaActivity() : BaseActivity<AddVirtualMarqetaComponent.Parent>(), RequiresSelfieCheck {

  /**
   * Assigned in inject; the viewModel delegate reads it through a lambda, so inject must run
   * before viewModel is first touched.
   */
  lateinit var vmFactory: ISViewModelFactory<ISAddVirtualMarqetaVM>

  private val tapAndPayClient by lazy {
    TapAndPay.getClient(this)
  }

  private val pushProvisioningAppVersion by lazy { loadPushProvisioningAppVersion() }

  protected val binding by lazy(LazyThreadSafetyMode.NONE) {
    ActivityAddVirtualMarqetaBinding.inflate(layoutInflater)
  }

  private val viewModel by ViewModelDelegate(ISAddVirtualMarqetaVM::class.java, { vmFactory }, false)

  /**
   * A PublishRelay does not replay, so events accepted before onSelfieCompleted subscribes are
   * lost.
   */
  val asyncEvents = PublishRelay.create<ISAddVirtualMarqetaEvent>()
  /**
   * Tied to the ON_DESTROY lifecycle event through LifecycleDisposable; every subscription below
   * is added here.
   */
  private val disposables = CompositeDisposable().also {
    LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
  }

  override fun inject(savedInstanceState: Bundle?, parent: AddVirtualMarqetaComponent.Parent) {
    val factory = parent.addVirtualMarqetaComponent()
    // The provider's result is cast to ISAddVirtualMarqetaVM when the factory builds the view
    // model, so a different type fails at that point with ClassCastException.
    val provider = SwitchingProvider<ISAddVirtualMarqetaVM>(factory.iSAppComponentImpl, 0)
    vmFactory = ISViewModelFactory(Provider { provider.get() as ISAddVirtualMarqetaVM })
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Request codes other than these two are ignored.
    when (requestCode) {
      REQUEST_CODE_CREATE_WALLET -> {
        if (resultCode == Activity.RESULT_OK) {
          asyncEvents.accept(ISAddVirtualMarqetaEvent.OnWalletCreated)
        } else {
          asyncEvents.accept(ISAddVirtualMarqetaEvent.OnErrorWhenCreatingWallet)
        }
      }

      REQUEST_CODE_PUSH_TOKENIZE -> {
        if (resultCode == Activity.RESULT_OK) {
          try {
            // With no data or no extra this becomes an empty string, so OnCardProvisioned can
            // carry "".
            val issuerTokenId = data?.getStringExtra("extra_issuer_token_id").orEmpty()
            asyncEvents.accept(ISAddVirtualMarqetaEvent.OnCardProvisioned(issuerTokenId))
          } catch (e: Exception) {
            val team: Team? = Codeowner_sharedshopper_marqetaimpl.CODEOWNER
            // Uses the codeowner team's logger when a team is set, otherwise the shared
            // TimberLogger.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.w(e)
            asyncEvents.accept(ISAddVirtualMarqetaEvent.OnErrorWhileProvisioning)
          }
        } else {
          asyncEvents.accept(ISAddVirtualMarqetaEvent.OnErrorWhileProvisioning)
        }
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    enableEdgeToEdgeShopper()
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    // Content is drawn edge to edge, so this padding keeps the screen clear of the system bars.
    binding.root.systemBarsPadding()
    with(binding.rootLayout) {
      setCollapsed(true)
      setTitle(R.string.add_to_googlepay_button_content_description)
      setNavigationIcon(Icons.ArrowLeft)
      setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }
    binding.isAddVirtualMarqetaError.getStartLabel1().gravity = Gravity.CENTER_HORIZONTAL
    disposables += viewModel.viewState
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        { vs ->
          with(binding) {
            isAddVirtualMarqetaLoader.isVisible = vs.isLoading
            // The error group shows exactly when error is non-null; the label text is set either
            // way.
            isAddDirectDepositErrorGroup.isVisible = vs.error != null
            isAddVirtualMarqetaError.getStartLabel1().text = vs.error
          }
        },
        ::logError
      )

    disposables += viewModel.viewEffects
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ ve ->
        when (ve) {
          is ISAddVirtualMarqetaVE.CreateWallet -> {
            // The outcome arrives in onActivityResult under REQUEST_CODE_CREATE_WALLET.
            tapAndPayClient.createWallet(this, REQUEST_CODE_CREATE_WALLET)
          }

          is ISAddVirtualMarqetaVE.GetWalletId -> {
            tapAndPayClient
              .activeWalletId
              .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                  asyncEvents.accept(ISAddVirtualMarqetaEvent.WalletIdReceived(task.result))
                } else {
                  // The ApiException status code is passed on so the view model can react to the
                  // specific failure.
                  val e = task.exception as ApiException
                  asyncEvents.accept(ISAddVirtualMarqetaEvent.ErrorGettingActiveWallet(e.statusCode))
                }
              }
          }

          is ISAddVirtualMarqetaVE.GetStableHardwareId -> {
            tapAndPayClient
              .stableHardwareId
              .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                  // The app version is read lazily here, the first time a hardware id comes back.
                  asyncEvents.accept(ISAddVirtualMarqetaEvent.StableHardwareIdReceived(pushProvisioningAppVersion, task.result))
                } else {
                  val e = task.exception as ApiException
                  asyncEvents.accept(ISAddVirtualMarqetaEvent.ErrorGettingStableHardwareId(e.statusCode))
                }
              }
          }

          is ISAddVirtualMarqetaVE.PushTokenize -> {
            // The outcome arrives in onActivityResult under REQUEST_CODE_PUSH_TOKENIZE.
            tapAndPayClient
              .pushTokenize(
                this,
                ve.pushTokenizeRequest,
                REQUEST_CODE_PUSH_TOKENIZE
              )
          }

          is ISAddVirtualMarqetaVE.CardProvisioned -> {
            // RESULT_OK tells the caller a card was added; CloseScreen finishes without setting a
            // result.
            setResult(Activity.RESULT_OK)
            finish()
          }

          is ISAddVirtualMarqetaVE.CloseScreen -> {
            finish()
          }

          else -> {}
        }
      }, ::logError)
  }

  override fun onSelfieCompleted() {
    // Observable.just emits at subscribe time, so provisioning starts at once; each retry click
    // sends StartProvisioning again. Each call adds a further subscription.
    disposables += Observable.mergeArray<ISAddVirtualMarqetaEvent>(
      Observable.just(ISAddVirtualMarqetaEvent.StartProvisioning),
      binding.isAddVirtualMarqetaRetry.clicks().map { ISAddVirtualMarqetaEvent.StartProvisioning },
      asyncEvents
    )
      .subscribe(viewModel::processInput, ::logError)
  }

  private fun loadPushProvisioningAppVersion(): String {
    return try {
      // A null versionName yields "", and a missing package yields a fixed text, so the value is
      // never null.
      packageManager.getPackageInfo(packageName, 0).versionName ?: ""
    } catch (exception: PackageManager.NameNotFoundException) {
      "Version Name not found"
    }
  }

  // Logs the error and lets the screen show it when it is able to display errors.
  private fun logError(e: Throwable) {
    // The reference is read back right away, and the error reaches ISErrorController only when
    // this activity implements ErrorView.
    val reference = WeakReference<Context>(this)
    TimberLogger.w(e)
    val context = reference.get()
    if (context != null && context is ErrorView) {
      ISErrorController.handleError(e, context)
    }
  }

  companion object {
    /**
     * These two codes route results in onActivityResult and must stay distinct.
     */
    private const val REQUEST_CODE_CREATE_WALLET = 345
    private const val REQUEST_CODE_PUSH_TOKENIZE = 346
  }
}
