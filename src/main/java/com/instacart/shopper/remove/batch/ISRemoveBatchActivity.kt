/*
 * Shows a screen where the shopper picks a reason for removing a batch, optionally adds details,
 * and submits. inject reads the batch id from the intent and builds a component that supplies the
 * repo, analytics and view-model factory. onCreate sets up the layout and back handling. onResume
 * opens three subscriptions: one turns the view model's state into recycler rows, one drives the
 * submit button, the progress bar, the dialogs and the activity result, and one feeds throttled
 * submit clicks back to the view model. All three are held in compositeDisposable and cleared in
 * onPause, so they live only while the screen is resumed.
 */
package com.instacart.shopper.remove.batch

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.instacart.design.R as DesignR
import com.instacart.design.alert.Alert
import com.instacart.design.atoms.ResourceColor
import com.instacart.design.atoms.Text
import com.instacart.design.atoms.TextColor.Companion.toTextColor
import com.instacart.design.molecules.Button
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.confirmation.ConfirmationSheetBuilder
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.core.errors.R as CoreErrorsR
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.core.utils.android.ext.addCallbackWithResult
import com.instacart.shopper.data.batch.ISWorkflow
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPaddingWithImePadding
import com.instacart.shopper.log.Codeowner_sharedshopper_remove_batchimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.remove.batch.impl.R
import com.instacart.shopper.remove.batch.impl.databinding.ActivityRemoveBatchBinding
import com.telvaren.coreui.R as CoreUiR
import com.telvaren.coreui.dynamicadapter.ISBaseHolderModel
import com.telvaren.coreui.dynamicadapter.ISDynamicRecyclerAdapter
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.io.Serializable
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode

/**
 * As a Trackable, every analytics event comes from screenEvent, which tags it with the batch id
 * and the workflow state read from the intent.
 */
class ISRemoveBatchActivity : BaseActivity<RemoveBatchComponent.Parent>(), Trackable {

    /**
     * Only the customer-support alert is stored here, so onPause can dismiss it; the confirmation
     * sheet and the error dialog are not kept.
     */
    @SuppressLint("StaticFieldLeak")
    private var activeDialog: AlertDialog? = null

    /**
     * Assigned in inject; the viewModel delegate reads it through a lambda, so viewModel must not
     * be touched before inject has run.
     */
    lateinit var vmFactory: ISViewModelFactory<ISRemoveBatchVM>

    private val viewModel: ISRemoveBatchVM by ViewModelDelegate(ISRemoveBatchVM::class.java, { vmFactory }, false)

