/*
 * Carries out each effect from the multi-scan packages screen as an Android side effect:
 * confirmation sheets, finishing the activity, launching the item scanner or another multi-scan
 * screen, moving to batch picking, or error handling. Sheet buttons run small action objects such
 * as BackEventAction, so the user's choice goes back into the event relay as an event instead of
 * acting here directly. Ids for the launched screens come from the activity's intent through
 * longExtra. The picking subscription is added to the activity's disposables, so its lifetime is
 * tied to them.
 */
package com.instacart.shopper.picking.item.quantify.multiscan

import androidx.annotation.StringRes
import com.instacart.design.atoms.Text
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.confirmation.ConfirmationSheetBuilder
import com.instacart.shopper.core.utils.android.R as CoreR
import com.instacart.shopper.log.Codeowner_featuresmultiscan
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.Route
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

class MultiScanPackagesEffectConsumer(private val activity: MultiScanPackagesActivity) : Consumer<MultiScanPackagesEffect> {

    override fun accept(effect: MultiScanPackagesEffect) {
        // An Error effect whose error is null does nothing, because the let call is skipped.
        when (effect) {
            is MultiScanPackagesEffect.ConfirmBack -> ConfirmationSheetBuilder().apply {
                description = Label(Text.fromResource(R.string.reset_confirmation_description))
                confirmAction(Label(Text.fromResource(R.string.leave_page)), BackEventAction(activity))
                closeLabel = Label(Text.fromResource(CoreR.string.text_dismiss))
                closeAction = TriggerBackDismiss(activity)
                title = Label(Text.fromResource(R.string.back_confirmation_title))
            }.build()
                .show(activity)
            is MultiScanPackagesEffect.Back -> {
                // Closing happens here, not in BackEventAction, which only sends a Back event into
                // the relay.
                activity.finish()
            }
            is MultiScanPackagesEffect.ScanNewPackage -> {
                // Batch, delivery and item ids come from this activity's own intent extras, and
                // are -1 when missing.
                // The scan answers with request code 27, which onActivityResult turns into
                // VerifyPackage.
                activity.router.showItemScanActivity(
                    activity = activity,
                    barcode = null,
                    batchId = longExtra("batch_id"),
                    orderDeliveryId = longExtra("order_delivery_id"),
                    orderItemId = longExtra("order_item_id"),
                    quantity = effect.replacementItemQuantity,
                    pickedItem = effect.pickedItem,
                    isReplacement = effect.action == "replace"
                )
            }
            is MultiScanPackagesEffect.VerifyPackage -> {
                // Opens a new multi-scan screen with the same ids plus the newly scanned barcode.
                // The replacement item is added as a separate extra on top of the routed intent.
                val intent = activity.intentProvider.intentFor(
                    Route.MultiScan.Input(
                        batchId = longExtra("batch_id"),
                        deliveryId = longExtra("order_delivery_id"),
                        orderItemId = longExtra("order_item_id"),
                        // Quantity and via are passed on as this screen received them.
                        replacementQuantity = activity.intent.getStringExtra("replacement_item_quantity")?.toDoubleOrNull(),
                        via = activity.intent.getStringExtra("via")?.toIntOrNull(),
                        barcodeParcelable = effect.barcode
                    )
                ).apply {
                    putExtra("replacement_item", effect.replacementItem)
                }

                // Because it is started for a result, the answer arrives in this activity's
                // onActivityResult under request code 927.
                activity.startActivityForResult(intent, 927)
            }
            is MultiScanPackagesEffect.ConfirmRemovePackage -> showConfirmation(
                stringId = R.string.remove_confirmation_description,
                buttonId = R.string.remove_package,
                buttonClick = TriggerConfirmRemove(effect, activity),
                title = R.string.remove_confirmation_title
            )
            is MultiScanPackagesEffect.ConfirmReset -> showConfirmation(
                stringId = R.string.reset_confirmation_description,
                buttonId = R.string.start_over,
                buttonClick = TriggerReset(activity),
                title = R.string.reset_confirmation_title
            )
            is MultiScanPackagesEffect.GoToPicking -> {
                // Order matters: picking opens first, and only after that completes does this
                // screen finish. On error it stays and the error is only logged.
                val completable = activity.router.showBatchPickingActivity(
                    activity = activity,
                    batchId = effect.batchId,
                    deliveryId = effect.deliveryId,
                    extras = null
                )
                    .andThen(Completable.fromAction {
                        activity.finish()
                    })
                // Precondition: when the multiscan codeowner is set, teamTimberLoggers must hold
                // an entry for it, or the !! throws. With no codeowner, warnings go to
                // TimberLogger.
                val team = Codeowner_featuresmultiscan.CODEOWNER
                val logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                completable
                    .subscribeBy(onError = TriggerLogWarning(logger))
                    .addTo(activity.disposables)
            }
            is MultiScanPackagesEffect.Error -> effect.error?.let(LogAndHandleErrorAction(activity))
        }
    }

    // Reads an id extra stored as Long or as String; -1 when absent or unparsable
    private fun longExtra(key: String): Long {
        // Example: "batch_id" stored as the String "42" fails the Long cast, parses, and gives 42.
        // "abc" gives -1. A boxed Int 42 passes neither cast, so it also gives -1.
        val extras = activity.intent.extras
        return extras?.get(key) as? Long
            ?: (extras?.get(key) as? String)?.toLongOrNull()
            ?: -1L
    }

    /**
     * Shared by the remove and reset sheets. Its confirm runs the given callback, and its cancel
     * is an empty lambda, so cancelling sends no event.
     */
    private fun showConfirmation(
        @StringRes stringId: Int,
        @StringRes buttonId: Int,
        buttonClick: () -> Unit,
        @StringRes title: Int
    ) {
        ConfirmationSheetBuilder().apply {
            description = Label(Text.fromResource(stringId))
            confirmAction(Label(Text.fromResource(buttonId)), buttonClick)
            cancelAction(Label(Text.fromResource(CoreR.string.text_dismiss)), {})
            this.title = Label(Text.fromResource(title))
        }.build()
            .show(activity)
    }
}
