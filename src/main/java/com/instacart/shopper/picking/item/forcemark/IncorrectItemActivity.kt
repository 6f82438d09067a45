/*
 * Shows the screen for a scanned item that is wrong, a barcode that was not found, or a PLU that
 * is invalid, and lets the shopper scan again or force mark the item. Intent extras build the
 * injected component, and the same extras also choose the toolbar title and whether the force mark
 * button appears. This screen's view state, combined with the picking flow navigation state, is
 * passed to the Epoxy controller. Screen load, button clicks and list input go to IncorrectItemVM
 * as events. Its effects then navigate, show a confirmation sheet, start the unfound flow, or
 * finish this activity with a result.
 */
package com.instacart.shopper.picking.item.forcemark

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.atoms.Text
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.confirmation.ConfirmationSheetBuilder
import com.instacart.design.sheet.confirmation.ConfirmationSheetView
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.core.utils.android.ext.getParcelableCompat
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_itemimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.picking.flows.navigation.core.NavigationEvent
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowNavigationLifecycleObserver
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowNavigationVM
import com.instacart.shopper.picking.flows.navigation.core.getItemPickingType
import com.instacart.shopper.picking.item.impl.R
import com.instacart.shopper.picking.item.impl.databinding.ActivityIncorrectItemScanBinding
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject

class IncorrectItemActivity : BaseActivity<IncorrectItemComponent.Parent>() {

    /**
     * Builds the component from intent extras. The "item" extra must be present, because its cast
     * is non-null, while "incorrect_item" may be absent. Missing ids become -1 through
     * getLongExtraOrDefault. The force mark flag is true only for the string "true" in any case,
     * so a missing or non-string extra gives false.
     */
    override fun inject(bundle: Bundle?, parent: IncorrectItemComponent.Parent) {
        parent.incorrectItemComponent()
            .create(
                OmegaStateTransitionerModule(BatchId(intent.getLongExtraOrDefault("batch_id")), null, this),
                intent.extras?.getParcelableCompat("item", ISItem::class.java) as ISItem,
                intent.extras?.getParcelableCompat("incorrect_item", ISItem::class.java) as ISItem?,
                intent.getStringExtra("allow_force_mark").toBoolean(),
                intent.getLongExtraOrDefault("batch_id"),
                intent.getLongExtraOrDefault("order_delivery_id"),
                intent.getLongExtraOrDefault("order_item_id"),
                intent.getItemPickingType(),
            )
            .inject(this)
    }

    // Reads a long extra that may have been stored either as a Long or as a String; -1 when absent or unparsable.
    private fun Intent.getLongExtraOrDefault(key: String): Long =
        extras?.get(key) as? Long ?: (extras?.get(key) as? String)?.toLongOrNull() ?: -1L

    /**
     * The injected factories are read lazily by the ViewModelDelegate lambdas, so neither view
     * model may be touched before injection has run.
     */
    @Inject
    lateinit var vmFactory: ISViewModelFactory<IncorrectItemVM>

    @Inject
    lateinit var controller: IncorrectItemController

    @Inject
    lateinit var intentProvider: DefaultIntentProvider

    /**
     * Refers to pickingFlowNavigationVMFactory, which is declared further down. This works because
     * the lambda reads the field only when the view model is first used.
     */
    private val pickingFlowNavigationVM: PickingFlowNavigationVM by ViewModelDelegate(
        PickingFlowNavigationVM::class.java,
        { pickingFlowNavigationVMFactory },
        false
    )

    @Inject
    lateinit var pickingFlowNavigationVMFactory: ISViewModelFactory<PickingFlowNavigationVM>

    @Inject
    lateinit var pickingFlowNavigationLifecycleObserver: PickingFlowNavigationLifecycleObserver

