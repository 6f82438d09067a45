/*
 * Connects a PickItemVM to the host activity's screen. When the activity is created, it subscribes
 * to the view model's effects and then sends a Load event. Each effect is handled on the main
 * thread: any open sheet is closed first, then the code shows an error, a scan-success message, or
 * an information, action or confirmation sheet, starts a simulated scan, or launches a routed
 * activity. Sheet buttons and dismissals send events back through vm.processInput, so control
 * loops from view model to effect to user input and back. The subscription is held in a
 * CompositeDisposable that is handed to LifecycleDisposable together with ON_DESTROY.
 */
package com.instacart.shopper.automate.picking.item

import android.util.Log
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.instacart.design.atoms.Text
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.action.ActionSheet
import com.instacart.design.sheet.action.ActionSheetView
import com.instacart.design.sheet.confirmation.ConfirmationSheetBuilder
import com.instacart.design.sheet.confirmation.ConfirmationSheetView
import com.instacart.design.sheet.information.InformationSheet
import com.instacart.design.sheet.information.InformationSheetView
import com.instacart.shopper.automate.picking.ScanResult
import com.instacart.shopper.automate.picking.impl.R
import com.instacart.shopper.automate.scan.simulator.BarcodeScanSimulator
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.log.Codeowner_sharedshopper_automate_pickingimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.scan.success.showScanSuccess
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

/**
 * ViewModelStoreOwner and LifecycleOwner are both delegated to activity, so the view-model store
 * and the lifecycle this observer reports are the activity's own.
 */
class PickItemLifecycleObserver(
    private val activity: ComponentActivity,
    private val barcodeScanSimulator: BarcodeScanSimulator,
    factory: ISViewModelFactory<PickItemVM>,
    private val intentProvider: DefaultIntentProvider,
) : DefaultLifecycleObserver, ViewModelStoreOwner by activity, LifecycleOwner by activity {

    private val disposables = CompositeDisposable()

    init {
        // Passes this owner, which resolves to the activity's lifecycle, together with ON_DESTROY
        // and the shared disposables, so the effect subscription is tied to the activity's
        // destruction.
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    }

    /**
     * Built through ViewModelDelegate with the given factory; because of the delegation above, the
     * only store this owner exposes is the activity's.
     */
    private val vm by ViewModelDelegate(PickItemVM::class.java, { factory }, false)
    /**
     * Nullable because a new ActionSheetView is built for every ActionSheet effect; only the most
     * recent one is kept so the next trigger can dismiss it.
     */
    private var actionSheetView: ActionSheetView? = null
    /**
     * Unlike the action sheet, this view and the information sheet below are created once and
     * reconfigured for each effect that uses them.
     */
    private val confirmationSheetView = ConfirmationSheetView(activity)
    private val informationSheetView = InformationSheetView(activity)

    override fun onCreate(owner: LifecycleOwner) {
        // Team-owned logger when a code owner is set, otherwise the default Timber logger.
        val team = Codeowner_sharedshopper_automate_pickingimpl.CODEOWNER
        // The !! throws if teamTimberLoggers has no entry for a non-null team.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // Effects are observed on the main thread because every branch of trigger touches dialogs
        // or starts activities; an error is logged and, under Rx rules, ends the stream, so no
        // later effects arrive.
        disposables += vm.viewEffects.observeOn(AndroidSchedulers.mainThread())
            .subscribe(::trigger) { error -> logger.e(error) }
        // Load is sent only after the subscription is in place.
        vm.processInput(PickItemEvent.Load)
    }

    private fun trigger(effect: PickItemEffect) {
        // Close any sheet still open before handling the next effect.
        if (actionSheetView?.dialog?.isShowing == true) actionSheetView?.dialog?.dismiss()
        if (confirmationSheetView.dialog.isShowing) confirmationSheetView.dialog.dismiss()
        if (informationSheetView.dialog.isShowing) informationSheetView.dialog.dismiss()

        when (effect) {
            is PickItemEffect.Error -> {
                // A null error returns early, so the only visible result is that any open sheets
                // were closed.
                val error = effect.error ?: return
                activity.showIDSError(error)
            }

            is PickItemEffect.ShowScanResult -> {
                when (val result = effect.result) {
                    is ScanResult.Success -> {
                        // On dismiss, the barcode and the canCompletePicking flag carried by this
                        // same effect are sent back as ScanSuccess.
                        activity.showScanSuccess(
                            title = result.title,
                            description = activity.getString(R.string.picking_units_picked, result.scanned, result.total),
                            onDismiss = {
                                vm.processInput(
                                    PickItemEvent.ScanSuccess(
                                        (effect.result as ScanResult.Success).barcode,
                                        effect.canCompletePicking,
                                    )
                                )
                            }
                        )
                    }

                    is ScanResult.Error -> {
                        // Both callbacks passed here are empty lambdas, so using this sheet sends
                        // no event to the view model.
                        informationSheetView.setConfiguration(
                            InformationSheet(
                                null,
                                Label(Text.fromResource(result.titleRes)),
                                Label(Text.fromResource(result.messageRes)),
                                null,
                                {},
                                Label(Text.fromResource(R.string.picking_try_again)),
                                {},
                                null,
                                null,
                                false,
                                null,
                                null,
                            )
                        )
                        informationSheetView.show()
                    }

                    else -> Unit
                }
            }

            is PickItemEffect.ActionSheet -> {
                // Each action becomes a sheet row whose tap sends that action's own event.
                val actions = effect.actions.map { action ->
                    ActionSheet.Action(
                        Label(action.title),
                        null,
                        { vm.processInput(action.event) }
                    )
                }
                val actionSheetView = ActionSheetView(activity)
                val closeLabel = Label(Text.fromResource(R.string.picking_close))
                // These size checks only log warnings. For example, six actions are still all
                // passed to the sheet below.
                if (actions.size < 2) {
                    Log.w("Action Sheet", "Please use at least two items")
                }
                if (actions.size > 5) {
                    Log.w("Action Sheet", "Only the first 5 items will be shown. Consider using a Selection Sheet.")
                }
                actionSheetView.setConfiguration(ActionSheet(actions, null, closeLabel, {}, false))
                actionSheetView.show()
                // Replaces the previous reference so the dismissal at the top of trigger reaches
                // the newest sheet.
                this.actionSheetView = actionSheetView
            }

            is PickItemEffect.ConfirmationSheet -> {
                val builder = ConfirmationSheetBuilder()
                builder.description = Label(effect.description)
                builder.confirmAction(Label(effect.confirmAction.title)) {
                    vm.processInput(effect.confirmAction.event)
                }
                builder.closeLabel = Label(effect.cancelAction.title)
                builder.closeAction = {
                    vm.processInput(effect.cancelAction.event)
                }
                builder.title = Label(effect.title)
                // Outside touches do not close this sheet, so it is meant to be answered through
                // its confirm or close action, each of which sends its event.
                builder.dismissOnOutsideTouch = false
                confirmationSheetView.setConfiguration(builder.build())
                confirmationSheetView.show()
            }

            is PickItemEffect.SimulateScan -> {
                (activity as? FragmentActivity)?.let { activity ->
                    barcodeScanSimulator.simulateScan(activity)
                }
            }

            is PickItemEffect.Navigate -> {
                // The intent comes entirely from the provider for the effect's route and is
                // started from the host activity.
                activity.startActivity(intentProvider.intentFor(effect.route))
            }

            else -> Unit
        }
    }
}