    /**
     * Inflated on first access with no parent, then installed by setContentView in onCreate; NONE
     * skips synchronization, so only one thread may first touch it.
     */
    private val binding: ActivityRemoveBatchBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityRemoveBatchBinding.inflate(layoutInflater, null, false)
    }

    /**
     * Cleared rather than disposed in onPause, so the same container takes the new subscriptions
     * made on each onResume.
     */
    private val compositeDisposable = CompositeDisposable()
    private val adapter = ISDynamicRecyclerAdapter()

    lateinit var batchRepo: ISBatchRepoApi
    lateinit var analyticsApi: AnalyticsApi

    /**
     * A missing or non-numeric id falls back to -1, e.g. "42" gives 42L and "abc" gives -1, and
     * the component is still created with that value.
     */
    override fun inject(savedInstanceState: Bundle?, parent: RemoveBatchComponent.Parent) {
        // The batch id may arrive either as a Long or as a numeric String
        val batchId = intent.extras?.get("batch_id") as? Long
            ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
            ?: -1L
        val component = parent.removeBatchComponent()
            .create(batchId)

        batchRepo = component.batchRepoApi()
        analyticsApi = component.analyticsApi()
        vmFactory = component.vmFactory()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Pads the root for the system bars and the on-screen keyboard, since edge-to-edge lets
        // content draw beneath them.
        binding.root.systemBarsPaddingWithImePadding()

        // Tracks a go_back event on every back press, including those routed here from the toolbar
        // and the home menu item.
        onBackPressedDispatcher.addCallbackWithResult(this) {
            analyticsApi.track(screenEvent("go_back.clicked"))
            false
        }

        binding.isToolbar.setNavigationIcon(CoreUiR.drawable.is_back_black)
        binding.isToolbar.setTitle(R.string.is_removeBatch_title)
        binding.isRemoveBatchRecyclerView.adapter = adapter
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Routing the home item through the dispatcher makes it fire the same analytics callback
        // as a hardware back press.
        if (item.itemId == android.R.id.home) onBackPressedDispatcher.onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Stops row rendering, dialog handling and click handling while paused; onResume
        // subscribes again from scratch.
        compositeDisposable.clear()
        activeDialog?.dismiss()
    }

    @SuppressLint("RxDefaultScheduler")
    override fun onResume() {
        super.onResume()

        // Set on every resume; it also goes through the dispatcher, so the back callback's
        // tracking applies.
        binding.isToolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        val team = Codeowner_sharedshopper_remove_batchimpl.CODEOWNER

        // Uses the team's logger when a code owner is set; the !! throws if teamTimberLoggers has
        // no entry for that team.
        val holderModelLogger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // Rows are rebuilt only when the chosen option or the option list changes; a change to the
        // typed details or to isBatchBeingRemoved alone does not rebuild them, so typing in the
        // detail field does not replace its own row.
        viewModel.internalViewState
            .hide()
            .distinctUntilChanged { vs1, vs2 ->
                vs1.choice?.option == vs2.choice?.option
                    && vs1.options == vs2.options
            }
            .map { viewState  ->
                val staticRows = listOf(
                    DsRowHM(
                        id = -10,
                        row = RowBuilder(DesignR.style.ds_body_medium_1, DesignR.style.ds_body_medium_2).apply {
                            // The subtitle row uses id -10, which is outside the 0-based option
                            // indices used for the rows below.
                            leading(
                                label(
                                    text = getString(R.string.is_removeBatch_subtitle),
                                    textColor = ResourceColor(DesignR.color.ds_system_grayscale_60).toTextColor(),
                                    fontStyle = DesignR.attr.ds_font_regular
                                )
                            )
                        }.build("")
                    )
                )

                val dsRows = mutableListOf<ISBaseHolderModel>()

                // Each option becomes a radio row whose id is its index; tapping it sends
                // OptionSelected to the view model.
                viewState.options.options.forEachIndexed { i, cancellationOption ->
                    val isChecked = viewState.choice?.option == cancellationOption
                    // Only the checked option carries its saved details; every other option gets
                    // an empty string.
                    val details = if (isChecked) {
                        viewState.choice?.details ?: ""
                    } else ""

                    dsRows.add(
                        DsRowHM(
                            id = i.toLong(),
                            row = RowBuilder(DesignR.style.ds_body_large_1, DesignR.style.ds_body_large_2).apply {
                                leading(
                                    cancellationOption.text,
                                    Row.LeadingOption.Radio(isChecked) {
                                        viewModel.eventStream.accept(ISRemoveBatchEvent.OptionSelected(cancellationOption))
                                    }
                                )
                            }.build("")
                        )
                    )

                    // The detail input appears right after its radio row and reuses the option's
                    // index as its id; each text change sends DetailOptionSelected with the new
                    // text.
                    if (cancellationOption.hasDetails && isChecked) {
                        dsRows.add(
                            DsInputHM(
                                id = i.toLong(),
                                hint = getString(R.string.is_batch_remove_add_details),
                                text = details,
                                onTextChange = {
                                    viewModel.eventStream.accept(ISRemoveBatchEvent.DetailOptionSelected(cancellationOption, text = it))
                                }
                            )
                        )
                    }
                }

                // The scroll target is the input's position in the final list, so the static rows
                // ahead of it are added. With options A, B, C and B checked, dsRows is A, B,
                // input, C: the input is at 2, the target is 3 in subtitle, A, B, input, C. With
                // no input it stays -1.
                val firstInputIndex = dsRows.indexOfFirst { it is DsInputHM }
                val index = if (firstInputIndex > -1) firstInputIndex + staticRows.size else firstInputIndex
                HolderModelUpdate(index, ArrayList(staticRows + dsRows))
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Rows are replaced on the main thread, and the list scrolls only when a
                    // detail input exists.
                    adapter.replace(it.items)
                    if (it.scrollToIndex > -1) binding.isRemoveBatchRecyclerView.scrollToPosition(it.scrollToIndex)
                },
                { holderModelLogger.e(it) }
            )
            .addTo(compositeDisposable)

        val viewStateLogger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // This subscription has no distinctUntilChanged, so it sees every emitted state and reacts
        // to button state, progress and formState.
        viewModel.internalViewState
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { viewState ->

                    binding.isBatchRemoveSubmitButton.isEnabled = viewState.choice != null && !viewState.isBatchBeingRemoved
                    // Submit is enabled only when an option is chosen and no removal is in flight;
                    // INVISIBLE rather than GONE keeps the progress bar's space in the layout.
                    binding.isSubmitProgressBar.visibility =
                        if (viewState.isBatchBeingRemoved) View.VISIBLE else View.INVISIBLE

                    when (viewState.formState) {
                        // Closing the sheet goes back through the dispatcher and tracks go_back;
                        // confirming tracks submit_confirmed and sends SubmitConfirmed.
                        ISRemoveBatchVS.State.ShowCancelPrompt -> {
                            ConfirmationSheetBuilder()
                                .title(R.string.is_removeBatch_promptTitle)
                                .description(R.string.is_removeBatch_promptDescription)
                                .closeAction(Label(Text.fromResource(R.string.is_removeBatch_promptDismiss))) { onBackPressedDispatcher.onBackPressed() }
                                .apply {
                                    confirmAction(
                                        label = Label(Text.fromResource(R.string.is_removeBatch_promptConfirm)),
                                        buttonStyle = Button.Style.DETRIMENT,
                                        action = {
                                            analyticsApi.track(screenEvent("submit_confirmed.clicked"))
                                            viewModel.eventStream.accept(ISRemoveBatchEvent.SubmitConfirmed)
                                        }
                                    )
                                }
                                .build()
                                .show(this)
                        }
                        // The error dialog cannot be cancelled, so the only way out is its dismiss
                        // callback, which ends the screen with RESULT_CANCELED.
                        ISRemoveBatchVS.State.ShowErrorDialog -> {
                            showIDSError(
                                title = getString(CoreErrorsR.string.error_something_wrong),
                                message = getString(CoreErrorsR.string.error_unexpectedError),
                                cancelable = false,
                                onDismiss = {
                                    setResult(Activity.RESULT_CANCELED)
                                    finish()
                                }
                            )
                        }
                        ISRemoveBatchVS.State.MoveToDashboard -> {
                            // 10 and 11 are custom result codes, distinct from RESULT_OK (-1) and
                            // RESULT_CANCELED (0), which the caller reads to tell the outcomes
                            // apart.
                            setResult(10)
                            finish()
                        }
                        ISRemoveBatchVS.State.MoveToCustomerSupport -> {
                            // HideWithCauseReasons options get their own message and
                            // primary-button copy; every other type uses the default strings.
                            val shouldUseHideWithCauseReasonsCopy = viewState.options.type == CancellationOptions.Type.HideWithCauseReasons
                            val message = if(shouldUseHideWithCauseReasonsCopy) R.string.is_removeBatch_supportDialog_message_hideWithCauseReasons else R.string.is_removeBatch_supportDialog_message
                            val primaryButton = if(shouldUseHideWithCauseReasonsCopy) R.string.is_removeBatch_supportDialog_positiveButton_text_hideWithCauseReasons else R.string.is_removeBatch_supportDialog_positiveButton_text

                            // Kept in activeDialog so onPause can dismiss it. Because it is not
                            // cancelable, the shopper must pick a button: contact support finishes
                            // with 11, going back finishes with RESULT_CANCELED, and each tracks
                            // its own event.
                            activeDialog = Alert.description(Text.fromResource(message))
                                .primaryAction(Text.fromResource(primaryButton)) {
                                    analyticsApi.track(screenEvent("contact_support.clicked"))
                                    setResult(11)
                                    finish()
                                }
                                .secondaryAction(Text.fromResource(R.string.is_removeBatch_supportDialog_negativeButton_text)) {
                                    analyticsApi.track(screenEvent("go_back.clicked"))
                                    setResult(Activity.RESULT_CANCELED)
                                    finish()
                                }
                                .title(Text.fromResource(R.string.is_removeBatch_supportDialog_title))
                                .apply { cancelable = false }
                                .build()
                                .show(this)
                        }
                        else -> {/* do nothing */}
                    }
                },
                { viewStateLogger.e(it) }
            )
            .addTo(compositeDisposable)

        val submitLogger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // throttleFirst passes only the first click in each 400 ms window, so a double tap sends
        // one SubmitForm and one submit.clicked event.
        binding.isBatchRemoveSubmitButton
            .clicks()
            .throttleFirst(400, TimeUnit.MILLISECONDS)
            .doOnNext { analyticsApi.track(screenEvent("submit.clicked")) }
            .map { ISRemoveBatchEvent.SubmitForm }
            .subscribe(
                { viewModel.eventStream.accept(it) },
                { submitLogger.e(it) }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Reads the batch id with the same fallback as inject. The workflow state uses the typed
     * getSerializable on Android 13 (TIRAMISU) and later and the untyped one before it. The safe
     * cast leaves it null when the extra is missing or of another type, so both properties may be
     * null.
     */
    override fun screenEvent(eventSuffix: String): AnalyticsEvent {
        // The batch id may arrive either as a Long or as a numeric String
        val batchId = intent.extras?.get("batch_id") as? Long
            ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
            ?: -1L
        val workflowState = intent.extras?.let { extras ->
            val serializable: Serializable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras.getSerializable(ARG_WORKFLOW_STATE, ISWorkflow.ISWorkflowState::class.java)
            } else {
                extras.getSerializable(ARG_WORKFLOW_STATE)
            }
            serializable as? ISWorkflow.ISWorkflowState
        }
        return AnalyticsEvent(
            event = "batch.remove_batch",
            action = eventSuffix,
            properties = mapOf(
                "batch_id" to batchId,
                "batch_state" to workflowState
            )
        )
    }

    companion object {
        /**
         * Built from the class name so it does not clash with other extras; callers must put an
         * ISWorkflow.ISWorkflowState under this key for batch_state to be filled.
         */
        val ARG_WORKFLOW_STATE: String = "${ISRemoveBatchActivity::class.java.name}.workflow_state"
    }
}
