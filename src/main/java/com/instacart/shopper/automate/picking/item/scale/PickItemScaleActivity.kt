/*
 * Hosts the scale-picking screen: it works out a batch id from the launch intent, injects its
 * dependencies through the picking component, renders PickItemScaleScreen from the view model's
 * state stream, and turns the view model's one-shot effects into sheets, scan feedback or
 * navigation. User input from the Compose screen and from sheet buttons all goes back through
 * viewModel.processInput. In onCreate the order is: set the content, subscribe to effects, build
 * the three sheet views, then send Load and MaybeShowDigitalScalesOrientation(false).
 */
package com.instacart.shopper.automate.picking.item.scale

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.instacart.design.atoms.Text
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.action.ActionSheet
import com.instacart.design.sheet.action.ActionSheetView
import com.instacart.design.sheet.confirmation.ConfirmationSheetBuilder
import com.instacart.design.sheet.confirmation.ConfirmationSheetView
import com.instacart.design.sheet.information.InformationSheet
import com.instacart.design.sheet.information.InformationSheetView
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.automate.picking.AutomatePickingComponent
import com.instacart.shopper.automate.picking.impl.R
import com.instacart.shopper.automate.picking.item.quantity.QuantityFoundActivity
import com.instacart.shopper.automate.scan.simulator.BarcodeScanSimulator
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.log.Codeowner_sharedshopper_automate_pickingimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.scan.success.showScanSuccess
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject

/**
 * Activity whose injected fields are filled in inject() and first used in the lifecycle observer's
 * onCreate, so none of them may be read before injection has run.
 */
class PickItemScaleActivity : BaseActivity<AutomatePickingComponent.Parent>() {
    @Inject lateinit var vmFactory: ISViewModelFactory<PickItemScaleVM>
    @Inject lateinit var barcodeScanSimulator: BarcodeScanSimulator
    @Inject lateinit var intentProvider: DefaultIntentProvider

