/*
 * Hosts a receipt barcode scanner for one batch and reports the scanned code back to the caller.
 * Camera permission is requested in onCreate, and the scanner is bound to the activity lifecycle
 * there. Each onResume subscribes to the view model's state and effects. It also merges four input
 * sources (screen load, dialog OK taps, footer clicks and scanned barcodes) into processInput.
 * Those subscriptions are disposed on pause and rebuilt on the next resume. The shared dialog
 * field both tracks the open dialog and gates the barcode stream.
 */
package com.instacart.shopper.receipt.scan

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.widget.EditText
import androidx.core.content.PermissionChecker
import androidx.lifecycle.Lifecycle
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.core.errors.showError
import com.instacart.shopper.core.utils.android.R as UtilsR
import com.instacart.shopper.core.utils.android.ext.Direction
import com.instacart.shopper.core.utils.android.ext.setTransition
import com.instacart.shopper.core.utils.android.ext.toMap
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.log.Codeowner_sharedshopper_receipt_scanimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.permissions.ISPermissionHelper
import com.instacart.shopper.permissions.ISPermissionListener
import com.instacart.shopper.receipt.scan.impl.R
import com.instacart.shopper.receipt.scan.impl.databinding.IsActivityReceiptScanBinding
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.scan.ISBarcodeIntent
import com.instacart.shopper.scan.SimpleScanSendParamsEmitter
import com.instacart.shopper.scan.belritra.ScanActionsImpl
import com.instacart.shopper_batch_toolbar_nav.TopNavBinder
import com.instacart.shopper_batch_toolbar_nav.TopNavConfigurable
import com.telvaren.coreui.R as CoreUiR
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject

internal class ReceiptScanActivity : BaseActivity<ReceiptScanComponent.Parent>()
  , ISPermissionListener
  , TopNavConfigurable {
  @Inject lateinit var batchRepo: ISBatchRepoApi
  @Inject lateinit var factory: ISViewModelFactory<ReceiptScanVM>
  @Inject lateinit var scanActions: ScanActionsImpl
  @Inject lateinit var intentProvider: DefaultIntentProvider
  @Inject lateinit var topNavBinder: TopNavBinder

  // The batch id may arrive as a Long or as a numeric String extra.
  override val batchId: Long
    get() = (intent.extras?.get("batch_id") as? Long)
      ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
      ?: -1L

  override val batchSupportType: BatchSupportType
    get() = BatchSupportType.RECEIPT_CHECK

  // Builds the screen component around batchId and the ReceiptCheck screen. When the extra is
  // missing or not numeric, for example "abc", batchId falls back to -1.
  override fun inject(savedInstanceState: Bundle?, parent: ReceiptScanComponent.Parent) {
    parent.receiptScanComponent()
      .create(OmegaStateTransitionerModule(BatchId(batchId), OmegaState.Screen.ReceiptCheck, this))
      .inject(this)
  }

  // LazyThreadSafetyMode.NONE skips synchronization, so the first access must happen on a single
  // thread; here that is onCreate and main-thread callbacks.
  private val binding by lazy(LazyThreadSafetyMode.NONE) { IsActivityReceiptScanBinding.inflate(layoutInflater) }
  // The factory is passed as a lambda, so the lateinit field is only read when the view model is
  // first created, after injection.
  private val viewModel: ReceiptScanVM by ViewModelDelegate(ReceiptScanVM::class.java, { factory }, false)
  // Holds the currently shown dialog, or null. Each dialog's dismiss listener resets it, which
  // lets barcode results through again.
  private var dialog: AlertDialog? = null

  // A PublishRelay only delivers to current subscribers, so any event accepted while paused (no
  // subscription) is dropped.
  private val dialogOkClick = PublishRelay.create<ReceiptScanEvent>()
  // Cleared whenever the activity pauses.
  private val uiDisposables = CompositeDisposable().also {
    LifecycleDisposable(this, Lifecycle.Event.ON_PAUSE, it)
  }
  // Created during field initialization with this activity as both host and listener, so grant and
  // deny callbacks come back to the overrides below.
  private val permissionHelper: ISPermissionHelper =
    ISPermissionHelper.buildCameraHelper(this, this, false)

  override fun onCreate(savedInstanceState: Bundle?) {
    enableEdgeToEdgeShopper()
    super.onCreate(savedInstanceState)
    setContentView(binding.rootView)
    binding.rootView.systemBarsPadding()
    binding.isReceiptScanTopNav.apply {
      setTitle(R.string.text_scan_receipt)
      setNavigationIcon(Icons.Close)
      setNavigationOnClickListener { finish() }
      setCollapsed(true)
    }
    topNavBinder.bind(binding.isReceiptScanTopNav, this@ReceiptScanActivity)

    // The outcome arrives through onPermissionGranted or onPermissionDenied, possibly after the
    // system request dialog.
    permissionHelper.checkForPermission()
    // Extras with null values are dropped before being passed on as scan parameters, and a missing
    // extras bundle becomes an empty map.
    scanActions.init(
      this.lifecycle,
      SimpleScanSendParamsEmitter(intent.extras?.toMap().orEmpty().filterValues { it != null } as Map<String, Any>),
      ISBarcodeIntent.Receipt,
      null,
      null,
      null,
      binding.isReceiptScanBarcodeLayout
    )
  }

  // A denial leaves the footer button as it is.
  override fun onPermissionDenied(permission: String) = Unit

  // Permission is re-checked through PermissionChecker rather than trusting the callback. The
  // footer shows only while the helper still has an activity and the permission is granted;
  // otherwise it is GONE.
  override fun onPermissionGranted(permission: String) {
    val activity = permissionHelper.activity
    binding.isReceiptScanFooterButton.visibility =
      if (activity != null &&
        PermissionChecker.checkSelfPermission(activity, permissionHelper.permissionRequested) ==
        PermissionChecker.PERMISSION_GRANTED
      ) View.VISIBLE else View.GONE
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray
  ) {
    // The helper gets the result first; only requests it does not handle fall through to the
    // default handling.
    if (!permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
  }

  override fun onResume() {
    super.onResume()
    val team: Team? = Codeowner_sharedshopper_receipt_scanimpl.CODEOWNER
    // Uses the team's logger when a code owner is set; otherwise it uses the plain TimberLogger.
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

    // The footer button is enabled only while the state carries non-null data.
    viewModel.viewState
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        { binding.isReceiptScanFooterButton.isEnabled = it.data != null },
        { logger.w(it) }
      ).addTo(uiDisposables)

    viewModel.viewEffects
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeBy(onError = logger::w, onNext = { effect ->
        when (effect) {
          is ReceiptScanViewEffect.ScreenLoadFailedEffect -> showErrorDialog(effect.errorState)

          is ReceiptScanViewEffect.ForceMarkClickEffect -> {
            // Builds a manual-entry dialog on the shared text-input popup layout.
            val view = View.inflate(this@ReceiptScanActivity, CoreUiR.layout.popup_edit, null)
            val editText = (view.findViewById<View>(CoreUiR.id.is_dialoginput_input) as EditText).apply {
              inputType = InputType.TYPE_CLASS_PHONE
              // The new filters are appended to any the field already has. AllCaps upper-cases
              // input, so "ab12" becomes "AB12".
              filters = filters.plus(arrayOf<InputFilter>(
                AlphaNumericFilter(),
                InputFilter.AllCaps()
              )
              )
            }
            // OK sends the typed text as a ReceiptIdEnterEvent through the relay into the merged
            // input stream.
            dialog = AlertDialog.Builder(this@ReceiptScanActivity)
              .setNegativeButton(CoreUiR.string.is_cancel, null)
              .setTitle(R.string.title_enter_receipt_barcode_number)
              .setView(view)
              .setPositiveButton(UtilsR.string.ok) { _, _ ->
                dialogOkClick.accept(ReceiptScanEvent.ReceiptIdEnterEvent(editText.text.toString()))
              }
              .setOnDismissListener {
                dialog = null
              }
              .show()
          }

          is ReceiptScanViewEffect.BarcodeScanValidEffect -> {
            // A null barcode still returns RESULT_OK, just without scan extras. The incoming
            // intent is reused, so its original extras travel back with the result.
            effect.barcode?.let {
              intent.putExtra("scan_result", it.barcode)
              intent.putExtra("scan_result_format", it.format)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
          }

          is ReceiptScanViewEffect.BarcodeScanInvalidEffect -> showErrorDialog(effect.errorState)

          is ReceiptScanViewEffect.ReloadBatchEffect -> startActivity(intentProvider.intentFor(Route.Home()))

          is ReceiptScanViewEffect.PresentErrorEffect -> showError(effect.presentError)
        }
      }).addTo(uiDisposables)

    // Because this runs on every resume, ScreenLoadEvent is emitted again after each pause. Stream
    // errors go to showError.
    Observable.mergeArray<ReceiptScanEvent>(
      Observable.just(ReceiptScanEvent.ScreenLoadEvent(batchId)),
      dialogOkClick,
      binding.isReceiptScanFooterButton.clicks()
        .map { ReceiptScanEvent.ForceMarkClickEvent() },
      scanActions
        .barcodeStream
        .toObservable()
        .observeOn(AndroidSchedulers.mainThread())
        // If a dialog is visible we will stop streaming barcode results.
        .filter { (dialog == null || dialog?.isShowing == false) }
        .map { ReceiptScanEvent.BarcodeScanEvent(it) }
    ).subscribe(viewModel::processInput) { showError(it) }.addTo(uiDisposables)
  }

  // Shows an error dialog built from the state's resources. It offers an OK button only when the
  // state has an okClickEvent, which then goes to the view model. The negative button always just
  // dismisses.
  private fun showErrorDialog(state: ReceiptScanErrorState) {
    dialog = AlertDialog.Builder(this@ReceiptScanActivity)
      .setTitle(state.titleResId)
      .setMessage(state.messageResId)
      .also { builder ->
        state.okClickEvent?.let { event ->
          builder.setPositiveButton(UtilsR.string.ok) { _, _ ->
            dialogOkClick.accept(event)
          }
        }
      }
      .setNegativeButton(state.cancelTextResId, null)
      .setOnDismissListener {
        dialog = null
      }
      .show()
  }

  // Both the close icon and a valid scan pass through here, so each exit plays the bottom-out
  // transition after the activity finishes.
  override fun finish() {
    super.finish()
    setTransition(Direction.BOTTOM_OUT)
  }
}