    /**
     * Registered while the activity is being constructed, because launchers must be registered
     * before the activity reaches STARTED. Only RESULT_OK is handled. Any other result leaves this
     * screen open.
     */
    private val activityResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Passes the data returned by the force mark screen on to this screen's caller
                // before closing.
                setResult(Activity.RESULT_OK, result.data)
                finish()
            }
        }

    // Disposed automatically when the activity is destroyed.
    private val disposables = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }
    private val viewModel: IncorrectItemVM by ViewModelDelegate(IncorrectItemVM::class.java, { vmFactory }, false)
    private var _binding: ActivityIncorrectItemScanBinding? = null
    /**
     * Valid only from inflation in onCreate until onDestroy clears it. Reading it outside that
     * window throws.
     */
    private val binding: ActivityIncorrectItemScanBinding get() = _binding!!
    private lateinit var confirmationSheet: ConfirmationSheetView
    /**
     * bindViewModel runs before bindIntent, so the state and effect subscriptions already exist
     * when the ScreenLoad event is sent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        _binding = ActivityIncorrectItemScanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.rootView.systemBarsPadding()

        // This observer follows the activity lifecycle and displays the navigation sheets
        // described in bindViewModel.
        lifecycle.addObserver(pickingFlowNavigationLifecycleObserver)

        setupToolbar()

        with(binding) {
            setupRecyclerView(incorrectItemRecyclerView)
            setupConfirmationSheet()
            setupSecondaryButton()
        }

        bindViewModel()
        bindIntent()
    }

    private fun ActivityIncorrectItemScanBinding.setupRecyclerView(recyclerView: SingleContextPoolEpoxyRecyclerView) {
        recyclerView.setController(controller)
    }

    /**
     * Picks the title from the extras. If "incorrect_item" is present, the title is
     * fm_incorrect_item. Otherwise the title depends on the item: invalid_plu_enter when it needs
     * PLU validation, else fm_barcode_not_found.
     */
    private fun setupToolbar() {
        val incorrectItem = intent.extras?.getParcelableCompat("incorrect_item", ISItem::class.java) as ISItem?

        val title = if (incorrectItem != null) {
            R.string.fm_incorrect_item
        } else {
            val item = intent.extras?.getParcelableCompat("item", ISItem::class.java) as ISItem
            if (item.needPluValidation) R.string.invalid_plu_enter else R.string.fm_barcode_not_found
        }

        with(binding.incorrectItemNav) {
            setTitle(title)
            setNavigationIcon(Icons.ArrowLeft)
            setLiftOnScroll(true)
            setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        }
    }

    /**
     * Content is set only when the force mark flag is true, so the secondary button stays empty
     * otherwise. A tap sends SkipScanningClicked, which the view model may answer with the
     * confirmation sheet effect.
     */
    private fun ActivityIncorrectItemScanBinding.setupSecondaryButton() {
        val isForceMarkOnlyOptionAvailable = intent.getStringExtra("allow_force_mark").toBoolean()
        if (isForceMarkOnlyOptionAvailable) {
            incorrectItemSecondaryButton.setContent {
                BasicText(
                    text = stringResource(R.string.force_mark),
                    modifier = Modifier.clickable { viewModel.processInput(Event.SkipScanningClicked()) },
                )
            }
        }
    }

    /**
     * Created once here and reused for every ShowForceMarkConfirmationSheet effect, each of which
     * replaces its configuration.
     */
    private fun setupConfirmationSheet() {
        confirmationSheet = ConfirmationSheetView(this)
    }

    /**
     * Only the first element of the combined pair reaches the controller, together with a Consumer
     * that forwards list input to this screen's view model. After an error the stream ends, so
     * later states are no longer drawn.
     */
    private fun bindViewModel() {
        // combineLatest only emits after both view models have emitted at least once. The
        // navigation state's sheets are shown by the picking flow navigation observer; the list
        // is redrawn from this screen's state.
        Observables.combineLatest(viewModel.viewState, pickingFlowNavigationVM.viewState)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = ::logError,
                onNext = { viewState ->
                    controller.setData(viewState.first, Consumer { viewModel.processInput(it) })
                }
            )
            .addTo(disposables)

        // Each effect is handled on the main thread, because handling it touches views and starts
        // activities.
        viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::handleEffect, ::handleError)
            .addTo(disposables)
    }

    /**
     * ScreenLoad is emitted once, straight away on subscription. After that, each primary button
     * click becomes a TryScanningAgain event, and both go to the same view model input.
     */
    private fun bindIntent() {
        Observable.merge(
            Observable.just(Event.ScreenLoad()),
            binding.incorrectItemPrimaryButton.clicks().map { Event.TryScanningAgain() },
        ).subscribe(viewModel::processInput, ::logError).addTo(disposables)
    }

    /**
     * A plain Navigation effect starts its screen without waiting for a result, so this activity
     * stays open. Effect types not listed fall through to the else branch and are ignored.
     */
    private fun handleEffect(effect: Effect) {
        when (effect) {
            is Effect.Navigation -> startActivity(intentProvider.intentFor(effect.route))
            // The force mark screen answers through activityResult, which closes this screen.
            is Effect.ForceMarkNavigationWithResultEffect -> activityResult.launch(intentProvider.intentFor(effect.route))
            is Effect.ShowForceMarkConfirmationSheet -> {
                // Confirming continues force marking; try again only closes the sheet.
                val builder = ConfirmationSheetBuilder()
                builder.description = Label(Text.fromResource(R.string.fm_is_this_the_correct_item_subtitle))
                builder.confirmAction(
                    label = Label(Text.fromResource(R.string.fm_item_is_correct)),
                    action = { viewModel.processInput(Event.ContinueForceMarking()) },
                )
                // The no-op action only lets the sheet close, which leaves the shopper on this
                // screen.
                builder.cancelAction(Label(Text.fromResource(R.string.fm_try_again)), { _ -> })
                builder.dismissOnOutsideTouch = true
                builder.title = Label(Text.fromResource(R.string.fm_is_this_the_correct_item_title))
                // Applying a freshly built configuration each time means a repeated effect shows
                // the same sheet again.
                confirmationSheet.setConfiguration(builder.build())
                confirmationSheet.show()
            }
            is Effect.StartUnfoundFlow -> pickingFlowNavigationVM.processInput(
                NavigationEvent.StartFlow(effect.itemIdentifier, effect.flowType, { finish() }, null)
            )
            is Effect.TryScanningAgain -> {
                // Sends RESULT_OK with no data, unlike the force mark path, which forwards the
                // data returned by that screen.
                setResult(Activity.RESULT_OK)
                finish()
            }

            else -> {}
        }
    }

    private fun logError(e: Throwable) {
        // Team logger of the code owner, or the default logger
        val team: Team? = Codeowner_sharedshopper_picking_itemimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.e(e)
    }

    private fun handleError(e: Throwable) {
        logError(e)
    }

    override fun onDestroy() {
        // Drops the view binding before super.onDestroy so the views are not held after
        // destruction.
        _binding = null
        super.onDestroy()
    }
}