    /**
     * View model resolved lazily through vmFactory, so it must not be touched before inject() has
     * filled vmFactory.
     */
    private val viewModel by ViewModelDelegate(PickItemScaleVM::class.java, { vmFactory }, false)
    /**
     * Holds the effect subscription; the composite is handed to LifecycleDisposable together with
     * this activity and ON_DESTROY.
     */
    private val disposables = CompositeDisposable().also { LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it) }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    private val quantityFoundActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    }

    /**
     * Sheet views are lateinit and assigned in onCreate; any effect handler that touches them
     * relies on that assignment having happened.
     */
    private lateinit var actionSheetView: ActionSheetView
    private lateinit var confirmationSheetView: ConfirmationSheetView
    private lateinit var informationSheetView: InformationSheetView

    override fun inject(savedInstanceState: Bundle?, parent: AutomatePickingComponent.Parent) {
        // Reads batch_id as a Long, else as a String parsed to Long, else -1; for example "42"
        // gives 42, while "abc" or a missing extra gives -1.
        val batchId = BatchId(
            intent.extras?.get("batch_id") as? Long
                ?: intent.extras?.get("batch_id")?.let { it as? String }?.toLongOrNull()
                ?: -1
        )
        // The module ties the transitioner to this batch and to the PickingItem screen before the
        // component injects this activity.
        val module = OmegaStateTransitionerModule(batchId, OmegaState.Screen.PickingItem, this)
        parent.pickingComponent().create(module).inject(this)
    }

    override fun lifecycleObserver() = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            setContent {
                // Until the view model emits, the screen shows a default PickItemScaleState;
                // stream errors go to the shared error display instead of crashing composition.
                val viewState by viewModel.viewState.subscribeAsState(
                    initial = PickItemScaleState(),
                    onError = { showIDSError(it) }
                )
                PickItemScaleScreen(viewState, viewModel::processInput)
            }

            val team = Codeowner_sharedshopper_automate_pickingimpl.CODEOWNER
            // With no code owner the plain TimberLogger is used; otherwise the team's logger is
            // required to exist in teamTimberLoggers, and the !! throws if it does not.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

            disposables += viewModel.viewEffects
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ viewEffect ->
                    // Close any sheet that is still open before handling the next effect
                    if (actionSheetView.dialog.isShowing) actionSheetView.dialog.dismiss()
                    if (confirmationSheetView.dialog.isShowing) confirmationSheetView.dialog.dismiss()
                    if (informationSheetView.dialog.isShowing) informationSheetView.dialog.dismiss()

                    // Each effect type maps to exactly one UI action; errors with a null cause are
                    // ignored.
                    when (viewEffect) {
                        is PickItemScaleEffect.Error ->
                            viewEffect.error?.let { showIDSError(it) }
                        is PickItemScaleEffect.ScanSuccess ->
                            showScanSuccess(viewEffect.title) {
                                // QuantityFoundActivity is started only after the scan-success
                                // feedback calls back, not at the moment the effect arrives.
                                quantityFoundActivityResult.launch(Intent(this@PickItemScaleActivity, QuantityFoundActivity::class.java).apply {
                                    putExtra("customer_name", viewEffect.name)
                                    putExtra("barcode", viewEffect.barcode)
                                    // The remaining quantity, not the original order amount, is
                                    // sent under the ordered_quantity key.
                                    putExtra("ordered_quantity", viewEffect.remainingQuantity)
                                }, null)
                            }
                        is PickItemScaleEffect.ScanError -> {
                            // Invalid-barcode sheet; its help action asks the view model for the
                            // digital-scales orientation with true, unlike the false sent at
                            // startup.
                            informationSheetView.setConfiguration(
                                InformationSheet(
                                    null,
                                    Label(Text.fromResource(R.string.picking_invalid_barcode)),
                                    Label(Text.fromResource(R.string.picking_invalid_barcode_digital_scale)),
                                    Label(Text.fromResource(R.string.picking_help_using_digital_scales)),
                                    { viewModel.processInput(PickItemScaleEvent.MaybeShowDigitalScalesOrientation(true)) },
                                    null,
                                    {},
                                    Label(Text.fromResource(R.string.picking_try_again)),
                                    {},
                                    false,
                                    null,
                                    null,
                                )
                            )
                            informationSheetView.show()
                        }
                        is PickItemScaleEffect.ActionSheet -> {
                            // Each row's tap forwards that row's own event to the view model, so
                            // the sheet itself holds no picking logic.
                            val actions = viewEffect.actions.map { event ->
                                ActionSheet.Action(
                                    Label(event.title),
                                    null,
                                    { viewModel.processInput(event.event) }
                                )
                            }
                            // Both size checks only log warnings; the full list is still passed
                            // on, so 6 actions logs a warning and all 6 go to ActionSheet.
                            if (actions.size < 2) {
                                Log.w("Action Sheet", "Please use at least two items")
                            }
                            if (actions.size > 5) {
                                Log.w("Action Sheet", "Only the first 5 items will be shown. Consider using a Selection Sheet.")
                            }
                            actionSheetView.setConfiguration(
                                ActionSheet(
                                    actions,
                                    null,
                                    Label(Text.fromResource(R.string.picking_close)),
                                    {},
                                    false
                                )
                            )
                            actionSheetView.show()
                        }
                        is PickItemScaleEffect.ConfirmationSheet -> {
                            // Confirm and close each send their own event from the effect, so the
                            // view model decides what either choice means.
                            confirmationSheetView.setConfiguration(
                                ConfirmationSheetBuilder().apply {
                                    description = Label(viewEffect.description)
                                    confirmAction(Label(viewEffect.confirmAction.title)) {
                                        viewModel.processInput(viewEffect.confirmAction.event)
                                    }
                                    closeLabel = Label(viewEffect.cancelAction.title)
                                    closeAction = { viewModel.processInput(viewEffect.cancelAction.event) }
                                    title = Label(viewEffect.title)
                                    // With outside-touch dismissal off, the sheet is closed
                                    // through its confirm or close actions rather than by tapping
                                    // outside it.
                                    dismissOnOutsideTouch = false
                                }.build()
                            )
                            confirmationSheetView.show()
                        }
                        is PickItemScaleEffect.SimulateScan ->
                            barcodeScanSimulator.simulateScan(this@PickItemScaleActivity)
                        is PickItemScaleEffect.RouteEffect ->
                            startActivity(intentProvider.intentFor(viewEffect.route))
                    }
                }, logger::e)

            // Built after the subscription but before Load is sent, so effects that Load triggers
            // find the sheet views assigned.
            actionSheetView = ActionSheetView(this@PickItemScaleActivity)
            confirmationSheetView = ConfirmationSheetView(this@PickItemScaleActivity)
            informationSheetView = InformationSheetView(this@PickItemScaleActivity)

            // Load runs first so the orientation check that follows works on a screen whose load
            // has already been requested.
            viewModel.processInput(PickItemScaleEvent.Load)
            viewModel.processInput(PickItemScaleEvent.MaybeShowDigitalScalesOrientation(false))
        }
    }
}
